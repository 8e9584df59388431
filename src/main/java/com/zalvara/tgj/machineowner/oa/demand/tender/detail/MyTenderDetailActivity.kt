/*
 * Shows the details of one of the user's tenders: its header, status tag, fee label, deadline,
 * tender file, one bid package at a time with that package's bid result, and the machines the
 * package needs. The activity reads a tender id from its launch intent and asks
 * TenderDetailPresenter for the data. The presenter answers through showTenderDetail, which fills
 * the views and stores the bean in tenderDetail. Two later actions read that stored bean: choosing
 * another bid package in a dialog, and sharing.
 */
package com.zalvara.tgj.machineowner.oa.demand.tender.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.AssetTypeOrStatusBean
import com.zalvara.api.bean.MyTenderDetailBean
import com.zalvara.api.bean.TenderBidPackageListBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.NumberFormatUtils
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.MyTenderDetailBinding
import com.zalvara.tgj.circlemodel.UrlProvider
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog
import com.zalvara.tgj.common.dialog.ShareDialog
import com.zalvara.tgj.common.utils.FilePreviewHelper
import com.zalvara.tgj.customer.office.OfficePreViewActivity
import com.zalvara.tgj.machineowner.oa.demand.tender.detail.l.MachineListAdapter

/**
 * MVP screen: the presenter made by createPresenter does the loading, and this class, as
 * TenderDetailView, only renders what it gets back.
 */
class MyTenderDetailActivity :
    BaseMvpActivity<TenderDetailPresenter>(),
    TenderDetailView {

    /**
     * Opens the screen. The tender id is passed under the "tenderId" extra, the same key initViews
     * reads back, so both places must change together.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, tenderId: String?) = Intent(context, MyTenderDetailActivity::class.java).let {
            it.putExtra("tenderId", tenderId)
            context.startActivity(it)
        }
    }

    /**
     * Starts empty and is filled from the intent in initViews; every presenter request uses it.
     */
    private var tenderId: String = ""

    lateinit var binding: MyTenderDetailBinding
    /**
     * Stays null until the first showTenderDetail call. showShareDialog treats null as "not loaded
     * yet", and the package dialog reads its machine lists from here.
     */
    private var tenderDetail: MyTenderDetailBean? = null
    /**
     * Created in initData and refilled, after clear(), each time a bid package is shown.
     */
    private lateinit var adapter: MachineListAdapter

    /**
     * Only copies the id. When the extra is missing, toString() on the null result gives the text
     * "null", and that text is what gets sent to the presenter.
     */
    override fun initViews() {
        if (intent != null) {
            tenderId = intent.getStringExtra("tenderId").toString()
        }
    }
    /**
     * Inflates the layout and creates the adapter. showTenderDetail and the package dialog use
     * both binding and adapter, so they must not run before this method.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = MyTenderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle("我的投标")

        // The toolbar's right icon becomes the share button. SafeClickListener wraps the click,
        // and the click then calls showShareDialog.
        binding.appbar.rightImage.visibility = View.VISIBLE
        binding.appbar.rightImage.setImageResource(R.drawable.icon_share_view_1)
        binding.appbar.rightImage.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                showShareDialog()
            }
        })

        // The package's machine list is shown as a plain vertical list.
        var linearLayoutManager = LinearLayoutManager(this)
        binding.rvTenderDemandList.layoutManager = linearLayoutManager

        adapter = MachineListAdapter(this)
        binding.rvTenderDemandList.adapter = adapter
    }

    /**
     * Every time the base class calls this hook, it starts a new detail request for tenderId. The
     * result arrives later through showTenderDetail.
     */
    override fun shouldReload(): Boolean {
        presenter.loadDetail(tenderId)
        return false
    }

    override fun createPresenter() = TenderDetailPresenter()

    /**
     * Fills the whole screen from one bean. Bid package 1, at index 0, is shown by default. The
     * click handlers set here capture this bean, so after a reload they act on the newest data.
     */
    override fun showTenderDetail(tenderDetailBean: MyTenderDetailBean) {
        tenderDetail = tenderDetailBean

        binding.tvContractsInfo.text = tenderDetailBean.tenderName
        binding.tvContracts.text = tenderDetailBean.tenderNo
        showStatusTag(tenderDetailBean.status)

        // Only a charge of exactly 0 is labelled "免费" (free) in blue. Any other value, such as 1
        // or -1, is labelled "收费" (charged) in red.
        if (tenderDetailBean.charge == 0) {
            binding.tvDemandFileName.text = "免费"
            binding.tvDemandFileName.setTextColor(resources.getColor(R.color.F0091FF))
            binding.tvDemandFileName.setBackgroundResource(R.drawable.month_rent_bg)
        } else {
            binding.tvDemandFileName.text = "收费"
            binding.tvDemandFileName.setTextColor(resources.getColor(R.color.FFF3B30))
            binding.tvDemandFileName.setBackgroundResource(R.drawable.text_bg_ff3b30)
        }

        binding.tvTenderContractPhoneInfo.text = tenderDetailBean.tenderingOrganization
        binding.tvTenderContractPersonInfo.text = tenderDetailBean.projectName
        binding.tvStandardPackageNumber.text = tenderDetailBean.contacts
        binding.tvTenderAnnouncement.text = tenderDetailBean.phone

        // 判断状态，查看时间
        if (tenderDetailBean.status == 2) {
            // Status 2 shows the registration deadline. Every other status, 0 included, shows the
            // bid deadline.
            binding.tvTenderPackageType.text = "报名截止时间"
            binding.tvTenderProjectName.text = tenderDetailBean.registrationDeadline
        } else {
            binding.tvTenderPackageType.text = "投标截止时间"
            binding.tvTenderProjectName.text = tenderDetailBean.bidDeadline
        }

        binding.tvStandardPackageNumber.text = tenderDetailBean.contacts
        binding.tvTenderAnnouncement.text = tenderDetailBean.phone
        binding.tvBiddingInfo.text = tenderDetailBean.tenderFileName
        // Tapping the file row opens the tender file. PDFs open in FilePreviewHelper with the file
        // name as title. Every other extension opens in OfficePreViewActivity.
        binding.consMachineInfo.setOnClickListener {
            // The URL is lowercased only for the extension test, so "A.PDF" also counts as a PDF.
            // The preview still gets the URL unchanged.
            val url = tenderDetailBean.tenderFileUrl.lowercase()
            if (url.endsWith(".pdf")) {
                FilePreviewHelper.previewFileWithTitle(
                    tenderDetailBean.tenderFileUrl,
                    this,
                    tenderDetailBean.tenderFileName
                )
            } else {
                openFilePreview(tenderDetailBean.tenderFileName, tenderDetailBean.tenderFileUrl)
            }
        }

        // 设置投标公告默认标包
        val tenderBidPackageListBean = tenderDetailBean.bidPackageList?.getOrNull(0)
        // Package statuses 3 (won), 4 (bid submitted), 5 (not won) and 6 (cancelled) show a
        // coloured "标包1" tag and the bid panel. The panel holds the money passed through
        // NumberFormatUtils.formatCurrency, plus the contact and the phone. The colours match the
        // same codes in showStatusTag.
        when (tenderBidPackageListBean?.status) {
            3 -> {
                binding.tvTenderContractPerson.visibility = View.VISIBLE
                binding.tvTenderContractPerson.text = "标包1: " + "已中标"
                binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.F0091FF))
                binding.tvTenderContractPerson.setBackgroundResource(R.drawable.month_rent_bg)

                binding.tvStandardPackage.visibility = View.GONE
                binding.tvPhoneInfo.text = tenderBidPackageListBean?.bidPackageName
                binding.consBiddingInfo.visibility = View.VISIBLE
                binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(tenderBidPackageListBean?.money)
                binding.tvBiddingTotalInfo.text = tenderBidPackageListBean?.contacts
                binding.tvPhone.text = tenderBidPackageListBean?.phone
            }
            4 -> {
                binding.tvTenderContractPerson.visibility = View.VISIBLE
                binding.tvTenderContractPerson.text = "标包1: " + "已投标"
                binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FFA6400))
                binding.tvTenderContractPerson.setBackgroundResource(R.drawable.hour_rent)

                binding.tvStandardPackage.visibility = View.GONE
                binding.tvPhoneInfo.text = tenderBidPackageListBean?.bidPackageName
                binding.consBiddingInfo.visibility = View.VISIBLE
                binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(tenderBidPackageListBean?.money)
                binding.tvBiddingTotalInfo.text = tenderBidPackageListBean?.contacts
                binding.tvPhone.text = tenderBidPackageListBean?.phone
            }
            5 -> {
                binding.tvTenderContractPerson.visibility = View.VISIBLE
                binding.tvTenderContractPerson.text = "标包1: " + "未中标"
                binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FFF3B30))
                binding.tvTenderContractPerson.setBackgroundResource(R.drawable.text_bg_ff3b30)

                binding.tvStandardPackage.visibility = View.GONE
                binding.tvPhoneInfo.text = tenderBidPackageListBean?.bidPackageName
                binding.consBiddingInfo.visibility = View.VISIBLE
                binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(tenderBidPackageListBean?.money)
                binding.tvBiddingTotalInfo.text = tenderBidPackageListBean?.contacts
                binding.tvPhone.text = tenderBidPackageListBean?.phone
            }
            6 -> {
                binding.tvTenderContractPerson.visibility = View.VISIBLE
                binding.tvTenderContractPerson.text = "标包1: " + "已取消"
                binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FF8B8B8B))
                binding.tvTenderContractPerson.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)

                binding.tvStandardPackage.visibility = View.GONE
                binding.tvPhoneInfo.text = tenderBidPackageListBean?.bidPackageName
                binding.consBiddingInfo.visibility = View.VISIBLE
                binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(tenderBidPackageListBean?.money)
                binding.tvBiddingTotalInfo.text = tenderBidPackageListBean?.contacts
                binding.tvPhone.text = tenderBidPackageListBean?.phone
            }
            else -> {
                // Any other package status, or no package at all, hides both the tag and the bid
                // panel. Only the "标包1: " label and the package name are shown.
                binding.tvTenderContractPerson.visibility = View.GONE
                binding.tvStandardPackage.visibility = View.VISIBLE
                binding.tvStandardPackage.text = "标包1: "
                binding.tvPhoneInfo.text = tenderBidPackageListBean?.bidPackageName
                binding.consBiddingInfo.visibility = View.GONE
            }
        }

        // 点击标包切换 , 切换box视图
        binding.consTenderNotice.setOnClickListener {
            // Opens the package picker over the full list. When bidPackageList is null, the tap
            // does nothing.
            tenderDetailBean.bidPackageList?.let { showBidPackageDialog("标包信息", it) }
        }

        // The machine section appears only when the shown package has machineNeed == 1. Otherwise
        // the section is hidden and the adapter keeps its old rows.
        if (tenderBidPackageListBean?.machineNeed == 1) {
            binding.consDemandInfo.visibility = View.VISIBLE
            adapter.clear()
            // Bid columns are shown for the same statuses, 3 to 6, that reveal the bid panel
            // above. For example, status 4 gives true and status 1 gives false.
            val showBid =
                tenderBidPackageListBean.status == 3 || tenderBidPackageListBean.status == 4 || tenderBidPackageListBean.status == 5 || tenderBidPackageListBean.status == 6
            adapter.setData(showBid, tenderBidPackageListBean.bidMachineList!!)
        } else {
            binding.consDemandInfo.visibility = View.GONE
        }
    }

    /**
     * Maps the tender's overall status to its tag. The tag is made visible first, so a tag hidden
     * for status 0 reappears on a later call. Codes 1 to 8 each set their own text, colour and
     * background.
     */
    private fun showStatusTag(status: Int) {
        binding.tvTenderContractPhone.visibility = View.VISIBLE
        when (status) {
            // Status 0 has no tag.
            0 -> {
                binding.tvTenderContractPhone.visibility = View.GONE
            }
            1 -> {
                binding.tvTenderContractPhone.text = "已报名"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FF00B578
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_00b578_bg_r2)
            }
            2 -> {
                binding.tvTenderContractPhone.text = "已撤销"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FF6D7278
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_6d7278_bg_r2)
            }
            3 -> {
                binding.tvTenderContractPhone.text = "已中标"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.F0091FF
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.month_rent_bg)
            }
            4 -> {
                binding.tvTenderContractPhone.text = "已投标"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FFA6400
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.hour_rent)
            }
            5 -> {
                binding.tvTenderContractPhone.text = "未中标"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FFF3B30
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_bg_ff3b30)
            }
            6 -> {
                binding.tvTenderContractPhone.text = "已取消"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FF8B8B8B
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)
            }
            7 -> {
                binding.tvTenderContractPhone.text = "资审通过"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.F529EFF
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_bg_529eff)
            }
            8 -> {
                binding.tvTenderContractPhone.text = "资审未通过"
                binding.tvTenderContractPhone.setTextColor(
                    resources.getColor(
                        R.color.FFF3B30
                    )
                )
                binding.tvTenderContractPhone.setBackgroundResource(R.drawable.text_bg_ff3b30)
            }
            else -> {}
        }
    }

    /**
     * Lists every bid package and, when the user picks one, redraws the package area with that
     * package's number, status panel and machines. It uses the same rules as the default view in
     * showTenderDetail.
     */
    private fun showBidPackageDialog(
        title: String,
        bidPackageList: List<TenderBidPackageListBean>
    ) {
        val list: MutableList<AssetTypeOrStatusBean> = ArrayList()
        for (i in bidPackageList.indices) {
            val assetTypeOrStatusBean = AssetTypeOrStatusBean()
            assetTypeOrStatusBean.id = bidPackageList[i].id
            // Numbering starts at 1 from the list position. For example, index 1 named "A" becomes
            // "标包2: A". The package id is copied so the pick can be matched back.
            assetTypeOrStatusBean.name = "标包" + (i + 1) + ": " + bidPackageList[i].bidPackageName
            list.add(assetTypeOrStatusBean)
        }
        val selectTypeDialog = SelectAssetTypeDialog()
        selectTypeDialog.title = title
        selectTypeDialog.setTypes(list)
        selectTypeDialog.setSelectListener { model ->
            for (i in bidPackageList.indices) {
                // The pick is matched by id, not by position. The break stops at the first match,
                // so with duplicate ids the earlier package wins. If nothing matches, the screen
                // is left unchanged.
                if (bidPackageList[i].id == model.id) {
                    when (bidPackageList[i].status) {
                        3 -> {
                            binding.tvTenderContractPerson.visibility = View.VISIBLE
                            binding.tvTenderContractPerson.text = "标包" + (i + 1) + ": " + "已中标"
                            binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.F0091FF))
                            binding.tvTenderContractPerson.setBackgroundResource(R.drawable.month_rent_bg)

                            binding.tvStandardPackage.visibility = View.GONE
                            binding.tvPhoneInfo.text = bidPackageList[i].bidPackageName
                            binding.consBiddingInfo.visibility = View.VISIBLE
                            binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(bidPackageList[i].money)
                            binding.tvBiddingTotalInfo.text = bidPackageList[i].contacts
                            binding.tvPhone.text = bidPackageList[i].phone
                        }
                        4 -> {
                            binding.tvTenderContractPerson.visibility = View.VISIBLE
                            binding.tvTenderContractPerson.text = "标包" + (i + 1) + ": " + "已投标"
                            binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FFA6400))
                            binding.tvTenderContractPerson.setBackgroundResource(R.drawable.hour_rent)

                            binding.tvStandardPackage.visibility = View.GONE
                            binding.tvPhoneInfo.text = bidPackageList[i].bidPackageName
                            binding.consBiddingInfo.visibility = View.VISIBLE
                            binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(bidPackageList[i].money)
                            binding.tvBiddingTotalInfo.text = bidPackageList[i].contacts
                            binding.tvPhone.text = bidPackageList[i].phone
                        }
                        5 -> {
                            binding.tvTenderContractPerson.setVisibility(View.VISIBLE)
                            binding.tvTenderContractPerson.text = "标包" + (i + 1) + ": " + "未中标"
                            binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FFF3B30))
                            binding.tvTenderContractPerson.setBackgroundResource(R.drawable.text_bg_ff3b30)

                            binding.tvStandardPackage.visibility = View.GONE
                            binding.tvPhoneInfo.text = bidPackageList[i].bidPackageName
                            binding.consBiddingInfo.visibility = View.VISIBLE
                            binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(bidPackageList[i].money)
                            binding.tvBiddingTotalInfo.text = bidPackageList[i].contacts
                            binding.tvPhone.text = bidPackageList[i].phone
                        }
                        6 -> {
                            binding.tvTenderContractPerson.setVisibility(View.VISIBLE)
                            binding.tvTenderContractPerson.text = "标包" + (i + 1) + ": " + "已取消"
                            binding.tvTenderContractPerson.setTextColor(resources.getColor(R.color.FF8B8B8B))
                            binding.tvTenderContractPerson.setBackgroundResource(R.drawable.text_bg_ff8b8b8b)

                            binding.tvStandardPackage.visibility = View.GONE
                            binding.tvPhoneInfo.text = bidPackageList[i].bidPackageName
                            binding.consBiddingInfo.visibility = View.VISIBLE
                            binding.tvBiddingTotal.text = NumberFormatUtils.formatCurrency(bidPackageList[i].money)
                            binding.tvBiddingTotalInfo.text = bidPackageList[i].contacts
                            binding.tvPhone.text = bidPackageList[i].phone
                        }
                        else -> {
                            binding.tvTenderContractPerson.visibility = View.GONE
                            binding.tvStandardPackage.visibility = View.VISIBLE
                            binding.tvStandardPackage.text = "标包" + (i + 1) + ": "
                            binding.tvPhoneInfo.text = bidPackageList[i].bidPackageName
                            binding.consBiddingInfo.visibility = View.GONE
                        }
                    }
                    // The machines are read from the stored tenderDetail at the same index i. This
                    // lines up with bidPackageList because showTenderDetail saves the very bean
                    // that supplies that list.
                    val tenderBidPackageListBean: TenderBidPackageListBean? =
                        tenderDetail?.bidPackageList?.get(i)

                    if (tenderBidPackageListBean?.machineNeed == 1) {
                        adapter.clear()
                        binding.consDemandInfo.visibility = View.VISIBLE

                        val showBid =
                            tenderBidPackageListBean.status == 3 || tenderBidPackageListBean.status == 4 || tenderBidPackageListBean.status == 5 || tenderBidPackageListBean.status == 6
                        adapter.setData(showBid, tenderBidPackageListBean.bidMachineList!!)
                    } else {
                        binding.consDemandInfo.visibility = View.GONE
                    }
                    break
                }
            }
            // The dialog closes after every pick, whether or not it matched a package. The
            // "allowing state loss" variant lets it close even after the activity's state has been
            // saved.
            selectTypeDialog.dismissAllowingStateLoss()
        }
        // A null tag is passed, so this dialog has no tag to look it up by later.
        selectTypeDialog.show(supportFragmentManager, null)
    }

    /**
     * Shows files that are not PDFs, with the file name as the page title.
     */
    private fun openFilePreview(title: String, fileUrl: String) {
        OfficePreViewActivity.start(this, title, fileUrl)
    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        // Sharing before any detail has loaded only shows a "获取投标信息失败，请稍候再试" toast (tender info
        // could not be loaded, try again later).
        if (tenderDetail == null) {
            runOnUiThread {
                ToastUtils.getInstance()
                    .showToast(this, "获取投标信息失败，请稍候再试", false)
            }
        } else {
            val shareDialog = ShareDialog()
            val bundle = Bundle()
            // The link is the URL that UrlProvider returns for key 29, followed by "?id=" and the
            // tender id. The description is the tender name.
            bundle.putString(
                "link",
                UrlProvider.getInstance().getUrl(29) + "?id=" + (tenderDetail?.id)
            )
            bundle.putString("title", "需求详情")
            bundle.putString("description", tenderDetail?.tenderName)
            bundle.putInt("pushImg", R.drawable.bg_bidding_invitation)
            shareDialog.arguments = bundle
            // The share info is the empty TenderDetailCallback.
            shareDialog.setShareInfo(TenderDetailCallback.INSTANCE)
            shareDialog.setCallback(object : ShareDialog.ShareCallback {
                // Cancelling counts as a failed share. Both callbacks post their toasts with
                // runOnUiThread, so the toasts reach the UI thread whatever thread the dialog
                // calls from.
                override fun onCancel() {
                    runOnUiThread {
                        ToastUtils.getInstance().showToast(
                            this@MyTenderDetailActivity,
                            R.string.share_error,
                            false
                        )
                    }
                }

                // After a completed share, hasToken() runs first and the success toast follows.
                // The share type passed in is not used.
                override fun onComplete(type: Int) {
                    hasToken()
                    runOnUiThread {
                        ToastUtils.getInstance().showToast(
                            this@MyTenderDetailActivity,
                            R.string.share_success,
                            false
                        )
                    }
                }
            })
            shareDialog.show(supportFragmentManager, null)
        }
    }

}
