/*
 * Stateless UI helpers: they reformat date strings between patterns, format numbers as Rupiah
 * text, render HTML across API levels, hide the soft keyboard and name today in Indonesian. Each
 * call builds its own formatter or service lookup.
 */
package com.miredor.smkputrapena.ui.generic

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
         * Parses data with the dateFrom pattern, then switches the same formatter to dateApply and
         * prints the parsed Date; a ParseException is only logged.
         */
        fun simpleDateFormat(data: String?, dateFrom: String?, dateApply: String?): String {
            val dateFormat = SimpleDateFormat(dateFrom)
            var date: Date? = null
            try {
                date = dateFormat.parse(data)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            dateFormat.applyPattern(dateApply)
            // Text that does not match dateFrom is returned as it came.
            return if (date == null) data.orEmpty() else dateFormat.format(date)
        }

        // Formats an amount as Rupiah, e.g. "Rp 1.000,00"
        @SuppressLint("DefaultLocale")
        fun setKursIndo(total: String): String {
            // Uses the default locale; with comma grouping, "1500000.4" becomes "Rp 1,500,000",
            // then "Rp 1.500.000", then "Rp 1.500.000,00". Decimals are rounded away, and
            // non-numeric text throws NumberFormatException.
            var format = String.format("Rp %,.0f", java.lang.Double.parseDouble(total))
            format = format.replace((",").toRegex(), ".")

            return "$format,00"
        }

        fun convertHtml(html: String?): Spanned {
            val result: Spanned
            // The one-argument fromHtml is deprecated from API 24, so newer devices use the
            // overload with legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                result = Html.fromHtml(html)
            }
            return result
        }

        fun hideSoftKeyboard(activity: Activity) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from the focused view, so nothing is hidden when no view has
            // focus.
            if (inputMethodManager.isActive && activity.currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }

        // Maps the short day name (English or Indonesian locale) to the full Indonesian name
        fun getCurrentDays(): String {
            val calendar = Calendar.getInstance()
            // "EEE" gives the short day name in the device locale, so both English and Indonesian
            // abbreviations are matched.
            val dayName = DateFormat.format("EEE", calendar.time).toString()
            var day = ""
            when (dayName) {
                "Mon", "Sen" -> day = "Senin"
                "Tue", "Sel" -> day = "Selasa"
                "Wed", "Rab" -> day = "Rabu"
                "Thu", "Kam" -> day = "Kamis"
                "Sat", "Sab" -> day = "Sabtu"
                "Sun", "Min" -> day = "Minggu"
                "Fri", "Jum" -> day = "Jumat"
            }
            // Empty when the locale's abbreviation matches none of the cases.
            return day
        }
    }
}
