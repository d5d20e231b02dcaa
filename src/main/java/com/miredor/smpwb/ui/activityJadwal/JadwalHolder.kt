package com.miredor.smpwb.ui.activityJadwal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal

class JadwalHolder(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<ResponseJadwal>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseJadwal?) {
        // Calling toString on the nullable name shows the text "null" when the subject or its name
        // is missing.
        itemView.findViewById<TextView>(R.id.textMapel).text = data?.mataPelajaran?.name.toString()
        // String templates also print "null" for missing values, for example "Kelas : null" when
        // no class is set.
        itemView.findViewById<TextView>(R.id.textClass).text = "Kelas : ${data?.userClass?.name}"
        // Start and end times are joined as shown, for example "07:00" and "08:30" give "07:00 -
        // 08:30".
        itemView.findViewById<TextView>(R.id.textTime).text = "${data?.startTime} - ${data?.endTime}"
    }
}
