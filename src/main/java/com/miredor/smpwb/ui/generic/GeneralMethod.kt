/*
 * Static helpers that format dates, rupiah amounts and HTML, hide the soft keyboard and name
 * today's weekday in Indonesian.
 */
package com.miredor.smpwb.ui.generic

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.format.DateFormat
import android.view.inputmethod.InputMethodManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GeneralMethod {
    companion object {
        /**
         * Parses data with dateFrom, then reuses the same formatter with dateApply for output. A
         * parse failure is only logged, and the text is returned as it came.
         */
        fun simpleDateFormat(data: String?, dateFrom: String?, dateApply: String?): String {
            return SimpleDateFormat(dateFrom).let{
                var mDate: Date? = null
                try {
                    mDate = it.parse(data)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The same formatter is switched to the output pattern after parsing.
                it.applyPattern(dateApply)
                // If parsing failed, the input text is returned unchanged.
                if (mDate == null) data.orEmpty() else it.format(mDate)
            }
        }

        @SuppressLint("DefaultLocale")
        fun setKursIndo(total: String): String {
            val total = String.format("Rp %,.0f", total.toDouble()).replace(Regex(","), ".")
            return "$total,00"
        }

        fun convertHtml(html: String?): Spanned {
            // API 24 and above use the two-argument fromHtml with legacy mode, and older versions
            // use the single-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }

        fun hideSoftKeyboard(activity: Activity) {
            val inputMethodManager = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            // A focused view is required because its window token identifies the keyboard to hide.
            if (inputMethodManager.isActive && activity.currentFocus!=null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0)
            }
        }

        fun getCurrentDays(): String {
            var daysInd = ""
            val currentCal = Calendar.getInstance()
            // "EEE" gives the abbreviation in the default locale.
            val format = DateFormat.format("EEE", currentCal.time)
            // Indonesian and English abbreviations map to the same name; any other locale leaves
            // the result empty.
            when (format.toString()) {
                "Sen", "Mon" -> daysInd = "Senin"
                "Sel", "Tue" -> daysInd = "Selasa"
                "Rab", "Wed" -> daysInd = "Rabu"
                "Kam", "Thu" -> daysInd = "Kamis"
                "Jum", "Fri" -> daysInd = "Jumat"
                "Sab", "Sat" -> daysInd = "Sabtu"
                "Min", "Sun" -> daysInd = "Minggu"
            }
            return daysInd
        }
    }

}
