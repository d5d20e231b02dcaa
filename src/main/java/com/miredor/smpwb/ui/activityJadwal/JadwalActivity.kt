/*
 * Shows the class schedule for the day picked on a week-mode calendar. On create it attaches
 * itself to JadwalPresenter, shows the schedule cached in Preferences, then asks the presenter for
 * fresh data, which reports back through the JadwalView callbacks for loading, success, empty and
 * failure. The fields roles and currentDay are shared state: checkStatus and checkedDay fill them,
 * and requestData reads them to choose and parameterise the request. Picking a date or pulling to
 * refresh sends the request again, and onDestroy detaches the view.
 */
package com.miredor.smpwb.ui.activityJadwal

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.format.DateFormat
import android.view.View
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import com.miredor.smpwb.util.DialogFactory
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import kotlinx.android.synthetic.main.activity_jadwal.*
import java.util.Calendar
import javax.inject.Inject

class JadwalActivity : BaseActivity(), JadwalView, SwipeRefreshLayout.OnRefreshListener, OnDateSelectedListener {


    @Inject
    lateinit var jadwalPresenter: JadwalPresenter
    @Inject
    lateinit var jadwalAdapter: JadwalAdapter
    @Inject
    lateinit var preferences: Preferences
    private var currentDay: String? = null
    private var roles: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initData, which reads the lateinit presenter, adapter and
        // preferences.
        activityComponent()?.inject(this)
        // The layout is set before initData so the synthetic view references it uses resolve.
        setContentView(R.layout.activity_jadwal)
        initData()
    }

    private fun initData() {
        jadwalPresenter.attachView(this)
        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        rvContent.adapter = jadwalAdapter
        // roles and currentDay are set here and on the next lines before requestData runs at the
        // end of initData, since the request reads both.
        checkStatus()
        val currentDate = Calendar.getInstance()
        // "EEE" gives the short day name in the device locale, for example "Mon" in English or
        // "Sen" in Indonesian, which checkedDay then maps to "Senin".
        checkedDay(DateFormat.format("EEE", currentDate.time).toString())
        calenderView.setSelectedDate(currentDate.time)
        calenderView.setOnDateChangedListener(this)
        // Weeks mode shows a single week row, with earlier dates limited by the minimum date.
        calenderView.state().edit()
                .setMinimumDate(CalendarDay.from(2017, 1, 1))
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit()
        // Cached data is shown first and is replaced when onSuccess or onDataEmpty arrives from
        // requestData.
        getDataLocal()
        requestData()
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The day name is taken from the calendar's selected date, then the schedule for that day
        // is requested.
        checkedDay(DateFormat.format("EEE",calenderView.selectedDate.date).toString())
        requestData()
    }

    override fun onSuccess(data: List<ResponseJadwal>?) {
        if (layoutNoData.visibility == View.VISIBLE) layoutNoData.visibility = View.GONE
        // The list is cleared before adding, so each result replaces the rows instead of appending
        // to them.
        jadwalAdapter.clear()
        jadwalAdapter.addAll(data)
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        val dialog = DialogFactory.createGenericErrorDialog(this, message, preferences)
        dialog.show()
    }

    override fun onRefresh() {
        requestData()
    }

    /**
     * Clearing the list as well as showing the no-data layout keeps rows from an earlier day from
     * staying on screen.
     */
    override fun onDataEmpty() {
        jadwalAdapter.clear()
        layoutNoData.visibility = View.VISIBLE
    }

    // Maps English or Indonesian short day names to the Indonesian day name
    private fun checkedDay(dateSelected: String?){
        // A day string that matches no branch leaves currentDay unchanged, so the day requested
        // before is requested again.
        when(dateSelected){
            "Wed"-> {
                currentDay = "Rabu"
            }
            "Rab"-> {
                currentDay = "Rabu"
            }
            "Sat"-> {
                currentDay = "Sabtu"
            }
            "Sab"-> {
                currentDay = "Sabtu"
            }
            "Thu"-> {
                currentDay = "Kamis"
            }
            "Kam"-> {
                currentDay = "Kamis"
            }
            "Sun"-> {
                currentDay = "Minggu"
            }
            "Min"-> {
                currentDay = "Minggu"
            }
            "Sel"-> {
                currentDay = "Selasa"
            }
            "Tue"-> {
                currentDay = "Selasa"
            }
            "Mon"-> {
                currentDay = "Senin"
            }
            "Sen"-> {
                currentDay = "Senin"
            }
            "Fri"-> {
                currentDay = "Jumat"
            }
            "Jum"-> {
                currentDay = "Jumat"
            }
        }
    }

    private fun checkStatus() {
        // Any status other than the two listed, including null, is treated as "guru".
        roles = when {
            preferences.status == "siswa" -> "siswa"
            preferences.status == "orangtua-wali" -> "orangtua-wali"
            else -> "guru"
        }
    }

    private fun getDataLocal(){
        if (!preferences.jadwalCurrentDate.isEmpty()){
            jadwalAdapter.clear()
            jadwalAdapter.addAll(preferences.jadwalCurrentDate)
        }
    }

    /**
     * A guardian's request goes by the stored childId; every other role sends its roles value with
     * the day.
     */
    private fun requestData() {
        if (roles == "orangtua-wali"){
            // A guardian with no childId sends no request, so the list keeps what it showed
            // before and a refresh ends.
            if (preferences.childId != null) {
                jadwalPresenter.getJadwalChildren(preferences.childId, currentDay)
            } else swipe.isRefreshing = false
        }else{
            jadwalPresenter.getJadwal(roles, currentDay)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached so the presenter no longer calls back into this destroyed activity.
        jadwalPresenter.detachView()
    }
}
