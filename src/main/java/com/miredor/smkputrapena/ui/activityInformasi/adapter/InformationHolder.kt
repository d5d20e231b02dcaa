/*
 * Binds one information entry to an article row, showing its title, its content converted from
 * HTML and a formatted date.
 */
package com.miredor.smkputrapena.ui.activityInformasi.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.ui.generic.GeneralMethod

class InformationHolder(mContext: Context, itemView: View, itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?, longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?) : BaseItemRecyclerViewHolder<ResponseInformasi>(mContext, itemView, itemClickListener, longItemClickListener) {
    override fun bind(data: ResponseInformasi?) {
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.title
        itemView.findViewById<TextView>(R.id.textDesc).text = GeneralMethod.convertHtml(data?.content)
        // Prefers the entry's own date and falls back to createdAt only when date is null; either
        // value is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as d MMM yyyy HH:mm, so
        // seconds are dropped and the month becomes a short name.
        if (data?.date != null) itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data.date, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm") else itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
    }

}
