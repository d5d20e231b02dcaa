/*
 * Shows one day's lesson schedule for the logged-in user, with the day chosen on a week-mode
 * calendar. On creation it injects dependencies and wires swipe-to-refresh and the list. It then
 * works out the role from preferences, turns today into an Indonesian day name, shows any stored
 * schedule from preferences and asks the presenter for fresh data. Selecting a date or pulling to
 * refresh repeats the request for the selected day. The presenter answers through onSuccess,
 * onDataEmpty, onFailed and the loading callbacks, and it is detached in onDestroy.
 */
package com.miredor.sman17bekasi.ui.activityJadwal

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.format.DateFormat
import android.view.View
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.util.DialogFactory
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import kotlinx.android.synthetic.main.activity_jadwal.*
import java.util.Calendar
import javax.inject.Inject

class JadwalActivity : BaseActivity(), JadwalView, SwipeRefreshLayout.OnRefreshListener, OnDateSelectedListener {

    @Inject
    lateinit var jadwalAdapter: JadwalAdapter
    @Inject
    lateinit var jadwalPresenter: JadwalPresenter
    @Inject
    lateinit var preferences: Preferences


    private var roles: String? = null
    private var currentDay:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before initData, which uses the injected adapter, presenter and
        // preferences.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_jadwal)
        initData()
    }

    private fun initData() {
        jadwalPresenter.attachView(this)
        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        rvContent.adapter = jadwalAdapter
        // checkStatus and checkedDay must run before requestData, which reads roles and
        // currentDay.
        checkStatus()
        val calender = Calendar.getInstance()
        checkedDay(DateFormat.format("EEE", calender.time).toString())
        calenderView.setSelectedDate(calender.time)
        calenderView.setOnDateChangedListener(this)
        calenderView.state().edit()
            .setMinimumDate(CalendarDay.from(2017, 1, 1))
            .setCalendarDisplayMode(CalendarMode.WEEKS)
            .commit()
        getDataLocal()
        requestData()
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The day is read from the calendar's current selection, not from the date argument.
        checkedDay(DateFormat.format("EEE", calenderView.selectedDate.date).toString())
        requestData()
    }

    /**
     * Replaces the list contents with the result and hides the no-data layout if it was showing.
     */
    override fun onSuccess(data: List<ResponseJadwal>?) {
        if (layoutNoData.visibility == View.VISIBLE) layoutNoData.visibility = View.GONE
        jadwalAdapter?.clear()
        jadwalAdapter?.addAll(data)
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this,message,preferences).show()
    }

    override fun onRefresh() {
        requestData()
    }

    override fun onDataEmpty() {
        jadwalAdapter?.clear()
        layoutNoData.visibility = View.VISIBLE
    }

    // Maps English or Indonesian short day names to the Indonesian day name
    private fun checkedDay (dateSelected: String?){
        // A null or unmatched name leaves currentDay at its previous value, which is null until
        // some name matches.
        if (dateSelected != null){
            when(dateSelected){
                "Mon","Sen" -> currentDay = "Senin"
                "Tue","Sel" -> currentDay = "Selasa"
                "Wed","Rab" -> currentDay = "Rabu"
                "Thu","Kam" -> currentDay = "Kamis"
                "Fri","Jum" -> currentDay = "Jumat"
                "Sat","Sab" -> currentDay = "Sabtu"
                "Sun","Min" -> currentDay = "Minggu"
            }
        }
    }

    private fun checkStatus(){
        // Any status value other than siswa or orangtua-wali is treated as guru.
        roles = if (preferences.status == "siswa") "siswa" else {
            if (preferences.status == "orangtua-wali") "orangtua-wali" else "guru"
        }
    }
    private fun getDataLocal(){
        // The stored schedule is shown at once while the request runs, and onSuccess replaces it
        // or onDataEmpty clears it.
        if (preferences.jadwalCurrentDate.isNotEmpty()){
            jadwalAdapter.clear()
            jadwalAdapter.addAll(preferences.jadwalCurrentDate)
        }
    }

    /**
     * Parents fetch their child's schedule by child id and day, and every other role fetches by
     * role and day.
     */
    private fun requestData(){
        if (roles == "orangtua-wali"){
            // With no child id, no request is made: the list stays as it is and a refresh ends.
            if (preferences.childId != null) jadwalPresenter.getJadwalChildren(preferences.childId,currentDay)
            else swipe.isRefreshing = false
        }else jadwalPresenter.getJadwal(roles,currentDay)
    }

    override fun onDestroy() {
        super.onDestroy()
        jadwalPresenter.detachView()
    }
}
