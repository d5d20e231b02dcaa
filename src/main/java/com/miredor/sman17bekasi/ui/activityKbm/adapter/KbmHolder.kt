/*
 * Fills one KBM row with the record's number, subject, time range, class and reformatted creation
 * date. It also wires the row's two buttons to the KbmView's updateData and kehadiran callbacks.
 */
package com.miredor.sman17bekasi.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm
import com.miredor.sman17bekasi.ui.activityKbm.KbmView
import com.miredor.sman17bekasi.ui.generic.GeneralMethod

class KbmHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    kbmView: KbmView?,
) : BaseItemRecyclerViewHolder<ResponseKbm>(mContext, itemView, itemClickListener, longItemClickListener) {

    /**
     * Stays nullable, so the buttons do nothing when no KbmView was supplied.
     */
    private var kbmView: KbmView? = kbmView

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseKbm?) {
        // Shows a 1-based number, so adapter position 0 is displayed as "1".
        itemView.findViewById<TextView>(R.id.textNumber).text = (adapterPosition + 1).toString()
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.jadwal?.mataPelajaran?.name
        itemView.findViewById<TextView>(R.id.textTime).text = "${data?.jadwal?.startTime} - ${data?.jadwal?.endTime}"
        itemView.findViewById<TextView>(R.id.textClass).text = "Kelas : ${data?.jadwal?.userClass?.name}"
        // createdAt is parsed with the first pattern and re-rendered with the second, which drops
        // the seconds and shows the month as a short name.
        itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        // The click handler reads adapterPosition when clicked rather than at bind time, so it
        // reports the row's current position even if items have shifted since the row was bound.
        itemView.findViewById<TextView>(R.id.btnUbah).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@KbmHolder.kbmView?.updateData(adapterPosition)
            }

        })
        itemView.findViewById<TextView>(R.id.btnKehadiran).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@KbmHolder.kbmView?.kehadiran(adapterPosition)
            }

        })
    }
}
