/*
 * Fills one KBM list row with the row number, subject, time range, class and formatted creation
 * time. It also wires two buttons that pass the row's position to KbmView, one to edit the record
 * and one to open attendance.
 */
package com.miredor.smkputrapena.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smkputrapena.ui.activityKbm.KbmView
import com.miredor.smkputrapena.ui.generic.GeneralMethod

class KbmHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    private var kbmView: KbmView?
) : BaseItemRecyclerViewHolder<ResponseKbm>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseKbm?) {
        // adapterPosition counts from zero, so the first row shows 1.
        itemView.findViewById<TextView>(R.id.textNumber).text = (adapterPosition + 1).toString()
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.jadwal?.mataPelajaran?.name
        // String templates print "null" for missing times, so a record without a schedule shows
        // "null - null".
        itemView.findViewById<TextView>(R.id.textTime).text = "${data?.jadwal?.startTime} - ${data?.jadwal?.endTime}"
        itemView.findViewById<TextView>(R.id.textClass).text = "Kelas : ${data?.jadwal?.userClass?.name}"
        // Reformats the stored timestamp from the full date-time pattern into a shorter form, with
        // the day unpadded, a short month name and no seconds.
        itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")

        // The listeners are set again on every bind. Each one reads adapterPosition when clicked
        // rather than at bind time, so the position it reports follows the row if it has moved.
        itemView.findViewById<TextView>(R.id.btnUbah).setOnClickListener {
            kbmView?.updateData(adapterPosition)
        }
        itemView.findViewById<TextView>(R.id.btnKehadiran).setOnClickListener {
            kbmView?.kehadiran(adapterPosition)
        }
    }
}
