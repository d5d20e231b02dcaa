/*
 * Stateless UI helpers. They reformat date strings, format an amount as rupiah, turn HTML into a
 * Spanned, hide the soft keyboard and name today's weekday in Indonesian.
 */
package com.miredor.sman17bekasi.ui.generic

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

        fun simpleDateFormat(data: String?, dateFrom: String?, dateApply: String?): String {
            // One formatter per call first parses with dateFrom, then formats the same date with
            // dateApply after applyPattern.
            val simpleDateFormat = SimpleDateFormat(dateFrom)
            var date: Date? = null
            try {
                date = simpleDateFormat.parse(data)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            simpleDateFormat.applyPattern(dateApply)
            // Text that does not match dateFrom is returned as it came.
            return if (date == null) data.orEmpty() else simpleDateFormat.format(date)
        }

        @SuppressLint("DefaultLocale")
        fun setKursIndo(total: String): String{
            var kursIndonesia: String = String.format("Rp %,.0f", total.toDouble())
            kursIndonesia = kursIndonesia.replace(",".toRegex(), ".")
            return "$kursIndonesia,00"
        }

        @Suppress("DEPRECATION")
        fun convertHtml(html: String?): Spanned{

            // FROM_HTML_MODE_LEGACY needs API 24. Older releases use the one-argument fromHtml,
            // which is deprecated, hence the suppression.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }

        fun hideSoftKeyboard(activity: Activity) {
            val inputMethodManager = activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            // Needs a focused view, because its window token is what closes the keyboard.
            if (inputMethodManager.isActive && activity.currentFocus != null) {

                inputMethodManager.hideSoftInputFromWindow(activity
                        .currentFocus!!.windowToken, 0)
            }

        }

        // Maps the short day name (English or Indonesian locale) to the Indonesian day name
        fun getCurrentDays(): String{
            var theDays = ""
            val calendar = Calendar.getInstance()
            // EEE follows the device locale, so an abbreviation not listed below returns an empty
            // string.
            val days = DateFormat.format("EEE", calendar.time).toString()
            when (days) {
                "Mon", "Sen" -> theDays = "Senin"
                "Tue", "Sel" -> theDays = "Selasa"
                "Wed", "Rab" -> theDays = "Rabu"
                "Thu", "Kam" -> theDays = "Kamis"
                "Fri", "Jum" -> theDays = "Jumat"
                "Sat", "Sab" -> theDays = "Sabtu"
                "Sun", "Min" -> theDays = "Minggu"
            }

            return theDays
        }

    }
}
