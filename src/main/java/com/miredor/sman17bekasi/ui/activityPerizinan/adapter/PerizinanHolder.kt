/*
 * Fills the title, date and status text views of one row from a ResponsePerizinan, and a null item
 * leaves the texts null.
 */
package com.miredor.sman17bekasi.ui.activityPerizinan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miredor.sman17bekasi.ui.generic.GeneralMethod

class PerizinanHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
                      longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<ResponsePerizinan>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponsePerizinan?) {
        if (data?.siswa != null) {
            // With siswa present the title is the name followed by the status in parentheses, so
            // name X and status Y give "X (Y)"; otherwise only the status is shown.
            itemView.findViewById<TextView>(R.id.textTitle).text = data.siswa.name + " (" + data.status + ")"
        } else {
            itemView.findViewById<TextView>(R.id.textTitle).text = data?.status
        }
        // createdAt is parsed with the first pattern and rewritten as day without a leading zero,
        // abbreviated month, year, hours and minutes, which drops the seconds.
        itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        // The status text comes from isApproveFormated, and a null item leaves it null.
        itemView.findViewById<TextView>(R.id.textStatus).text = data?.isApproveFormated()

    }
}
