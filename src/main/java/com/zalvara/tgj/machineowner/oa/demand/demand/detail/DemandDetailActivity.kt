/*
 * Shows one tender demand, loaded by tenderId, and keeps a live countdown to the registration
 * deadline. The presenter's loadDetail fills the screen through showDetail, which stores the bean,
 * shows the first bid package and, if the deadline is still ahead, posts runnable on the
 * main-looper handler. Each tick runs timeEnd, which turns the milliseconds left into zero-padded
 * day, hour, minute and second strings and sends them as message 1. The handler renders them and
 * reposts runnable a second later until the time left reaches zero. The stored detail also feeds
 * the bid package picker and the share dialog, and onDestroy stops the ticks.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.AssetTypeOrStatusBean
import com.zalvara.api.bean.DemandBidPackageListBean
import com.zalvara.api.bean.DemandDetailBean
import com.zalvara.api.bean.TenderTimeBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.DateUtils
import com.zalvara.common.util.ToastUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.DemandDetailBinding
import com.zalvara.tgj.circlemodel.UrlProvider
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog
import com.zalvara.tgj.common.dialog.ShareDialog
import com.zalvara.tgj.common.utils.FilePreviewHelper
import com.zalvara.tgj.common.view.HighlightSpan
import com.zalvara.tgj.customer.office.OfficePreViewActivity
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.bidmachine.BidMachineAdapter
import java.util.Locale

class DemandDetailActivity:BaseMvpActivity<DemandDetailPresenter>(),DemandDetailView {

    /**
     * Text pieces that showEndTime joins around the four highlighted numbers: the prefix, then
     * days, the day marker, and hours : minutes : seconds.
     */
    private val prefixString = "距报名结束还剩 "
    private val spaceString = " 天 "
    private val hhString = " : "
    private val mmString = " : "
    /**
     * Read from the launch intent in initViews and passed to the presenter in shouldReload.
     */
    private var tenderId: String? = null
    /**
     * Set by showDetail and read by shareTender and the bid package picker; null means nothing has
     * loaded yet.
     */
    private var detail: DemandDetailBean? = null //获取到的标包信息
    /**
     * Milliseconds left, as last computed by timeEnd; the handler stops the countdown once this is
     * zero or less.
     */
    private var endTimeLong = 0.toLong()
    /**
     * Registration deadline in epoch milliseconds, set by showDetail and read by timeEnd on every
     * tick.
     */
    private var endTimeCurren = 0.toLong()
    private lateinit var adapter: BidMachineAdapter
    /**
     * Posted by showDetail and reposted by the handler every second; each run works out the
     * remaining time again from the clock.
     */
    var runnable: Runnable = Runnable {
        timeEnd()
    }
        private set

    override fun initViews() {
        if (null != intent) {
            tenderId = intent.getStringExtra("tenderId")
        }
    }

    override fun showDetail(demandDetail: DemandDetailBean) {
        this.detail = demandDetail
        binding.tvTenderName.text = demandDetail.tenderName
        binding.tvTenderNo.text = demandDetail.tenderNo
        binding.tvTenderingOrganization.text = demandDetail.tenderingOrganization
        binding.tvProjectName.text = demandDetail.projectName
        binding.tvContacts.text = demandDetail.contacts
        binding.tvPhone.text = demandDetail.phone
        binding.tvRegistrationDeadline.text = demandDetail.registrationDeadline
        // If the deadline has already been reached, the ended icon and text are shown and the
        // countdown never starts. Otherwise the first tick is posted at once, so the countdown
        // appears without a one-second wait.
        if (System.currentTimeMillis() >= DateUtils.parseDateTimeMillis(demandDetail.registrationDeadline)) {
            //过期
            binding.ivCountdown.setImageResource(R.mipmap.icon_rent_end)
            binding.tvCountdown.text = "报名已截止"
        } else {
            binding.ivCountdown.setImageResource(R.mipmap.icon_countdown)
            endTimeCurren = DateUtils.parseDateTimeMillis(demandDetail.registrationDeadline).toLong()
            handler!!.post(runnable)
        }
        binding.tvTenderFileName.setText(demandDetail.tenderFileName)
        binding.layoutTenderFile.setOnClickListener {
            openTenderFile(demandDetail)
        }
        binding.tvBidPackageIndex.text = "标包1: "
        // Bid package 1 is shown by default; the picker opened from layoutBidPackage can switch to
        // another package.
        binding.tvBidPackageName.text = demandDetail.bidPackageList?.getOrNull(0)?.bidPackageName
        binding.layoutBidPackage.setOnClickListener {
            onItemClick(demandDetail)
        }
        // The machine list appears only for packages whose machineNeed equals 1. The adapter is
        // cleared first so that items from an earlier package never remain.
        if (demandDetail.bidPackageList?.getOrNull(0)?.machineNeed == 1) {
            binding.layoutBidMachine.visibility = View.VISIBLE
            adapter.clear()
            adapter.addItems(demandDetail.bidPackageList?.get(0)?.bidMachineList!!)
        } else {
            binding.layoutBidMachine.visibility = View.GONE
        }
    }

    /**
     * Runs on the main looper, so the view updates for each tick happen on the UI thread;
     * onDestroy sets it to null.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val tenderTime=msg.obj as TenderTimeBean
                    showEndTime(tenderTime.day,tenderTime.hour,tenderTime.min,tenderTime.second)
                            //handler中开始执行下一个循环，每隔一秒刷新
                    if (endTimeLong <= 0) {
                        // Zero or less replaces the countdown text with the ended state, and no
                        // further tick is posted.
                        binding.ivCountdown.setImageResource(R.mipmap.icon_rent_end)
                        binding.tvCountdown.text = "报名已截止"
                        removeCallbacks(runnable) //倒计时如果为0，则停止循环
                    } else {
                        endTimeLong -= 1000
                        postDelayed(runnable,1000)
                    }
                }
            }
        }
    }

    lateinit var binding: DemandDetailBinding
    override fun initData(savedInstanceState: Bundle?) {
        binding= DemandDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle("需求详情")
        binding.toolbar.rightImage.visibility = View.VISIBLE
        binding.toolbar.rightImage.setImageResource(R.drawable.icon_share_view_1)
        binding.toolbar.rightImage.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                shareTender()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        binding.rvBidMachine.layoutManager = layoutManager
        // The adapter is lateinit, so showDetail must only run after this line has created it.
        adapter = BidMachineAdapter(this)
        binding.rvBidMachine.adapter = adapter
    }

    override fun shouldReload(): Boolean {
        // tenderId must have been set from the launch intent, and this line throws if the extra is
        // missing. The result arrives later through showDetail.
        presenter.loadDetail(tenderId!!)
        return false
    }

    override fun createPresenter(): DemandDetailPresenter {
        return DemandDetailPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != handler) {
            // Removing pending ticks and setting handler to null ends the loop, because timeEnd
            // sends nothing once handler is null.
            handler!!.removeCallbacks(runnable)
            handler = null
        }
    }

    /**
     * Gives each of the four values its own bold style and a HighlightSpan built from the FFF3B30
     * and white colour resources. For example, "01", "02", "03" and "04" produce the prefix
     * followed by 01 天 02 : 03 : 04.
     */
    private fun showEndTime(day:String,hour:String,min:String,second:String) {
        val ssb = SpannableStringBuilder()
        ssb.append(prefixString)
        val redStyle1 = StyleSpan(Typeface.BOLD)
        val redSpan1 = HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30),
                ContextCompat.getColor(this, R.color.white))
        val dayText = SpannableString(day)
        dayText.setSpan(redSpan1,0, day.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dayText.setSpan(redStyle1, 0, day.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(dayText)
        ssb.append(spaceString)
        val redStyle2 = StyleSpan(Typeface.BOLD)
        val redSpan2 = HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30),
                ContextCompat.getColor(this, R.color.white))
        val hourText = SpannableString(hour)
        hourText.setSpan(redSpan2,0, hour.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        hourText.setSpan(redStyle2, 0, hour.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(hourText)
        ssb.append(hhString)
        val redStyle3 = StyleSpan(Typeface.BOLD)
        val redSpan3 = HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30),
                ContextCompat.getColor(this, R.color.white))
        val minText = SpannableString(min)
        minText.setSpan(redSpan3,0, min.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        minText.setSpan(redStyle3, 0, min.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(minText)
        ssb.append(mmString)
        val redStyle4 = StyleSpan(Typeface.BOLD)
        val redSpan4 = HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30),
                ContextCompat.getColor(this, R.color.white))
        val secondText = SpannableString(second)
        secondText.setSpan(redSpan4,0, second.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        secondText.setSpan(redStyle4, 0, second.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(secondText)
        // LinkMovementMethod makes the spans respond to touch. The transparent highlight colour
        // keeps a touched span from being tinted.
        binding.tvCountdown.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCountdown.setHighlightColor(ContextCompat.getColor(this, R.color.transparent))
        binding.tvCountdown.text = ssb
    }

    private fun onItemClick(detail: DemandDetailBean) {
        detail.bidPackageList?.let { showBidPackageDialog("标包信息", it) }
    }

    private fun showBidPackageDialog(title: String, list: List<DemandBidPackageListBean>) {
        val types = ArrayList<AssetTypeOrStatusBean>()
        // Last valid index; for an empty list it is -1, and both loops below then run zero times.
        val thisSize = list.size - 1
        for (i in 0..thisSize) {
            val bean = AssetTypeOrStatusBean()
            bean.id = list.get(i).id
            // Labels are numbered from 1 in list order, which matches the 标包N: label set when a
            // package is chosen.
            bean.name = "标包" + (i + 1) + ": " + list.get(i).bidPackageName
            types.add(bean)
        }
        val dialog = SelectAssetTypeDialog()
        dialog.setTitle(title)
        dialog.setTypes(types)
        dialog.setSelectListener { bean ->
            for (index in 0..thisSize) {
                // The chosen bean is matched back to the list by id, and the first match wins. Its
                // position gives the label number and selects the machine list from the stored
                // detail.
                if (list.get(index).id == bean.id) {
                	binding.tvBidPackageIndex.text = "标包" + (index + 1) + ": "
                    binding.tvBidPackageName.text = list.get(index).bidPackageName
                    if (detail?.bidPackageList?.get(index)?.machineNeed == 1) {
                        adapter.clear()
                        binding.layoutBidMachine.visibility = View.VISIBLE
                        adapter.addItems(detail?.bidPackageList?.get(index)?.bidMachineList!!)
                    } else {
                        binding.layoutBidMachine.visibility = View.GONE
                    }
                    break
                }
            }
            // The dialog closes whether or not any id matched.
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * 使用office预览器预览文件
     */
    private fun openOfficePreview(title: String, url: String) {
        OfficePreViewActivity.launch(this, title, url)
    }

    /**
     * 招标文件预览
     */
    private fun openTenderFile(detail: DemandDetailBean) {
        // The extension test ignores case, so a URL ending in .PDF also goes to FilePreviewHelper;
        // every other file type opens in the office previewer.
        if (detail.tenderFileUrl.lowercase(Locale.ROOT).endsWith(".pdf")) {
            FilePreviewHelper.previewFileWithTitle(detail.tenderFileUrl, this, detail.tenderFileName)
        } else {
            openOfficePreview(detail.tenderFileName, detail.tenderFileUrl)
        }
    }

    private fun shareTender() {
        // Before showDetail has stored a bean there is nothing to share, so only the load error
        // toast appears.
        if (null == detail) {
            runOnUiThread { showLoadError() }
            return
        }
        val dialog = ShareDialog()
        val bundle = Bundle()
        // The link is the URL that UrlProvider returns for 29, with the demand id appended as the
        // id query parameter.
        bundle.putString("link",
                UrlProvider.getInstance().getUrl(29) + "?id=" + detail?.id)
        bundle.putString("title", "需求详情")
        bundle.putString("description", detail?.tenderName)
        bundle.putInt("pushImg", R.drawable.bg_bidding_invitation)
        dialog.arguments = bundle
        dialog.setShareInfo(DemandDetailCallback.INSTANCE)
        dialog.setCallback(object : ShareDialog.Callback {
            // Both callbacks post their toast through runOnUiThread, so the toast shows on the UI
            // thread whichever thread calls them. onComplete runs checkLogin first.
            override fun onComplete(i: Int) {
                checkLogin()
                runOnUiThread {
                    ToastUtils.getInstance().showToast(this@DemandDetailActivity, R.string.share_success,
                            false)
                }
            }

            override fun onCancel() {
                runOnUiThread {
                    ToastUtils.getInstance().showToast(this@DemandDetailActivity, R.string.share_error, false)
                }
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showLoadError() {
        ToastUtils.getInstance().showToast(this, "获取招标信息失败，请稍候再试", false)
    }
	
	private fun timeEnd(){
        // Working the time out from the clock on every tick keeps a late post from making the
        // display drift. For example, 90,061,000 ms left gives day 1, hour 25 - 24 = 1, min 1501 -
        // 1440 - 60 = 1 and s 90061 - 86400 - 3600 - 60 = 1, sent as 01 01 01 01. Past the
        // deadline the values turn negative, but the handler then replaces them with the ended
        // text.
        val timestamp = endTimeCurren - System.currentTimeMillis()
        endTimeLong=timestamp

        //转换成天数
        val day = timestamp / (1000 * 60 * 60 * 24)
        //天数后剩余毫秒数转换成小时
        val hour = timestamp / (1000 * 60 * 60) - day * 24
        //剩余小时转换后剩余的毫秒数
        //剩下的分钟(包括小时,小时转换后的剩余毫秒数转换成分)
        val min = timestamp / (1000 * 60) - day * 24 * 60 - hour * 60
        //剩下的秒(除去小时和分的剩余毫秒数转秒数)
        val second = timestamp / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
        // Skipped once onDestroy has set handler to null.
        if (handler!=null){
            var msg = handler!!.obtainMessage()
            msg.what = 1
            msg.obj = TenderTimeBean(String.format("%02d", day), String.format("%02d", hour), String.format("%02d", min), String.format("%02d", second))
            handler!!.sendMessage(msg)
        }
    }

    companion object {
        /**
         * Stores tenderId under the key that initViews reads; a null id is stored unchanged.
         */
        fun start(context: Context, tenderId: String?) {
            val intent = Intent(context, DemandDetailActivity::class.java)
            intent.putExtra("tenderId", tenderId)
            context.startActivity(intent)
        }
    }
}
