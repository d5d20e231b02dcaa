/*
 * Fills one item_kbm row with a ResponseKbm's subject, time range, class and reformatted creation
 * date. Its two buttons are routed to the KbmView handed in by KbmAdapter.
 */
package com.miredor.smpwb.ui.activityKbm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smpwb.ui.activityKbm.KbmView
import com.miredor.smpwb.ui.generic.GeneralMethod

class KbmHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,
    private var kbmView: KbmView?,
) : BaseItemRecyclerViewHolder<ResponseKbm>(mContext, itemView, itemClickListener, longItemClickListener) {
    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponseKbm?) {
        with(itemView) {

            // Shows a one-based number, so position 0 reads "1".
            findViewById<TextView>(R.id.textNumber).text = "${adapterPosition+1}"
            findViewById<TextView>(R.id.textTitle).text = data?.jadwal?.mataPelajaran?.name
            // The string template prints missing values as "null", giving "null - null" when data
            // has no jadwal.
            findViewById<TextView>(R.id.textTime).text = "${data?.jadwal?.startTime} - ${data?.jadwal?.endTime}"
            findViewById<TextView>(R.id.textClass).text = "Kelas : ${data?.jadwal?.userClass?.name}"
            findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")

            // adapterPosition is read when the button is tapped, not at bind time, so the index
            // passed to kbmView follows later moves of the row.
            findViewById<TextView>(R.id.btnUbah).setOnClickListener {
                kbmView?.updateData(adapterPosition)
            }
            findViewById<TextView>(R.id.btnKehadiran).setOnClickListener {
                kbmView?.kehadiran(adapterPosition)
            }

        }
    }
}
