/*
 * Fills one information row from a ResponseInformasi. The title is shown as given and the content
 * is passed through GeneralMethod.convertHtml. A date is read with the pattern yyyy-MM-dd HH:mm:ss
 * and shown as d MMM yyyy HH:mm. Each view is looked up by id on every bind.
 */
package com.miredor.sman17bekasi.ui.activityInformasi.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseItemRecyclerViewHolder
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.ui.generic.GeneralMethod

class InformationHolder(
    mContext: Context,
    itemView: View,
    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,
    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?
) :
    BaseItemRecyclerViewHolder<ResponseInformasi>(mContext, itemView, itemClickListener, longItemClickListener) {
    /**
     * Every getter call is null-safe, so a null data sets the title to null and hands null to both
     * GeneralMethod helpers.
     */
    override fun bind(data: ResponseInformasi?) {
        itemView.findViewById<TextView>(R.id.textTitle).text = data?.getTitle()
        itemView.findViewById<TextView>(R.id.textDesc).text = GeneralMethod.convertHtml(data?.getContent())

        // Fall back to the creation time when no date is set
        if (data?.getDate() != null){
            // Both branches use the same input and output patterns, so a createdAt value must use
            // the same layout as date to be read the same way.
            itemView.findViewById<TextView>(R.id.textDate).text =
                GeneralMethod.simpleDateFormat(data.getDate(), "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        }else {
            itemView.findViewById<TextView>(R.id.textDate).text =
                GeneralMethod.simpleDateFormat(data?.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm")
        }
    }
}
