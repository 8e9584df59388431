/*
 * Shows the signed-in user's paged notice list and sends row taps and in-row action buttons to the
 * matching screens or server calls. The fragment asks NoticePresenter for page pageNum of pageSize
 * items. The presenter calls back showNotices, which appends the page to both the notices list and
 * the adapter, so a tapped row can be looked up by index. A refresh or resume resets to page 1 and
 * clears both before loading, while load-more increments pageNum. Action results come back through
 * onStaffJoinResult and openTransferPage, which reload the list or open a follow-up screen.
 */
package com.zalvara.tgj.home.message.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.NoticeMessageBean;
import com.zalvara.api.bean.NoticeResult;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.authentication.stafflist.StaffListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ManagerAssetsTransfersActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.demand.tender.detail.MyTenderDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements NoticeView to receive presenter callbacks and XListViewListener to receive
 * pull-to-refresh and load-more events.
 */
public class NoticeFragment extends MvpFragment<NoticePresenter> implements NoticeView,
        XListView.XListViewListener {
    @BindView(R.id.notice_list)
    XListView xListView;
    @BindView(R.id.empty)
    View empty;

    Unbinder unbinder;
    private NoticeListAdapter adapter;
    /**
     * Page index starting at 1; it is reset to 1 on every reload, incremented only by onLoadMore,
     * and compared with the server's page count in showNotices.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean hasMorePages;

    /**
     * Backing data for tap handling: list position p maps to notices.get(p - 1), so every add or
     * clear here must be mirrored in the adapter.
     */
    private List<NoticeMessageBean> notices = new ArrayList<>();

    UserSession userInfoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_layout, container, false);
        // Binding must come before the list setup below, because this call fills in xListView and
        // empty.
        unbinder = ButterKnife.bind(this, view);
        userInfoManager = UserSession.getInstance(getContext());
        xListView.setPullRefreshEnable(true);
        // Load-more starts off; showNotices switches it on only once a page shows that more pages
        // exist.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表头部占一个位置
                NoticeMessageBean noticeMessageBean = notices.get(position - 1);
                // Type 2 opens the notice URL in a web page, falling back to the generic detail
                // title when the notice has no title.
                if (noticeMessageBean.getType() == 2) {
                    String title = noticeMessageBean.getTitle();

                    Intent it = new Intent(getContext(), BaseWebViewActivity.class);
                    it.putExtra("title", TextUtils.isEmpty(title) ? getString(R.string.toolbar_detail_str) : title);
                    it.putExtra("url", noticeMessageBean.getUrl());
                    startActivity(it);
                } else if (noticeMessageBean.getType() == 4) {
                    // Type 4 opens a daily report only when a target exists and its action is 1;
                    // any other action does nothing.
                    if (noticeMessageBean.getTarget() != null) {
                        if (noticeMessageBean.getTarget().getAction() == 1) {
                            Bundle bundleDaily = new Bundle();
                            bundleDaily.putSerializable("reportId", noticeMessageBean.getTarget().getParams().getId());
                            bundleDaily.putSerializable("title", noticeMessageBean.getTarget().getParams().getTitle());
                            DailyReportActivity.start(requireContext(), bundleDaily);
                        }
                    }
                } else if (noticeMessageBean.getType() == 5) {
                    //资产调动
                    Gson gson = new Gson();
                    // Type 5 round-trips the target params through Gson to get a plain Map for the
                    // transfer-status request; the presenter answers through openTransferPage.
                    presenter.checkTransferStatus(noticeMessageBean.getTarget().getAction(),
                            gson.fromJson(gson.toJson(noticeMessageBean.getTarget().getParams()), Map.class));
                } else if (noticeMessageBean.getType() == 6) {
                    //合同消息通知
                    int contractType = noticeMessageBean.getTarget().getAction() == 1 && noticeMessageBean.getTarget().getParams().getStatus() == 1 ?
                            1 : 3;
                    // Type 6: the contract type is 1 only when the action is 1 and the params
                    // status is 1, and 3 otherwise, so action 1 with status 2 gives 3; an empty
                    // contract number is passed as an empty string.
                    ContractDetailActivity.Companion.start(requireContext(), noticeMessageBean.getTarget().getParams().getContractId(),
                            TextUtils.isEmpty(noticeMessageBean.getTarget().getParams().getContractNo()) ? "" : noticeMessageBean.getTarget().getParams().getContractNo(),
                            noticeMessageBean.getTarget().getParams().getMoneyType(), contractType);
                } else if (noticeMessageBean.getType() == 8) {
                    //招标
                    if (noticeMessageBean.getTarget() != null) {
                        // Type 8 opens the tender detail for action 1; types 1, 3 and 7 and any
                        // unknown type do nothing on tap.
                        if (noticeMessageBean.getTarget().getAction() == 1) {
                            MyTenderDetailActivity.start(requireContext(), noticeMessageBean.getTarget().getParams().getTenderId());
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Counts as signed in only when both the token and the user id are non-empty.
        return !TextUtils.isEmpty(userInfoManager.getToken())
                && !TextUtils.isEmpty(userInfoManager.getUserId());
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reloads from page 1 only when signed in. The list and adapter are cleared first so the
        // fresh page isn't appended to old rows. True is returned either way.
        if (isUserLoggedIn()) {
            pageNum = 1;
            notices.clear();
            if (adapter != null) {
                adapter.clear();
            }
            presenter.loadNotices(pageNum, pageSize);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showNotices(NoticeResult result) {
        empty.setVisibility(View.GONE);
        // An empty or missing list means either no notices at all (page 1: show the empty view and
        // hide the list) or the end of paging (later page: keep the list and turn off load-more).
        if (result.getList() == null || result.getList().isEmpty()) {
            if (pageNum == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
        } else {
            empty.setVisibility(View.GONE);
            xListView.setVisibility(View.VISIBLE);
            // Load-more stays on only while pages remain: with 3 pages, pageNum 2 enables it and
            // pageNum 3 disables it.
            if (result.getPages() <= pageNum) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            hasMorePages = result.getPages() > pageNum;
            // Rows go into notices first, so tap lookups match what the adapter shows.
            notices.addAll(result.getList());
            if (adapter != null) {
                adapter.addAll(result.getList());
            } else {
                Log.i("noticeListData", "" + notices.size());
                // The first non-empty page creates the adapter over notices; later pages go
                // through adapter.addAll instead.
                adapter = new NoticeListAdapter(getActivity(), notices, R.layout.notice_list_item);
                xListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void stopRefreshing() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    private void reloadNotices() {
        pageNum = 1;
        notices.clear();
        if (adapter != null) {
            adapter.clear();
        }
        // When presenter is null, the list is still cleared but no request is sent.
        if (presenter != null) {
            presenter.loadNotices(pageNum, pageSize);
        }
    }

    @Override
    public void onRefresh() {
        Log.i("noticeMessageBeans", "notice onRefresh");
        reloadNotices();
        // The indicators are stopped right after the request is sent, not when the response
        // arrives.
        stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        // Disabled before the request so auto-load cannot fire again for the same page;
        // showNotices turns it back on if more pages remain.
        xListView.setPullLoadEnable(false);
        pageNum++;
        presenter.loadNotices(pageNum, pageSize);
        stopRefreshing();
    }

    @Override
    public void onStaffJoinResult(boolean refreshStaffList) {
        // Called after a notice action succeeds. It reloads from page 1, and when the flag is set
        // it also opens the staff list for the current user's supplier id.
        reloadNotices();
        if (refreshStaffList) {
            StaffListActivity.start(requireContext(), userInfoManager.getUserInfo().getSupplierId());
        }
    }

    @Override
    public void openTransferPage(int isSp) {
        // The status value from the server is passed on as isSp unchanged.
        ManagerAssetsTransfersActivity.start(requireContext(), isSp);
    }

    /**
     * Binds each row by notice type, switching views on and off so that one row layout serves
     * every type.
     */
    class NoticeListAdapter extends MultiTypeAdapter<NoticeMessageBean> {

        public NoticeListAdapter(Context context, List<NoticeMessageBean> list, @LayoutRes int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, NoticeMessageBean noticeMessageBean, int position) {
            // The creation time is formatted with the year-month-day hour:minute pattern.
            holder.setText(R.id.time, DateUtils.formatDateWithPattern(noticeMessageBean.getCreateAt(), "yyyy-MM-dd HH:mm"));
            switch (noticeMessageBean.getType()) {
                // Types 1, 6 and 7 show the fixed system-notice label above the title and content
                // text.
                case 1:
                case 6:
                case 7:
                    holder.setText(R.id.title, noticeMessageBean.getTitle());
                    holder.setText(R.id.content, noticeMessageBean.getContent());
                    holder.setText(R.id.system_notice_text, getString(R.string.system_notice_str));
                    holder.setVisibility(R.id.system_notice_text, View.VISIBLE);
                    holder.setVisibility(R.id.system_line, View.VISIBLE);
                    holder.setVisibility(R.id.title, View.VISIBLE);
                    holder.setVisibility(R.id.content, View.VISIBLE);
                    holder.setVisibility(R.id.notice_image, View.GONE);
                    holder.setVisibility(R.id.notification_line, View.GONE);
                    holder.setVisibility(R.id.look, View.GONE);
                    holder.setVisibility(R.id.ll_apply_btn_layout, View.GONE);
                    break;
                // Type 2 is an image card: the content field holds the image address that Glide
                // loads, so the content text is hidden and the title and look link show.
                case 2:
                    holder.setText(R.id.title, noticeMessageBean.getTitle());
                    holder.setText(R.id.content, noticeMessageBean.getContent());
                    holder.setVisibility(R.id.system_notice_text, View.GONE);
                    holder.setVisibility(R.id.system_line, View.GONE);
                    holder.setVisibility(R.id.title, View.VISIBLE);
                    holder.setVisibility(R.id.content, View.GONE);
                    holder.setVisibility(R.id.notice_image, View.VISIBLE);
                    holder.setVisibility(R.id.notification_line, View.VISIBLE);
                    holder.setVisibility(R.id.look, View.VISIBLE);
                    ImageView imageView = (ImageView) holder.getView(R.id.notice_image);
                    RequestOptions options = RequestOptions.placeholderOf(R.drawable.bg_machine_default)
                            .error(R.drawable.bg_machine_default);
                    Glide.with(requireContext())
                            .load(noticeMessageBean.getContent())
                            .apply(options)
                            .into(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.setVisibility(R.id.ll_apply_btn_layout, View.GONE);
                    break;
                // Types 4, 5 and 8 put the notice title in the label slot and the content in the
                // title slot, and hide the button bar.
                case 4:
                case 5:
                case 8:
                    holder.setVisibility(R.id.system_notice_text, View.VISIBLE);
                    holder.setVisibility(R.id.system_line, View.VISIBLE);
                    holder.setVisibility(R.id.notice_image, View.GONE);
                    holder.setVisibility(R.id.notification_line, View.GONE);
                    holder.setVisibility(R.id.look, View.GONE);
                    holder.setVisibility(R.id.content, View.GONE);
                    holder.setVisibility(R.id.title, View.VISIBLE);
                    holder.setText(R.id.system_notice_text, noticeMessageBean.getTitle());
                    holder.setText(R.id.title, noticeMessageBean.getContent());
                    holder.setVisibility(R.id.ll_apply_btn_layout, View.GONE);
                    break;
                // Type 3 lays out like types 4, 5 and 8, but can also show up to two buttons taken
                // from the notice's actions list.
                case 3:
                    holder.setVisibility(R.id.system_notice_text, View.VISIBLE);
                    holder.setVisibility(R.id.system_line, View.VISIBLE);
                    holder.setVisibility(R.id.notice_image, View.GONE);
                    holder.setVisibility(R.id.notification_line, View.GONE);
                    holder.setVisibility(R.id.look, View.GONE);
                    holder.setVisibility(R.id.content, View.GONE);
                    holder.setVisibility(R.id.title, View.VISIBLE);
                    holder.setText(R.id.system_notice_text, noticeMessageBean.getTitle());
                    holder.setText(R.id.title, noticeMessageBean.getContent());
                    AppCompatTextView negativeBtn = (AppCompatTextView) holder.getView(R.id.negative_btn);
                    AppCompatTextView positiveBtn = (AppCompatTextView) holder.getView(R.id.positive_btn);
                    // When there are no actions, or the first action's text and color are both
                    // empty, the button bar is hidden and the switch ends early, so the
                    // last-row footer step at the end still runs for that row.
                    if (noticeMessageBean.getActions() == null) {
                        holder.setVisibility(R.id.ll_apply_btn_layout, View.GONE);
                        break;
                    } else {
                        //消息体存在数组参数，没有内容；按钮ui不显示
                        if (noticeMessageBean.getActions().size() == 0 || (TextUtils.isEmpty(noticeMessageBean.getActions().get(0).getText()) &&
                                TextUtils.isEmpty(noticeMessageBean.getActions().get(0).getColor()))) {
                            holder.setVisibility(R.id.ll_apply_btn_layout, View.GONE);
                            break;
                        } else {
                            holder.setVisibility(R.id.ll_apply_btn_layout, View.VISIBLE);
                            //消息体存在二个按钮；按钮ui显示二个
                            if (noticeMessageBean.getActions().size() > 1) {
                                // With two or more actions, action 0 fills the negative button and
                                // action 1 the positive one, and any further actions are ignored.
                                // Non-empty color strings must be in a form Color.parseColor
                                // accepts, such as "#FF0000", or it throws IllegalArgumentException.
                                holder.setVisibility(R.id.negative_btn, View.VISIBLE);
                                holder.setVisibility(R.id.view_apply_vertical_line, View.VISIBLE);
                                holder.setVisibility(R.id.positive_btn, View.VISIBLE);
                                holder.setText(R.id.negative_btn, noticeMessageBean.getActions().get(0).getText());
                                if (!TextUtils.isEmpty(noticeMessageBean.getActions().get(0).getColor())) {
                                    holder.setTextColor(R.id.negative_btn, Color.parseColor(noticeMessageBean.getActions().get(0).getColor()));
                                }
                                holder.setText(R.id.positive_btn, noticeMessageBean.getActions().get(1).getText());
                                if (!TextUtils.isEmpty(noticeMessageBean.getActions().get(1).getColor())) {
                                    holder.setTextColor(R.id.positive_btn, Color.parseColor(noticeMessageBean.getActions().get(1).getColor()));
                                }
                                negativeBtn.setEnabled(true);
                                positiveBtn.setEnabled(true);
                            } else {
                                //消息体存在一个按钮；按钮ui显示一个
                                holder.setVisibility(R.id.negative_btn, View.VISIBLE);
                                // With one action, only the negative button shows, and both
                                // buttons are disabled, so the visible button shows its label but
                                // delivers no clicks.
                                holder.setVisibility(R.id.view_apply_vertical_line, View.GONE);
                                holder.setVisibility(R.id.positive_btn, View.GONE);
                                holder.setText(R.id.negative_btn, noticeMessageBean.getActions().get(0).getText());
                                if (!TextUtils.isEmpty(noticeMessageBean.getActions().get(0).getColor())) {
                                    holder.setTextColor(R.id.negative_btn, Color.parseColor(noticeMessageBean.getActions().get(0).getColor()));
                                }
                                negativeBtn.setEnabled(false);
                                positiveBtn.setEnabled(false);
                            }
                            // Listeners are set again on every bind so they capture this row's
                            // notice: the first button sends action 0 and the second sends action
                            // 1.
                            negativeBtn.setOnClickListener(v -> {
                                onFirstAction(noticeMessageBean, v);
                            });
                            positiveBtn.setOnClickListener(v -> {
                                onSecondAction(noticeMessageBean, v);
                            });
                        }
                    }
                    break;
            }
            // Only the last adapter row shows the no-more-notices footer, once no further pages
            // remain; every other row hides it.
            if (position == getData().size() - 1 && !hasMorePages) {
                holder.setVisibility(R.id.no_more_notice_layout, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.no_more_notice_layout, View.GONE);
            }
        }

        /**
         * Sends action 0 with its params and refreshStaffList false, so success only reloads the
         * list.
         */
        private void onFirstAction(NoticeMessageBean noticeMessageBean, View v) {
            presenter.performNoticeAction(noticeMessageBean.getActions().get(0).getAction(),
                    noticeMessageBean.getActions().get(0).getParams(), false);
        }

        /**
         * Sends action 1; after success the staff list opens only when the notice title is exactly
         * "加入企业申请".
         */
        private void onSecondAction(NoticeMessageBean noticeMessageBean, View v) {
            presenter.performNoticeAction(noticeMessageBean.getActions().get(1).getAction(),
                    noticeMessageBean.getActions().get(1).getParams(), "加入企业申请".equals(noticeMessageBean.getTitle()));
        }
    }
}
