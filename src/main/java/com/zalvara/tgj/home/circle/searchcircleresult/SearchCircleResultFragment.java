/*
 * Lists circle posts filtered by a circle type and a distance, and lets the user like, comment on,
 * share, preview, play or delete each one. The filter panel holds two four-column option grids
 * whose taps set circleType and distance. Submitting hides the panel and calls onRefresh, which
 * resets page to 1 and asks the presenter for data. The presenter answers through
 * showEquipmentList, showRemoveSuccess, showDeleteSuccess and showDeleteFailure. CircleAdapter
 * binds each row and gives the fragment to sibling click-listener classes, which read and change
 * its fields directly, so entries in circles and in the adapter's data must stay aligned by index.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.Machine;
import com.zalvara.api.bean.MyCircleEquipmentList;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.circlemodel.OptionItem;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.DistanceUtils;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.view.NineGridLayout;
import com.zalvara.tgj.common.view.NineGridTestLayout;
import com.zalvara.tgj.common.view.ShowMoreTextView;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchCircleResultFragment extends MvpFragment<SearchCircleResultPresenter>
            implements SearchCircleResultView, XListView.XListViewListener {
    /**
     * Kept as fields because the tap callbacks built in the two setup methods call
     * notifyDataSetChanged on them after changing which option is selected.
     */
    private CommonAdapter circleTypeAdapter;
    private CommonAdapter distanceAdapter;

    /**
     * Supplies the type and distance options and the label colours for each row's circle type, and
     * ShareClickListener hands it to ShareHelper.
     */
    CircleConfigLoader filterRepository = new CircleConfigLoader();
    /**
     * Null until the first non-empty response; showEquipmentList replaces it with a new instance
     * on every non-empty page, and the remove, praise and update paths write into its data.
     */
    private CircleAdapter circleAdapter;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.close_view)
    Button close_view;
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.send_comment)
    Button send_comment;

    @BindView(R.id.circle_list)
    XListView xListView;
    /**
     * Points at the praise_text view of the row tapped last, set by the list item click and by
     * PraiseClickListener, so showDeleteSuccess can repaint that label without rebinding the row.
     */
    TextView praiseText;

    /**
     * 0 means no filter chosen; while both circleType and distance are 0, updateSearchButton keeps
     * submit disabled.
     */
    private int circleType = 0;
    private int distance = 0;
    /**
     * One-based page sent to the presenter; onRefresh resets it to 1, onLoadMore adds one, and
     * showEquipmentList compares it with the total page count.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The item click and CommentClickListener read this list by position, so every removal or
     * replacement is mirrored in circleAdapter's data at the same index.
     */
    public List<Circle> circles = new ArrayList<>();

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.input_text_layout)
    RelativeLayout input_text_layout;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.circle_type_grid)
    RecyclerView circleTypeGrid;
    @BindView(R.id.distance_grid)
    RecyclerView distanceGrid;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_submit)
    Button searchSubmit;
    /**
     * Reassigned in onCreateView to the fragment whose view was created last, and cleared in
     * onDestroyView.
     */
    public static SearchCircleResultFragment instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both filters at 0, and Bundle.getInt also yields 0 for an absent
        // key, so no option starts selected unless an option's key is 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            circleType = bundle.getInt("searchCircleType");
            distance = bundle.getInt("searchDistance");
        }
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_circle_result, container, false);
        instance = this;
        ButterKnife.bind(this, view);
        // right_text opens the filter panel; close_view and searchSubmit close it again.
        right_text.setOnClickListener(new ShowSearchClickListener(this));
        // Must run after bind because it uses the bound grids and submit button, and it shows the
        // filters read in onCreate as already selected.
        setupViews();
        xListView.setPullRefreshEnable(true);
        // Load-more starts enabled, but onRefresh and showEquipmentList switch it on or off by
        // whether more pages remain.
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count header rows, so they are subtracted before indexing
                // circles; with one header, tapping position 3 opens circles index 2.
                int headerCount = xListView.getHeaderViewsCount();
                // Remembers this row's praise label so a later praise result can repaint it.
                praiseText = view.findViewById(R.id.praise_text);
                Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("circleId", circles.get(position-headerCount).getId());
                // The detail screen gets the same header-adjusted index that was used to look up
                // circleId.
                bundle.putInt("position",position-headerCount);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });
        // Closing the keyboard also clears and hides the text input row.
        setupKeyboardListener(input_text);
        // Tapping the error panel retries by running a full refresh.
        errorLayout.setOnClickListener(new RefreshClickListener(this));
        close_view.setOnClickListener(new HideSearchClickListener(this));
        return view;
    }

    private void setupViews() {
        setupCircleTypeFilter();
        setupDistanceFilter();
        // Called after both grids exist so the submit button matches the preselected filters.
        updateSearchButton();
        searchSubmit.setOnClickListener(new SearchSubmitClickListener(this));
    }

    /**
     * Called straight after each presenter request, so the pull indicators stop once the request
     * is handed off, not when showEquipmentList runs.
     */
    private void stopLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Builds one ImageInfo per URL in list order, passing the same URL to both of its calls, then
     * gives the activity, the start position and that list to the ImagePreview instance.
     * ImagePreviewClickListener always passes 0, so the preview opens on the first image.
     */
    final void previewImages(int position, List<String> bigImageUrls) {
        List<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : bigImageUrls) {
            ImageInfo mediaInfo = new ImageInfo();
            mediaInfo.setOriginUrl(url);
            mediaInfo.setThumbnailUrl(url);
            imageInfo.add(mediaInfo);
        }
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(getActivity());
        preview.setIndex(position);
        preview.setImageInfoList(imageInfo);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }

    private void setupDistanceFilter() {
        // Each setup call gets its own options list; the tap callback below mutates that list and
        // redraws from it.
        ArrayList<OptionItem> options = filterRepository.getDistanceOptions();

        // Marks exactly the options whose key equals distance, so a distance not found among the
        // keys leaves every option unselected.
        for (int i =0; i < options.size(); i++) {
            if (distance == options.get(i).key) {
                options.get(i).setClick(true);
            }else {
                options.get(i).setClick(false);
            }
        }
        // Four options per row, laid out top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4,
                GridLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        distanceGrid.addItemDecoration(dividerItemDecoration);
        distanceGrid.setLayoutManager(layoutManager);

        (distanceAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, options ) {
            @Override
            protected void convert(ViewHolder holder, OptionItem optionItem, int position) {
                holder.setText(R.id.name, optionItem.getValue());
                if (options.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.FFFFAE05));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_sletct_bg);
                }else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.light_black_9));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_unsletct_bg);
                }
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every other option is cleared before the tapped one toggles.
                for (int i = 0; i < options.size(); i++) {
                    if (i != position) {
                        options.get(i).setClick(false);
                    }
                }

                // Tapping the selected option clears it and resets distance to 0; tapping another
                // selects it and takes its key. With circleType also 0, deselecting leaves both
                // filters at 0 and submit becomes disabled.
                if (options.get(position).isClick()) {
                    options.get(position).setClick(false);
                    distance = 0;
                }else {
                    options.get(position).setClick(true);
                    distance = options.get(position).key;
                }
                distanceAdapter.notifyDataSetChanged();
                // Keeps submit enabled exactly while at least one filter is set.
                updateSearchButton();
            }
        });
        distanceGrid.setAdapter(distanceAdapter);
    }

    private void setupCircleTypeFilter() {
        // Mirrors setupDistanceFilter for circleType, with the same grid, highlighting and
        // single-choice toggle, writing circleType instead of distance.
        ArrayList<OptionItem> options = filterRepository.getTypeOptions();
        for (int i =0; i < options.size(); i++) {
            if (circleType == options.get(i).key) {
                options.get(i).setClick(true);
            }else {
                options.get(i).setClick(false);
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4
                , GridLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        circleTypeGrid.addItemDecoration(dividerItemDecoration);
        circleTypeGrid.setLayoutManager(layoutManager);
        (circleTypeAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, options) {
            @Override
            protected void convert(ViewHolder holder, OptionItem optionItem, int position) {
                holder.setText(R.id.name, optionItem.getValue());
                if (options.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.FFFFAE05));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_sletct_bg);
                }else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.light_black_9));
                    holder.setBackgroundRes(R.id.name_layout, R.drawable.circle_type_unsletct_bg);
                }
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < options.size(); i++) {
                    if (i != position) {
                        options.get(i).setClick(false);
                    }
                }

                if (options.get(position).isClick()) {
                    options.get(position).setClick(false);
                    // Deselecting resets circleType to 0, the no-type value.
                    circleType = 0;
                }else {
                    options.get(position).setClick(true);
                    circleType = options.get(position).key;
                }
                circleTypeAdapter.notifyDataSetChanged();
                updateSearchButton();
            }
        });
        circleTypeGrid.setAdapter(circleTypeAdapter);
    }

    private void setupKeyboardListener(View view) {
        new KeyboardVisibilityListener(view).
                addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
                    @Override
                    public void onKeyboardShown(int keyboardHeight) {

                    }

                    @Override
                    public void onKeyboardHidden() {
                        // Any unsent text is dropped whenever the keyboard closes, and the input
                        // row is hidden with it.
                        input_text.setText("");
                        input_text_layout.setVisibility(View.GONE);
                    }
                });
    }

    private void updateSearchButton() {
        // Submit is disabled and unfocusable only when both filters are 0; circleType 0 with a
        // distance chosen still enables it.
        if (circleType == 0 && distance == 0) {
            searchSubmit.setEnabled(false);
            searchSubmit.setFocusable(false);
        }else {
            searchSubmit.setEnabled(true);
            searchSubmit.setFocusable(true);
        }
    }
    @Override
    public void onRefresh() {
        // State is cleared before the request so the response for page 1 starts from an empty
        // list.
        circles.clear();
        // Load-more stays off until showEquipmentList learns how many pages exist.
        xListView.setPullLoadEnable(false);
        page = 1;
        if (null != circleAdapter) {
            // The adapter is still null before the first non-empty page, hence the check.
            circleAdapter.clear();
        }
        presenter.loadEquipmentList(page, pageSize, circleType, distance);
        stopLoading();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so showEquipmentList compares the page
        // total with the page just asked for.
        page += 1;
        presenter.loadEquipmentList(page, pageSize, circleType, distance);
        stopLoading();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reloads the current page with the current filters, not page 1.
        presenter.loadEquipmentList(page, pageSize, circleType, distance);
        return true;
    }

    @Override
    public SearchCircleResultPresenter createPresenter() {
        return new SearchCircleResultPresenter();
    }

    /**
     * Both failure callbacks swap the list for the tappable error panel, which retries through
     * onRefresh.
     */
    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showEquipmentList(MyCircleEquipmentList equipmentList) {
        // The error panel is hidden and the list shown first; only the empty branch may hide the
        // list again.
        List<Circle> items = equipmentList.getList();
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        // A null or empty list on page 1 means no results, so the empty view replaces the list. On
        // a later page it means the end was reached, so load-more is switched off.
        if (null == items || items.size() == 0) {
            if (page == 1) {
                empty.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
        }else {
            empty.setVisibility(View.GONE);
            // Load-more stays on while pages remain: with 3 pages it is on after page 2 and off
            // after page 3.
            xListView.setPullLoadEnable(equipmentList.getPages() > page);
            // Page 1 clears circles and attaches a new CircleAdapter over it; later pages append
            // this response's items to circles and to the existing adapter's data.
            if (page == 1) {
                circles.clear();
            }
            circles.addAll(items);
            if (page == 1 || null == circleAdapter) {
                circleAdapter = new CircleAdapter(getActivity(), circles, R.layout.circle_list_item);
                xListView.setAdapter(circleAdapter);
            } else {
                circleAdapter.addAll(items);
            }
        }
    }

    /**
     * Binds one circle per row into circle_list_item; its row listeners keep the adapter and reach
     * the fragment through its fragment field.
     */
    class CircleAdapter extends MultiTypeAdapter<Circle> {

        // Outer fragment, reached by the row click listeners.
        final SearchCircleResultFragment fragment = SearchCircleResultFragment.this;

        public CircleAdapter(Context context, List<Circle> data, int layoutResId) {
            super(context, data, layoutResId);
        }

        @Override
        protected void convert(CommonViewHolder holder, final Circle circle, int position) {
            if (position == circles.size() -1 ) {
                holder.setVisibility(R.id.listLineView, View.GONE);
            }else {
                holder.setVisibility(R.id.listLineView, View.VISIBLE);
            }
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.avatar_view);
            simpleDraweeView.setImageURI(circle.getAvatar());
            holder.setText(R.id.nick_name, circle.getNickname());
            // The creation time is turned into a string before DateUtils.formatTimeAgo formats
            // it.
            holder.setText(R.id.time, DateUtils.formatTimeAgo("" + circle.getCreateAt()));

            // Label text and colours come from the circle type; Color.parseColor throws
            // IllegalArgumentException if either colour string cannot be parsed.
            CircleLabelType type = filterRepository.getCircleLabelType(circle.getType());
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setGradientType(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(2);
            gd.setColor(Color.parseColor(type.getBgColor()));
            TextView bgView = (TextView) holder.getView(R.id.circle_type);
            bgView.setBackground(gd);
            bgView.setText(type.getName());
            bgView.setTextColor(Color.parseColor(type.getTxtColor()));

            // With no address, both the address and the distance are hidden. Otherwise the
            // distance is measured from the post's coordinates to the location held by
            // UserSession.
            if (TextUtils.isEmpty(circle.getAddress())) {
                holder.setVisibility(R.id.distance, View.GONE);
                holder.setVisibility(R.id.address, View.GONE);
            }else {
                holder.setVisibility(R.id.distance, View.VISIBLE);
                holder.setVisibility(R.id.address, View.VISIBLE);
                holder.setText(R.id.address, circle.getAddress());
                TGJLocation location = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
                String distance = DistanceUtils.formatDistance(circle.getLatitude(), circle.getLongitude(),
                        location.getLatitude(), location.getLongitude());
                holder.setText(R.id.distance, distance);
            }

            ImageView videoView = (ImageView) holder.getView(R.id.video_view);
            ImageView videoSrc = (ImageView) holder.getView(R.id.video_src);
            ImageView singleView = (ImageView) holder.getView(R.id.single_view);
            NineGridLayout photoListView = (NineGridTestLayout) holder.getView(R.id.photo_listView);

            // No video thumbnail selects photo mode. A null image list hides both photo views,
            // exactly one image gets the large single view, and any other count, including an
            // empty list, goes to the nine-image grid.
            if (TextUtils.isEmpty(circle.getVideoThumb())) {
                holder.setVisibility(R.id.video_view_layout, View.GONE);
                holder.setVisibility(R.id.photo_listView, View.VISIBLE);

                List<String> images = circle.getImages();
                if (null != images) {
                    if (images.size() == 1) {
                        singleView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
                        // When the bitmap arrives, the o override makes its super call and then
                        // replaces the view's image with a copy rounded to radius 20.
                        Glide.with(getActivity()).asBitmap().load(images.get(0)).apply(requestOptions)
                                .into(new BitmapImageViewTarget(singleView) {
                                    @Override
                                    protected void setResource(@NonNull Bitmap bitmap) {
                                        super.setResource(bitmap);
                                        RoundedBitmapDrawable drawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                        drawable.setCornerRadius(20);
                                        singleView.setImageDrawable(drawable);
                                    }
                                });
                        holder.setVisibility(R.id.photo_listView, View.GONE);
                        holder.setVisibility(R.id.single_view, View.VISIBLE);
                        singleView.setOnClickListener(new ImagePreviewClickListener(this, images));
                        // The single image is a square two thirds of the screen width less 128 px.
                        // For example, 1080 px gives 952, then 952/3 = 317 in integer division, so
                        // 634 px per side.
                        int widthPixels = getActivity().getResources().getDisplayMetrics().widthPixels - 128;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleView.getLayoutParams();
                        layoutParams.height = widthPixels/3*2;
                        layoutParams.width = widthPixels/3*2;
                        singleView.setLayoutParams(layoutParams);

                    }else {
                        holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                        holder.setVisibility(R.id.single_view, View.GONE);
                        // The grid is told not to show all images, with a spacing of 16.
                        photoListView.setIsShowAll(false);
                        photoListView.setUrlList(images);
                        photoListView.setSpacing(16);

                    }

                }else {
                    holder.setVisibility(R.id.photo_listView, View.GONE);
                    holder.setVisibility(R.id.single_view, View.GONE);
                }
            }else {

                // Video mode hides both photo views and sizes the thumbnail the same way as a
                // single image.
                holder.setVisibility(R.id.video_view_layout, View.VISIBLE);
                holder.setVisibility(R.id.photo_listView, View.GONE);
                holder.setVisibility(R.id.single_view, View.GONE);
                videoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
                Glide.with(getActivity()).asBitmap().load(circle.getVideoThumb()).apply(requestOptions)
                        .into(new BitmapImageViewTarget(videoView) {
                            @Override
                            protected void setResource(@NonNull Bitmap bitmap) {
                                super.setResource(bitmap);
                                RoundedBitmapDrawable drawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                drawable.setCornerRadius(20);
                                videoView.setImageDrawable(drawable);
                            }
                        });

                int widthPixels = getActivity().getResources().getDisplayMetrics().widthPixels - 128;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = widthPixels/3*2;
                layoutParams.width = widthPixels/3*2;
                videoView.setLayoutParams(layoutParams);
                // The same params object is also set on videoSrc, so both views get identical
                // sizes.
                videoSrc.setLayoutParams(layoutParams);
            }
            videoView.setOnClickListener(new VideoPlayClickListener(this, circle));
            ShowMoreTextView showmore = (ShowMoreTextView) holder.getView(R.id.showmore);
            if (TextUtils.isEmpty(circle.getContent())) {
                showmore.setVisibility(View.GONE);
            }else {
                showmore.setContent(circle.getContent());
                showmore.setVisibility(View.VISIBLE);
            }

            Machine machine = circle.getMachine();
            // The machine block needs a machine with a non-empty mid. Its click listener is
            // attached either way, but a GONE view receives no clicks.
            if (null != machine && !TextUtils.isEmpty(machine.getMid())) {
                holder.setVisibility(R.id.machine_view, View.VISIBLE);
                ImageView iconView = (ImageView) holder.getView(R.id.machine_icon_view);
                Glide.with(getActivity()).
                        load(machine.getIcon()).
                        apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).
                                error(R.drawable.bg_machine_default).
                                placeholder(R.drawable.bg_machine_default)).into(iconView);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Type and name are joined by one space.
                holder.setText(R.id.machine_name_tv, machine.getType()+" "+machine.getName());
                holder.setText(R.id.honor_describe_tv, machine.getAddress());

            }else {
                holder.setVisibility(R.id.machine_view, View.GONE);
            }
            holder.setChildClickListener(R.id.machine_view, new MachineDetailClickListener(this, machine));

            // The delete button shows only for circles whose remove flag is non-zero.
            holder.setVisibility(R.id.delete_circle, circle.getRemove() != 0 ? View.VISIBLE : View.GONE);
            holder.setChildClickListener(R.id.delete_circle, new DeleteCircleClickListener(this, circle, position));
            // The praise icon follows the row's praise flag; 0 shows the unpraised icon.
            holder.setImageResource(R.id.praise, circle.getPraise() == 0 ? R.drawable.icon_circle_unpraise
                    : R.drawable.icon_circle_praise);
            // Counts above 999 show as 999+, zero or below show a fixed label, and anything else
            // shows the number; 1000 shows 999+ and 0 shows the label. The comment count follows
            // the same rule.
            if (circle.getPraiseCount() > 999) {
                holder.setText(R.id.praise_text, "999+");
            }else {
                holder.setText(R.id.praise_text, circle.getPraiseCount() <= 0 ? "点赞" : circle.getPraiseCount()+ "");
            }
            if (circle.getCommentCount() > 999) {
                holder.setText(R.id.comment_text, "999+");
            }else {
                holder.setText(R.id.comment_text, circle.getCommentCount() <= 0 ? "评论" : circle.getCommentCount()+"");
            }
            holder.setChildClickListener(R.id.praise_layout_btn, new PraiseClickListener(this, holder, circle, position));

            holder.setChildClickListener(R.id.comment_layout_btn, new CommentClickListener(this, position));
            holder.setChildClickListener(R.id.share_layout_btn, new ShareClickListener(this, circle));

            // The inline comment area is always collapsed; CommentClickListener opens
            // CircleDetailActivity instead.
            holder.setVisibility(R.id.comment_layout, View.GONE);
        }
    }

    /**
     * Only a confirmed result sends circleId and position to presenter.removeCircleEntry, so
     * cancelling changes nothing.
     */
    final void showDeleteDialog(String circleId, int position){

        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setContent("删除内容" );
        dialog.setSecondContent("你确定要删除当前内容么？");
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    presenter.removeCircleEntry(circleId, position);
                }
            }
        });
        // Shown through getFragmentManager with no tag.
        FragmentManager fm = getFragmentManager();
        dialog.show(fm, null);
    }

    @Override
    public void showRemoveSuccess(int position) {
        ToastUtils.getInstance().showToast(getContext(), "删除成功", false);
        // The entry is removed from circles and from the adapter's data at the same index to keep
        // them aligned.
        circles.remove(position);
        circleAdapter.getData().remove(position);
        circleAdapter.refresh();
    }

    @Override
    public void showDeleteSuccess(int position, int praise) {
        // Applies a praise change to the row at position; nothing happens while circles is empty.
        if (circles.size() == 0) {
            return;
        }
        circles.get(position).setPraise(praise);
        // A praise of 1 adds one to the count, giving 1 from 0 or below; any other value subtracts
        // one but never goes under 0. So 5 becomes 6 or 4, and 0 unpraised stays 0.
        if (praise == 1) {
            circles.get(position).setPraiseCount(circles.get(position).getPraiseCount()>0? circles.get(position).getPraiseCount()+1 : 1);
        }else {
            circles.get(position).setPraiseCount(circles.get(position).getPraiseCount()>0? circles.get(position).getPraiseCount()-1 : 0);
        }
        // praiseText is the label of the row tapped last, and it gets the same 999+ and
        // fixed-label rules used in convert.
        if (null != praiseText) {
            if (circles.get(position).getPraiseCount() > 999) {
                praiseText.setText("999+");
            }else {
                praiseText.setText(circles.get(position).getPraiseCount()> 0 ?
                        circles.get(position).getPraiseCount()+"": "点赞");
            }

            // The colour is skipped when the fragment has no context.
            if (null != this.getContext()) {
                praiseText.setTextColor(circles.get(position).getPraise() == 0 ? this.getContext().getResources().
                        getColor(R.color.light_black_9)
                        : this.getContext().getResources().getColor(R.color.FFFFAE05));
            }
        }
        // The adapter's entry gets the same praise flag and count, so a rebind shows the same
        // values.
        circleAdapter.getData().get(position).setPraise(praise);
        circleAdapter.getData().get(position).setPraiseCount(circles.get(position).getPraiseCount());
        circleAdapter.refresh();
    }

    @Override
    public void showDeleteFailure(int position) {
        circles.remove(position);
        circleAdapter.getData().remove(position);
        circleAdapter.refresh();
    }

    /**
     * Swaps in the Circle that CacheStore holds under circleId for every entry with that id.
     * Nothing changes before the first adapter exists or when the cache has no object for that id.
     */
    public void updateCircle(String circleId) {
        if (circles == null || circleAdapter == null) {
            return ;
        }

        Circle circle = ((Circle) CacheStore.get(TGJApplication.getInstance()).getObject(circleId));
        if (null == circle)
            return;

        for (int i = 0; i < circles.size(); i++) {
            if (circles.get(i).getId().equals(circleId)) {
                circles.remove(i);
                circles.add(i, circle);
                circleAdapter.getData().remove(i);
                circleAdapter.getData().add(i, circle);
                circleAdapter.refresh();
            }
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        // Besides returning the base result, it hides the keyboard and empties circles each time
        // it is called.
        KeyboardUtils.hideKeyboard(input_text);
        circles.clear();
        return super.isRefreshEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title every time the fragment resumes.
        setToolbarTitle("筛选结果");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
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
}
