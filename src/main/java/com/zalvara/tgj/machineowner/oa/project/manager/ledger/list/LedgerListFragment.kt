/*
 * Shows the project ledger table, or an empty message in its place. The base class creates the
 * presenter and asks it to load on resume. The result arrives in showLedgerList, which feeds the
 * adapter built in onCreateView. A scroll listener keeps the header bar consHeader in step with
 * the rows beneath it. The API and network error callbacks swap the table for the empty message.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.api.bean.ProjectLedgerBean
import com.zalvara.tgj.R
import com.zalvara.tgj.binding.FragmentProjectLedgerBinding
import com.zalvara.tgj.common.base.MvpFragment
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.list.adapter.LedgerListAdapter

class LedgerListFragment : MvpFragment<LedgerListPresenter?>(), LedgerListView {

    /**
     * Assigned in onCreateView; any callback reaching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProjectLedgerBinding

    lateinit var adapter: LedgerListAdapter

    private var emptyText: CharSequence? = null

    /**
     * An empty list hides the table and shows tvEmpty with the layout's text. A non-empty one
     * restores the table.
     */
    override fun showLedgerList(ledgerList: List<ProjectLedgerBean?>) {
        if (ledgerList.isEmpty()) {
            binding.horizontalBody.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = emptyText
            return
        }
        binding.horizontalBody.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        adapter.setLedgerList(ledgerList)
    }


    override fun createPresenter(): LedgerListPresenter {
        return LedgerListPresenter()
    }

    /**
     * Starts the load here on every resume, then returns false to the base class.
     */
    override fun loadsDataOnResume(): Boolean {
        presenter?.loadLedgerList()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentProjectLedgerBinding.inflate(inflater, container, false)
        emptyText = binding.tvEmpty.text

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvProjectLedger.layoutManager = layoutManager
        val mDividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)
        mDividerItemDecoration.setDrawable(drawable!!)
        // The layoutType 7 is passed through to every ViewHolder the adapter creates.
        adapter = LedgerListAdapter(requireContext(), 7)
        binding.rvProjectLedger.adapter = adapter
        binding.rvProjectLedger.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The header is shown once the first attached child carries a content description;
                // nothing here hides it again.
                val view = recyclerView.getChildAt(0)
                if (view != null && view.contentDescription != null) {
                    binding.consHeader.visibility = View.VISIBLE
                }
                // Move the header along with an item tagged 2 that lies right below it
                val child = recyclerView.findChildViewUnder(
                    (binding.consHeader.measuredWidth / 2).toFloat(),
                    (binding.consHeader.measuredHeight + 1).toFloat()
                )
                // The probe point is horizontally centred, 1px below the header's measured bottom.
                // A row's tag must be an Int, or the cast below throws ClassCastException.
                if (child != null && child.tag != null) {
                    val tag = child.tag as Int
                    // Example: header height 100 and child top 60 give -40, so the header slides
                    // up 40px as the row pushes into it.
                    val dx =
                        child.top - binding.consHeader.measuredHeight
                    if (tag == 2) {
                        // Once the row's top reaches or passes the list top, the offset is reset
                        // so the header sits in place.
                        if (child.top > 0) {
                            binding.consHeader.translationY = dx.toFloat()
                        } else {
                            binding.consHeader.translationY = 0f
                        }
                    } else {
                        binding.consHeader.translationY = 0f
                    }
                }
                val newState = recyclerView.scrollState
            }
        })
        return binding.root
    }

    override fun showApiError(s: String) {
        super.showApiError(s)
        binding.horizontalBody.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    /**
     * Replaces tvEmpty's text with a prompt to check the network; showLedgerList restores the
     * layout's text for a later empty result.
     */
    override fun showNetworkNotConnected() {
        super.showNetworkNotConnected()
        binding.horizontalBody.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = "网络未连接，请检查网络后重试"
    }

    override fun showServerOrNetworkError() {
        super.showServerOrNetworkError()
        binding.horizontalBody.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }
}
