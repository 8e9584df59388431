/*
 * Shows the signed-in user's own published circle posts as a paged, pull-to-refresh list, and
 * keeps each row in step with praise toggles, deletions and cache updates. The presenter is asked
 * for pages through loadEquipmentList; its answers come back through showEquipmentList,
 * onCircleDeleted, onCommentDeleted and the error callbacks. Those callbacks edit the field list
 * and the adapter data together and then redraw. The inner CircleAdapter builds each row and
 * attaches listener objects, which call back into this fragment's presenter, dialogs and
 * activities. Changes are also pushed to CircleCache and to the home list through the static
 * CircleFragment.instance.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.Machine;
import com.zalvara.api.bean.MyCircleEquipmentList;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.DistanceUtils;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.NineGridLayout;
import com.zalvara.tgj.common.view.NineGridTestLayout;
import com.zalvara.tgj.common.view.ShowMoreTextView;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/**
 * Serves both as the presenter's view, receiving load, delete and praise results, and as the
 * XListView listener that turns pull-down and pull-up gestures into page requests.
 */
public class MyPublishCircleFragment extends MvpFragment<MyPublishCirclePresenter> implements MyPublishCircleView, XListView.XListViewListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_text_layout)
    RelativeLayout input_text_layout;
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.send_comment)
    Button send_comment;
    /**
     * Stays null until the first non-empty page arrives in showEquipmentList, which builds it over
     * list; onRefresh checks for null, but the delete and praise callbacks assume it already
     * exists.
     */
    private CircleAdapter adapter;
    @BindView(R.id.machine_recycler_view)
    XListView xListView;

    @BindView(R.id.error_layout)
    EmptyOrErrorLayout emptyOrErrorLayout;

    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore adds one, and showEquipmentList
     * compares it with the server's page count to decide whether load-more stays on.
     */
    private int pageIndex = 1;
    /**
     * Every request, first page or later, asks for 20 posts.
     */
    private int pageSize = 20;

    /**
     * Rows in display order; the positions stored by click listeners and handed back in presenter
     * callbacks are indexes into this list.
     */
    List<Circle> list = new ArrayList<>();
    /**
     * Set to the newest instance on every onCreateView; cleared in onDestroyView while it still
     * points to this instance.
     */
    public static MyPublishCircleFragment currentInstance;
    /**
     * Looks up each post type's label name and colours during binding, and is handed to the share
     * dialog.
     */
    CircleConfigLoader circleTypeHelper = new CircleConfigLoader();
    /**
     * Holds the praise_text view of the row most recently tapped, through either the row itself or
     * its praise button, so that onCommentDeleted can repaint that row's count and colour straight
     * away.
     */
    TextView praiseText;


    @Override
    public boolean isRefreshEnabled() {

        // Hides the soft keyboard each time the base class asks whether refresh is allowed, and
        // then gives the base class's answer unchanged.
        KeyboardUtils.hideKeyboard(input_text);

        return super.isRefreshEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated first and bound second, so every @BindView field is set before
        // any listener below uses it.
        View view = inflater.inflate(R.layout.fragment_my_circle_list, container, false);
        ButterKnife.bind(this, view);
        // Recorded here so that code outside this class can reach the live fragment through the
        // static field.
        currentInstance = this;

        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        // Looks up the same view ButterKnife has already bound, so the field holds the same list
        // either way.
        xListView = view.findViewById(R.id.machine_recycler_view);
        // 设置是否允许下拉刷新
        xListView.setPullRefreshEnable(true);
        // 设置是否允许上拉加载更多
        xListView.setPullLoadEnable(true);
        // 设置上拉加载、下拉刷新监听器，一定要设置，不然不会触发加载事件
        xListView.setXListViewListener(this);
        // 是否支持自动加载
        xListView.setAutoLoadEnable(true);
        // 设置刷新时间
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // ListView positions count header views too, so the header count is subtracted to
                // get the index into list; for example, with one header a tap at position 3 opens
                // list.get(2).
                int bHeaderCount = xListView.getHeaderViewsCount();
                // Stored so a praise change made on the detail screen can be drawn onto this row
                // later.
                praiseText = view.findViewById(R.id.praise_text);

                Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail activity receives the post id and its list index inside a nested
                // Bundle stored under the key "bundle".
                bundle.putString("circleId", list.get(i - bHeaderCount).getId());
                bundle.putInt("position", i - bHeaderCount);
                intent.putExtra("bundle", bundle);
                startActivity(intent);


            }
        });

        // The keyboard watcher is tied to input_text, so its hidden callback clears and hides the
        // comment input bar.
        bindKeyboardHider(input_text);

        // A tap on the empty or error layout retries the first page through onRefresh, subject to
        // the click throttle in RefreshClickListener.
        emptyOrErrorLayout.setOnClickListener(new RefreshClickListener(this));

        return view;

    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts a full first-page reload itself and then returns false.
        onRefresh();
        return false;
    }

    @Override
    public MyPublishCirclePresenter createPresenter() {
        return new MyPublishCirclePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set again on every resume.
        setToolbarTitle(getString(R.string.my_publish_circle_title));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDeleteFailed(int position) {
        // Drops the row at position from list and from the adapter data, and turns load-more off;
        // position has to be a valid index in both.
        list.remove(position);
        xListView.setPullLoadEnable(false);
        adapter.getData().remove(position);
        adapter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (currentInstance == this) {
            currentInstance = null;
        }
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
    public void onRefresh() {
        // Starts over at page 1. Load-more is switched off until showEquipmentList compares this
        // page with the server's page count.
        pageIndex = 1;
        xListView.setPullLoadEnable(false);
        list.clear();
        // Before the first page has arrived there is no adapter to clear.
        if (adapter != null) {
            adapter.clear();
        }

        presenter.loadEquipmentList(pageIndex, pageSize);

        // Runs as soon as the request call returns, not when its result arrives.
        finishLoading();
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page before asking for it; if that page comes back empty,
        // showEquipmentList turns load-more off but leaves pageIndex where it is.
        pageIndex = pageIndex + 1;
        presenter.loadEquipmentList(pageIndex, pageSize);
        finishLoading();


    }

    @Override
    public void showEquipmentList(MyCircleEquipmentList machineList) {
        List<Circle> machines = machineList.getList();
        // The empty/error layout is hidden and the list shown first, so an earlier error state
        // never stays on screen over fresh data.
        hideEmptyLayout(emptyOrErrorLayout);
        xListView.setVisibility(View.VISIBLE);
        // A null or empty page means different things by page: on page 1 the user has no posts, so
        // the empty view replaces the list; on later pages the end has been reached, so only
        // load-more is turned off.
        if (machines == null || machines.size() == 0) {
            if (pageIndex == 1) {
                showEmptyView(emptyOrErrorLayout);
                xListView.setVisibility(View.GONE);
            } else {
                hideErrorLayout(emptyOrErrorLayout);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
            return;
        }

        // Load-more stays on only while pages remain; for example, with getPages() = 3, page 2
        // keeps it on and page 3 turns it off.
        if (machineList.getPages() <= pageIndex) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }


        // Each incoming post is written to CircleCache and, if the home list exists, refreshed
        // there by id, so both screens show the same counts.
        for (int i = 0; i < machines.size(); i++) {
            //在这里刷新首页
            CircleCache.getInstance().updateCircle(machines.get(i));
            if (CircleFragment.instance != null)
                CircleFragment.instance.updateCircle(machines.get(i).getId());
        }

        list.addAll(machines);

        // Later pages are appended to the existing adapter; the first non-empty page creates the
        // adapter over list and attaches it.
        if (adapter != null) {
            adapter.addAll(machines);
        } else {
            adapter = new CircleAdapter(getActivity(), list, R.layout.my_circle_list_item);
            xListView.setAdapter(adapter);
        }

    }

    @Override
    public void showNetworkNotConnected() {
        // Without a connection the list is hidden and the error view takes its place; a tap on
        // that view retries through onRefresh.
        showErrorView(emptyOrErrorLayout);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        showErrorView(emptyOrErrorLayout);
        xListView.setVisibility(View.GONE);

    }

    /**
     * Replaces every row whose id matches with the Circle stored in CacheStore under that id; this
     * is how changes made elsewhere reach this list.
     */
    public void updateCircleById(String circleId) {


        // Before the first page there are no rows to replace.
        if (list == null || adapter == null) {
            return;
        }

        // Nothing happens when the cache has no entry for the id; a stored entry that is not a
        // Circle would fail at the cast below.
        Object c = CacheStore.get(TGJApplication.getInstance()).getAsObject(circleId);

        if (c == null) {
            return;
        }

        Circle circle = (Circle) c;

        for (int i = 0; i < list.size(); i++) {

            // The loop does not stop at the first match, so a post listed twice is replaced at
            // both positions.
            if (list.get(i).getId().equals(circleId)) {
                list.remove(i);
                list.add(i, circle);
                adapter.getData().remove(i);
                adapter.getData().add(i, circle);
                adapter.refresh();

            }
        }

    }


    /**
     * Applies a praise toggle to the row at position: praise 1 means liked and 0 means not liked.
     * It updates the count, the list of praising avatars, the row's text view and the home list.
     */
    @Override
    public void onCommentDeleted(int position, int praise) {

        // Returns quietly when the list has been cleared, such as during a refresh; otherwise
        // position is assumed to be valid.
        if (list.size() == 0) {
            return;
        }
        list.get(position).setPraise(praise);
        adapter.getData().get(position).setPraise(praise);
        // The count changes by one and never goes below 0: a count of 5 becomes 6 when liked, a
        // count of 0 or less becomes 1 when liked, and a count of 0 stays 0 when unliked.
        if (praise == 1) {
            list.get(position).setPraiseCount(list.get(position).getPraiseCount() > 0 ? list.get(position).getPraiseCount() + 1 : 1);
        } else {
            list.get(position).setPraiseCount(list.get(position).getPraiseCount() <= 0 ? 0 : list.get(position).getPraiseCount() - 1);
        }

        // The stored row view is repainted straight away; this assumes it still belongs to
        // position, since a recycled view may now show a different post.
        if (praiseText != null) {
            // Counts above 999 show as "999+", counts of 0 or less show the praise label instead
            // of a number, and anything else shows the number.
            if (list.get(position).getPraiseCount() > 999) {
                praiseText.setText("999+");
            } else {
                praiseText.setText(list.get(position).getPraiseCount() <= 0 ? "点赞" : list.get(position).getPraiseCount() + "");
            }

            // The colour is only set while the fragment has a context; the highlight colour marks
            // a liked post and light_black_9 an unliked one.
            if (getContext() != null)
                praiseText.setTextColor(list.get(position).getPraise() == 0 ? getContext().getResources().getColor(R.color.light_black_9) : getContext().getResources().getColor(R.color.FFFFAE05));
        }

        adapter.getData().get(position).setPraiseCount(list.get(position).getPraiseCount());

        List<String> userList = list.get(position).getPraiseUsers();

        UserInfo userInfo = UserSession.getInstance(TGJApplication.getInstance()).getUserInfo();

        // With no signed-in user the avatar is an empty string, and that empty string is what gets
        // added or removed below.
        String avatar = userInfo != null ? userInfo.getAvatar() : "";

        // Posts with no praise list get a new empty list, so the add below always has a list to
        // work on.
        if (userList == null)
            userList = new ArrayList<>();

        // Unliking removes one entry of the current user's avatar, which other likers may share;
        // liking puts it at the front.
        if (praise == 0) {
            for (int i = 0; i < userList.size(); i++) {
                if (avatar.equals(userList.get(i))) {
                    userList.remove(i);
                    break;
                }
            }
        } else {
            userList.add(0, avatar);
        }

        list.get(position).setPraiseUsers(userList);
        adapter.getData().get(position).setPraiseUsers(userList);

        adapter.refresh();

        // The home list is refreshed by id after the local data has changed.
        refreshHomeCircle(position);


    }

    private void refreshHomeCircle(int position) {

        // The home list is optional; when its static instance is null only this list changes.
        if (CircleFragment.instance != null) {
            CircleFragment.instance.updateCircle(list.get(position).getId());
        }
    }

    private void finishLoading() {
        // Stops the refresh and then the load-more indicator; both request paths call this method
        // right after issuing a request.
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Binds each Circle to a my_circle_list_item row. Every bind sets or hides each part of the
     * row, because recycled views keep whatever the previous post put there.
     */
    class CircleAdapter extends MultiTypeAdapter<Circle> {

        // outer fragment, reached by the click listener classes
        final MyPublishCircleFragment fragment = MyPublishCircleFragment.this;

        public CircleAdapter(Context context, List<Circle> list, int layoutId) {
            super(context, list, layoutId);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void convert(CommonViewHolder holder, Circle data, int position) {

            // The divider is hidden only on the last row, measured against the fragment's list
            // size.
            holder.setVisibility(R.id.listLineView, position == MyPublishCircleFragment.this.list.size() - 1 ? View.GONE : View.VISIBLE);

            SimpleDraweeView avatarView = (SimpleDraweeView) holder.getView(R.id.avatar_view);
            avatarView.setImageURI(data.getAvatar());

            holder.setText(R.id.nick_name, data.getNickname());
            // createAt is turned into a string because formatTimeAgo takes the time as text.
            String createTime = "" + data.getCreateAt();
            holder.setText(R.id.time, DateUtils.formatTimeAgo(createTime));
            // The type label's colours come from configuration strings, and Color.parseColor
            // throws IllegalArgumentException if one cannot be parsed.
            CircleLabelType typeData = circleTypeHelper.getCircleLabelType(data.getType());

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // A new rounded-rectangle background with a 2 px corner radius is built for every
            // bind.
            gradientDrawable.setCornerRadius(2);
            gradientDrawable.setColor(Color.parseColor(typeData.getBgColor()));
            TextView typeTextView = (TextView) holder.getView(R.id.circle_type);
            typeTextView.setBackground(gradientDrawable);
            typeTextView.setText(typeData.getName());
            typeTextView.setTextColor(Color.parseColor(typeData.getTxtColor()));

            // With no address, both distance and address are hidden. Otherwise the distance runs
            // from the post's coordinates to the session's current location, which must not be
            // null.
            if (TextUtils.isEmpty(data.getAddress())) {
                holder.setVisibility(R.id.distance, View.GONE);
                holder.setVisibility(R.id.address, View.GONE);
            } else {
                holder.setVisibility(R.id.distance, View.VISIBLE);
                holder.setVisibility(R.id.address, View.VISIBLE);
                holder.setText(R.id.address, data.getAddress());
                TGJLocation currentLocation = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
                holder.setText(R.id.distance, DistanceUtils.formatDistance(data.getLatitude(), data.getLongitude(), currentLocation.getLatitude(), currentLocation.getLongitude()));
            }

            ImageView icon = (ImageView) holder.getView(R.id.video_view);
            ImageView singleImage = (ImageView) holder.getView(R.id.single_view);
            NineGridLayout nineGridLayout = (NineGridTestLayout) holder.getView(R.id.photo_listView);
            // Posts without a video thumbnail show images; posts with one show only the thumbnail,
            // with the image views hidden.
            if (TextUtils.isEmpty(data.getVideoThumb())) {

                holder.setVisibility(R.id.video_view_layout, View.GONE);
                holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                holder.setVisibility(R.id.photo_listView_layout, View.VISIBLE);
                List<String> imgs = data.getImages();

                if (imgs != null) {
                    // One image is shown alone in the single view; any other count, including
                    // zero, goes to the nine-grid.
                    if (imgs.size() == 1) {

                        singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        RequestOptions options = new RequestOptions().transform(new CenterCrop());
                        Glide.with(getActivity()).asBitmap().load(imgs.get(0))
                                .apply(options).into(new BitmapImageViewTarget(singleImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(MyPublishCircleFragment.this.getResources(), resource);
                                roundedBitmapDrawable.setCornerRadius(20);
                                singleImage.setImageDrawable(roundedBitmapDrawable);
                            }
                        });

                        holder.setVisibility(R.id.photo_listView, View.GONE);
                        holder.setVisibility(R.id.single_view, View.VISIBLE);

                        // Tapping the single image opens the preview at index 0 over this post's
                        // image list.
                        singleImage.setOnClickListener(new ImageClickListener(this, imgs));

                        // The single image is a square two columns wide: 128 px is taken off the
                        // screen width, the rest is split into three columns, and two are used. On
                        // a 1080 px screen, (1080 - 128) / 3 = 317 by integer division, so the
                        // side is 634 px.
                        DisplayMetrics outMetrics = getActivity().getResources().getDisplayMetrics();
                        int screenWidth = outMetrics.widthPixels;
                        int windowWidth = (screenWidth - 128) / 3;

                        int width = windowWidth * 2;
                        int height = windowWidth * 2;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleImage.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        singleImage.setLayoutParams(layoutParams);

                    } else {
                        holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                        holder.setVisibility(R.id.single_view, View.GONE);
                        // The grid is set to its collapsed mode and given this post's URLs with 16
                        // px spacing.
                        nineGridLayout.setIsShowAll(false);
                        nineGridLayout.setUrlList(imgs);
                        nineGridLayout.setSpacing(16);
                    }
                } else {
                    // A null image list hides both the single view and the grid.
                    holder.setVisibility(R.id.photo_listView, View.GONE);
                    holder.setVisibility(R.id.single_view, View.GONE);
                }

            } else {

                // All image containers are hidden so a recycled row does not show the previous
                // post's photos under the video thumbnail.
                holder.setVisibility(R.id.photo_listView_layout, View.GONE);
                holder.setVisibility(R.id.video_view_layout, View.VISIBLE);
                holder.setVisibility(R.id.photo_listView, View.GONE);
                holder.setVisibility(R.id.single_view, View.GONE);

                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions().transform(new CenterCrop());
                Glide.with(getActivity()).asBitmap().load(data.getVideoThumb())
                        .apply(options).into(new BitmapImageViewTarget(icon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(MyPublishCircleFragment.this.getResources(), resource);
                        roundedBitmapDrawable.setCornerRadius(20);
                        icon.setImageDrawable(roundedBitmapDrawable);
                    }
                });
                //设置长宽
                DisplayMetrics outMetrics = getActivity().getResources().getDisplayMetrics();
                int screenWidth = outMetrics.widthPixels;
                int windowWidth = (screenWidth - 128) / 3;

                int width = windowWidth * 2;
                int height = windowWidth * 2;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();

                layoutParams.height = height;
                layoutParams.width = width;

                icon.setLayoutParams(layoutParams);
            }
            //缩略图设置监听
            icon.setOnClickListener(new VideoClickListener(this, data));
            //文字设置
            ShowMoreTextView descTv = (ShowMoreTextView) holder.getView(R.id.showmore);
            // Empty content hides the expandable text view, so a recycled row does not keep the
            // previous post's text.
            if (TextUtils.isEmpty(data.getContent())) {
                descTv.setVisibility(View.GONE);
            } else {
                descTv.setContent(data.getContent());
                descTv.setVisibility(View.VISIBLE);
            }
            //设备
            Machine machine = data.getMachine();
            // The linked machine card is shown only when the machine exists and has a non-empty
            // mid.
            if (machine != null && !TextUtils.isEmpty(machine.getMid())) {
                holder.setVisibility(R.id.machine_view, View.VISIBLE);
                ImageView iconView = (ImageView) holder.getView(R.id.machine_icon_view);
                // Glide options with a RoundedCorners(20) transform and bg_machine_default in both the i and U
                // calls; FIT_XY then stretches the result to the icon bounds.
                RequestOptions iconOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default);
                Glide.with(getActivity()).load(machine.getIcon()).apply(iconOptions).into(iconView);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.setText(R.id.machine_name_tv, machine.getType() + " " + machine.getName());
                holder.setText(R.id.honor_describe_tv, machine.getAddress());
            } else {
                holder.setVisibility(R.id.machine_view, View.GONE);
            }
            // The listener is attached even when the card is hidden or machine is null.
            holder.setChildClickListener(R.id.machine_view, new MachineClickListener(this, machine));

            //删除
            holder.setVisibility(R.id.delete_circle, data.getRemove() == 0 ? View.GONE : View.VISIBLE);
            holder.setChildClickListener(R.id.delete_circle, new DeleteClickListener(this, data, position));
            //点赞
            holder.setImageResource(R.id.praise, data.getPraise() == 0 ? R.drawable.icon_circle_unpraise : R.drawable.icon_circle_praise);
            if (data.getPraiseCount() > 999) {
                holder.setText(R.id.praise_text, "999+");
            } else {
                holder.setText(R.id.praise_text, data.getPraiseCount() <= 0 ? "点赞" : data.getPraiseCount() + "");
            }
            holder.setTextColor(R.id.praise_text, data.getPraise() == 0 ? getResources().getColor(R.color.light_black_9) : getResources().getColor(R.color.FFFFAE05));
            //评论数
            if (data.getCommentCount() > 999) {
                holder.setText(R.id.comment_text, "999+");
            } else {
                holder.setText(R.id.comment_text, data.getCommentCount() <= 0 ? "评论" : data.getCommentCount() + "");
            }

            // Each listener holds the data and position from this bind, so the position is only as
            // current as the adapter's most recent redraw.
            holder.setChildClickListener(R.id.praise_layout_btn, new PraiseClickListener(this, holder, data, position));
            holder.setChildClickListener(R.id.comment_layout_btn, new CommentClickListener(this, position));
            holder.setChildClickListener(R.id.share_layout_btn, new ShareClickListener(this, data));

            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.id_flowlayout);
            // Tags and the inline comment views are always hidden in this list.
            flowlayout.setVisibility(View.GONE);
            //lv评论
            holder.setVisibility(R.id.comment_listView, View.GONE);
            holder.setVisibility(R.id.all_list, View.GONE);
            holder.setVisibility(R.id.comment_layout, View.GONE);
            holder.setVisibility(R.id.comment_line, View.GONE);

        }

    }

    // delete the circle
    final void showDeleteConfirm(String circleId, int pos) {
        // Asks for confirmation before deleting; only a confirmed result sends the id and row
        // position to the presenter, and a cancel changes nothing.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent("删除内容");
        confirmDialog.setSecondContent("你确定要删除当前内容么？");
        confirmDialog.setPositiveColor(R.color.FFF3B30);
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    presenter.deleteCircle(circleId, pos);
                }
            }
        });
        // The dialog is attached to the fragment manager without a tag.
        confirmDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onCircleDeleted(int position) {
        // A toast confirms the delete, then the row is removed from the home list, from list and
        // from the adapter data.
        ToastUtils.getInstance().showToast(getContext(), "删除成功", false);

        // The home list is told first because the post id is read from list.get(position), which
        // the remove below makes unavailable.
        if (CircleFragment.instance != null)
            CircleFragment.instance.removeCircle(list.get(position).getId());

        list.remove(position);
        // Load-more is turned off after a delete, and onRefresh is the only place in this class
        // that turns it back on.
        xListView.setPullLoadEnable(false);
        adapter.getData().remove(position);
        adapter.refresh();
    }


    /**
     * Opens the full-screen image viewer at startPosition over urls.
     */
    final void showImagePreview(int startPosition, List<String> urls) {
        // 1.创建 List<ImageInfo>

        List<ImageInfo> imageInfo = new ArrayList<>();
        // Each URL is passed to both e and f on its own info object, in the same order as urls.
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            info.setThumbnailUrl(url);
            imageInfo.add(info);
        }


        // 2.启动图片预览
        ImagePreview instance = ImagePreview.getInstance();
        // The viewer is given the activity, the start index and the info list, then configured
        // with two false and two true settings before V is called.
        instance.setContext(getActivity());
        instance.setIndex(startPosition);
        instance.setImageInfoList(imageInfo);
        instance.setShowCloseButton(false);
        instance.setShowDownButton(false);
        instance.setEnableClickClose(true);
        instance.setEnableDragClose(true);
        instance.start();

    }


    /**
     * Watches keyboard visibility from rootView. Showing the keyboard does nothing; hiding it
     * clears input_text and hides the input bar, so an unsent comment is thrown away.
     */
    private void bindKeyboardHider(View rootView) {
        new KeyboardVisibilityListener(rootView)
                .addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
                    @Override
                    public void onKeyboardShown(int keyboardHeight) {

                    }

                    @Override
                    public void onKeyboardHidden() {
                        input_text.setText("");
                        input_text_layout.setVisibility(View.GONE);
                    }
                });
    }

}
