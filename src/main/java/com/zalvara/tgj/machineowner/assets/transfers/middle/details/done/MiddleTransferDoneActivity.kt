/*
 * Shows the details of a midway asset transfer. The intent supplies a title, a midway id and a
 * ride id, and a WebView loads the transfer order page built from them. Presenter results arrive
 * through TransferDoneView callbacks, which fill the route, car, send, receive and asset-total
 * views. showDetail keeps the latest detail and asset list in fields that the click handlers later
 * pass to the attachment, signature and search screens. Printing turns the WebView into a PDF
 * through PdfPrinter and then opens a share dialog whose callbacks can save again, hand off the
 * file or reload the detail.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.done

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.jhon.cameralibrary.util.FileUtils2
import com.zalvara.api.bean.AssetTransfersDetailBean
import com.zalvara.api.bean.MiddleTransferDetailBean
import com.zalvara.api.bean.TransferOperatorHistoryBean
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.MiddleTransferDownBinding
import com.zalvara.tgj.circlemodel.UrlProvider
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.dialog.ShareTransfersOrderDialog
import com.zalvara.tgj.common.dialog.TransferHistoryDialogFragment
import com.zalvara.tgj.common.utils.ActivityStack2
import com.zalvara.tgj.common.utils.BitAddUtils
import com.zalvara.tgj.common.utils.CallUtils
import com.zalvara.tgj.common.utils.DecimalCalculator
import com.zalvara.tgj.common.utils.PdfPrinter
import com.zalvara.tgj.common.utils.SpacedTextWatcher
import com.zalvara.tgj.common.utils.WebViewLoader
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment.TransfersAttachmentActivity
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.done.assetlist.AssetListAdapter
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.MiddleTransfersAssetSearchActivity
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.signpreview.MiddleTransfersSignPreviewActivity
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean

class MiddleTransferDoneActivity : BaseMvpActivity<TransferDonePresenter>(), TransferDoneView {
    /**
     * Read once from UrlProvider when the activity object is constructed. The WebView loads it
     * with print=2 and the share link uses print=1, each followed by the ride id and the midway
     * id.
     */
    val transfersOrderDetailUrl: String
    private var assetsTitle: String = ""
    private var assetsRideId: String? = null
    /**
     * Empty until initViews copies it from the intent. It keys the web page, the operator history,
     * the receive attachments and the detail reload after sharing.
     */
    private var midwayId = ""
    /**
     * Nullable so onDestroy can drop the view tree. All access goes through requireBinding.
     */
    private var binding: MiddleTransferDownBinding? = null
    /**
     * Set only in showDetail. Until then it is null, and the search screen receives that null as
     * is.
     */
    private var assetList: ArrayList<AssetTransfersDetailBean.RideAssets>? = null
    private var filePath: String? = null
    private lateinit var adapter: AssetListAdapter
    /**
     * Reset to zero at the start of every updateTotals call.
     */
    private var assetsCount = 0
    /**
     * Holds the latest detail given to showDetail. Click handlers pass whatever is held at click
     * time, which is null before the first result.
     */
    private var transferDetail: MiddleTransferDetailBean? = null
    
    init {
        transfersOrderDetailUrl = UrlProvider.getInstance().getUrl(20)
    }
    
    override fun createPresenter(): TransferDonePresenter = TransferDonePresenter()
    
    /**
     * The binding is inflated first because every later step reads views through requireBinding.
     * The toolbar title and the web URL use the fields that initViews fills from the intent.
     */
    override fun initData(bundle: Bundle?) {
        binding = MiddleTransferDownBinding.inflate(layoutInflater)
        setContentView(requireBinding().getRoot())
        initToolbarWithTitle(assetsTitle)
        
        initAssetRecycler()
        setupClickListeners()
        WebViewLoader.load(
            requireBinding().webSave,
            "$transfersOrderDetailUrl?print=2&transferUnitNo=$assetsRideId&midwayId=$midwayId"
        )
    }
    
    override fun initViews() {
        if (intent != null) {
            // Each extra is unwrapped with !!, so a missing or null title, midway id or ride id
            // throws NullPointerException here.
            assetsTitle = intent.getStringExtra("assetsTitle")!!
            midwayId = intent.getStringExtra("midwayId")!!
            assetsRideId = intent.getStringExtra("assetsRideId")!!
        }
        ActivityStack2.getInstance().push(this)
    }
    
    private fun initAssetRecycler() {
        val layoutManager = LinearLayoutManager(this)
        requireBinding().rvCreateTransferAssetList.setLayoutManager(layoutManager)
        adapter = AssetListAdapter(this)
        requireBinding().rvCreateTransferAssetList.setAdapter(adapter)
    }
    
    private fun setupClickListeners() {
        requireBinding().imgBack.setOnClickListener(View.OnClickListener { finish() })
        requireBinding().machineTransfersDriverInfo.tvDriverPhone.setOnClickListener(View.OnClickListener {
            // Dials only when the phone text is non-empty and not the "--" placeholder. The number
            // dialed is the text as displayed, including the separators that showDetail inserts.
            if (!TextUtils.isEmpty(requireBinding().machineTransfersDriverInfo.tvDriverPhone.getText())
                && requireBinding().machineTransfersDriverInfo.tvDriverPhone.getText().toString() != "--") {
                CallUtils.getInstance().callPhoneFromActivity(
                    this,
                    requireBinding().machineTransfersDriverInfo.tvDriverPhone.getText().toString()
                )
            }
        })
        requireBinding().imgShare.setOnClickListener(View.OnClickListener {
            printTransferOrder(
                this
            )
        })
        
        requireBinding().imgHistory.setOnClickListener(View.OnClickListener { presenter.loadOperatorHistory(midwayId) })
        
        requireBinding().incLoadingInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(View.OnClickListener {
            presenter.showSendAttachments(
                transferDetail
            )
        })
        
        // The signature preview gets true for the send section and false for the receive section
        // below, plus the current transferDetail.
        requireBinding().incLoadingInfoModel.tvLoadingSignatureDetail.setOnClickListener(View.OnClickListener {
            MiddleTransfersSignPreviewActivity.start(
                this, true, transferDetail
            )
        })
        
        requireBinding().incDownInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(View.OnClickListener { presenter.showDetail(transferDetail) })
        requireBinding().incDownInfoModel.tvLoadingSignatureDetail.setOnClickListener(View.OnClickListener {
            MiddleTransfersSignPreviewActivity.start(
                this, false, transferDetail
            )
        })
        
        requireBinding().tvListTitleSearch.setOnClickListener(View.OnClickListener {
            val intent = Intent(
                this,
                MiddleTransfersAssetSearchActivity::class.java
            )
            // Sends the current assetList with fixed values selectType 1 and pageFlag 3. The
            // screen is started through resultLauncher instead of startActivity.
            val bundle = Bundle()
            bundle.putInt("selectType", 1)
            bundle.putInt("pageFlag", 3)
            bundle.putParcelableArrayList("searchList", assetList)
            intent.putExtras(bundle)
            resultLauncher.launch(intent)
        })
    }
    
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            val code = result.resultCode
        }
    
    private fun showHistoryDialog(list: ArrayList<TransferOperatorHistoryBean?>) {
        val dialog = TransferHistoryDialogFragment()
        dialog.setHistory(list)
        // The confirm listener takes the flag and does nothing with it.
        dialog.setConfirmListener(TransferHistoryDialogFragment.ConfirmListener { _: Boolean -> })
        dialog.show(supportFragmentManager, null)
    }
    
    /**
     * Every path pairs showLoading with hideLoading, on both success and failure. The first
     * successful print stores the PDF path and opens the share dialog.
     */
    private fun printTransferOrder(context: Context) {
        showLoading()
        val handler: PdfPrinter.PrintCallback = object : PdfPrinter.PrintCallback {
            override fun onSuccess(filePath: String) {
                hideLoading()
                // Stored in the field so that share code 5 and onDestroy both pass the same path
                // to FileUtils2.deleteFile.
                this@MiddleTransferDoneActivity.filePath = filePath

                val shareDialog = ShareTransfersOrderDialog()
                val bundle = Bundle()
                // The shared link uses print=1, unlike the print=2 page shown in the WebView. The
                // title and the text both reuse assetsTitle.
                bundle.putString(
                    "link", transfersOrderDetailUrl + "?print=1&transferUnitNo="
                        + assetsRideId + "&midwayId=" + midwayId
                )
                bundle.putString("title", assetsTitle)
                bundle.putString("text", assetsTitle)
                bundle.putString("filePath", filePath)
                shareDialog.setArguments(bundle)
                
                shareDialog.setListener(
                    ShareTransfersOrderDialog.ShareMenuListener { code: Int ->
                        when (code) {
                            5 -> FileUtils2.deleteFile(
                                this@MiddleTransferDoneActivity.filePath
                            )
                            
                            4 -> {
                                // Loading is shown again here because the outer success callback
                                // has already hidden it.
                                showLoading()
                                PdfPrinter.getInstance()
                                    .checkPermissionsThenPrint(
                                        requireBinding().webSave, context,
                                        assetsTitle, object : PdfPrinter.PrintCallback {
                                            override fun onSuccess(path: String) {
                                                hideLoading()
                                                ToastUtils.getInstance().showToast(
                                                    context,
                                                    "文件已保存到 ：" + path,
                                                    false
                                                )
                                            }
                                            
                                            override fun onFailure() {
                                                hideLoading()
                                            }
                                        })
                            }
                        }
                    })
                shareDialog.setCallback(ShareCallback(context, this@MiddleTransferDoneActivity))
                shareDialog.show(supportFragmentManager, null)
            }
            
            override fun onFailure() {
                hideLoading()
            }
        }
        PdfPrinter.getInstance()
            .printPdf(requireBinding().webSave, context, assetsTitle, handler)
    }
    
    /**
     * Asks the presenter for receive attachments by midwayId, yet always returns false.
     */
    override fun shouldReload(): Boolean {
        presenter.loadReceiveAttachments(midwayId)
        return false
    }
    
    /**
     * The detail is stored before any view is filled, so the click handlers see it even if a later
     * step throws.
     */
    override fun showDetail(detail: MiddleTransferDetailBean?) {
        transferDetail = detail
        requireBinding().tvAddressName.setText(detail?.getStartAddress() + " - " + detail?.getEndAddress())
        
        requireBinding().tvStartAddressDetail.setText(detail?.getStartFullAddress())
        requireBinding().tvEndAddressDetail.setText(detail?.getEndFullAddress())
        
        requireBinding().incLoadingInfoModel.tvRemarkDetail.setText(
            if (TextUtils.isEmpty(detail?.getSendRemark())) "暂无" else detail?.getSendRemark()
        )
        
        // The car block is shown only when a car contact exists. Otherwise its visibility and
        // texts stay as they were.
        if (!TextUtils.isEmpty(detail?.getCarContact())) {
            requireBinding().machineTransfersDriverInfo.getRoot().setVisibility(View.VISIBLE)
            requireBinding().machineTransfersDriverInfo.tvRideNo.setVisibility(View.VISIBLE)
            // A midway number of 0 shows "--". Otherwise the text is the label, the ride id, " - "
            // and the number, e.g. ride id R1 and number 3 end in "R1 - 3".
            requireBinding().machineTransfersDriverInfo.tvRideNo.setText((if (detail?.getMidwayNo() == 0) "--" else "趟号: " + assetsRideId + " - " + detail?.getMidwayNo()))
            
            requireBinding().machineTransfersDriverInfo.tvCarHead.setText(if (TextUtils.isEmpty(detail?.getFrontLicenseNumber())) "--" else detail?.getFrontLicenseNumber())
            requireBinding().machineTransfersDriverInfo.tvCarTail.setText(if (TextUtils.isEmpty(detail?.getBackLicenseNumber())) "--" else detail?.getBackLicenseNumber())
            requireBinding().machineTransfersDriverInfo.tvDriverName.setText(if (TextUtils.isEmpty(detail?.getCarContact())) "--" else detail?.getCarContact())
            
            // A non-empty phone is split with SpacedTextWatcher's chunk sizes and separator. An
            // empty one shows "--".
            val carPhone =
                if (!TextUtils.isEmpty(detail?.getCarPhone())) SpacedTextWatcher.formatText(
                    detail?.getCarPhone(),
                    SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR
                )
                else "--"
            requireBinding().machineTransfersDriverInfo.tvDriverPhone.setText(carPhone)
        }
        // The cast to ArrayList lets the list go into the search bundle as a parcelable list. It
        // must happen before updateTotals, which unwraps assetList with !!.
        assetList = detail?.getAssetList() as ArrayList<AssetTransfersDetailBean.RideAssets>?
        adapter.setItems(detail?.getAssetList())
        updateTotals()
        
        requireBinding().incDownInfoModel.tvLoadingMachineInfo.setText("收货信息")
        requireBinding().incDownInfoModel.tvRemarkDetail.setText(
            if (TextUtils.isEmpty(detail?.getReceiveRemark())) "暂无"
            else detail?.getReceiveRemark()
        )
    }
    
    /**
     * Sums weight times loaded count, and the loaded counts themselves, over assetList. For
     * example, weight 100 with count 2 plus a null-weight asset with count 3 gives a count of 5
     * and a total weight of 200.0, so the label ends "(5) / …200.0kg".
     */
    private fun updateTotals() {
        this.assetsCount = 0
        var totalWeight: Double = 0.0
        var i = 0
        val size = assetList!!.size
        while (i < size) {
            // An asset with a null weight adds nothing to the weight total, but its loaded count
            // still goes into assetsCount.
            if (assetList!!.get(i).getAssetWeight() != null) {
                totalWeight = DecimalCalculator.add(
                    totalWeight,
                    DecimalCalculator.multiply(
                        assetList!!.get(i).getAssetWeight().toDouble(),
                        assetList!!.get(i).getLoadedTransferCount()
                            .toDouble()
                    )
                ).toDouble()
            }
            val sum = BitAddUtils.add(
                assetsCount, assetList!!.get(i).getLoadedTransferCount()
            )
            assetsCount = sum
            i++
        }
        
        requireBinding().tvListTitleMachineAssets.setText("机械资产 (" + assetsCount + ") / 总重:" + totalWeight + "kg")
    }
    
    override fun showAttachmentError(msg: String?) {
        ToastUtils.getInstance().showToast(this, msg, false)
    }
    
    override fun showSendPictures(list: ArrayList<PictureBean?>?) {
        TransfersAttachmentActivity.launch(this, list)
    }
    
    override fun showHistoryError(msg: String?) {
        ToastUtils.getInstance().showToast(this, msg, false)
    }
    
    override fun showOperatorHistory(list: ArrayList<TransferOperatorHistoryBean?>?) {
        showHistoryDialog(list!!)
    }
    
    override fun showReceivePictures(list: ArrayList<PictureBean?>?) {
        TransfersAttachmentActivity.launch(this, list)
    }
    
    override fun showReceiveError(msg: String?) {
        ToastUtils.getInstance().showToast(this, msg, false)
    }
    
    /**
     * Throws NullPointerException if called before initData inflates the binding or after
     * onDestroy clears it.
     */
    private fun requireBinding(): MiddleTransferDownBinding {
        return binding!!
    }
    
    /**
     * The binding is cleared before super.onDestroy, so any later requireBinding call throws. The
     * stored filePath, which is null if nothing was printed, goes to FileUtils2.deleteFile after the superclass
     * runs.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
        FileUtils2.deleteFile(this.filePath)
    }
    
    /**
     * Keeps the context and the activity itself. On completion it toasts success and asks the
     * presenter to reload the detail for midwayId. On cancel it posts the error toast through
     * runOnUiThread.
     */
    private class ShareCallback internal constructor(
        private val context: Context,
        private val activity: MiddleTransferDoneActivity
    ) : ShareTransfersOrderDialog.ShareListener {
        override fun onComplete(platform: Int) {
            ToastUtils.getInstance()
                .showToast(context, R.string.share_success, false)
            activity.presenter.loadDetail(activity.midwayId)
        }
        
        override fun onCancel() {
            activity.runOnUiThread(Runnable {
                ToastUtils.getInstance()
                    .showToast(context, R.string.share_error, false)
            })
        }
    }
    
    companion object {
        /**
         * All three values go into the intent unchanged. A null value makes initViews throw when
         * it unwraps the extra.
         */
        fun start(
            context: Context, assetsTitle: String?,
            midwayId: String?,
            assetsRideId: String?
        ) {
            val intent = Intent(context, MiddleTransferDoneActivity::class.java)
            intent.putExtra("assetsTitle", assetsTitle)
            intent.putExtra("midwayId", midwayId)
            intent.putExtra("assetsRideId", assetsRideId)
            context.startActivity(intent)
        }
    }
}
