/*
 * Fills one item_perizinan row from a ResponsePerizinan, setting the title, creation date and
 * approval text.
 */
package com.miredor.smpwb.ui.activityPerizinan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.ui.generic.GeneralMethod
import kotlinx.android.synthetic.main.item_perizinan.view.*

class PerizinanHolder(mContext: Context, itemView: View,
                      itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<ResponsePerizinan>(mContext, itemView, itemClickListener, longItemClickListener) {
    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponsePerizinan?) {
        // With a siswa, the title reads as the name followed by the status in brackets. Without
        // one, only the status is shown, or nothing if data is null.
        if (data?.siswa != null) {
            itemView.textTitle.text = data.siswa.name + " (" + data.status + ")"
        } else {
            itemView.textTitle.text = data?.status
        }
        // Converts createdAt from the "yyyy-MM-dd HH:mm:ss" form to "d MMM yyyy HH:mm", which
        // drops the seconds and spells out the month.
        itemView.textDate.text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        itemView.textStatus.text = data?.isApproveFormated()
    }
}
