/*
 * Shows the class schedule for the day picked in a week-mode calendar, with swipe-to-refresh.
 * Setup attaches the presenter, reads the user's role from preferences, maps today to an
 * Indonesian day name, shows the cached schedule and then asks the presenter for fresh data. The
 * presenter answers through the loading, success, empty and failure callbacks. The roles and
 * currentDay fields are the request parameters, so checkStatus and checkedDay must run before
 * requestData.
 */
package com.miredor.smkputrapena.ui.activityJadwal

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.format.DateFormat
import android.view.View
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.util.DialogFactory
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import kotlinx.android.synthetic.main.activity_jadwal.*
import java.util.Calendar
import javax.inject.Inject

class JadwalActivity : BaseActivity(), JadwalView, SwipeRefreshLayout.OnRefreshListener, OnDateSelectedListener {


    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var jadwalPresenter: JadwalPresenter

    @Inject
    lateinit var jadwalAdapter: JadwalAdapter

    private var roles: String? = null

    private var currentDay: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before initData, because it reads the lateinit fields and would
        // throw if they were still unset.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_jadwal)
        initData()
    }

    private fun initData() {
        // The view is attached before any request is sent, so that the presenter has somewhere to
        // deliver its callbacks.
        jadwalPresenter.attachView(this)
        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        rvContent.adapter = jadwalAdapter
        checkStatus()
        val calendar = Calendar.getInstance()
        // The short day name depends on the device locale, giving for example Mon in English or
        // Sen in Indonesian; checkedDay accepts both forms.
        checkedDay(DateFormat.format("EEE", calendar.time).toString())
        calenderView.setSelectedDate(calendar.time)
        calenderView.setOnDateChangedListener(this)
        // Dates before 1 January 2017 cannot be picked, and the calendar shows a single week row
        // rather than a whole month.
        calenderView.state().edit()
                .setMinimumDate(CalendarDay.from(2017, 1, 1))
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit()
        // The cached schedule is shown at once and is replaced when onSuccess delivers the
        // requested data.
        getDataLocal()
        requestData()

    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Only the weekday of the selected date is sent, so the same weekday in any week gives the
        // same request.
        checkedDay(DateFormat.format("EEE", calenderView.selectedDate.date).toString())
        requestData()
    }

    override fun onSuccess(data: List<ResponseJadwal>?) {
        // Hides the no-data panel that onDataEmpty may have shown for an earlier day.
        if(layoutNoData.visibility == View.VISIBLE){
            layoutNoData.visibility = View.GONE
        }
        // Clearing first makes the new result replace the list rather than add to it.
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
        DialogFactory.createGenericErrorDialog(this@JadwalActivity, message, preferences).show()

    }

    override fun onRefresh() {
        requestData()
    }

    override fun onDataEmpty() {
        jadwalAdapter.clear()
        layoutNoData.visibility = View.VISIBLE
    }


    // Maps English or Indonesian short day names to the Indonesian day name
    private fun checkedDay(dateSelected: String?) {
        // Any other string, such as a day name in a third language, leaves currentDay at its
        // previous value.
        when (dateSelected) {
            "Mon" -> this.currentDay = "Senin"
            "Tue" -> this.currentDay = "Selasa"
            "Wed" -> this.currentDay = "Rabu"
            "Thu" -> this.currentDay = "Kamis"
            "Fri" -> this.currentDay = "Jumat"
            "Jum" -> this.currentDay = "Jumat"
            "Sat" -> this.currentDay = "Sabtu"
            "Sab" -> this.currentDay = "Sabtu"
            "Sen" -> this.currentDay = "Senin"
            "Sel" -> this.currentDay = "Selasa"
            "Rab" -> this.currentDay = "Rabu"
            "Kam" -> this.currentDay = "Kamis"
            "Sun" -> this.currentDay = "Minggu"
            "Min" -> this.currentDay = "Minggu"

        }
    }

    private fun checkStatus() {
        // Any status other than the two listed values, null included, is treated as guru.
        this.roles = if (preferences.status == "siswa") "siswa"
        else if (preferences.status == "orangtua-wali") "orangtua-wali" else "guru"
    }

    private fun getDataLocal() {
        // The cache is shown only when it holds entries, so an empty cache leaves the list as it
        // is.
        if (!preferences.jadwalCurrentDate.isEmpty()) {
            jadwalAdapter.clear()
            jadwalAdapter.addAll(preferences.jadwalCurrentDate)
        }
    }

    private fun requestData() {
        // Parents request by child id. With no stored child id no request is sent, and the refresh
        // indicator is stopped.
        if (roles == "orangtua-wali") {
            if(preferences.childId != null){
                jadwalPresenter.getJadwalChildren(preferences.childId, currentDay)
            }else{
                swipe.isRefreshing = false
            }
        }else{
            // Students and teachers are requested by role and day.
            jadwalPresenter.getJadwal(roles, currentDay)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in initData once the activity is gone.
        jadwalPresenter.detachView()
    }
}
