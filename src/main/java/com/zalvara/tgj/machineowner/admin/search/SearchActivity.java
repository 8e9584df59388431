/*
 * Drives a machine search screen: the user types a keyword or taps a saved history label, and the
 * presenter runs a paged search whose results come back through the SearchView callbacks. Those
 * callbacks swap which one of the history panel, result list, empty view and error layout is
 * visible. The input text, page and machines fields are shared state: every fresh search resets
 * page to 1 and clears machines before asking the presenter. Tapping a row opens a detail screen
 * chosen by its check status, and the play controls ask the presenter for video info, which opens
 * the player.
 */
package com.zalvara.tgj.machineowner.admin.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.ILabel;
import com.lcodecore.LabelLayout;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.SingleLineDialog;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 机械搜索界面
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchView, XListView.XListViewListener {
    @BindView(R.id.list_recycler_view)
    XListView xListView;

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.label_layout)
    LabelLayout labelLayout;
    /**
     * Rebuilt from scratch on every showHistory call and handed to labelLayout.
     */
    List<ILabel> labels = new ArrayList<>();

    @BindView(R.id.history_history_layout)
    RelativeLayout historyLayout;
    /**
     * Starts true and turns false once a result row is opened, so shouldReload repeats the search
     * instead of reloading history after returning from a detail screen.
     */
    private boolean historyMode = true;
    CacheStore cacheManager;

    List<MachineInfo> machines = new ArrayList<>();
    private MachineAdapter adapter;
    /**
     * One-based page of the current search; showSearchResult compares it with the total page count
     * to decide whether load-more stays enabled.
     */
    private int page = 1;
    private int pageSize = 20;
    MachineInfo machine;

    /**
     * One listener is shared by the back, clear and delete icons and dispatches on the clicked
     * view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    KeyboardUtils.hideKeyboard(input);
                    finish();
                    break;
                case R.id.clear:
                    // Clearing the text also reloads history, so the label panel comes back in
                    // place of the results and the error layout is hidden.
                    input.setText("");
                    presenter.loadHistory();
                    errorLayout.setVisibility(View.GONE);
                    machines.clear();
                    break;
                case R.id.delete:
                    KeyboardUtils.hideKeyboard(input);
                    SingleLineDialog dialog = new SingleLineDialog();
                    dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
                    dialog.setPositiveTextColor(R.color.FFF3B30);
                    dialog.setContentText(getString(R.string.confirm_delete_machine));
                    dialog.setListener(new SingleLineDialog.SingleLineCallback() {

                                           @Override
                                           public void onChoice(boolean choice) {
                                               if (choice) {
                                                   // Removes only the cached history entry under this
                                                   // key, then reloads so the label panel reflects the
                                                   // removal.
                                                   cacheManager.remove("search_history_data");
                                                   presenter.loadHistory();
                                                   errorLayout.setVisibility(View.GONE);
                                               }
                                           }
                                       }
                    );
                    dialog.show(getSupportFragmentManager(), null);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {

    }


    /**
     * Treats duration as minutes and splits it into whole hours and remaining minutes, e.g. 135
     * gives hour 2 and minutes 15, so "2时15分钟"; 45 gives hour 0, so only "45分钟". Callers pass 0 as
     * "--" instead of calling this.
     */
    private String formatDuration(int duration) {
        int hour = duration / 60;
        int minutes = duration % 60;
        if (hour == 0) {
            return minutes + "分钟";
        }
        return hour + "时" + minutes + "分钟";
    }

    /**
     * Ends both list indicators; callers run it right after issuing the request, so the indicators
     * stop without waiting for the response.
     */
    private void stopRefreshAndLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Restarts the current query from page 1, emptying both the backing list and the adapter
     * first; unlike the keyboard search it does not save the text to history.
     */
    private void resetAndSearch() {
        page = 1;
        machines.clear();
        if (adapter != null) {
            adapter.clear();
        }
        presenter.search(input.getText().toString(), page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Load-more is switched off before the request so auto-load cannot fire again while this
        // page is pending; showSearchResult turns it back on only if more pages remain.
        xListView.setPullLoadEnable(false);
        page = page + 1;
        String search = input.getText().toString();
        presenter.search(search, page, pageSize);
        stopRefreshAndLoad();
    }

    @Override
    public void showHistory(List<String> results) {
        labels.clear();
        historyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
        // Reverses the caller's list in place, so the last stored entry is shown first and label
        // ids are indices after the reversal.
        Collections.reverse(results);
        for (int i = 0; i < results.size(); i++) {
            LabelItem labelItem = new LabelItem();
            labelItem.id = String.valueOf(i);
            labelItem.name = results.get(i);
            labels.add(labelItem);
        }
        labelLayout.setLabels(labels);
        labelLayout.setOnCheckChangedListener(new LabelLayout.OnCheckChangedListener() {

            @Override
            public void onBeyondMaxCheckCount() {

            }

            @Override
            public void onCheckChanged(ILabel label, boolean cliecErrork) {
                // Tapping a label fills the input with its name and searches that name from page
                // 1; this path neither saves history nor clears the adapter.
                input.setText(label.getName());
                KeyboardUtils.hideKeyboard(input);
                page = 1;
                machines.clear();
                presenter.search(label.getName(), page, pageSize);
            }
        });
    }

    /**
     * Plain holder of a positional id and the history text, in the form labelLayout.setLabels
     * takes.
     */
    private class LabelItem implements ILabel {

        private String id;
        private String name;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound view field below is
        // touched.
        setContentView(R.layout.activity_search_result_layout);
        ButterKnife.bind(this);
        cacheManager = CacheStore.getInstance(this);
        delete.setOnClickListener(clickListener);
        clear.setOnClickListener(clickListener);
        back.setOnClickListener(clickListener);
        KeyboardUtils.showKeyboard(input);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action runs a query, and empty text is ignored; the method
                // returns true for every action id, so each one counts as handled.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String content = textView.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            break;
                        }
                        KeyboardUtils.hideKeyboard(input);
                        // History is saved and reloaded before the search starts; the later result
                        // callback hides the history panel again.
                        presenter.saveHistory(content);
                        presenter.loadHistory();
                        page = 1;
                        machines.clear();
                        if (adapter != null) {
                            adapter.clear();
                        }
                        presenter.search(content, page, pageSize);
                        break;
                }
                return true;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text.
                clear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first result reports more than one page.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags that the user left the history view, so shouldReload repeats the search on
                // return.
                historyMode = false;
                Intent intent = null;
                // position 0 is the list header
                if (machines.get(position - 1).getCheckStatus() == 0 || machines.get(position - 1).getCheckStatus() == 2) {
                    // Check status 0 or 2 opens the examine detail screen and any other value
                    // opens the admin machine screen; both receive the MachineInfo serialized as
                    // "info" inside a "bundle" extra.
                    intent = new Intent(SearchActivity.this, ExamineDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", (Serializable) machines.get(position - 1));
                    intent.putExtra("bundle", bundle);
                } else {
                    intent = new Intent(SearchActivity.this, NewAdminMachineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", (Serializable) machines.get(position - 1));
                    intent.putExtra("bundle", bundle);
                }
                startActivity(intent);
                KeyboardUtils.hideKeyboard(input);
            }
        });
        // Tapping the error layout retries through onRefresh, which searches the current input
        // from page 1.
        errorLayout.setOnClickListener(new RefreshClickListener());
    }

    @Override
    public void showEmptyHistory() {
        historyLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldReload() {
        // Empties the adapter, then reloads either history or the current query at the current
        // page, depending on historyMode; it always returns false.
        if (adapter != null) {
            adapter.clear();
        }
        if (historyMode) {
            presenter.loadHistory();
        } else {
            presenter.search(input.getText().toString(), page, pageSize);
        }

        return false;
    }

    @Override
    public void showSearchResult(SearchListResult result) {
        KeyboardUtils.hideKeyboard(input);
        errorLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // An empty or null list on page 1 means nothing matched, so the empty view replaces the
        // list; on a later page the list stays and load-more is switched off.
        if (result.getList() == null || result.getList().size() == 0) {
            if (page == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
        } else {
            // Load-more stays enabled only while the server's page count exceeds the current page,
            // e.g. pages 3 and page 2 enables it, while page 3 disables it.
            if (result.getPages() <= page) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // Page 1 replaces the list and a later page adds its rows to it; a new adapter over all
            // the rows is attached each time.
            if (page == 1) {
                machines.clear();
            }
            machines.addAll(result.getList());
            adapter = new MachineAdapter(this, machines, R.layout.machine_list_item_layout_new);
            xListView.setAdapter(adapter);

        }
    }

    class MachineAdapter extends MultiTypeAdapter<MachineInfo> {

        public MachineAdapter(Context context, List<MachineInfo> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(final CommonViewHolder holder, final MachineInfo machine, int position) {
            // Check status 0 and 2 show the state image and hide the status text and arrow; 1
            // shows the status instead. Values other than 0, 1 and 2 leave these views as they
            // are.
            holder.setVisibility(R.id.modification, View.GONE);
            holder.setVisibility(R.id.price_layout, View.GONE);
            if (machine.getCheckStatus() == 0) {
                holder.setImageResource(R.id.check_state_img, R.drawable.ic_wait_pass);
                holder.setVisibility(R.id.check_state_img, View.VISIBLE);
                holder.setVisibility(R.id.status, View.GONE);
                holder.setVisibility(R.id.img_status, View.GONE);
            } else if (machine.getCheckStatus() == 1) {
                holder.setVisibility(R.id.check_state_img, View.GONE);
                holder.setVisibility(R.id.status, View.VISIBLE);
                holder.setVisibility(R.id.img_status, View.VISIBLE);
            } else if (machine.getCheckStatus() == 2) {
                holder.setImageResource(R.id.check_state_img, R.drawable.ic_pass_failed);
                holder.setVisibility(R.id.check_state_img, View.VISIBLE);
                holder.setVisibility(R.id.status, View.GONE);
                holder.setVisibility(R.id.img_status, View.GONE);
            }
            holder.setText(R.id.name_tv, machine.getName());
            if (!TextUtils.isEmpty(machine.getAlias())) {
                holder.setText(R.id.alias, getString(R.string.machine_alias, machine.getAlias()));
                holder.setVisibility(R.id.alias, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.alias, View.GONE);
            }
            TextView statusTv = (TextView) holder.getView(R.id.status);
            // Only isBind 1 shows working or offline, chosen by isWork; any other value shows the
            // bind prompt with its own colour and arrow.
            if (machine.getIsBind() == 1) {
                holder.setText(R.id.status, machine.getIsWork() == 1 ? "工作中" : "已离线");
                holder.setTextColor(R.id.status, machine.getIsWork() == 1 ? getResources().getColor(R.color.F529EFF) : getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.img_status, machine.getIsWork() == 1 ? R.drawable.icon_right_work_view : R.drawable.icon_gray_right_14x14);
            } else {
                holder.setText(R.id.status, "去绑定");
                holder.setTextColor(R.id.status, getResources().getColor(R.color.FFFFAE05));
                holder.setImageResource(R.id.img_status, R.drawable.icon_right_view);
            }

            if (machine.getIsAuth() == 1) {
                holder.setVisibility(R.id.impower_img, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.impower_img, View.GONE);
            }
            // A time of 0 is shown as "--" rather than formatted as "0分钟".
            holder.setText(R.id.work_time, machine.getTime() == 0 ? "--" : formatDuration(machine.getTime()));
            if (machine.getIsVideo() == 1) {
                holder.setTextColor(R.id.play_text, getResources().getColor(R.color.black_3));
                holder.setImageResource(R.id.play, R.drawable.icon_play);
            } else {
                holder.setTextColor(R.id.play_text, getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.play, R.drawable.icon_un_play);
            }
            if (machine.getIsWork() == 1) {
                holder.setTextColor(R.id.work_time, getResources().getColor(R.color.black_3));
                holder.setTextColor(R.id.work_label, getResources().getColor(R.color.black_3));
                holder.setImageResource(R.id.work_image, R.drawable.icon_statistics);
            } else {
                holder.setTextColor(R.id.work_label, getResources().getColor(R.color.FFCCCCCC));
                holder.setTextColor(R.id.work_time, getResources().getColor(R.color.FFCCCCCC));
                holder.setImageResource(R.id.work_image, R.drawable.icon_un_statistics);
            }
            // The play text and the play icon share the same rule: isBind 2 shows a toast and
            // stops, and any other value asks the presenter for video info for this row.
            holder.setChildClickListener(R.id.play_text, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (machine.getIsBind() == 2) {
                        ToastUtils.getInstance().showToast(SearchActivity.this, R.string.no_bind_string, false);
                        return;
                    }
                    presenter.loadVideoInfo(machine);
                }
            });

            holder.setChildClickListener(R.id.play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (machine.getIsBind() == 2) {
                        ToastUtils.getInstance().showToast(SearchActivity.this, R.string.no_bind_string, false);
                        return;
                    }
                    presenter.loadVideoInfo(machine);
                }
            });
            // A stored address is shown directly; otherwise, only when both coordinates are
            // non-empty, the address is reverse-geocoded and the callback writes it into the
            // holder captured for this row while it still shows this machine. With neither, the text
            // is left unchanged.
            TextView addressTv = holder.getView(R.id.address_tv);
            addressTv.setTag(machine);
            if (!TextUtils.isEmpty(machine.getAddress())) {
                holder.setText(R.id.address_tv, machine.getAddress());
            } else {
                if (!TextUtils.isEmpty(machine.getLatitude()) && !TextUtils.isEmpty(machine.getLongitude())) {
                    ReverseGeocoder rowResolver = new ReverseGeocoder();
                    rowResolver.requestAddress(machine.getLatitude(), machine.getLongitude(), new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setAddress(String resolveAddress) {
                            if (addressTv.getTag() == machine) {
                                holder.setText(R.id.address_tv, resolveAddress);
                            }
                        }
                    });
                    rowResolver.doReverseGeocode();
                }
            }
        }

    }

    @Override
    public void showOperationSuccess() {
        // Setting page here is repeated by resetAndSearch inside onRefresh; either way the first
        // page is reloaded after the operation.
        page = 1;
        onRefresh();
    }

    @Override
    public void showVideoInfo(BSJVideoInfo info, String machineName) {
        // A null info is ignored, so nothing opens.
        if (info == null) {
            return;
        }
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("name", machineName);
        // The hkNo value is passed as the device serial, and isShowHK is true only when it is
        // non-empty.
        intent.putExtra("deviceSerial", info.getHkNo());
        intent.putExtra("isShowHK", !TextUtils.isEmpty(info.getHkNo()));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a non-empty "code" extra continues; the dialog shows that
        // code as its second line.
        if (requestCode == 100) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                ConfirmDialog2 dialog = new ConfirmDialog2();
                dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
                dialog.setContent(getString(R.string.confirm_bind));
                dialog.setSecondContent(code);
                dialog.setConfirmListener(new BindConfirmCallback(code));
                dialog.show(getSupportFragmentManager(), null);

            }
        }
    }

    /**
     * Keeps the code from the result so the delayed runnable can submit it after the dialog
     * closes.
     */
    class BindConfirmCallback implements ConfirmDialog2.OnConfirmListener {

        final String code;

        BindConfirmCallback(String code) {
            this.code = code;
        }

        @Override
        public void onResult(boolean isLeft) {
            if (isLeft) {
                // Only the isLeft choice submits, and it does so 500 ms later on a Handler bound
                // to the calling thread's looper.
                new Handler().postDelayed(new BindRunnable(this), 500);
            }
        }
    }

    /**
     * Runs the delayed submission, reading the code from the callback and the id from the
     * activity's machine field.
     */
    class BindRunnable implements Runnable {

        final BindConfirmCallback callback;

        BindRunnable(BindConfirmCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Submits the captured code with the mid of the activity's machine field.
            presenter.submitReport(callback.code, machine.getMid());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current query from page 1, then stops the indicators
        // straight away.
        resetAndSearch();
        stopRefreshAndLoad();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        // Shows only the error layout and hides the list, history and empty views; a tap on it
        // retries through RefreshClickListener.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        // Uses the same layout as the no-network case, so both failures look the same and retry
        // the same way.
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onRefresh();
        }
    }
}
