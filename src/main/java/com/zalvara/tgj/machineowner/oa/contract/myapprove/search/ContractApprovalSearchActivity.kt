/*
 * Provides a search screen over contracts. Each edit of the toolbar text clears the list and, when
 * the text is not empty, asks ContractApprovalSearchPresenter for matches using the joinPageType
 * given to launch. The presenter answers through showSearchResults, which fills
 * WorkflowContractAdapter or shows the empty layout. A keyboard listener keeps a flag current so
 * the back button either closes the screen or only hides the keyboard. initData must run before
 * any handler fires, because it inflates binding, builds the adapter and wires every listener; the
 * keyboard opens with the screen and is hidden again in onStop.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.PendingContractBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.KeyboardUtils
import com.zalvara.tgj.binding.ActivityContractApprovalSearchBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener
import com.zalvara.tgj.machineowner.oa.contract.myapprove.pendingcontract.WorkflowContractAdapter

class ContractApprovalSearchActivity:BaseMvpActivity<ContractApprovalSearchPresenter>(), ContractApprovalSearchView {

    /**
     * Assigned in initData; as a lateinit, reading it before then throws, so no listener or view
     * callback may run earlier.
     */
    lateinit var binding:ActivityContractApprovalSearchBinding

    /**
     * Built in initData on binding.root; its two callbacks are the only writers of
     * keyboardVisible.
     */
    private var keyboardListener: KeyboardVisibilityListener? = null
    // 键盘隐藏时为 true，显示时为 false
    private var keyboardVisible = false
    // 待审批合同列表的适配器
    var adapter: WorkflowContractAdapter? = null
        private set
    /**
     * Passed unchanged to WorkflowContractAdapter when the adapter is built.
     */
    private var adapterType: Int  = 1

    /**
     * Sent with every search request; it stays 1 unless the launching Intent carries another
     * value, for example 2 from SubmittedContractActivity.
     */
    private var joinPageType = 1
    companion object {
        /**
         * The caller picks joinPageType here; it is stored under the same extra key that initViews
         * reads back.
         */
        fun launch(context: Context,joinPageType: Int){
            val intent = Intent(context,ContractApprovalSearchActivity::class.java)
            intent.putExtra("joinPageType",joinPageType)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        //读取入口页面类型
        if (intent != null){
            // A missing extra falls back to 1, the same as the field default.
            joinPageType = intent.getIntExtra("joinPageType",1)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityContractApprovalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //设置默认提示内容
        binding.toolbarSearch.searchEt.hint = "搜索合同名称或合同编号"
        // 设置软键盘动作为完成
        binding.toolbarSearch.searchEt.imeOptions = EditorInfo.IME_ACTION_DONE
        // 初始化键盘可见性监听器（通过根布局判断键盘显示/隐藏）
        keyboardListener = KeyboardVisibilityListener(binding.root)
        keyboardListener!!.addCallback(object :KeyboardVisibilityListener.KeyboardVisibilityCallback{
            override fun onKeyboardHidden() {
                // The back button reads this value: true closes the screen.
                keyboardVisible = true
            }
            override fun onKeyboardShown(keyboardHeightPx: Int) {
                keyboardVisible = false
            }
        })
        //搜索页面返回按钮点击事件
        binding.toolbarSearch.back.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                // Example: with the keyboard open the flag is false, so the first press only hides
                // the keyboard; after onKeyboardHidden sets it true, the next press finishes.
                if (keyboardVisible) {
                    // 软键盘已隐藏，关闭搜索页面
                    finish()
                } else {
                    // 软键盘显示中，先隐藏软键盘，页面停留在搜索页面
                    KeyboardUtils.hideKeyboard(binding.toolbarSearch.searchEt)
                }
            }
        })
        // 监听搜索输入框的文本变化
        binding.toolbarSearch.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so each change clears the current rows before any new
                // request is sent.
                search(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // Example: typing "a" shows the clear button; deleting back to empty hides it
                // again.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearch.searchClose.visibility = View.VISIBLE
                } else {
                    binding.toolbarSearch.searchClose.visibility = View.GONE
                }
            }
        })
      // 设置搜索输入框的回车键监听器
        binding.toolbarSearch.searchEt.setOnEditorActionListener { textView: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction( textView,  actionId,  event)
        }
        // 设置删除按钮的点击监听器
        binding.toolbarSearch.searchClose.setOnClickListener {
            onClearClicked(it)
        }
        // 在加载完成后显示软件盘
        binding.toolbarSearch.searchEt.requestFocus() // 使EditText获取焦点
        // Called right after requestFocus on the same field, so the keyboard opens for the search
        // box.
        KeyboardUtils.showKeyboard(binding.toolbarSearch.searchEt)

        //初始化搜索列表
        val layoutManager = LinearLayoutManager(this)
        binding.contractList.layoutManager = layoutManager // 设置布局管理器
        // 初始化审批列表Adapter
        adapter = WorkflowContractAdapter(this, adapterType)
        binding.contractList.adapter = adapter // 设置适配器
    }

    // 搜索输入框的回车键动作处理
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed and returns true; any other action returns false and
        // is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding!!.toolbarSearch.searchEt.getText() != null) {
                search(binding!!.toolbarSearch.searchEt.getText().toString())
            } else {
                adapter?.clear()
            }
            return true
        }
        return false
    }


    // 清除按钮的点击事件处理
    private fun onClearClicked(v: View) {
        setSearchKeyword("")
        // Setting empty text also fires the TextWatcher, which calls search with an empty string
        // and hides both the list and the empty layout.
        binding!!.toolbarSearch.searchEt.setText("")
        adapter?.clear()
    }

    private fun search(keyword: String) {
        // Rows for the previous keyword are removed before the new request is sent.
        adapter?.clear()

        // An empty keyword sends no request and hides both the list and the empty layout, leaving
        // a blank page.
        if (TextUtils.isEmpty(keyword)) {
            binding!!.contractList.setVisibility(View.GONE)
            binding!!.emptyOrErrorLayout.setVisibility(View.GONE)
            return
        }
        //执行搜索逻辑
        presenter.searchContracts(joinPageType,keyword)
    }

    override fun createPresenter(): ContractApprovalSearchPresenter {
        return ContractApprovalSearchPresenter()
    }

    fun setSearchKeyword(keyword: String) {

    }

    /**
     * Always returns false here; searches start only from text input or the search action.
     */
    override fun shouldReload(): Boolean {
        return false
    }

    /**
     * An empty result shows the empty layout but leaves the list's visibility unchanged; a
     * non-empty one hides the empty layout, shows the list and replaces the adapter's rows. A reply
     * that arrives after the box was emptied is ignored.
     */
    override fun showSearchResults(pendingContractBean: ArrayList<PendingContractBean>) {
        if (TextUtils.isEmpty(binding.toolbarSearch.searchEt.text?.toString())) {
            return
        }
        adapter?.clear()
        if (pendingContractBean.isEmpty()){
            binding.emptyOrErrorLayout.visibility= View.VISIBLE
        }else{
            binding.emptyOrErrorLayout.visibility=View.GONE
            binding.contractList.visibility = View.VISIBLE
            adapter?.appendContracts(pendingContractBean)
        }

    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen is no longer visible, whether it is covered or
        // closing.
        KeyboardUtils.hideKeyboard(binding.toolbarSearch.searchEt)
    }

}
