/*
 * Hosts a two-tab ledger screen in R.id.content, switching between a MachineLedgerFragment and a
 * LedgerListFragment that are each created once and afterwards only hidden or shown. initData
 * inflates the binding and runs initTabs, which wires the tabs and opens the first one. Tab
 * clicks go through onClick, which drops rapid repeats using timing state held in AspectClickUtils
 * before handleTabClick restyles the tabs and calls switchTab.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.jhon.cameralibrary.util.LogUtil
import com.zalvara.common.util.DensityUtils
import com.zalvara.tgj.R
import com.zalvara.tgj.circlemodel.MachineVideoConfig
import com.zalvara.tgj.binding.ProjectLedgerBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils
import com.zalvara.tgj.common.utils.clicks.ClickConfig
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.list.LedgerListFragment
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.machine.MachineLedgerFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ProjectLedgerActivity : BaseMvpActivity<LedgerFragment>(), View.OnClickListener {
    lateinit var binding: ProjectLedgerBinding
    /**
     * Kept after first use so a tab switch reuses the fragment and its state.
     */
    private var ledgerFragment: MachineLedgerFragment? = null
    private var ledgerDetailFragment: LedgerListFragment? = null

    /**
     * Hides whichever fragments exist, then adds the requested one if absent or shows it, all in
     * one transaction; an unrecognised type leaves both hidden.
     */
    private fun switchTab(type: Int) {
        val ft = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragments restored by tag are used, not added again.
        ledgerFragment = ledgerFragment ?: supportFragmentManager.findFragmentByTag("ledger") as? MachineLedgerFragment
        ledgerDetailFragment = ledgerDetailFragment ?: supportFragmentManager.findFragmentByTag("ledgerList") as? LedgerListFragment
        ledgerFragment?.let { ft.hide(it) }
        ledgerDetailFragment?.let { ft.hide(it) }
        if (type == MachineVideoConfig.MediaType.typeOne) {
            if (this.ledgerFragment == null) {
                this.ledgerFragment = MachineLedgerFragment()
                ft.add(R.id.content, this.ledgerFragment!!, "ledger")
            } else ft.show(this.ledgerFragment!!)

        } else if (type == MachineVideoConfig.MediaType.typeTwo) {
            if (this.ledgerDetailFragment == null) {
                this.ledgerDetailFragment = LedgerListFragment()
                ft.add(R.id.content, this.ledgerDetailFragment!!, "ledgerList")
            } else ft.show(this.ledgerDetailFragment!!)
        } else LogUtil.log("startProjectLedgerActivity type error")
        ft.commit()
    }

    override fun initData(data: Bundle?) {
        // Must run before initTabs, since binding is lateinit and any earlier access throws
        // UninitializedPropertyAccessException.
        binding = ProjectLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTabs()
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun initViews() {}

    override fun createPresenter() = LedgerFragment()
    override fun shouldReload() = false

    private fun initTabs() {
        binding.layout1.setOnClickListener(this@ProjectLedgerActivity)
        binding.layout2.setOnClickListener(this@ProjectLedgerActivity)

        // Underline widths are set to 84 dp and 54 dp in pixels; the cast requires a
        // RelativeLayout parent.
        var layoutParams = binding.view1.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.width = DensityUtils.dip2px(this, 84f)
        binding.view1.setLayoutParams(layoutParams)

        layoutParams = binding.view2.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.width = DensityUtils.dip2px(this, 54f)
        binding.view2.setLayoutParams(layoutParams)
        // Opens the first tab in the same state handleTabClick gives layout_1: idle-rate text
        // shown, contract status hidden.
        switchTab(MachineVideoConfig.MediaType.typeOne)
        binding.tvSettleTotal.visibility = View.VISIBLE
        binding.rlContractStatus.visibility = View.GONE
    }

    fun setIdleRate(percentage: String) {
        // percentage is appended verbatim; no formatting is done here.
        binding.tvSettleTotal.text = "自有机械闲置率 : $percentage"
    }


    companion object {

        /**
         * Set once in the companion's init block and reused by every onClick call.
         */
        @JvmStatic
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("ProjectLedgerActivity.kt", ProjectLedgerActivity::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity", "android.view.View", "v", "", "void"), 0)
        }
    }

    // Ignores repeated clicks that arrive within the configured interval
    override fun onClick(view: View) {
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        val clickAspect = AspectClickUtils.getInstance()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        LogUtil.log("ProceedingJoinPoint", "onClick")
        try {
            // With ClickConfig disabled the click is handled directly and no timing state is
            // recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                this.handleTabClick(view, proceedingJoinPoint)
                return
            }
            val args = proceedingJoinPoint.getArgs()
            val clicked = args[0] as View
            // A recorded view blocks only a repeat on itself within getClickCount milliseconds, so
            // a different view passes; with none recorded, any click inside the interval is
            // dropped. A dropped click still refreshes the last click time, so steady tapping
            // stays blocked: with 500, clicks at 0, 300 and 700 ms handle only the first, since
            // the gaps of 300 and 400 are both under 500.
            if (clickAspect.getClickedView() != null) {
                if (clickAspect.getClickedView() == clicked && System.currentTimeMillis() - clickAspect.getLastClickTime() < clickAspect.getClickCount()) {
                    clickAspect.setLastClickTime(System.currentTimeMillis())
                    return
                }
            } else if (System.currentTimeMillis() - clickAspect.getLastClickTime() < clickAspect.getClickCount()) {
                clickAspect.setLastClickTime(System.currentTimeMillis())
                return
            }
            clickAspect.setClickedView(clicked)
            clickAspect.setLastClickTime(System.currentTimeMillis())
            // setClickCount stores the interval, so getClickCount above reads it back in
            // milliseconds; interval and filter are reloaded on each accepted click.
            clickAspect.setClickCount(ClickConfig.getInstance().getClickInterval())
            clickAspect.setFilter(ClickConfig.getInstance().getFilter())
            val filter = clickAspect.getFilter()
            // No filter means every accepted click is handled; otherwise only views the filter
            // accepts.
            if (filter == null) {
                this.handleTabClick(view, proceedingJoinPoint)
            } else if (filter.accept(clicked)) {
                this.handleTabClick(view, proceedingJoinPoint)
            }
        } catch (e: Throwable) {
            // Any Throwable from the checks or the handler is printed and swallowed rather than
            // propagated.
            e.printStackTrace()
        }
    }

    /**
     * Resets both tabs to unselected (underline hidden, regular weight, grey) and then highlights
     * the clicked one, so exactly one tab appears active; any other id leaves both reset.
     */
    private fun handleTabClick(view: View, joinPoint: JoinPoint) {
        val id = view.id
        binding.view1.visibility = View.GONE
        binding.view2.visibility = View.GONE
        setTextFontWeightRegular(binding.textLabel1)
        setTextFontWeightRegular(binding.textLabel2)
        binding.textLabel1.setTextColor(resources.getColor(R.color.FF8B8B8B))
        binding.textLabel2.setTextColor(resources.getColor(R.color.FF8B8B8B))
        when (id) {
            R.id.layout_1 -> {
                binding.view1.visibility = View.VISIBLE
                setTextFontWeightMedium(binding.textLabel1)
                binding.textLabel1.setTextColor(resources.getColor(R.color.black_3))
                binding.tvSettleTotal.visibility = View.VISIBLE
                binding.rlContractStatus.visibility = View.GONE
                switchTab(MachineVideoConfig.MediaType.typeOne)
            }

            R.id.layout_2 -> {
                binding.view2.visibility = View.VISIBLE
                setTextFontWeightMedium(binding.textLabel2)
                binding.textLabel2.setTextColor(resources.getColor(R.color.black_3))
                binding.tvSettleTotal.visibility = View.GONE
                binding.rlContractStatus.visibility = View.VISIBLE
                switchTab(MachineVideoConfig.MediaType.typeTwo)
            }

            else -> {}
        }
    }

}
