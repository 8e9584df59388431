/*
 * Shows a paged list of business entries in an XListView with two header rows, and switches
 * between the list layout and an empty layout depending on what BusinessListPresenter reports
 * back. Every load goes through presenter.loadBusinessList with the shared pageNo and pageSize
 * fields. A load can start from pull-to-refresh, from a tap on the empty layout, from
 * loadsDataOnResume, or from onResume when the "refersh" argument is true. The presenter answers
 * by calling showList or showEmpty. Views are bound in onCreateView, so the listeners and layout
 * toggles depend on that having run first.
 */
package com.zalvara.tgj.home.find.business.manager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BusinessListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.find.business.details.BusinessDetailsActivity;
import com.zalvara.tgj.home.find.business.manager.list.BusinessManagerListAdapter;

public class BusinessManagerFragment extends MvpFragment<BusinessListPresenter> implements BusinessListView {

    @BindView(R.id.tv_business_title)
    TextView tvEmptyTitle;
    @BindView(R.id.fragment_tv_business_list_title)
    TextView tvListTitle;
    @BindView(R.id.list_business_content)
    XListView xListView;
    @BindView(R.id.btn_submit_business)
    Button btnSubmit;
    @BindView(R.id.rl_list_business)
    RelativeLayout listBusiness;
    @BindView(R.id.rl_no_list)
    RelativeLayout emptyLayout;
    @BindView(R.id.fragment_titile)
    RelativeLayout emptyTitleLayout;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroy calls unbind on
     * it, which sets every bound view field back to null.
     */
    Unbinder unbinder;

    BusinessManagerListAdapter adapter;
    /**
     * Page passed to the next loadBusinessList call; it starts at 1 and reloadFirstPage resets it
     * to 1. The click listeners read it directly along with pageSize.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Set from the "refersh" argument in onCreate and onResume; onResume clears it and the
     * arguments after one forced reload, so later resumes do not repeat it.
     */
    boolean refresh = false;

    /**
     * Stops both the pull-to-refresh and the load-more indicators; the list listener calls it
     * right after each of its callbacks.
     */
    private void finishLoading(){
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }
    /**
     * Restarts at page 1 and empties the current adapter before requesting, so old rows are not
     * kept under the new first page; adapter stays null until the first showList.
     */
    private void reloadFirstPage(){
        pageNo = 1;
        if(adapter!=null) {
            adapter.clear();
        }
        presenter.loadBusinessList(pageNo, pageSize);
    }

    TextView tvHeaderTitle;
    View headerView;
    View secondHeaderView;
    @Override
    public void showEmpty() {
        // Hides the list container and shows both the empty title bar and the empty layout, whose
        // click triggers a reload.
        listBusiness.setVisibility(View.GONE);
        emptyTitleLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean loadsDataOnResume(){
        // Requests the first page again on every call and returns the refresh flag as it stands
        // at that moment.
        pageNo = 1;
        presenter.loadBusinessList(pageNo, pageSize);
        return refresh;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so btnSubmit is already bound here.
        btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument leaves refresh false.
            refresh = getArguments().getBoolean("refersh", false);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fills the business_title format string with the user's stage name from UserSession; the
        // list header below gets the same text.
        String title = String.format(getResources().getString(R.string.business_title), UserSession.getInstance(getContext()).getUserInfo().getStageName());
        // An empty result is shown as a single space instead.
        if (TextUtils.isEmpty(title)) {
            tvEmptyTitle.setText(" ");
        } else {
            tvEmptyTitle.setText(title);
        }
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The layout's toolbar becomes the activity's action bar with its title hidden; the cast
        // requires the host activity to be an AppCompatActivity.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        // Pull-to-refresh is on from the start, while load-more stays off until showList gets a
        // response whose page number is above pageNo.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        // Two header rows sit above the business items: the first repeats the title text and the
        // second is a fixed layout.
        headerView = View.inflate(getContext(), R.layout.business_detasils_item_header,null);
        tvHeaderTitle = headerView.findViewById(R.id.tv_business_title);
        String headerText = String.format(getResources().getString(R.string.business_title), UserSession.getInstance(getContext()).getUserInfo().getStageName());
        tvHeaderTitle.setText(headerText);
        xListView.addHeaderView(headerView);
        secondHeaderView = View.inflate(getContext(), R.layout.business_details_item_header_1,null);
        xListView.addHeaderView(secondHeaderView);
        xListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onLoadMore() {
                // Advances pageNo and requests that page.
                pageNo++;
                presenter.loadBusinessList(pageNo, pageSize);
                finishLoading();
            }

            @Override
            public void onRefresh() {
                // finishLoading runs right after the request is issued, not when the response
                // arrives in showList or showEmpty.
                reloadFirstPage();
                finishLoading();
            }
        });
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnScrollListener(new XListView.OnScrollStateListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Show the list title once the header views have scrolled out
                if (firstVisibleItem > 2) {
                    // Example: firstVisibleItem 3 shows the list title, while 2 or less hides it.
                    tvListTitle.setVisibility(View.VISIBLE);
                } else {
                    tvListTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollView(View v) {

            }
        });
        // Tapping the empty layout reloads the current pageNo through RetryClickListener.
        emptyLayout.setOnClickListener(new RetryClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        // After this the bound view fields are null, so any later callback that touches them sees
        // null.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the argument on every resume, so a caller that sets new arguments can trigger
        // another reload.
        if (getArguments() != null) {
            refresh = getArguments().getBoolean("refersh", false);
        }
        if(refresh) {
            // Shows the refresh header and requests the current page; the flag and arguments are
            // then cleared so this runs once per request.
            xListView.autoRefresh();
            presenter.loadBusinessList(pageNo,pageSize);
            refresh = false;
            setArguments(null);
        }
    }

    @Override
    public BusinessListPresenter createPresenter() {
        return new BusinessListPresenter();
    }

    @Override
    public void showList(BusinessListBean bean) {
        emptyTitleLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        listBusiness.setVisibility(View.VISIBLE);
        // Example: with pageNo 1, a response page number of 1 turns load-more off and a page
        // number of 2 turns it on.
        if(bean.getPageNo()<=pageNo){
            xListView.setPullLoadEnable(false);
        }else{
            xListView.setPullLoadEnable(true);
        }
        // A later page is appended to the rows shown; the first page builds a new adapter from
        // the response list and sets it on the list, replacing the rows shown before.
        if (pageNo > 1 && adapter != null) {
            adapter.addAll(bean.getList());
            return;
        }
        adapter = new BusinessManagerListAdapter(getActivity(), bean.getList(), R.layout.business_list_item);
        xListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BusinessManagerListAdapter.OnBusinessItemClickListener() {
            @Override
            public void onBusinessItemClick(String orderId) {
                // A row click opens BusinessDetailsActivity with that row's order id.
                BusinessDetailsActivity.start(getContext(), orderId);

            }
        });

    }

}
