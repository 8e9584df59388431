/*
 * Switches one content container between two demand list fragments using two tabs. initData
 * inflates the binding, wires the search icon and both tab layouts to one shared click listener,
 * then shows the first tab. A tab click restyles both labels and indicators, then showTab hides
 * any existing fragment and creates or reveals the chosen one. Each fragment instance is kept
 * after its first creation.
 */
package com.zalvara.tgj.machineowner.oa.demand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.DemandManagerBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.machineowner.oa.demand.list3.DemandListFragment
import com.zalvara.tgj.machineowner.oa.demand.demand.search.DemandSearchActivity

class DemandManagerActivity : BaseMvpActivity<DemandManagerPresenter>() {

    /**
     * Holds the inflated layout from initData until onDestroy clears it; the tab code dereferences
     * it with !!, so that code must only run in between.
     */
    var binding: DemandManagerBinding? = null

    private var listFragment: DemandListFragment? = null

    /**
     * The second tab's fragment is a DemandListFragment from the list2 package, not the list3 one
     * held by listFragment.
     */
    private var detailFragment: com.zalvara.tgj.machineowner.oa.demand.list2.DemandListFragment? = null

    private var arguments: Bundle? = null

    override fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = DemandManagerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initToolbarWithTitle("需求管理")
        binding?.appbar?.rightImage?.setOnClickListener {
            DemandSearchActivity.start(this)
        }
        // tabClickListener is declared below, but as a property initializer it is set when the
        // activity is constructed, so it is already non-null here.
        binding!!.layoutStatus1.setOnClickListener(tabClickListener)
        binding!!.layoutStatus2.setOnClickListener(tabClickListener)
        showTab(true)
    }

    private fun showTab(firstTab: Boolean) {
        if (listFragment == null) {
            listFragment = supportFragmentManager.findFragmentByTag(TAG_LIST) as? DemandListFragment
        }
        if (detailFragment == null) {
            detailFragment = supportFragmentManager.findFragmentByTag(TAG_DETAIL)
                    as? com.zalvara.tgj.machineowner.oa.demand.list2.DemandListFragment
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Both existing fragments are hidden first so that, after commit, only the selected one is
        // visible in layout_content.
        listFragment?.let {
            transaction.hide(it)
        }
        detailFragment?.let {
            transaction.hide(it)
        }
        if (firstTab) {
            if (listFragment == null) {
                listFragment = DemandListFragment()
                transaction.add(R.id.layout_content, listFragment!!, TAG_LIST)
            } else {
                transaction.show(listFragment!!)
            }
            listFragment!!.arguments = arguments
        } else {
            if (detailFragment == null) {
                detailFragment =
                    com.zalvara.tgj.machineowner.oa.demand.list2.DemandListFragment()
                transaction.add(R.id.layout_content, detailFragment!!, TAG_DETAIL)
            } else {
                transaction.show(detailFragment!!)
            }
            detailFragment!!.arguments = arguments
        }
        transaction.commit()
    }

    //重置tab的状态
    private fun resetTabs() {
        binding!!.status1.setTextColor(resources.getColor(R.color.FF8B8B8B))
        binding!!.status2.setTextColor(resources.getColor(R.color.FF8B8B8B))

        setTextFontWeightRegular(binding!!.status1)
        setTextFontWeightRegular(binding!!.status2)
    }

    private fun highlightTab(tab: TextView) {
        tab.setTextColor(resources.getColor(R.color.black_3))
        setTextFontWeightMedium(tab)
    }

    //设置tab的点击监听事件
    private val tabClickListener = View.OnClickListener { v ->
        binding!!.imageStatus1.visibility = View.GONE
        binding!!.imageStatus2.visibility = View.GONE
        resetTabs()
        // Both indicators and labels are reset before the match so exactly one tab ends up
        // highlighted; a view with any other id leaves both reset and the fragments unchanged.
        when (v.id) {
            R.id.layout_status_1 -> {
                highlightTab(binding!!.status1)
                binding!!.imageStatus1.visibility = View.VISIBLE
                showTab(true)
            }

            R.id.layout_status_2 -> {
                highlightTab(binding!!.status2)
                binding!!.imageStatus2.visibility = View.VISIBLE
                showTab(false)
            }
        }
    }

    override fun createPresenter(): DemandManagerPresenter {
        return DemandManagerPresenter()
    }

    override fun shouldReload(): Boolean {
        return false
    }

    override fun onDestroy() {
        binding?.let {
            binding = null
        }
        super.onDestroy()
    }

    companion object Launcher {
        private const val TAG_LIST = "demand_list"
        private const val TAG_DETAIL = "demand_detail"

        fun start(context: Context) {
            context.startActivity(Intent(context, DemandManagerActivity::class.java))
        }
    }
}
