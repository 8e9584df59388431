/*
 * Searches the machines of one project by machine number and returns the one the user picks to the
 * caller. The launching Intent supplies projectId and machineSourceId. Each edit of the search
 * box, or the keyboard search action, empties the list and, for non-empty text, asks
 * SearchMachinePresenter to load matches. The matches come back through showMachines or showEmpty.
 * Tapping a row returns that ProjectOutMachineBean under "machineInfo" with RESULT_OK and closes
 * the screen. The keyboard is opened on entry and hidden again in onStop.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.ProjectOutMachineBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.binding.ProjectAddSearchMachineBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.machineowner.oa.project.manager.overview.adapter.OutMachineAdapter;

import java.util.List;

public class ProjectAddSearchMachineActivity extends BaseMvpActivity<SearchMachinePresenter> implements SearchMachineView {
    ProjectAddSearchMachineBinding binding;

    /**
     * Set to true by the keyboard-hidden callback and to false by the shown callback. It starts
     * false, so until a hidden callback has arrived a back tap only closes the keyboard.
     */
    private boolean keyboardVisible;
    KeyboardVisibilityListener keyboardHelper;

    /**
     * Stays null when the Intent lacks the extra, as does projectId; both are passed unchanged to
     * every search request.
     */
    private String machineSourceId = null;
    private String projectId;
    OutMachineAdapter adapter;

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            machineSourceId = getIntent().getStringExtra("machineSourceId");
            projectId = getIntent().getStringExtra("projectId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ProjectAddSearchMachineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarSearch.searchEt.setHint("搜索机械编号");
        setupList();

        keyboardHelper = new KeyboardVisibilityListener(binding.getRoot());
        keyboardHelper.addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardHidden() {
                keyboardVisible = true;
            }

            @Override
            public void onKeyboardShown(int visibleHeight) {
                keyboardVisible = false;
            }
        });

        // Back finishes only while the flag is true, meaning after a hidden callback. Otherwise
        // the tap just closes the keyboard, and a later tap, once the hidden callback has fired,
        // leaves the screen.
        binding.toolbarSearch.back.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (keyboardVisible) {
                    finish();
                } else {
                    KeyboardUtils.hideKeyboard(binding.toolbarSearch.searchEt);
                }
            }
        });
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches on every keystroke, so typing "ab" issues a request for "a" and then
                // one for "ab"; each call first empties the list.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearch.searchClose.setVisibility(View.GONE);
                }
            }
        });
        binding.toolbarSearch.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchAction(v, actionId, event);
        });
        binding.toolbarSearch.searchClose.setOnClickListener(v -> {
            onClearClicked(v);
        });

        // Focus and keyboard are requested only after all listeners are attached, so typing can
        // begin at once.
        binding.toolbarSearch.searchEt.requestFocus();
        KeyboardUtils.showKeyboard(binding.toolbarSearch.searchEt);
    }

    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvMachineSearch.setLayoutManager(manager);
        adapter = new OutMachineAdapter(this);
        adapter.setOutMachineListener(new OutMachineAdapter.OnOutMachineClickListener() {
            @Override
            public void onMachineClick(ProjectOutMachineBean bean) {
                Intent intent = new Intent();
                intent.putExtra("machineInfo", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.rvMachineSearch.setAdapter(adapter);
    }

    /**
     * Reacts only to the IME search key: it re-runs the search on the current text and returns
     * true to consume the action. Any other action returns false, so the editor's default handling
     * applies.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.toolbarSearch.searchEt.getText() != null) {
                String text = binding.toolbarSearch.searchEt.getText().toString();
                search(text);
            } else {
                if (adapter != null) {
                    adapter.clear();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Setting empty text also fires onTextChanged, which runs search("") and empties the list; the
     * explicit clear that follows repeats that.
     */
    private void onClearClicked(View v) {
        binding.toolbarSearch.searchEt.setText("");
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Every search empties the list before the request, so rows from an earlier text never stay
     * visible. Empty text stops here without calling the presenter.
     */
    private void search(String text) {
        if (adapter != null) {
            adapter.clear();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        presenter.loadMachines(projectId, machineSourceId, text);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public SearchMachinePresenter createPresenter() {
        return new SearchMachinePresenter();
    }

    @Override
    public void showEmpty() {
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * An empty list shows the empty layout and leaves the adapter as search already emptied it. A
     * non-empty list hides that layout and replaces the rows.
     */
    @Override
    public void showMachines(List<ProjectOutMachineBean> machines) {
        if (machines.size() == 0) {
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
            return;
        } else {
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.setMachines(machines);
        }
    }

    /**
     * Closes the keyboard whenever the screen leaves the foreground, including after a row has
     * been picked.
     */
    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtils.hideKeyboard(binding.toolbarSearch.searchEt);
    }
}
