/*
 * Shows the signed-in user's sponsor records in a paged pull-to-refresh list, where each row can
 * be deleted, called or opened in detail. Pages come from SponsorPresenter.fetchSponsors into
 * showSponsors, which appends them to sponsors and feeds CommonAdapter. The page field tracks the
 * last page requested. resetList sets it back to 1, and refresh, reload and a successful delete
 * all reach resetList. A call runs through showCallDialog, presenter.fetchRelation and
 * onCallPhone, then makeCall. Row buttons are wired through CallClickListener and
 * DetailClickListener, which share one throttle state.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalvara.api.bean.ResultSponsor;
import com.zalvara.api.bean.Sponsor;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.CallPhoneDialog;
import com.zalvara.tgj.common.dialog.DeleteConfirmDialog;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class MeSponsorFragment extends MvpFragment<SponsorPresenter> implements SponsorView, XListView.XListViewListener{
    @BindView(R.id.sponsor_list)
    XListView xListView;

    @BindView(R.id.empty)
    View empty;

    /**
     * Last page requested, counting from one. onLoadMore increments it before fetching, resetList
     * puts it back to 1, and showSponsors compares it with the server's page count.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean hasMorePages;

    /**
     * Rows gathered across all loaded pages. The long-click handler indexes into this list, so its
     * order must match what the list shows.
     */
    private List<Sponsor> sponsors = new ArrayList<>();
    /**
     * Created on the first non-empty result and reused after that, so it stays null until data
     * arrives. resetList checks for that null.
     */
    private CommonAdapter adapter;

    Unbinder unbinder;

    UserSession api;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sponsor_layout, container, false);

        // Binding must happen before xListView or empty are used below, because both fields stay
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        api = UserSession.getInstance(getContext());

        xListView.setPullRefreshEnable(true);
        // Load-more starts off. Only showSponsors turns it on, and only when the server reports
        // more pages than the current one.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
                deleteConfirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.delete));
                deleteConfirmDialog.setContentText(getString(R.string.delete_str));
                deleteConfirmDialog.setSecondContentText(getString(R.string.delete_message_hit));
                deleteConfirmDialog.setCallback(new DeleteConfirmDialog.DeleteCallback() {
                    @Override
                    public void onResult(boolean isSure) {
                        if (isSure) {
                            // The list position is shifted down by one before indexing sponsors,
                            // so position 1 maps to sponsors.get(0). The delete is sent only on
                            // confirm, and its success reloads from page one through onReload.
                            presenter.deleteSponsor(sponsors.get(position - 1).getId());
                        }
                    }
                });
                deleteConfirmDialog.show(getChildFragmentManager(), null);
                return false;
            }
        });
        if (adapter != null) {
            xListView.setAdapter(adapter);
        }
        return view;
    }

    /**
     * Last step of the call flow. It is reached only through onCallPhone, once the presenter has a
     * number.
     */
    private void makeCall(String sponsorPhoneNumber) {
        CallUtils.getInstance().callPhoneFromFragment(this, sponsorPhoneNumber);
    }

    private void stopLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Starts the call flow for one sponsor. The dialog shows the current user's phone when helper
     * is non-null. Confirming asks the presenter for a relation number, which comes back through
     * onCallPhone, and cancelling does nothing.
     */
    final void showCallDialog(final String sponsorId) {
        CallPhoneDialog dialog = new CallPhoneDialog();
        if (helper != null) {
            dialog.setSecondContent(helper.getUserInfo().getPhone());
        }

        dialog.setCallback(new CallPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean isOk) {
                if (isOk) {
                    presenter.fetchRelation(sponsorId);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onLoadMore() {
        // Load-more is switched off before the next page is requested. It stays off until
        // showSponsors decides whether more pages remain.
        xListView.setPullLoadEnable(false);
        ++page;
        presenter.fetchSponsors(page, pageSize);
        stopLoading();
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Both the token and the user id must be non-empty. If either is missing, the user counts
        // as logged out.
        return !TextUtils.isEmpty(api.getToken()) && !TextUtils.isEmpty(api.getUserId());
    }

    @Override
    public boolean loadsDataOnResume() {
        if (isUserLoggedIn()) {
            // Fetches with the current page value, not page one. A resume after paging therefore
            // requests the last page reached.
            presenter.fetchSponsors(page, pageSize);
        }
        return false;
    }

    @Override
    public void showSponsors(ResultSponsor result) {
        empty.setVisibility(View.GONE);
        // An empty or null list on page 1 means there are no sponsors at all, so the placeholder
        // replaces the list. On a later page it only means the end was reached, so the list stays
        // and load-more is turned off.
        if (result.getList() == null || result.getList().size() == 0) {
            if (page == 1) {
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

        // Example: with getPages() of 3, page 2 keeps load-more on and page 3 turns it off. A
        // count of 0 also turns it off.
        if (result.getPages() <= page) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        hasMorePages = result.getPages() > page;
        sponsors.addAll(result.getList());
        // The first non-empty result builds the adapter over sponsors. Later results go through
        // adapter.addAll instead.
        if (adapter != null) {
            adapter.addAll(result.getList());
        } else {
            adapter = new CommonAdapter(getActivity(), sponsors, R.layout.sponsor_list_item);
            xListView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops all loaded rows and restarts from page one.
        resetList();
        stopLoading();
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
    public SponsorPresenter createPresenter() {
        return new SponsorPresenter();
    }

    @Override
    public void onReload() {
        onRefresh();
    }

    /**
     * Restarts paging. page goes back to 1, and both sponsors and the adapter's data are cleared
     * before page one is requested, so the next showSponsors starts from an empty list.
     */
    public void resetList() {
        page = 1;
        sponsors.clear();
        if(adapter != null){
            adapter.clear();
        }
        presenter.fetchSponsors(page, pageSize);
    }

    @Override
    public void onCallPhone(String sponsorPhoneNumber) {
        makeCall(sponsorPhoneNumber);
    }

    /**
     * Binds one Sponsor per row. Each row gets its own call and detail listeners, which hold that
     * sponsor.
     */
    class CommonAdapter extends MultiTypeAdapter<Sponsor> {
        public CommonAdapter(Context context, List<Sponsor> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, Sponsor sponsor, int position) {
            ImageView avatar = (ImageView) holder.getView(R.id.avatar_view);

            // Loads the avatar with Glide, with the CircleCrop transformation applied as a bitmap
            // transform.
            Glide.with(MeSponsorFragment.this.getActivity())
                    .load(sponsor.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(avatar);

            // The trailing " ·" separator is added only when a company name will follow it. For
            // example, contacts A with a non-empty company shows "A ·".
            if (TextUtils.isEmpty(sponsor.getCompany())) {
                holder.setText(R.id.user_name, sponsor.getContacts());
            } else {
                holder.setText(R.id.user_name, sponsor.getContacts() + " ·");
            }
            holder.setText(R.id.company_name, sponsor.getCompany());
            holder.setText(R.id.device_type, sponsor.getType());
            holder.setText(R.id.device_name, sponsor.getName());
            // callAt is formatted as year-month-day hour:minute and inserted into the call_phone
            // string resource.
            holder.setText(R.id.time, MeSponsorFragment.this.getString(R.string.call_phone, com.zalvara.common.util.DateUtils.formatDateWithPattern(sponsor.getCallAt(), "yyyy-MM-dd HH:mm")));
            holder.setChildClickListener(R.id.call_phone, new CallClickListener(this, MeSponsorFragment.this, sponsor));
            holder.setChildClickListener(R.id.machine_detail, new DetailClickListener(this, MeSponsorFragment.this, sponsor));

            // Only the last row of the current data shows no_more_layout, once no further pages
            // remain. For example, with 20 rows on the last page, position 19 shows it and
            // positions 0 to 18 hide it.
            if (position == getData().size() - 1 && !hasMorePages) {
                holder.setVisibility(R.id.no_more_layout, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.no_more_layout, View.GONE);
            }
        }
    }
}
