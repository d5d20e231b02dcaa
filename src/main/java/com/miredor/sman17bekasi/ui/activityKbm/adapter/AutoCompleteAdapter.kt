/*
 * Supplies autocomplete suggestions of schedule entries, matching the typed text against each
 * entry's subject name. The constructor copies the given list into dataKbmFull, which stays the
 * unfiltered source. The filter builds matches from that copy on a worker thread, and then
 * publishResults swaps them into the adapter's shown list. getView draws each suggestion as its
 * subject name and class, and convertResultToString gives the text put into the field when a
 * suggestion is picked.
 */
package com.miredor.sman17bekasi.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal

class AutoCompleteAdapter(context: Context, dataKbm: MutableList<ResponseJadwal>) : ArrayAdapter<ResponseJadwal>(context, 0, dataKbm) {
    /**
     * Every query is filtered from this list and not from the shown list, because publishResults
     * empties the shown list, so a narrow query would otherwise lose items that a wider query
     * needs.
     */
    private var dataKbmFull: MutableList<ResponseJadwal> = ArrayList()

    override fun getFilter(): Filter {
        return dataKbmFilter
    }

    init {
        // Takes a separate copy because ArrayAdapter keeps the list passed to it, and clear() on
        // that shared list would also empty the source.
        dataKbmFull = ArrayList(dataKbm)
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        // Inflates a row only when no recycled view is offered; otherwise the old row is reused
        // and refilled.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_autocomplete, parent, false)
        }
        val textViewTitle: TextView? = convertView?.findViewById(R.id.textTitle)
        val textViewClass: TextView? = convertView?.findViewById(R.id.textClass)
        val item: ResponseJadwal? = getItem(position)
        if (item != null) {
            if (textViewTitle != null) {
                textViewTitle.text = item.getMataPelajaran()?.getName()
            }
            if (textViewClass != null) {
                textViewClass.text = "Kelas : ${item.getUserClass()?.name}"
            }
        }
        return convertView!!
    }

    private val dataKbmFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val suggestions: MutableList<ResponseJadwal> = ArrayList()
            // A null or empty query returns every entry.
            if (constraint.isNullOrEmpty()) {
                suggestions.addAll(dataKbmFull)
            } else {
                // The query is lowercased and trimmed of spaces and control characters at both
                // ends, so " MAT " becomes "mat" and matches any subject name containing it.
                val filterPattern = constraint.toString().toLowerCase().trim { it <= ' ' }
                for (item in dataKbmFull) {
                    if (item.getMataPelajaran()?.getName()?.toLowerCase()?.contains(filterPattern) == true) {
                        suggestions.add(item)
                    }

                }
            }
            results.values = suggestions
            results.count = suggestions.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the shown items with the matches; by default clear and addAll each notify
            // the attached view.
            clear()
            addAll(results?.values as MutableList<ResponseJadwal>)
        }

        override fun convertResultToString(resultValue: Any): CharSequence? {
            return (resultValue as ResponseJadwal).getMataPelajaran()!!.getName()
        }
    }
}
