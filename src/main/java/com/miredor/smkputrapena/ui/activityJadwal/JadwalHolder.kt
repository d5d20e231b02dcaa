/*
 * Fills one schedule row with the subject name, a class label and a start-to-end time range taken
 * from a schedule entry.
 */
package com.miredor.smkputrapena.ui.activityJadwal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal

class JadwalHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<ResponseJadwal>(mContext, itemView, itemClickListener, longItemClickListener) {
    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseJadwal?) {
        // If the subject or its name is missing, toString on the null value makes the row show the
        // text null.
        itemView.findViewById<TextView>(R.id.textMapel).text = data?.mataPelajaran?.name.toString()
        itemView.findViewById<TextView>(R.id.textClass).text ="Kelas : "+data?.userClass?.name
        // Kotlin string concatenation turns a null start or end time into the text null, so a
        // missing end shows as "08:00 - null".
        itemView.findViewById<TextView>(R.id.textTime).text = data?.startTime + " - " + data?.endTime
    }
}
