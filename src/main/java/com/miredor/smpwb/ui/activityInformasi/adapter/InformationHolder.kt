/*
 * Fills one information row with its title, an HTML-converted description and a reformatted date.
 * Each field is read through safe calls on the nullable data, so a null entry passes null values
 * on to the TextViews and GeneralMethod helpers.
 */
package com.miredor.smpwb.ui.activityInformasi.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseItemRecyclerViewHolder
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.ui.generic.GeneralMethod

class InformationHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) : BaseItemRecyclerViewHolder<ResponseInformasi>(mContext, itemView, itemClickListener, longItemClickListener) {

    override fun bind(data: ResponseInformasi?) {
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.title
        // The content is passed through GeneralMethod.convertHtml rather than shown as raw text.
        itemView.findViewById<TextView>(R.id.textDesc).text = GeneralMethod.convertHtml(data?.content)

        // Falls back to the creation time when no date is set
        if (data?.date!=null){
            // The smart cast lets data.date be used without a safe call here; the stored pattern
            // "yyyy-MM-dd HH:mm:ss" is turned into "d MMM yyyy HH:mm", so seconds are dropped and
            // the month is shown as a short name.
            itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data.date, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        }else{
            // Uses the same input and output patterns, so createdAt must be stored in the same
            // format as date.
            itemView.findViewById<TextView>(R.id.textDate).text = GeneralMethod.simpleDateFormat(data?.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        }
    }
}
