/*
 * Lists projects in pages of 20, filtered by a keyword, through the presenter's two request paths.
 * searchProjects handles typed or submitted search text, while fetchProjects handles refresh,
 * load-more, retry and reload. page and keyword are shared state: each new search or refresh
 * resets page to 1 and clears the adapter before requesting, while load-more increments page and
 * appends. Results come back through showProjects, which either shows the empty/error layout or
 * adds records to the adapter. The toolbar's right button opens ProjectLedgerActivity.
 */
package com.zalvara.tgj.machineowner.oa.project.manager;

import android.content.Context;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalvara.api.bean.ProjectListBean;
import com.zalvara.api.bean.ProjectManagerBean;
import com.zalvara.common.listener.BaseClickListener;
import com.zalvara.tgj.binding.ProjectManagerBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.projectlist.ProjectListAdapter;

import java.util.List;

public class ProjectManagerActivity extends BaseMvpActivity<ProjectManagerPresenter> implements ProjectManagerView {

    ProjectManagerBinding binding;
    ProjectListAdapter adapter;
    /**
     * A 1-based page index sent with every request, reset to 1 whenever the list is cleared.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Null until the user types or submits a search, and passed as is to any request made before
     * then.
     */
    private String keyword;
    public static void start(Context context) {
        Intent intent = new Intent(context, ProjectManagerActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ProjectManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("项目管理");
        binding.appBar.rightText.setText("台账列表");
        binding.projectListRefresh.setEnableLoadMore(false);
        binding.projectListRefresh.setEnableRefresh(true);
        // The refresh and load-more callbacks both re-request with the current keyword.
        binding.projectListRefresh.setOnRefreshListener(this::onRefresh);

        binding.projectListRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a fresh search from page 1 with the adapter cleared, so
                // typing "ab" sends one request for "a" and another for "ab".
                keyword = String.valueOf(s);
                page = 1;
                if(adapter != null) {
                    adapter.clear();
                }
                presenter.searchProjects(keyword, page, pageSize);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears only while the field has text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClose.setVisibility(View.GONE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.searchClose.setOnClickListener(this::onClearClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.projectList.setLayoutManager(layoutManager);
        adapter = new ProjectListAdapter(this);
        binding.projectList.setAdapter(adapter);
        // Tapping the empty/error layout repeats the fetch with the current keyword and page.
        binding.emptyErrorLayout.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View view) {
                super.onViewClick(view);
                presenter.fetchProjects(keyword, page, pageSize);
            }

        });
        binding.appBar.rightText.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View view) {
                super.onViewClick(view);
                Intent intent = new Intent(ProjectManagerActivity.this, ProjectLedgerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        // Re-requests the current page, then hands false back to BaseMvpActivity.
        presenter.fetchProjects(keyword, page, pageSize);
        return false;
    }

    @Override
    public ProjectManagerPresenter createPresenter() {
        return new ProjectManagerPresenter();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the view tree is not held after destruction.
        binding = null;
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        binding.emptyErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProjects(ProjectManagerBean projects) {
        List<ProjectListBean> records = projects.getRecords();
        // A missing or empty record list shows the empty layout and returns without touching the
        // adapter.
        if (records == null || projects.getRecords().size() == 0) {
            binding.emptyErrorLayout.setVisibility(View.VISIBLE);
            binding.projectListRefresh.setEnableRefresh(false);
            return;
        }
        binding.projectListRefresh.setEnableRefresh(true);
        // More pages remain while the server's page count exceeds the current page: with 3 pages,
        // page 1 passes true and page 3 passes false.
        binding.projectListRefresh.setEnableLoadMore(projects.getPages() > page);
        binding.emptyErrorLayout.setVisibility(View.GONE);
        if (adapter != null) {
            // Appends, so earlier pages stay in the list; clearing happens only before page-1
            // requests.
            adapter.addProjects(projects.getRecords());
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if(adapter != null) {
            adapter.clear();
        }
        presenter.fetchProjects(keyword, page, pageSize);
        // Called right after the request is sent, not when the response arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request so the next page is asked for.
        page++;
        presenter.fetchProjects(keyword, page, pageSize);
        refreshLayout.finishLoadMore();
    }
    /**
     * Only the search IME action is handled, and returning true consumes it. Any other action
     * returns false and gets default handling.
     */
    private boolean onEditorAction(TextView v, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            this.hideSoftInput(v.getWindowToken());
            if (binding.searchInput.getText() == null) {
                return true;
            }
            keyword = String.valueOf(binding.searchInput.getText());
            page = 1;
            if(adapter != null) {
                adapter.clear();
            }
            presenter.searchProjects(keyword, page, pageSize);
            return true;

        }
        return false;
    }

    /**
     * Setting the text to "" fires onTextChanged, which runs a search with an empty keyword from
     * page 1 and hides this button.
     */
    private void onClearClick(View v) {
        binding.searchInput.setText("");
    }
}
