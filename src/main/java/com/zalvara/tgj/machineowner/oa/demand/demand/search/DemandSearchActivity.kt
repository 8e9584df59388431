/*
 * Search screen for demands. Each edit of the search field clears the current results and, if the
 * text is not empty, asks DemandSearchPresenter to search. The results come back through
 * onDemandsLoaded into a DemandListAdapter. Empty text hides both the list and the empty layout
 * instead of searching. A keyboard flag set from KeyboardVisibilityListener callbacks decides
 * whether back closes the screen or only hides the keyboard. initData must run first, because it
 * inflates the binding and creates the adapter that every callback uses.
 */
package com.zalvara.tgj.machineowner.oa.demand.demand.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvara.api.bean.DemandListBean
import com.zalvara.common.listener.SafeClickListener
import com.zalvara.common.util.KeyboardUtils
import com.zalvara.tgj.binding.ActivityDemandSearchBinding
import com.zalvara.tgj.common.base.BaseMvpActivity
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener
import com.zalvara.tgj.machineowner.oa.demand.list.adapter.DemandListAdapter

class DemandSearchActivity : BaseMvpActivity<DemandSearchPresenter>(), DemandListView {

    lateinit var binding: ActivityDemandSearchBinding
    private var keyboardHelper: KeyboardVisibilityListener? = null
    /**
     * onKeyboardHidden sets this to true and onKeyboardShown sets it to false; back closes the
     * screen only while it is true.
     */
    private var keyboardVisible = false

    /**
     * Created at the end of initData and null until then, so callers use safe calls.
     */
    var adapter: DemandListAdapter? = null
        private set

    companion object Starter {

        /**
         * Opens the screen with no extras, so the search always starts empty.
         */
        fun start(context: Context) {
            val starter = Intent(context, DemandSearchActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        binding = ActivityDemandSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.searchToolbar.searchEt.hint = "搜索招标名称"
        binding.searchToolbar.searchEt.imeOptions = EditorInfo.IME_ACTION_DONE
        keyboardHelper = KeyboardVisibilityListener(binding.root)
        keyboardHelper?.addCallback(object : KeyboardVisibilityListener.KeyboardVisibilityCallback {
            override fun onKeyboardHidden() {
                keyboardVisible = true
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                keyboardVisible = false
            }
        })
        // back 点击
        binding.searchToolbar.back.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                super.onSafeClick(view)
                // While the flag is false, a press only hides the keyboard; the flag starts false,
                // so a press before any keyboard callback also only hides it.
                if (keyboardVisible) {
                    finish()
                } else {
                    KeyboardUtils.hideKeyboard(binding.searchToolbar.searchEt)
                }
            }

        })

        // 输入框文本变化时
        binding.searchToolbar.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The clear icon is shown only while the field holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.searchToolbar.searchClose.visibility = View.VISIBLE
                } else {
                    binding.searchToolbar.searchClose.visibility = View.GONE
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Searches on every change, so each keystroke sends a request; deleting the text
                // down to empty clears the list instead.
                searchDemand(charSequence.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // 输入法的搜索键 点击
        binding.searchToolbar.searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchToolbar.searchEt.text != null) {
                    searchDemand(binding.searchToolbar.searchEt.text.toString())
                } else {
                    adapter?.clear()
                }
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                true
            } else {
                false
            }
        }
        // 清除按钮点击
        binding.searchToolbar.searchClose.setOnClickListener {
            setSearchText("")
            // Emptying the field fires onTextChanged, which runs searchDemand with empty text and
            // hides the list and the empty layout.
            binding.searchToolbar.searchEt.setText("")
            adapter?.clear()
        }
        // 获取焦点并打开键盘
        binding.searchToolbar.searchEt.requestFocus()
        // The field takes focus and the keyboard opens as soon as the screen is built, so the user
        // can type at once.
        KeyboardUtils.showKeyboard(binding.searchToolbar.searchEt)

        // Recycler
        val layoutManager = LinearLayoutManager(this)
        binding.demandList.layoutManager = layoutManager
        adapter = DemandListAdapter(
                this
        )
        binding.demandList.adapter = adapter
    }

    fun setSearchText(s: String) {
    }

    override fun createPresenter(): DemandSearchPresenter = DemandSearchPresenter()

    override fun initViews() {}

    override fun shouldReload(): Boolean = false

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops being visible, for example when another
        // activity covers it.
        KeyboardUtils.hideKeyboard(binding.searchToolbar.searchEt)
    }

    override fun onDemandsLoaded(demands: List<DemandListBean>) {
        // An empty result shows the empty layout; searchDemand cleared the list when the search
        // began, so no old rows remain.
        if (demands.isEmpty()) {
            binding.emptyOrErrorLayout.visibility = View.VISIBLE
        } else {
            binding.emptyOrErrorLayout.visibility = View.GONE

            binding.demandList.visibility = View.VISIBLE
            // addItems appends, so this relies on searchDemand having cleared the adapter before
            // the request.
            adapter?.addItems(demands)
        }
    }

    private fun searchDemand(s: String) {
        // 开始搜索，先清空上次结果
        adapter?.clear()
        // Empty text means no search: both the list and the empty layout are hidden, which leaves
        // a blank area.
        if (TextUtils.isEmpty(s)) {
            binding.demandList.visibility = View.GONE
            binding.emptyOrErrorLayout.visibility = View.GONE
        } else {
            presenter.searchDemands(s)
        }
    }
}
