/*
 * Supplies dropdown suggestions of schedule entries for an autocomplete field, matching the typed
 * text against each entry's subject name. A copy of the full list is kept when the adapter is
 * built. The filter searches that copy off the UI thread, then replaces the adapter's visible
 * items, which getView shows as subject name and class. When a suggestion is picked, its subject
 * name becomes the field's text.
 */
package com.miredor.smkputrapena.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal

import java.util.Locale

class AutoCompleteAdapter(context: Context, dataKbm: List<ResponseJadwal>) :
    ArrayAdapter<ResponseJadwal>(context, 0, dataKbm) {

    /**
     * Kept apart from the adapter's own list because publishResults clears that list. Matching
     * against this copy lets a shorter query widen the results again.
     */
    private var dataKbmFull: List<ResponseJadwal> = ArrayList(dataKbm)

    override fun getFilter(): Filter = dataKbmFilter

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view = convertView

        if (view == null) {
            // The row is inflated only when there is no recycled view to reuse, so the two lookups
            // below always run on a non-null view.
            view = LayoutInflater.from(context).inflate(R.layout.item_autocomplete, parent, false)
        }


        val textViewName = view?.findViewById<TextView>(R.id.textTitle)
        val textViewClass = view?.findViewById<TextView>(R.id.textClass)

        val jadwalItem = getItem(position)
        if (jadwalItem != null) {
            textViewName?.text = jadwalItem.mataPelajaran?.name
            textViewClass?.text = "Kelas : ${jadwalItem.userClass?.name}"
        }

        return view!!
    }

    private val dataKbmFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val suggestions: MutableList<ResponseJadwal> = ArrayList()

            // A null or empty query brings back every entry in the full list.
            if (charSequence == null || charSequence.isEmpty()) {
                suggestions.addAll(dataKbmFull)
            } else {
                // Trimming drops leading and trailing spaces and control characters. For example,
                // "  Mat " becomes "mat" and matches any subject whose lowercased name contains
                // "mat".
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (jadwalItem in dataKbmFull) {
                    // Entries with no subject, or a subject with no name, never match a non-empty
                    // query.
                    if (jadwalItem.mataPelajaran?.name?.lowercase(Locale.getDefault())?.contains(filterPattern) == true) {
                        suggestions.add(jadwalItem)
                    }
                }
            }
            filterResults.values = suggestions
            filterResults.count = suggestions.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            clear()
            // The cast assumes values is the list built in performFiltering.
            addAll(filterResults?.values as MutableList<ResponseJadwal>)
        }

        override fun convertResultToString(resultValue: Any): CharSequence? {
            val jadwalItem = resultValue as ResponseJadwal
            // Throws if the chosen entry has no subject.
            return jadwalItem.mataPelajaran!!.name
        }
    }

}
