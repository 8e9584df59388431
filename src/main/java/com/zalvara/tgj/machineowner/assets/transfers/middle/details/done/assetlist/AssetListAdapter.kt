/*
 * Renders a list of transferred ride assets as RecyclerView rows, and opens an asset's detail
 * screen when a row's name area is tapped. The host supplies the list through setItems, which
 * replaces it wholesale and redraws every row. getItemCount treats a null list as empty, so
 * binding only happens once a list is set. Each bind fills the name, number, type and status
 * labels. It gives the two badge labels rounded corners and colors parsed from each item's color
 * strings.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.done.assetlist

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.AssetTransfersDetailBean
import com.zalvara.common.util.DensityUtils
import com.zalvara.tgj.binding.TransfersDownDetailsItemBinding
import com.zalvara.tgj.common.utils.ColorParser
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity

class AssetListAdapter(private val context: Context) : RecyclerView.Adapter<AssetListAdapter.ViewHolder>() {
    /**
     * Holds only the generated item binding, so the adapter reaches every row view through it.
     */
    class ViewHolder(val binding: TransfersDownDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    /**
     * Kept by reference; null means no rows rather than an error.
     */
    private var items: List<AssetTransfersDetailBean.RideAssets>? = null
    fun setItems(items: List<AssetTransfersDetailBean.RideAssets>?) {
        this.items = items
        // Every visible row rebinds, because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TransfersDownDetailsItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding: TransfersDownDetailsItemBinding = holder.binding
        binding.apply {
            // Appends the loaded count in parentheses, so assetName "Pump" with count 3 shows
            // "Pump(3)".
            assetName.text = items!![position].assetName + "(" + items!![position].loadedTransferCount + ")"
            assetModel.text = items!![position].assetNo
            //资产类型
            assetType.text = items!![position].assetTypeName
            // Clipping to the outline makes the background color below follow the rounded
            // rectangle instead of the view's square bounds.
            assetType.clipToOutline = true
            assetType.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The size is read each time the outline is queried, so the 2dp corner radius
                    // fits the view's current laid-out width and height.
                    outline.setRoundRect(
                        0, 0, view.width, view.height, DensityUtils.dp2px(
                            context, 2f
                        ).toFloat()
                    )
                }
            }
            // The text color uses components 1 to 3 of the parsed array as red, green and blue
            // with no alpha. The background below also passes component 0 as alpha. Each component
            // re-parses the same color string.
            assetType.setTextColor(
                Color.rgb(
                    ColorParser.getInstance().parseRgba(items!![position].assetTypeColor)[1] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].assetTypeColor)[2] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].assetTypeColor)[3] as Int

                )
            )
            assetType.setBackgroundColor(
                Color.argb(
                    ColorParser.getInstance().parseRgba(items!![position].assetTypeColor)[0] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].assetTypeColor)[1] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].assetTypeColor)[2] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].assetTypeColor)[3] as Int

                )
            )
            //资产状态
            assetState.text = items!![position].transferAfterStatus
            // The status label gets the same rounded 2dp badge treatment as the type label.
            assetState.clipToOutline = true
            assetState.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height, DensityUtils.dp2px(
                            context, 2f
                        ).toFloat()
                    )
                }
            }
            // Status colors follow the type label's scheme, but are taken from
            // transferAfterStatusColor.
            assetState.setTextColor(
                Color.rgb(
                    ColorParser.getInstance().parseRgba(items!![position].transferAfterStatusColor)[1] as Int,
                    ColorParser.getInstance().parseRgba(items!![position].transferAfterStatusColor)[2] as Int,
                    ColorParser.getInstance().parseRgba(items!![position].transferAfterStatusColor)[3] as Int
                )
            )
            assetState.setBackgroundColor(
                Color.argb(
                    ColorParser.getInstance().parseRgba(items!![position].transferAfterStatusColor)[0] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].transferAfterStatusColor)[1] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].transferAfterStatusColor)[2] as Int, ColorParser.getInstance()
                        .parseRgba(items!![position].transferAfterStatusColor)[3] as Int

                )
            )
            // A null or empty remark shows a fixed placeholder instead of leaving the field blank.
            if (TextUtils.isEmpty(items!![position].transferRemark)) {
                remarkDetail.setText("暂无")

            } else {
                remarkDetail.setText(items!![position].transferRemark)
            }
            // The listener is replaced on every bind, so a recycled row never keeps an older one.
            nameLayout.setOnClickListener {
                openAssetDetail(holder,it)
            }
        }
    }
    private fun openAssetDetail(
        holder: ViewHolder,
        it: View
    ) {
        // Looks up the item by the holder's position at tap time, not at bind time, so the name
        // and id match the row as it is currently placed.
        AssetDetailActivity.start(
            context,
            items!![holder.absoluteAdapterPosition].assetName,
            items!![holder.absoluteAdapterPosition].assetId
        );
    }

}
