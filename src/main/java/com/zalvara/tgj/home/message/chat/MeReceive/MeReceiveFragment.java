/*
 * Shows a paged, pull-to-refresh list of received entries that MeReceivePresenter loads. The
 * presenter fetches pages and calls back showReceiveList, which appends each page to receiveList
 * and the adapter and switches between the empty view and the list. Refresh and reload clear
 * everything and request page 1 again. Row buttons reach back into this fragment through
 * CallClickListener and DetailClickListener. A long press asks whether to delete the entry, and
 * after a successful delete the presenter calls onReload.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Receiver;
import com.zalvara.api.bean.ResultReceiver;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.CallPhoneDialog;
import com.zalvara.tgj.common.dialog.DeleteConfirmDialog;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 收到的
 */

public class MeReceiveFragment extends MvpFragment<MeReceivePresenter> implements MeReceiveContract, XListView.XListViewListener {

    @BindView(R.id.receive_list)
    XListView xListView;
    @BindView(R.id.empty)
    View empty;
    Unbinder unbinder;
    private ReceiveAdapter adapter;
    UserSession accountManager;
    /**
     * 1-based number of the last page requested; onLoadMore increments it and resetPaging sets it
     * back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean hasMorePages;
    /**
     * All entries loaded so far, in page order; the long-press handler maps a list position to an
     * entry here, so it must stay aligned with the rows shown.
     */
    private List<Receiver> receiveList = new ArrayList<>();


    public MeReceiveFragment() {
    }

    private void showToast(String msg) {
        CallUtils.getInstance().callPhoneFromFragment(this, msg);
    }

    private void finishLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Opens a confirm dialog that shows the phone from helper's user info when helper is set; only
     * a positive answer makes the presenter fetch the relation info for this entry id.
     */
    final void showCallConfirm(String id) {
        CallPhoneDialog dialog = new CallPhoneDialog();
        if (helper != null) {
            dialog.setSecondContent(helper.getUserInfo().getPhone());
        }
        dialog.setCallback(new CallPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean bugReasonEntity) {
                if (bugReasonEntity) {
                    presenter.loadRelation(id);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showReceiveList(ResultReceiver data) {
        empty.setVisibility(View.GONE);
        // A null or empty page has two outcomes: on page 1 nothing exists, so the empty view
        // replaces the list; on a later page the list stays and load-more is switched off.
        if (data.getList() == null || data.getList().size() == 0) {
            if (pageIndex == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
            return;
        }
        empty.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);

        // Example: with getPages() of 3, pages 1 and 2 leave load-more on and page 3 turns it off;
        // a pages value below pageIndex also turns it off.
        if (data.getPages() <= pageIndex) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        hasMorePages = data.getPages() > pageIndex;
        receiveList.addAll(data.getList());
        // The adapter is built lazily over receiveList on the first non-empty page; later pages go
        // through adapter.addAll.
        if (null != adapter) {
            adapter.addAll(data.getList());
        } else {
            adapter = new ReceiveAdapter(this.getActivity(), receiveList, R.layout.receive_list_item);
            xListView.setAdapter(adapter);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more stays off until showReceiveList decides from the response whether to turn it
        // back on; the indicators are stopped right away without waiting for that response.
        xListView.setPullLoadEnable(false);
        pageIndex++;
        presenter.loadReceiveList(pageIndex, pageSize);
        finishLoading();
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Logged in means both the stored user id and token are non-empty.
        return !TextUtils.isEmpty(accountManager.getUserId()) && !TextUtils.isEmpty(accountManager.getToken());
    }

    @Override
    public boolean loadsDataOnResume() {
        // Clears the loaded rows and requests page 1 again.
        if (isUserLoggedIn()) {
            resetPaging();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receive_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // accountManager is only assigned here, so isUserLoggedIn depends on onCreateView having
        // run.
        accountManager = UserSession.getInstance(getContext());
        // Pull-to-refresh is on from the start; load-more starts off and is enabled only by
        // showReceiveList once a response reports more pages.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                DeleteConfirmDialog dialog = new DeleteConfirmDialog();
                dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.delete));
                dialog.setContentText(getString(R.string.delete_str));
                dialog.setSecondContentText(getString(R.string.delete_message_hit));
                dialog.setCallback(new DeleteConfirmDialog.DeleteCallback() {
                    @Override
                    public void onResult(boolean ok) {
                        // Only a confirmed delete calls the presenter; on success it calls
                        // onReload, which rebuilds the list from page 1.
                        if (ok) {
                            // the list header occupies position 0
                            presenter.deleteReceive(receiveList.get(position - 1).getId());
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), null);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        Log.i("noticeMessageBeans", "receive sponsor onRefresh");
        // Refreshing discards every loaded row and starts again from page 1.
        resetPaging();
        finishLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public MeReceivePresenter createPresenter() {
        return new MeReceivePresenter();
    }

    @Override
    public void onReload() {
        // The presenter calls this after a successful delete, so the list is refetched from page 1
        // instead of one row being removed.
        onRefresh();
    }

    /**
     * Order matters: pageIndex is reset and both receiveList and the adapter are cleared before
     * the page-1 request. The arriving page is then treated as the first one, so no data shows the
     * empty view, and it is not appended to old rows.
     */
    public void resetPaging() {
        pageIndex = 1;
        receiveList.clear();
        if (null != adapter) {
            adapter.clear();
        }
        presenter.loadReceiveList(pageIndex, pageSize);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Binds each Receiver to receive_list_item and gives the row buttons listeners that reach the
     * fragment through getFragment.
     */
    class ReceiveAdapter extends MultiTypeAdapter<Receiver> {
        public ReceiveAdapter(Context context, List<Receiver> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        MeReceiveFragment getFragment() {
            return MeReceiveFragment.this;
        }

        @Override
        protected void convert(final CommonViewHolder viewHolder, final Receiver item, int position) {

            ImageView receiveAvatarView = viewHolder.getView(R.id.receive_avatar_view);
            Glide.with(getActivity()).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(
                    new CircleCrop())).into(receiveAvatarView);

            viewHolder.setText(R.id.receive_user_name, item.getContacts());
            // The alias line is shown only when an alias exists; otherwise it is set to GONE so a
            // reused row view does not keep an earlier alias.
            if (!TextUtils.isEmpty(item.getAlias())) {
                viewHolder.setText(R.id.receive_device_alias, getString(R.string.machine_alias, item.getAlias()));
                viewHolder.setVisibility(R.id.receive_device_alias, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.receive_device_alias, View.GONE);
            }
            viewHolder.setText(R.id.receive_device_type, item.getType());
            viewHolder.setText(R.id.receive_device_name, item.getName());
            // The call time is formatted with pattern yyyy-MM-dd HH:mm and inserted into the
            // call_phone string.
            viewHolder.setText(R.id.receive_time, getString(R.string.call_phone, DateUtils.formatDateWithPattern(item.getCallAt(), "yyyy-MM-dd HH:mm")));

            viewHolder.setChildClickListener(R.id.receive_call_phone, new CallClickListener(this, item));
            viewHolder.setChildClickListener(R.id.receive_machine_detail, new DetailClickListener(this, item));
            // Only the row at the last data index shows the no-more footer, once no further pages
            // remain, and every other row hides it; for example, with 20 items on the last page only
            // position 19 shows it.
            if (position == getData().size() - 1 && !hasMorePages) {
                viewHolder.setVisibility(R.id.receive_no_more_layout, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.receive_no_more_layout, View.GONE);
            }
        }

    }
}
