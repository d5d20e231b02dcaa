/*
 * Fills one row from a ResponseKehadiran: name, nipd and status label text, then the color of the
 * status badge. The badge is first tinted from statusFormat.hexColor. When status is non-null, its
 * raw text replaces the label, and four known values swap in a fixed colored drawable that
 * overrides the tint. Other status values keep the tinted badge.
 */
package com.miredor.smkputrapena.ui.activityAbsensi.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseItemRecyclerViewHolder
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.ResponseKehadiran

class AbsensiHolder(

    mContext: Context,

    itemView: View,

    itemClickListener: BaseAdapterItemReyclerView.OnItemClickListener?,

    longItemClickListener: BaseAdapterItemReyclerView.OnLongItemClickListener?,

) : BaseItemRecyclerViewHolder<ResponseKehadiran> (

    mContext, itemView, itemClickListener, longItemClickListener

) {


    /**
     * Null data sets all three texts to null, which shows empty, and skips both coloring steps.
     * The badge keeps whatever background the recycled view already had.
     */
    override fun bind(data: ResponseKehadiran?) {

        itemView.findViewById<TextView>(R.id.textName).text = data?.siswa?.name

        // A null siswa or nipd leaves this field empty.
        itemView.findViewById<TextView>(R.id.textNo).text = data?.siswa?.nipd?.toString()


        itemView.findViewById<TextView>(R.id.textStatus).text = data?.statusFormat?.label


        // Tints this row's own copy (mutate) of the background with statusFormat.hexColor, which
        // Color.parseColor must accept, e.g. "#RRGGBB"; a null hexColor leaves it as it is. Other
        // drawable types keep their color.
        when (val bg = itemView.findViewById<View>(R.id.bgStatus).background?.mutate().takeIf { data?.statusFormat?.hexColor != null }) {
            is ShapeDrawable -> {
                // ShapeDrawable diwarnai lewat paint
                bg.paint.color = Color.parseColor(data?.statusFormat?.hexColor)

            }

            is GradientDrawable -> {
                // GradientDrawable langsung bisa pakai setColor
                bg.setColor(Color.parseColor(data?.statusFormat?.hexColor))

            }

            is ColorDrawable -> {
                // ColorDrawable bisa pakai setColor
                bg.color = Color.parseColor(data?.statusFormat?.hexColor)
            }
        }


        if (data != null) {

            // Runs for any non-null status. The when below has no else branch, so a value such as
            // "alpha" still replaces the label text but keeps the hexColor tint.
            data.status?.let {

                //initial status
                itemView.findViewById<TextView>(R.id.textStatus).text = data.status


                when (data.status){

                    "hadir" -> {

                        // Assigning a new background drops the tinted copy set above. These four
                        // status values therefore always show their fixed drawable, whatever
                        // hexColor says.
                        itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_green)


                    }

                    "izin" -> {

                        itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_blue)


                    }

                    "sakit" -> {

                        itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_yellow)


                    }

                    "tidak_hadir" -> {

                        itemView.findViewById<View>(R.id.bgStatus).background = mContext.resources.getDrawable(R.drawable.shape_round_red)


                    }


                }


            }

        }



    }



}
