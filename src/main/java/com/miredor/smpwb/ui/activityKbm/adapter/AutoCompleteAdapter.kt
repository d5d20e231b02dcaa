/*
 * Supplies suggestion rows for an auto-complete field from a list of ResponseJadwal, showing each
 * subject name and class. The adapter's own list is what gets displayed, while a private copy
 * taken at construction is what the filter searches. Each query rebuilds the displayed list from
 * the matching entries of that copy.
 */
package com.miredor.smpwb.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.miredor.smpwb.R
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal

@SuppressLint("SetTextI18n")
class AutoCompleteAdapter(context: Context, dataKbm: List<ResponseJadwal>) :
    ArrayAdapter<ResponseJadwal>(
        context,
        0, dataKbm
    ) {
    /**
     * The filter searches this copy rather than the displayed list, because publishResults empties
     * the displayed list with clear() on every query and the full set must stay available.
     */
    private var dataKbmFull: List<ResponseJadwal> = ArrayList()
    override fun getFilter(): Filter {
        return dataKbmFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listItem = convertView
        if (listItem == null) {
            listItem = LayoutInflater.from(context).inflate(
                R.layout.item_autocomplete,
                parent,
                false
            )

        }
        val titleTextView = listItem!!.findViewById<TextView>(R.id.textTitle)
        val classTextView = listItem.findViewById<TextView>(R.id.textClass)
        val item: ResponseJadwal? = getItem(position)
        if (item != null) {
            titleTextView?.text = item.mataPelajaran?.name
            classTextView?.text = "Kelas : ${item.userClass?.name}"
        }
        return listItem
    }

    private val dataKbmFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            var suggestions = ArrayList<ResponseJadwal>()
            // A null or empty query lists every entry. A query of only spaces is not empty here:
            // it trims to an empty pattern, which matches every entry whose subject name is
            // non-null.
            if (constraint == null || constraint.isEmpty()) {
                suggestions.addAll(dataKbmFull)
            } else {
                val filterPattern = constraint.toString().toLowerCase().trim { it <= ' ' }
                for (item in dataKbmFull) {
                    // Case-insensitive substring match on the subject name, so " Mat" becomes
                    // "mat" and matches "Matematika"; entries with no name never match.
                    if (item.mataPelajaran?.name?.toLowerCase()?.contains(filterPattern) == true) {
                        suggestions.add(item)
                    }
                }
            }
            filterResults.values = suggestions
            filterResults.count = suggestions.size

            return filterResults
        }

        // Gives the text written into the field when a suggestion is picked.
        override fun convertResultToString(resultValue: Any): CharSequence? {
            return (resultValue as ResponseJadwal).mataPelajaran!!.name
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            addAll(results?.values as MutableList<ResponseJadwal>)
        }
    }

    init {
        dataKbmFull = ArrayList(dataKbm)
    }
}
