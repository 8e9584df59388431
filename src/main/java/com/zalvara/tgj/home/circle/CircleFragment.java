/*
 * Shows a feed of circles in a pull-to-refresh XListView, with avatar, label, location, images or
 * video thumbnail, machine card and praise and comment counts, plus a search panel made of type
 * and distance option grids. The presenter loads pages and calls back showCircles, showEmpty,
 * removeCircleAt and removeCommentAt. The fragment keeps its own circles list and the adapter's
 * data list at matching positions, so every edit is applied to both before notifyChanged. Refresh
 * clears both lists and the unread badges before asking the presenter again, while load more pages
 * by the createAt of the last circle. A static instance lets other code push added, updated or
 * removed circles into the list.
 */
package com.zalvara.tgj.home.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.Machine;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.circlemodel.OptionItem;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.DistanceUtils;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.NineGridLayout;
import com.zalvara.tgj.common.view.NineGridTestLayout;
import com.zalvara.tgj.common.view.ShowMoreTextView;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import com.zalvara.tgj.home.find.FindFragment;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

public class CircleFragment extends MvpFragment<CircleListPresenter> implements CircleListView, XListView.XListViewListener {
    /**
     * Feed contents in display order; index i here must refer to the same circle as index i in the
     * adapter's data, because clicks, praise updates and deletions address both lists by the same
     * position.
     */
    List<Circle> circles = new ArrayList<>();
    /**
     * Created lazily by the first addCircle or showCircles call, so the methods that edit items
     * check it for null first.
     */
    CircleListAdapter circleListAdapter;
    private CommonAdapter<OptionItem> circleTypeAdapter;
    private CommonAdapter<OptionItem> distanceAdapter;
    /**
     * Praise label updated by removeCommentAt; it is not assigned in this class, and the update is
     * skipped while it is null.
     */
    TextView praiseTextView;
    /**
     * Supplies the label type for each circle and the option lists for the type and distance
     * grids.
     */
    CircleConfigLoader circleTypeManager = new CircleConfigLoader();
    /**
     * Key of the chosen circle type in the search panel; 0 means nothing is selected, and it also
     * disables the search button.
     */
    int selectedTypeId = 0;
    /**
     * Key of the chosen distance option, with the same 0-means-none rule as selectedTypeId.
     */
    int selectedDistanceId = 0;
    @BindView(R.id.message_list)
    ImageView message_list;
    private Animation publishInAnim, publishOutAnim;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.publish)
    ImageView publish;
    @BindView(R.id.circle_list)
    XListView xListView;
    @BindView(R.id.error_layout)
    EmptyOrErrorLayout emptyOrErrorLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.number_message_views)
    TextView number_message;
    @BindView(R.id.my_circle_list)
    ImageView circle_list;
    @BindView(R.id.close_view)
    Button close_view;
    @BindView(R.id.input_text_layout)
    RelativeLayout input_text_layout;
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.send_comment)
    Button send_comment;
    @BindView(R.id.toolbarView)
    Toolbar toolbarView;
    @BindView(R.id.search_submit)
    Button searchSubmit;
    @BindView(R.id.circle_type_grid)
    RecyclerView circleTypeGrid;
    @BindView(R.id.distance_grid)
    RecyclerView distanceGrid;
    /**
     * Set in onCreateView so other screens can call addCircle, updateCircle or removeCircle on the
     * live fragment; it stays null until the view has been created once.
     */
    public static CircleFragment instance;

    /**
     * Puts a newly published circle at the top of the feed; if no adapter exists yet, it builds
     * one over circles and attaches it, which also refreshes the unread message badge.
     */
    public void addCircle(Circle circle) {
        // Inserted at index 0 in both lists, so positions stay aligned with the adapter.
        circles.add(0, circle);
        if (circleListAdapter != null) {
            circleListAdapter.getData().add(0, circle);
            circleListAdapter.refresh();
        } else {
            circleListAdapter = new CircleListAdapter(getActivity(), circles, R.layout.circle_list_item);
            refreshMessageBadge();
            xListView.setAdapter(circleListAdapter);
        }
        // After the insert the list holds at least one item, so in practice this hides the empty
        // layout.
        if (circles.size() == 0) {
            showEmptyView(emptyOrErrorLayout);
            xListView.setPullLoadEnable(false);
        } else {
            hideEmptyLayout(emptyOrErrorLayout);
        }
    }

    /**
     * 更新ITEM
     */
    public void updateCircle(String circleId) {
        // Does nothing until the adapter exists, because there is no rendered item to replace
        // before then.
        if (circles != null && circleListAdapter != null) {
            // The fresh copy is read from CacheStore under the circle id; if nothing is cached
            // under that id the item is left as it is.
            Circle circle = (Circle) CacheStore.getInstance(TGJApplication.getInstance()).get(circleId);
            if (circle == null) {
                return;
            }
            // Every entry with a matching id is swapped in place through remove and add at the
            // same index, so the order of the list is kept.
            for (int i = 0; i < circles.size(); i++) {
                if (circles.get(i).getId().equals(circleId)) {
                    circles.remove(i);
                    circles.add(i, circle);

                    circleListAdapter.getData().remove(i);
                    circleListAdapter.getData().add(i, circle);
                    circleListAdapter.refresh();
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Guarded because this callback can arrive before onCreateView has bound the list.
        if (xListView != null) {
            xListView.setPullLoadEnable(false);
        }
        if (circles.size() == 0) {
            showEmptyView(emptyOrErrorLayout);
        } else {
            hideEmptyLayout(emptyOrErrorLayout);
        }
    }

    @Override
    protected boolean isUserLoggedIn() {
        // A user counts as logged in only when both the user id and the token are non-empty.
        return !TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(userInfo.getToken());
    }

    public void goToLogin() {
        // Records that the login was started from this screen; onResume reads this flag and
        // refreshes the feed once after returning.
        PreferenceUtils.putSharedValue(getContext(), "circleLogin", true);
        // Removes the host activity from ActivityStack before opening the login screen.
        ActivityStack.getInstance().removeActivity(getActivity());
        Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
        intent.putExtra("has_login", true);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
    }

    @Override
    public CircleListPresenter createPresenter() {
        // Presenter that loads, deletes and praises circles and reports back through the
        // CircleListView callbacks.
        return new CircleListPresenter();
    }

    /**
     * 删除ITEM
     */
    public void removeCircle(String circleId) {
        // Finds the circle by id in both lists, then shows the empty view and stops load more if
        // the feed has become empty.
        if (circles != null && circleListAdapter != null) {
            for (int i = 0; i < circles.size(); i++) {
                if (circles.get(i).getId().equals(circleId)) {
                    circles.remove(i);
                    circleListAdapter.getData().remove(i);
                    circleListAdapter.refresh();
                }
            }

            if (circles.size() == 0) {
                showEmptyView(emptyOrErrorLayout);
                xListView.setPullLoadEnable(false);
            } else {
                hideEmptyLayout(emptyOrErrorLayout);
            }
        }
    }

    @Override
    public void showCircles(List<Circle> circles) {
        // Refreshes the unread badge on every page that arrives.
        refreshMessageBadge();
        hideErrorLayout(emptyOrErrorLayout);
        // An empty or null page means there is nothing more to load, so load more is switched off
        // and the current items stay unchanged.
        if (circles == null || circles.size() == 0) {
            xListView.setPullLoadEnable(false);
            return;
        }
        xListView.setPullLoadEnable(true);
        // The page is appended to the feed; paging is cumulative, and only onRefresh clears the
        // list.
        this.circles.addAll(circles);
        hideEmptyLayout(emptyOrErrorLayout);
        if (circleListAdapter != null) {
            // The adapter's data is rebuilt from the full feed rather than appended to, so both
            // lists end up with the same contents in the same order.
            circleListAdapter.getData().clear();
            circleListAdapter.addAll(this.circles);
        } else {
            circleListAdapter = new CircleListAdapter(getActivity(), this.circles, R.layout.circle_list_item);
            refreshMessageBadge();
            xListView.setAdapter(circleListAdapter);
            // This branch runs only after a non-empty page has been appended, so the list is not
            // empty here.
            if (this.circles.size() == 0) {
                showEmptyView(emptyOrErrorLayout);
                xListView.setPullLoadEnable(false);
            } else {
                hideEmptyLayout(emptyOrErrorLayout);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, before any @BindView field is touched
        // below.
        View rootView = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, rootView);
        instance = this;
        // The toolbar is padded down by the status bar height so its content sits below the status
        // bar.
        int statusBarHeight = getStatusBarHeight(getContext());
        toolbarView.setPadding(0, statusBarHeight, 0, 0);
        // The search button starts dimmed, matching the disabled look that updateSearchButton
        // gives it while no type or distance is selected.
        searchSubmit.setAlpha(0.3f);
        initViews();
        publish.setOnClickListener(new AddCircleClickListener(this));
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        // The refresh time shown in the header is taken once, when the view is created.
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        back.setOnClickListener(new FinishClickListener(this));
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opening a circle needs a login; otherwise the user is sent to the login screen,
                // which also sets the flag that triggers a refresh on return.
                if (!isUserLoggedIn()) {
                    goToLogin();
                    return;
                }
                // XListView positions include header views, so the header count is subtracted to
                // index circles; for example, with one header, tapping the first item gives
                // position 1 and index 0.
                int headerViewsCount = xListView.getHeaderViewsCount();
                Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("circleId", circles.get(position - headerViewsCount).getId());
                bundle.putInt("position", position - headerViewsCount);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // The scroll and touch listeners together drive the hiding and showing of the publish
        // button in updatePublishButton.
        xListView.setOnScrollListener(onScrollStateListener);
        xListView.setXListViewListenerTouch(onTouchScrollListener);
        circle_list.setOnClickListener(new MyPublishClickListener(this));
        search.setOnClickListener(new SearchToggleClickListener(this));
        setupKeyboardHelper(input_text_layout);
        emptyOrErrorLayout.setOnClickListener(new RefreshClickListener(this));
        close_view.setOnClickListener(new SearchHideClickListener(this));
        message_list.setOnClickListener(new NewMessageClickListener(this));
        // The guide is configured and shown on every view creation; its label is anchor_circle.
        showGuide();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Order matters: the no-more-data flag is reset and load more disabled first, then both
        // lists and the unread badges are cleared, so the next showCircles starts from an empty
        // feed.
        presenter.setNoMoreData(false);
        xListView.setPullLoadEnable(false);
        circles.clear();
        resetUnreadBadges();
        if (circleListAdapter != null) {
            circleListAdapter.clear();
        }
        // The refresh indicator is stopped immediately after the request is issued, not when data
        // arrives.
        presenter.refresh();
        stopListRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only by goToLogin; it is cleared after one refresh so later resumes do
        // not reload the feed.
        if ((boolean) PreferenceUtils.getSharedValue(getContext(), "circleLogin", false)) {
            onRefresh();
            PreferenceUtils.putSharedValue(getContext(), "circleLogin", false);
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        onRefresh();
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showNetworkNotConnected() {
        // On a missing network the presenter is asked to load circles again through loadCircles.
        presenter.loadCircles();
    }

    @Override
    public void showServerOrNetworkError() {
        // A server or network error is handled the same way, by calling loadCircles on the
        // presenter.
        presenter.loadCircles();
    }

    @Override
    public void removeCommentAt(int position, int isPraise) {
        circles.get(position).setPraise(isPraise);
        if (isPraise == 1) {
            circles.get(position).setPraiseCount(circles.get(position).getPraiseCount() > 0 ? circles.get(position).getPraiseCount() + 1 : 1);
        } else {
            circles.get(position).setPraiseCount(circles.get(position).getPraiseCount() > 0 ?
                    (circles.get(position).getPraiseCount() - 1) : 0);
        }
        if (null != praiseTextView) {
            // Counts above 999 show as 999+, while 0 or less shows the placeholder word instead of
            // a number.
            if (circles.get(position).getPraiseCount() > 999) {
                praiseTextView.setText("999+");
            } else {
                praiseTextView.setText(circles.get(position).getPraiseCount() <= 0 ?
                        "点赞" : (circles.get(position).getPraiseCount() + ""));
            }

            praiseTextView.setTextColor(circles.get(position).getPraise() == 0 ?
                    getResources().getColor(R.color.light_black_9) : getResources().getColor(R.color.FFFFAE05));
        }
        // The adapter's item gets the already computed count from circles, so both lists hold the
        // same value.
        circleListAdapter.getData().get(position).setPraise(isPraise);
        circleListAdapter.getData().get(position).setPraiseCount(circles.get(position).getPraiseCount());
        circleListAdapter.refresh();
    }

    @Override
    public void removeCircleAt(int position) {
        ToastUtils.getInstance().showToast(getContext(), "删除成功", false);
        circles.remove(position);
        circleListAdapter.getData().remove(position);
        circleListAdapter.refresh();
        if (circles.size() == 0) {
            showEmptyView(emptyOrErrorLayout);
            xListView.setPullLoadEnable(false);
        } else {
            hideEmptyLayout(emptyOrErrorLayout);
        }
    }

    /**
     * Binds one Circle to a recycled row; because rows are reused, every branch sets the
     * visibility of each part explicitly in both directions.
     */
    class CircleListAdapter extends MultiTypeAdapter<Circle> {

        final CircleFragment fragment = CircleFragment.this;

        public CircleListAdapter(Context context, List<Circle> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @SuppressLint("WrongConstant")
        @Override
        protected void convert(CommonViewHolder holder, final Circle circle, final int position) {
            SimpleDraweeView avatarView = holder.getView(R.id.avatar_view);
            avatarView.setImageURI(circle.getAvatar());
            holder.setText(R.id.nick_name, circle.getNickname());
            holder.setText(R.id.time, DateUtils.formatTimeAgo(circle.getCreateAt() + ""));

            // Label colours come from strings in the label type; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, and that would fail the bind
            // of this row.
            CircleLabelType circleLabelType = circleTypeManager.getCircleLabelType(circle.getType());
            final GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            shape.setCornerRadius(2);
            shape.setColor(Color.parseColor(circleLabelType.getBgColor()));
            TextView textView = holder.getView(R.id.circle_type);
            textView.setBackground(shape);
            textView.setText(circleLabelType.getName());
            textView.setTextColor(Color.parseColor(circleLabelType.getTxtColor()));

            // 判断地址是否为空
            if (TextUtils.isEmpty(circle.getAddress())) {
                holder.setVisibility(R.id.distance, View.GONE);
                holder.setVisibility(R.id.address, View.GONE);
            } else {
                holder.setVisibility(R.id.distance, View.VISIBLE);
                holder.setVisibility(R.id.address, View.VISIBLE);
                holder.setText(R.id.address, circle.getAddress());
                TGJLocation location = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
                holder.setText(R.id.distance, DistanceUtils.formatDistance(circle.getLatitude(), circle.getLongitude(),
                        location.getLatitude(), location.getLongitude()));
            }

            final ImageView videoView = holder.getView(R.id.video_view);
            ImageView video_src_icon = holder.getView(R.id.video_src);
            final ImageView singleView = holder.getView(R.id.single_view);
            NineGridLayout mMultiImageView = (NineGridTestLayout) holder.getView(R.id.photo_listView);
            // 判断是视频还是图集
            if (TextUtils.isEmpty(circle.getVideoThumb())) {
                holder.setVisibility(R.id.video_view_layout, View.GONE);
                holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                // 得到图片列表，并判断数据是否为空
                List<String> images = circle.getImages();
                if (images != null) {
                    // A single image gets its own square view with rounded corners; two or more go
                    // to the nine-grid layout.
                    if (images.size() == 1) {
                        singleView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The bitmap from Glide is wrapped again in a RoundedBitmapDrawable with
                        // corner radius 20 before it is shown.
                        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
                        Glide.with(getActivity()).asBitmap().load(images.get(0)).apply(requestOptions).into(new BitmapImageViewTarget(singleView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(20);
                                singleView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                        holder.setVisibility(R.id.photo_listView, View.GONE);
                        holder.setVisibility(R.id.single_view, View.VISIBLE);
                        singleView.setOnClickListener(new ReloadListClickListener(this, images));
                        // 获取屏幕宽高
                        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                        int newWidth = dm.widthPixels;
                        // The side is two thirds of the screen width minus 128 px, using integer
                        // division; for example, at 1080 px wide, (952 / 3) * 2 = 317 * 2 = 634
                        // px.
                        int singleNewWidth = ((newWidth - 128) / 3) * 2;
                        // The cast assumes single_view sits in a LinearLayout; a different parent
                        // type in the row layout would throw ClassCastException here.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleView.getLayoutParams();
                        layoutParams.height = singleNewWidth;
                        layoutParams.width = singleNewWidth;
                        singleView.setLayoutParams(layoutParams);
                    } else {
                        holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                        holder.setVisibility(R.id.single_view, View.GONE);
                        mMultiImageView.setIsShowAll(false);
                        mMultiImageView.setUrlList(images);
                        // Nine-grid previews show a limited set of images, with 16 between cells.
                        mMultiImageView.setSpacing(16);
                    }
                } else {
                    // A post with neither video nor images hides both image views.
                    holder.setVisibility(R.id.photo_listView, View.GONE);
                    holder.setVisibility(R.id.single_view, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.video_view_layout, View.VISIBLE);
                holder.setVisibility(R.id.photo_listView, View.GONE);
                holder.setVisibility(R.id.single_view, View.GONE);
                videoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
                Glide.with(getActivity()).asBitmap().load(circle.getVideoThumb()).apply(requestOptions).into(new BitmapImageViewTarget(videoView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(20);
                        videoView.setImageDrawable(circularBitmapDrawable);
                    }
                });
                // 获取屏幕宽高
                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                int newWidth = dm.widthPixels;
                // The video thumbnail uses the same square size as a single image.
                int singleNewWidth = ((newWidth - 128) / 3) * 2;
                // The cast assumes video_view sits in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = singleNewWidth;
                layoutParams.width = singleNewWidth;
                videoView.setLayoutParams(layoutParams);
                // The play icon gets the same LayoutParams object, so it covers exactly the same
                // square as the thumbnail.
                video_src_icon.setLayoutParams(layoutParams);
            }

            // The click listener is attached even when the thumbnail is hidden for image posts.
            videoView.setOnClickListener(new VideoPlayClickListener(this, circle));

            // show more text
            ShowMoreTextView mShowMoreTextView = holder.getView(R.id.showmore);
            if (TextUtils.isEmpty(circle.getContent())) {
                mShowMoreTextView.setVisibility(View.GONE);
            } else {
                mShowMoreTextView.setVisibility(View.VISIBLE);
                mShowMoreTextView.setContent(circle.getContent());
            }

            // machine info
            final Machine m = circle.getMachine();
            // The machine card is shown only when a machine exists and has a non-empty mid.
            if (m != null && !TextUtils.isEmpty(m.getMid())) {
                holder.setVisibility(R.id.machine_view, View.VISIBLE);
                ImageView machine_iv = holder.getView(R.id.machine_icon_view);
                // The machine icon falls back to bg_machine_default both while loading and on
                // error.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(getActivity()).load(m.getIcon()).apply(options.placeholder(R.drawable.bg_machine_default).error(R.drawable.bg_machine_default)).into(machine_iv);
                machine_iv.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.setText(R.id.machine_name_tv, m.getType() + " " + m.getName());
                holder.setText(R.id.honor_describe_tv, m.getAddress());
            } else {
                holder.setVisibility(R.id.machine_view, View.GONE);
            }

            // The listener is set whatever the card's visibility, so it may receive a null
            // machine.
            holder.setChildClickListener(R.id.machine_view, new DetailClickListener(this, m));

            // The delete button appears only when getRemove() is non-zero; confirmation happens in
            // RemoveCircleClickListener and confirmDeleteCircle.
            holder.setVisibility(R.id.delete_circle, circle.getRemove() == 0 ? View.GONE : View.VISIBLE);
            holder.setChildClickListener(R.id.delete_circle, new RemoveCircleClickListener(this, circle, position));

            holder.setImageResource(R.id.praise, (circle.getPraise() == 0 ?
                    R.drawable.icon_circle_unpraise : R.drawable.icon_circle_praise));
            // Praise and comment counts follow the same display rule: above 999 shows 999+, and 0
            // or less shows a placeholder word.
            if (circle.getPraiseCount() > 999) {
                ((TextView) holder.getView(R.id.praise_text)).setText("999+");
            } else {
                ((TextView) holder.getView(R.id.praise_text)).setText(circle.getPraiseCount() <= 0 ?
                        "点赞" : (circle.getPraiseCount() + ""));
            }
            ((TextView) holder.getView(R.id.praise_text)).setTextColor(circle.getPraise() == 0 ?
                    getResources().getColor(R.color.light_black_9) : getResources().getColor(R.color.FFFFAE05));
            if (circle.getCommentCount() > 999) {
                holder.setText(R.id.comment_text, "999+");
            } else {
                holder.setText(R.id.comment_text, circle.getCommentCount() <= 0 ? "评论" : (circle.getCommentCount() + ""));
            }
            // The holder and position are passed on so a praise tap can update this row and the
            // matching entry in circles.
            holder.setChildClickListener(R.id.praise_layout_btn, new PraiseClickListener(this, holder, circle, position));
            holder.setChildClickListener(R.id.comment_layout_btn, new CircleDetailClickListener(this, position));
            holder.setChildClickListener(R.id.share_layout_btn, new CircleItemClickListener(this, circle));
            // The inline comment area is always hidden in the feed.
            holder.setVisibility(R.id.comment_layout, View.GONE);
        }
    }

    /**
     * Builds both option grids before wiring the search button, whose enabled state depends on the
     * selections made in them.
     */
    private void initViews() {

        initCircleTypeGrid();
        initDistanceGrid();

        searchSubmit.setOnClickListener(new SearchCircleClickListener(this));
    }

    private void initDistanceGrid() {
        // Three-column grid over the distance options from circleTypeManager; the selected flag of
        // each option decides its colours in convert.
        final ArrayList<OptionItem> optionLists = circleTypeManager.getDistanceOptions();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // 添加 Divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        distanceGrid.addItemDecoration(dividerItemDecoration);

        //设置布局管理器
        distanceGrid.setLayoutManager(layoutManager);

        distanceAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, optionLists) {
            @Override
            protected void convert(ViewHolder holder, OptionItem optionItem, int position) {
                holder.setText(R.id.name, optionItem.getValue());
                // Selection is read from optionLists, the same list the click handler changes, so
                // notifyDataSetChanged redraws the new state.
                if (optionLists.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.FFFFAE05));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_sletct_bg);
                } else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.black_3));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_unsletct_bg);
                }
            }
        };

        distanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every other option is cleared first, then the tapped one toggles.
                // For example, tapping the selected option again clears it and sets
                // selectedDistanceId back to 0.
                for (int i = 0; i < optionLists.size(); i++) {
                    if (i != position) {
                        optionLists.get(i).setClick(false);
                    }
                }
                if (optionLists.get(position).isClick()) {
                    optionLists.get(position).setClick(false);
                    selectedDistanceId = 0;
                } else {
                    optionLists.get(position).setClick(true);
                    // The option's key becomes the filter value; a key of 0 would look the same as
                    // no selection to updateSearchButton.
                    selectedDistanceId = optionLists.get(position).key;
                }

                distanceAdapter.notifyDataSetChanged();
                // The search button is re-evaluated after every change in the grid.
                updateSearchButton();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        distanceGrid.setAdapter(distanceAdapter);
    }


    private void initCircleTypeGrid() {
        // Same single-choice grid as initDistanceGrid, but over the type options, and it writes
        // selectedTypeId.
        final ArrayList<OptionItem> optionLists = circleTypeManager.getTypeOptions();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // 添加 Divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        circleTypeGrid.addItemDecoration(dividerItemDecoration);

        //设置布局管理器
        circleTypeGrid.setLayoutManager(layoutManager);

        circleTypeAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, optionLists) {
            @Override
            protected void convert(ViewHolder holder, OptionItem optionItem, int position) {
                holder.setText(R.id.name, optionItem.getValue());
                if (optionLists.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.FFFFAE05));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_sletct_bg);
                } else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.black_3));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_unsletct_bg);
                }
            }
        };

        circleTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears all other type options so at most one stays selected; tapping the
                // selected one deselects it and resets selectedTypeId to 0.
                for (int i = 0; i < optionLists.size(); i++) {
                    if (i != position) {
                        optionLists.get(i).setClick(false);
                    }
                }
                if (optionLists.get(position).isClick()) {
                    optionLists.get(position).setClick(false);
                    selectedTypeId = 0;
                } else {
                    optionLists.get(position).setClick(true);
                    selectedTypeId = optionLists.get(position).key;
                }
                circleTypeAdapter.notifyDataSetChanged();
                updateSearchButton();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        circleTypeGrid.setAdapter(circleTypeAdapter);
    }

    private void updateSearchButton() {
        // Search is enabled when either filter is set; with neither set the button is disabled,
        // dimmed to 0.3 and made unfocusable.
        if (selectedTypeId == 0 && selectedDistanceId == 0) {
            searchSubmit.setEnabled(false);
            searchSubmit.setAlpha(0.3f);
            searchSubmit.setFocusable(false);
        } else {
            searchSubmit.setEnabled(true);
            searchSubmit.setAlpha(1);
            searchSubmit.setFocusable(true);
        }
    }

    public void showGuide() {
        // Configures the guide builder with the label anchor_circle, an empty listener and a page
        // built from view_guide_simple_circle, then shows it.
        Builder build = NewbieGuide.with(getActivity());
        build.setLabel("anchor_circle");
        build.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(Controller controller) {
            }

            @Override
            public void onShowed(Controller controller) {
            }
        });
        GuidePage builder = GuidePage.newInstance();
        builder.setLayoutRes(R.layout.view_guide_simple_circle);
        build.addGuidePage(builder);
        build.show();
    }

    /**
     * 重置消息数
     */
    private void resetUnreadBadges() {
        // Clears the cached unread count and zeroes the badges on the home screen and the find
        // screen when those instances exist.
        CircleCache.getInstance().clearMessageNum();
        if (HomeActivity.instance != null) {
            HomeActivity.instance.updateMessageBadge(0);
        }
        if (FindFragment.instance != null) {
            FindFragment.instance.setMessageCount(0);
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Load more turns itself off until the next page arrives; showCircles or showLayerBreak
        // turn it back on.
        stopListRefresh();
        xListView.setPullLoadEnable(false);
        // With no items yet, local loading starts from the current time.
        if (circles.size() == 0) {
            presenter.loadLocal(System.currentTimeMillis());
            return;
        }
        // The createAt of the last shown circle is the cursor; when the presenter reports no more
        // data, the next page is requested remotely, otherwise locally.
        if (presenter.isNoMoreData()) {
            presenter.loadFromServer(circles.get(circles.size() - 1).getCreateAt());
        } else {
            presenter.loadLocal(circles.get(circles.size() - 1).getCreateAt());
        }
    }

    /**
     * Called on every page and whenever the adapter is created, so the badge follows the cached
     * unread count.
     */
    private void refreshMessageBadge() {
        updateMessageCount();
    }

    public void updateMessageCount() {
        // Returns early while the badge view is not yet bound, for example when called before
        // onCreateView.
        if (number_message == null) {
            return;
        }
        // A count of 0 hides the badge; any other count is shown and also pushed to the home
        // screen badge.
        int unreadMessageNumber = CircleCache.getInstance().getMessageNum();
        if (unreadMessageNumber == 0) {
            number_message.setVisibility(View.GONE);
        } else {
            number_message.setVisibility(View.VISIBLE);
        }
        number_message.setText(unreadMessageNumber + "");
        // 更新首页小红点
        if (HomeActivity.instance != null) {
            HomeActivity.instance.updateMessageBadge(unreadMessageNumber);
        }
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimension is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Last scroll state from the scroll listener and last touch state from the touch listener;
     * updatePublishButton needs both.
     */
    private int scrollState;
    private int touchState;

    /**
     * Stores the new scroll state and re-evaluates the publish button; the other callbacks are
     * unused.
     */
    XListView.OnScrollStateListener onScrollStateListener = new XListView.OnScrollStateListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            CircleFragment.this.scrollState = scrollState;
            updatePublishButton(CircleFragment.this.scrollState, CircleFragment.this.touchState);
        }

        @Override
        public void onScrollView(View view) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Stores the new touch state and re-evaluates the publish button with the last known scroll
     * state.
     */
    XListView.OnTouchScrollListener onTouchScrollListener = new XListView.OnTouchScrollListener() {
        @Override
        public void onTouchStateChanged(int touchState) {
            CircleFragment.this.touchState = touchState;
            updatePublishButton(CircleFragment.this.scrollState, CircleFragment.this.touchState);
        }
    };

    private void updatePublishButton(int scrollState, int touchState) {
        // Scroll state 1 (touch scrolling in AbsListView) together with touch state 2 hides the
        // button; scroll state 0 (idle) with touch state 1 shows it again.
        if (scrollState == 1 && touchState == 2) {
            // The visibility check stops the animation from restarting on repeated events.
            if (publish.getVisibility() == View.VISIBLE) {
                publishOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.public_out_anim);
                publish.startAnimation(publishOutAnim);
                // The out animation is started before the view is set to GONE.
                publish.setVisibility(View.GONE);
            }
        }
        if (scrollState == 0 && touchState == 1) {
            if (publish.getVisibility() == View.GONE) {
                publishInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.public_in_anim);
                // The view is made VISIBLE before the in animation starts.
                publish.setVisibility(View.VISIBLE);
                publish.startAnimation(publishInAnim);
            }
        }
    }

    /**
     * 停止刷新
     */
    private void stopListRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators at once.
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    private void setupKeyboardHelper(View root) {
        new KeyboardVisibilityListener(root).addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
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

    /**
     * Turns load more back on, guarded in case the list is not bound yet.
     */
    public void showLayerBreak() {
        if (xListView != null) {
            xListView.setPullLoadEnable(true);
        }
    }

    /**
     * 删除圈子提示框
     *
     * @param circleId 圈子id
     * @param position item位置
     */
    final void confirmDeleteCircle(String circleId, int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setContent("删除内容");
        dialog.setSecondContent("你确定要删除当前内容么？");
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isPositive) {
                // Only a positive answer asks the presenter to delete the circle; cancelling
                // leaves the list unchanged.
                if (isPositive) {
                    presenter.deleteCircle(circleId, position);
                }
            }
        });
        // The dialog is shown with a null tag.
        dialog.show(getFragmentManager(), null);
    }

    /**
     * 预览图片
     *
     * @param position 位置
     * @param urlList  链接列表
     */
    final void previewImages(int position, List<String> urlList) {
        // 大图浏览
        List<ImageInfo> imageInfo = new ArrayList<>();
        // Each URL is set twice on its info object, through e() and f().
        for (String url : urlList) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            info.setThumbnailUrl(url);
            imageInfo.add(info);
        }
        // The viewer chain receives the activity, the starting position through S and the info
        // list through Q, then V() is called last.
        ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setImageInfoList(imageInfo).setShowCloseButton(false).setShowDownButton(false).setEnableClickClose(true).setEnableDragClose(true).start();
    }
}
