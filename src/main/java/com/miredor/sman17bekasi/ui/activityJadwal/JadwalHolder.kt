/*
 * Fills a schedule row with the subject name, the class name and the start-to-end time range.
 */
package com.miredor.sman17bekasi.ui.activityJadwal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal

class JadwalHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) :
    BaseItemRecyclerViewHolder<ResponseJadwal>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseJadwal?) {
        // toString() on a null result writes the text null rather than leaving the view blank, and
        // the string templates below do the same for a missing class or time.
        itemView.findViewById<TextView>(R.id.textMapel).text = data?.getMataPelajaran()?.getName().toString()
        itemView.findViewById<TextView>(R.id.textClass).text = "Kelas : ${data?.getUserClass()?.name}"
        itemView.findViewById<TextView>(R.id.textTime).text = "${data?.getStartTime()} - ${data?.getEndTime()}"

    }
}
