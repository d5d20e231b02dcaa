/*
 * Binds one ResponsePerizinan into an item row, filling a title, a formatted creation date and an
 * approval status text. Every view is looked up by id on each bind.
 */
package com.miredor.smkputrapena.ui.activityPerizinan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miredor.smkputrapena.ui.generic.GeneralMethod

class PerizinanHolder
(
        mContext: Context,
        itemView: View,
        itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
        longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<ResponsePerizinan>(mContext, itemView, itemClickListener, longItemClickListener) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: ResponsePerizinan?) {

        // With a siswa the title reads "name (status)", for example name X and status Y give "X
        // (Y)"; without one, or for a null item, only the status is shown.
        if (data?.siswa !=null)  itemView.findViewById<TextView>(R.id.textTitle).text = data.siswa?.name +" (${data.status})"
        else itemView.findViewById<TextView>(R.id.textTitle).text = data?.status

        // Converts createdAt from "yyyy-MM-dd HH:mm:ss" into the shorter "d MMM yyyy HH:mm" form
        // for display.
        itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")

        // The status text comes from the model's own isApproveFormated rather than from the raw
        // status field used in the title.
        itemView.findViewById<TextView>(R.id.textStatus).text = data?.isApproveFormated()
    }

}
