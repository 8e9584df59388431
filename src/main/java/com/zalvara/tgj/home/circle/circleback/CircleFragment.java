/*
 * Shows a scrolling feed of circle posts with pull-to-refresh and load-more, and handles praise,
 * comments, deletion, sharing and a search filter panel. CirclePresenter does the loading and
 * changes, and it reports back through the CircleView callbacks implemented here, which update the
 * rows. Each change is applied both to the fragment's circles list and to circleAdapter.getData(),
 * at the same row position. A single comment bar is reused for every row: showCommentInput points
 * it at a post or a reply, and the keyboard-hidden callback closes it. The static instance field
 * is set in onCreateView and cleared in onDestroyView.
 */
package com.zalvara.tgj.home.circle.circleback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.common.utils.ShareHelper;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.Machine;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.utils.TimeUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BaseMvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.ActivityTracker;
import com.zalvara.tgj.common.utils.DistanceUtils;
import com.zalvara.tgj.common.utils.MessageCountManager;
import com.zalvara.tgj.common.utils.SoftKeyboardStateHelper;
import com.zalvara.tgj.common.utils.StringUtils;
import com.zalvara.tgj.common.view.ShowMoreTextView;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.circlemodel.OptionItem;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import com.zalvara.tgj.home.circle.newcirclemessage.NewCircleMessageActivity;
import com.zalvara.tgj.home.circle.addcircle.AddCircleActivity;
import com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleActivity;
import com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class CircleFragment extends BaseMvpFragment<CirclePresenter> implements CircleView, XListView.XListViewListener {
    /**
     * Feed list with header rows, so click positions include them; onItemClick subtracts
     * getHeaderViewsCount to find the post index.
     */
    @BindView(R.id.circle_list)
    XListView xListView;

    /**
     * Shown only when circles has no posts, by showEmpty, removeCircle and removeCircleById.
     */
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.publish)
    ImageView publish;

    /**
     * The one comment bar used by every row: showCommentInput shows it, and onKeyboardHidden and
     * showComments hide it again.
     */
    @BindView(R.id.input_text_layout)
    RelativeLayout input_text_layout;

    @BindView(R.id.input_text)
    EditText input_text;

    @BindView(R.id.send_comment)
    Button send_comment;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.my_circle_list)
    ImageView circle_list;

    @BindView(R.id.search)
    ImageView search;

    /**
     * Search filter panel; the search icon shows it and close_view hides it.
     */
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.close_view)
    View close_view;

    @BindView(R.id.circle_type_grid)
    RecyclerView circleTypeGrid;

    @BindView(R.id.distance_grid)
    RecyclerView distanceGrid;

    @BindView(R.id.search_submit)
    Button searchSubmit;


    /**
     * Posts loaded so far, in display order. Presenter callbacks address posts by index into this
     * list, and each edit is repeated on circleAdapter.getData() at the same index.
     */
    private List<Circle> circles = new ArrayList<>();
    /**
     * Stays null until the first showCircles call with at least one post, which creates it and
     * adds the list header.
     */
    private CircleAdapter circleAdapter;

    //add new msg header
    private View headLayout;
    /**
     * Null until addListHeader runs; updateUnreadHead returns early while it is null.
     */
    public RelativeLayout headView;
    public TextView totalText;

    //for search menu
    CircleConfigLoader circleTypeManager = new CircleConfigLoader();
    private CommonAdapter circleTypeAdapter;
    private CommonAdapter distanceAdapter;

    //search result
    int selectedTypeKey = 0;
    int selectedDistanceKey = 0;

    /**
     * The watcher currently attached to input_text, kept so the next showCommentInput can detach
     * it before adding a new one.
     */
    private TextWatcher commentWatcher;

    /**
     * Static reference to the live fragment, assigned in onCreateView and cleared in onDestroyView
     * only if it still points to this object.
     */
    public static CircleFragment instance;

    /**
     * 清除未读消息角标
     */
    private void clearUnread() {
        MessageCountManager.getInstance().clearMessageNum();
        // The home badge is zeroed only when a HomeActivity instance exists; the count manager is
        // reset either way.
        HomeActivity homeActivity = HomeActivity.instance;
        if(homeActivity != null) {
            homeActivity.updateMessageBadge(0);
        }
    }

    /**
     * Used on the single-image view, so the preview always opens at index 0 of the post's images.
     */
    class ListClickListener implements View.OnClickListener {
        List<String> images;

        public ListClickListener(List<String> images) {
            this.images = images;
        }

        @Override
        public void onClick(View v) {
            previewImages(0, images);
        }
    }

    class VideoClickListener implements View.OnClickListener {
        Circle circle;

        public VideoClickListener(Circle circle) {
            this.circle = circle;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Binds one post row. Rows are recycled, so every optional part is set to visible or gone
     * explicitly on each bind and never left in its previous state.
     */
    class CircleAdapter extends MultiTypeAdapter<Circle> {
        final CircleFragment fragment = CircleFragment.this;

        public CircleAdapter(Context context, List<Circle> data, int layoutId) {
            super(context, data, layoutId);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void convert(CommonViewHolder holder, Circle item, int position) {
            SimpleDraweeView avatarView = (SimpleDraweeView) holder.getView(R.id.avatar_view);
            avatarView.setImageURI(item.getAvatar());

            holder.setText(R.id.nick_name, item.getNickname());
            // The numeric createAt is turned into a string before formatTimeAgo turns it into
            // relative time text.
            holder.setText(R.id.time, TimeUtils.formatTimeAgo("" + item.getCreateAt()));

            // The label style is looked up by the post's type. A new rounded drawable with a 2 px
            // corner radius is filled with the label's background color.
            CircleLabelType circleLabelType = circleTypeManager.getCircleLabelType(item.getType());
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setShape(GradientDrawable.RECTANGLE);
            myGrad.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            myGrad.setCornerRadius(2.0F);
            // Color.parseColor throws IllegalArgumentException on a color string it can't parse,
            // so label colors must be in a form it accepts, such as #RRGGBB.
            myGrad.setColor(Color.parseColor(circleLabelType.getBgColor()));
            TextView circle_type = (TextView) holder.getView(R.id.circle_type);
            circle_type.setBackground(myGrad);
            circle_type.setText(circleLabelType.getName());
            circle_type.setTextColor(Color.parseColor(circleLabelType.getTxtColor()));

            // An empty or null address hides both the address and the distance. Otherwise the
            // distance is worked out from the post's coordinates and the user's saved location.
            if(TextUtils.isEmpty(item.getAddress())) {
                holder.setVisibility(R.id.distance, View.GONE);
                holder.setVisibility(R.id.address, View.GONE);
            } else {
                holder.setVisibility(R.id.distance, View.VISIBLE);
                holder.setVisibility(R.id.address, View.VISIBLE);

                holder.setText(R.id.address, item.getAddress());
                TGJLocation l = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
                holder.setText(R.id.distance, DistanceUtils.formatDistance(item.getLatitude(), item.getLongitude(), l.getLatitude(), l.getLongitude()));
            }

            ImageView video_view = (ImageView) holder.getView(R.id.video_view);
            ImageView single_view = (ImageView) holder.getView(R.id.single_view);
            RecyclerView photo_listView = (RecyclerView) holder.getView(R.id.photo_listView);
            // A video thumbnail takes priority over images. With no thumbnail: a null image list
            // hides both image views, one image uses the single view, and any other count
            // (including 0) goes to the grid.
            if(TextUtils.isEmpty(item.getVideoThumb())) {
                holder.setVisibility(R.id.video_view_layout, View.GONE);
                holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                List<String> images = item.getImages();
                if(images != null) {
                    if(images.size() == 1) {
                        // Loads the only image with a placeholder and error drawable, and lets a
                        // tap on it open the full-screen preview.
                        Glide.with(getActivity()).load(images.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default)).into(single_view);
                        single_view.setScaleType(ImageView.ScaleType.CENTER);
                        holder.setVisibility(R.id.photo_listView, View.GONE);
                        holder.setVisibility(R.id.single_view, View.VISIBLE);
                        single_view.setOnClickListener(new ListClickListener(images));
                    } else {
                        holder.setVisibility(R.id.photo_listView, View.VISIBLE);
                        holder.setVisibility(R.id.single_view, View.GONE);
                        bindPhotos(photo_listView, images);
                    }
                } else {
                    holder.setVisibility(R.id.photo_listView, View.GONE);
                    holder.setVisibility(R.id.single_view, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.video_view_layout, View.VISIBLE);
                holder.setVisibility(R.id.photo_listView, View.GONE);
                holder.setVisibility(R.id.single_view, View.GONE);
                // Loads the video thumbnail with a larger corner radius (20) than the photo views
                // (1).
                Glide.with(getActivity()).load(item.getVideoThumb()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default)).into(video_view);
                video_view.setScaleType(ImageView.ScaleType.CENTER);
            }
            // Attached in both branches, so the video view always has a listener bound to the
            // current item.
            video_view.setOnClickListener(new VideoClickListener(item));

            ShowMoreTextView showMoreTextView = (ShowMoreTextView) holder.getView(R.id.showmore);
            if(TextUtils.isEmpty(item.getContent())) {
                showMoreTextView.setVisibility(View.GONE);
            } else {
                showMoreTextView.setVisibility(View.VISIBLE);
                showMoreTextView.setContent(item.getContent());
            }

            Machine machine = item.getMachine();
            // The machine card appears only when a machine exists and its mid is non-empty; its
            // title joins type and name with a space.
            if(machine != null && !TextUtils.isEmpty(machine.getMid())) {
                holder.setVisibility(R.id.machine_view, View.VISIBLE);
                ImageView machine_icon_view = (ImageView) holder.getView(R.id.machine_icon_view);
                Glide.with(getActivity()).load(machine.getIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default)).into(machine_icon_view);
                machine_icon_view.setScaleType(ImageView.ScaleType.CENTER);
                holder.setText(R.id.machine_name_tv, machine.getType() + " " + machine.getName());
                holder.setText(R.id.honor_describe_tv, machine.getAddress());
            } else {
                holder.setVisibility(R.id.machine_view, View.GONE);
            }

            // The listener is set even when the card is hidden and machine is null.
            holder.setChildClickListener(R.id.machine_view, new DetailClickListener(machine));

            // The delete icon is shown for any remove value other than 0.
            holder.setVisibility(R.id.delete_circle, item.getRemove() == 0 ? View.GONE : View.VISIBLE);
            holder.setChildClickListener(R.id.delete_circle, new DeleteClickListener(item, position));

            // Praise 0 shows the unpraised icon and the label 点赞; any other value shows the
            // praised icon and 取消.
            holder.setImageResource(R.id.praise, item.getPraise() == 0 ? R.drawable.icon_circle_unpraise : R.drawable.icon_circle_praise);
            holder.setText(R.id.praise_text, item.getPraise() == 0 ? "点赞" : "取消");
            holder.setChildClickListener(R.id.praise_layout_btn, new PraiseClickListener(item, position));

            holder.setChildClickListener(R.id.comment_layout_btn, new CommentClickListener(item, position));

            holder.setChildClickListener(R.id.share_layout_btn, new ShareClickListener(item));

            List<Comments> comments = item.getComments();
            // Null and empty comment lists both hide the comment section; otherwise a nested list
            // is bound for this row.
            if(comments == null || comments.size() == 0) {
                holder.setVisibility(R.id.comment_layout, View.GONE);
            } else {
                RecyclerView comment_listView = (RecyclerView) holder.getView(R.id.comment_listView);
                holder.setVisibility(R.id.comment_layout, View.VISIBLE);
                bindComments(comment_listView, comments, item, position);
            }

        }
    }

    /**
     * Points the shared comment bar at a target and opens it with focus and the keyboard. replyId
     * is empty for a top-level comment, and it is a comment id when replying. position is the
     * post's row index.
     */
    final void showCommentInput(String comment_hint, String circleId, String replyId, int position) {
        input_text_layout.setVisibility(View.VISIBLE);
        input_text.setHint(comment_hint);
        input_text.requestFocus();
        KeyboardUtils.showKeyboard(input_text);
        HomeActivity homeActivity = HomeActivity.instance;
        if(null != homeActivity) {
            homeActivity.bottomNavigation.setVisibility(View.GONE);
        }

        // Without this removal, every opening of the bar would stack one more watcher on the same
        // EditText.
        if(commentWatcher != null) {
            input_text.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the whole current text, not just the changed range. If getBytes fails,
                // len stays the character count.
                Editable editable = input_text.getText();
                String sTxt = editable + "";
                //当前的输入内容长度
                int len = editable.length();
                //将输入框的内容转化为gbk编码，得到「实际内容」的编码后长度为多少
                try {
                    // In GBK a Chinese character takes 2 bytes and an ASCII character 1, so the
                    // 144 limit allows 72 Chinese characters or 144 Latin letters.
                    len = sTxt.getBytes("gbk").length;

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                int max = 144;
                // When over the limit, the text is replaced by StringUtils.truncateToByteWidth at
                // width 144. The watcher stays registered, so setText runs it again on the
                // shortened text.
                if(len > max) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = StringUtils.truncateToByteWidth(editable.toString(), 144);
                    input_text.setText(str);
                    editable = input_text.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the box has text, and this is checked after any
                // truncation.
                if(s.length() > 0) {
                    send_comment.setEnabled(true);
                    send_comment.setFocusable(true);
                } else {
                    send_comment.setEnabled(false);
                    send_comment.setFocusable(false);
                }
            }
        };
        input_text.addTextChangedListener(commentWatcher);
        // A new send listener replaces the old one each time, so Send always targets the most
        // recently opened post or reply.
        send_comment.setOnClickListener(new SendCommentClickListener(replyId, circleId, position));

    }

    /**
     * Remembers where a comment goes. The text is read from input_text only when Send is tapped.
     */
    class SendCommentClickListener implements View.OnClickListener {
        String replyId;
        String circleId;
        int position;

        public SendCommentClickListener(String replyId, String circleId, int position) {
            this.replyId = replyId;
            this.circleId = circleId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The argument order is text, circleId, position, replyId, which differs from the
            // constructor. The showComments callback appends a returned comment at a row position
            // and closes the bar.
            presenter.loadComments(input_text.getText().toString(), circleId, position, replyId);
        }
    }

    /**
     * Asks for confirmation and calls presenter.deleteCircle only if the user confirms. The
     * removeCircle callback removes the row at position.
     */
    final void confirmDeleteCircle(String circleId, int position) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent("确定删除吗？");
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isOk) {
                if(isOk) {
                    presenter.deleteCircle(circleId, position);
                }
            }
        });
        confirmDialog.show(getFragmentManager(), null);
    }

    /**
     * An empty hint and an empty reply id open the bar for a top-level comment on this post.
     */
    class CommentClickListener implements View.OnClickListener {

        Circle circle;
        int position;

        public CommentClickListener(Circle circle, int position) {
            this.circle = circle;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            showCommentInput("", circle.getId(), "", position);
        }
    }

    class ShareClickListener implements View.OnClickListener {
        Circle circle;

        public ShareClickListener(Circle circle) {
            this.circle = circle;
        }

        @Override
        public void onClick(View v) {
            // Passes the post and the config loader to ShareHelper, with the child fragment
            // manager for its dialog.
            ShareHelper.getInstance().showShareDialog(circle, circleTypeManager, getContext(), getChildFragmentManager());
        }
    }

    class PraiseClickListener implements View.OnClickListener {

        Circle circle;
        int position;

        public PraiseClickListener(Circle circle, int position) {
            this.circle = circle;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Sends the flipped praise state: 0 becomes 1, and any other value becomes 0. It goes
            // to presenter.deleteComment with the circle id and row position; updatePraise is the
            // callback that writes a praise value into both lists.
            presenter.deleteComment(circle.getId(), circle.getPraise() == 0 ? 1 : 0, position);
        }
    }

    class DetailClickListener implements View.OnClickListener {
        Machine machine;

        public DetailClickListener(Machine machine) {
            this.machine = machine;
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Deletion always goes through the confirmation dialog, using the post id and the row position
     * captured at bind time.
     */
    class DeleteClickListener implements View.OnClickListener {
        Circle circle;
        int position;

        public DeleteClickListener(Circle circle, int position) {
            this.circle = circle;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            confirmDeleteCircle(circle.getId(), position);
        }
    }


    /**
     * On confirm, calls presenter.praiseCircle with the comment id, the post id, the post's row
     * position and the comment's index in that post. The removeComment callback uses the last two
     * values.
     */
    private void confirmDeleteComment(String commentId, String circleId, int position, int index) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent("确定删除此评论吗？");
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isOk) {
                if(isOk) {
                    presenter.praiseCircle(commentId, circleId, position, index);
                }
            }
        });
        confirmDialog.show(getFragmentManager(), null);
    }

    private void initViews() {
        // Both grids are built here, after ButterKnife has bound their views in onCreateView.
        initCircleTypeGrid();
        initDistanceGrid();
        searchSubmit.setOnClickListener(new SearchResultClickListener());
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators on the list.
     */
    private void stopRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    class SearchResultClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both keys go inside a nested bundle stored under the extra "bundle"; a key is 0 when
            // nothing is selected in that grid.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("searchCircleType", selectedTypeKey);
            bundle.putInt("searchDistance", selectedDistanceKey);
            intent.putExtra("bundle", bundle);
            intent.setClass(getActivity(), SearchCircleResultActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
        }
    }

    class AddCircleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opening the publish screen requires a non-empty user id and token; otherwise the
            // login screen opens instead.
            if(!isUserLoggedIn()) {
                goToLogin();
                return;
            }
            startActivity(new Intent(getContext(), AddCircleActivity.class));
        }
    }

    class MyPublishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The same login gate as publishing, applied to the user's own posts screen.
            if(!isUserLoggedIn()) {
                goToLogin();
                return;
            }
            startActivity(new Intent(getContext(), MyPublishCircleActivity.class));
        }
    }

    class ShowSearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    class HideSearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            searchLayout.setVisibility(View.GONE);
        }
    }

    class RefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tapping the error layout runs a full refresh.
            onRefresh();
        }
    }

    /**
     * Each URL is used as both the original and the thumbnail. index selects the image shown first
     * and must be a valid position in images.
     */
    final void previewImages(int index, List<String> images) {
        List<ImageInfo> list = new ArrayList<>();
        for(String i : images) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(i);
            imageInfo.setThumbnailUrl(i);
            list.add(imageInfo);
        }
        // ImagePreview is a shared instance, so every setting is applied again on each call before
        // start.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(getActivity());
        preview.setIndex(index);
        preview.setImageInfoList(list);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }

    /**
     * A single-select grid with 4 columns. The isClick flag on each OptionItem holds the
     * selection, and convert reads it to pick colors and backgrounds.
     */
    private void initDistanceGrid() {
        ArrayList<OptionItem> options = circleTypeManager.getDistanceOptions();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        distanceGrid.setLayoutManager(layoutManager);
        distanceAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, options) {
            @Override
            protected void convert(ViewHolder holder, OptionItem item, int position) {
                holder.setText(R.id.name, item.getValue());
                if(options.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.ffff9c00));
                    holder.setBackgroundRes(R.id.name, R.drawable.circle_type_sletct_bg);
                } else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.light_black_9));
                    holder.setBackgroundRes(R.id.name, R.drawable.circle_type_unsletct_bg);
                }
            }
        };

        distanceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every other cell, then toggles the tapped one. For example, tapping a
                // cell with key 3 sets selectedDistanceKey to 3, and tapping it again clears it
                // back to 0.
                for (int k = 0; k < options.size(); k++) {
                    if (k != position) {
                        options.get(k).setClick(false);
                    }
                }
                if(options.get(position).isClick()) {
                    options.get(position).setClick(false);
                    selectedDistanceKey = 0;
                } else {
                    options.get(position).setClick(true);
                    selectedDistanceKey = options.get(position).key;
                }
                // A full notify is needed because the selection can change on two cells at once.
                distanceAdapter.notifyDataSetChanged();
                updateSearchButton();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        distanceGrid.setAdapter(distanceAdapter);
    }

    /**
     * The same single-select toggle rules as the distance grid, applied to post types. The two
     * selections are independent of each other.
     */
    private void initCircleTypeGrid() {
        ArrayList<OptionItem> options = circleTypeManager.getTypeOptions();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        circleTypeGrid.setLayoutManager(layoutManager);
        circleTypeAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_item, options) {
            @Override
            protected void convert(ViewHolder holder, OptionItem item, int position) {
                holder.setText(R.id.name, item.getValue());
                if(options.get(position).isClick()) {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.ffff9c00));
                    holder.setBackgroundRes(R.id.name, R.drawable.circle_type_sletct_bg);
                } else {
                    holder.setTextColor(R.id.name, getResources().getColor(R.color.light_black_9));
                    holder.setBackgroundRes(R.id.name, R.drawable.circle_type_unsletct_bg);
                }
            }
        };

        circleTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int k = 0; k < options.size(); k++) {
                    if (k != position) {
                        options.get(k).setClick(false);
                    }
                }
                if(options.get(position).isClick()) {
                    options.get(position).setClick(false);
                    selectedTypeKey = 0;
                } else {
                    options.get(position).setClick(true);
                    selectedTypeKey = options.get(position).key;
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

    /**
     * Binds the comment list inside one post row, creating a new adapter on every row bind. The
     * click handler receives index as the comment index, while position is the outer post row.
     */
    private void bindComments(RecyclerView recyclerView, List<Comments> comments, Circle circle, int position) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MultiItemTypeAdapter<Comments> commentAdapter = new CommonAdapter<Comments>(getActivity(), R.layout.circle_list_comment_item, comments) {
            @Override
            protected void convert(ViewHolder holder, Comments item, int position) {
                SimpleDraweeView comment_avatar_view = (SimpleDraweeView) holder.getView(R.id.comment_avatar_view);
                comment_avatar_view.setImageURI(item.getAvatar());
                holder.setText(R.id.nick_name_comment, item.getNickname());

                // The reply marker and replied-to nickname appear only when replyNickname is
                // non-empty.
                if(TextUtils.isEmpty(item.getReplyNickname())) {
                    holder.setVisible(R.id.reply_comment, false);
                    holder.setVisible(R.id.reply_comment_nick_name, false);
                } else {
                    holder.setVisible(R.id.reply_comment, true);
                    holder.setVisible(R.id.reply_comment_nick_name, true);
                    holder.setText(R.id.reply_comment_nick_name, item.getReplyNickname());
                }
                holder.setText(R.id.comment_content, item.getContent());
            }
        };
        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int index) {
                Comments comment = comments.get(index);
                String commentId = comment.getId();
                // A comment with remove equal to 1 opens the delete confirmation; any other
                // comment opens the bar as a reply, with the hint 回复 plus the author's nickname.
                if(comment.getRemove() == 1) {
                    confirmDeleteComment(commentId, circle.getId(), position, index);
                } else {
                    showCommentInput("回复" + comment.getNickname(), circle.getId(), commentId, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Called once, from showCircles, before setAdapter. It adds the unread-message header, which
     * shifts every post's list position.
     */
    private void addListHeader() {
        headLayout = getLayoutInflater().inflate(R.layout.circle_head_layout, null);
        headView = (RelativeLayout) headLayout.findViewById(R.id.head_view);
        totalText = (TextView) headLayout.findViewById(R.id.total);

        updateUnreadHead();
        xListView.addHeaderView(headLayout);
    }


    private void bindPhotos(RecyclerView recyclerView, List<String> images) {
        // Exactly 4 images use a 2×2 grid; any other count uses 3 columns, so 5 images fill a row
        // of 3 and a row of 2.
        GridLayoutManager gridLayoutManager = null;
        if(images.size() == 4) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        MultiItemTypeAdapter<String> baseItemAdapter = new CommonAdapter<String>(getActivity(), R.layout.circle_list_photo_item, images) {
            @Override
            protected void convert(ViewHolder holder, String image, int position) {
                ImageView circle_photo = (ImageView) holder.getView(R.id.circle_photo);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1));
                Glide.with(getActivity()).load(image).apply(options.error(R.drawable.bg_machine_default).placeholder(R.drawable.bg_machine_default)).into(circle_photo);
                circle_photo.setScaleType(ImageView.ScaleType.CENTER);
            }
        };
        baseItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int index) {
                // The preview opens at the tapped photo's index within the same list.
                previewImages(index, images);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(baseItemAdapter);
    }


    /**
     * Listens on the comment bar's layout. Hiding the keyboard clears the draft, closes the bar
     * and brings back the home bottom navigation.
     */
    private void bindKeyboardListener(View rootView) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootView);
        softKeyboardStateHelper.addCallback(new SoftKeyboardStateHelper.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
                HomeActivity homeActivity = HomeActivity.instance;
                if(null != homeActivity) {
                    homeActivity.bottomNavigation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHidden() {
                input_text.setText("");
                input_text_layout.setVisibility(View.GONE);
                HomeActivity homeActivity = HomeActivity.instance;
                if(null != homeActivity) {
                    homeActivity.bottomNavigation.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Shows the header only for a non-zero unread count, though its text is always refreshed. For
     * example, 3 gives 3条新消息 and a home badge of 3.
     */
    private void updateUnreadHead() {
        if(headView == null) {
            return;
        }

        int num = MessageCountManager.getInstance().getMessageNum();

        if(num == 0) {
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
        }
        totalText.setText(num + "条新消息");

        HomeActivity homeActivity = HomeActivity.instance;
        if(homeActivity != null) {
            homeActivity.updateMessageBadge(num);
        }
    }


    private void updateSearchButton() {
        // Submit is enabled when at least one grid has a selection. For example, type key 5 with
        // distance 0 enables it.
        if(selectedTypeKey == 0 && selectedDistanceKey == 0) {
            searchSubmit.setEnabled(false);
            searchSubmit.setFocusable(false);
        } else {
            searchSubmit.setEnabled(true);
            searchSubmit.setFocusable(true);
        }
    }

    /**
     * Pages by creation time, using the createAt of the last loaded post as the cursor. An empty
     * list loads local posts from the current time; otherwise presenter.getHasMore chooses between
     * the server and local storage.
     */
    @Override
    public void onLoadMore() {
        if(circles.size() == 0) {
            presenter.loadLocalCircles(System.currentTimeMillis());
            return;
        } else {
            if(presenter.getHasMore()) {
                presenter.loadCirclesFromServer(circles.get(circles.size() - 1).getCreateAt());
            } else {
                presenter.loadLocalCircles(circles.get(circles.size() - 1).getCreateAt());
            }
        }
        stopRefresh();

    }

    /**
     * Resets paging and disables load-more until showCircles turns it on again. Both lists and the
     * unread count are cleared before the presenter reloads from the start.
     */
    @Override
    public void onRefresh() {
        presenter.setHasMore(false);
        xListView.setPullLoadEnable(false);
        circles.clear();
        clearUnread();
        if(circleAdapter != null) {
            circleAdapter.clear();
        }
        presenter.refreshCircles();
        // Called right after the request is issued, so the indicator stops without waiting for the
        // result.
        stopRefresh();

    }

    @Override
    public CirclePresenter createPresenter() {
        return new CirclePresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reports to the base fragment that this screen doesn't load on resume; onResume reloads
        // only through the pushEnabled flag.
        return false;
    }

    @Override
    public void showCircles(List<Circle> circleList) {
        // The unread header is refreshed and the error view hidden on every result, including an
        // empty one.
        updateUnreadHead();
        errorLayout.setVisibility(View.GONE);
        // A null or empty page turns off load-more and leaves the current rows in place.
        if(null == circleList || circleList.size() == 0) {
            xListView.setPullLoadEnable(false);
            return;
        }
        xListView.setPullLoadEnable(true);
        // New posts are appended to circles, and then the adapter data is rebuilt from the whole
        // list.
        circles.addAll(circleList);
        empty.setVisibility(View.GONE);
        if(circleAdapter != null) {
            circleAdapter.getData().clear();
            circleAdapter.addAll(circles);
        } else {
            // On the first non-empty page the adapter is created, and the header is added before
            // setAdapter.
            circleAdapter = new CircleAdapter(getActivity(), circles, R.layout.circle_list_item);
            addListHeader();
            xListView.setAdapter(circleAdapter);
            if(circles.size() == 0) {
                empty.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGapDetected() {
        if(xListView != null) {
            // Turns load-more back on, if the list view exists, so the next scroll can fetch more.
            xListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void showEmpty() {
        // Disables load-more; the empty view appears only if nothing has been loaded yet.
        if(xListView != null)
            xListView.setPullLoadEnable(false);
        if(circles.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkNotConnected() {
        // When there is no network connection, the presenter is asked to load circles through
        // loadCircles.
        presenter.loadCircles();
    }

    /**
     * Public removal by post id. It scans circles and removes each match from both lists, then
     * sets the empty view and load-more from the remaining count.
     */
    public void removeCircleById(String removeId) {
        if(circles != null && circleAdapter != null) {
            for(int i = 0; i < circles.size(); i++) {
                if(circles.get(i).getId().equals(removeId)) {
                    circles.remove(i);
                    circleAdapter.getData().remove(i);
                    circleAdapter.refresh();
                }
            }
            if(circles.size() == 0) {
                empty.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void removeCircle(int position) {
        // Shows 删除成功, then removes the row at position from both lists. Removing the last post
        // shows the empty view and disables load-more.
        ToastUtils.getInstance().showToast(getContext(), "删除成功", false);
        circles.remove(position);
        circleAdapter.getData().remove(position);
        circleAdapter.refresh();
        if(circles.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            xListView.setPullLoadEnable(false);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeComment(int position, int index) {
        // index is the comment's position within the post at position. Nothing changes when that
        // post has no comments.
        List<Comments> comments = circles.get(position).getComments();
        if(comments != null && comments.size() != 0) {
            comments.remove(index);
            circles.get(position).setComments(comments);
            circleAdapter.getData().get(position).setComments(comments);
            circleAdapter.refresh();
        }
    }

    @Override
    public void updatePraise(int position, int praise) {
        // Writes the new praise value into both lists and redraws, which swaps the icon and label
        // in convert.
        circles.get(position).setPraise(praise);
        circleAdapter.getData().get(position).setPraise(praise);
        circleAdapter.refresh();
    }

    @Override
    public void showComments(int position, Comments comment) {
        // Creates the comment list when the post had none, then closes the bar and clears the
        // draft once the comment is shown.
        List<Comments> comments = circles.get(position).getComments();
        if(comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(comment);
        circleAdapter.getData().get(position).setComments(comments);
        circles.get(position).setComments(comments);
        circleAdapter.refresh();
        input_text.setText("");
        input_text_layout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(input_text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initViews and the listeners below, since they all use bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_circle, container, false);

        ActivityTracker.attach(getActivity());

        ButterKnife.bind(this, view);
        instance = this;

        initViews();
        publish.setOnClickListener(new AddCircleClickListener());
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(TimeUtils.nowMonthDayTime());
        // Every tap needs a login. List position 1 opens the new-message screen and hides the
        // header bar; other positions map to circles by subtracting the header count, so with 2
        // headers position 5 is post 3. The detail screen opens only for posts whose remove is 1.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(!isUserLoggedIn()) {
                    goToLogin();
                } else {
                    int headCount = xListView.getHeaderViewsCount();
                    Log.i("headCount", headCount + "-----" + (position));
                    if (position == 1) {
                        headView.setVisibility(View.GONE);
                        Intent intent = new Intent(getContext(), NewCircleMessageActivity.class);
                        startActivity(intent);
                    } else if(circles.get(position - headCount).getRemove() == 1) {
                        Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("circleId", circles.get(position - headCount).getId());
                        bundle.putInt("position", position - headCount);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        circle_list.setOnClickListener(new MyPublishClickListener());
        search.setOnClickListener(new ShowSearchClickListener());

        // The keyboard helper watches the comment bar layout, whose callbacks open and close the
        // bar.
        bindKeyboardListener(input_text_layout);
        errorLayout.setOnClickListener(new RefreshClickListener());
        close_view.setOnClickListener(new HideSearchClickListener());
        return view;
    }

    public void goToLogin() {
        Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
        // The login screen is always started with has_login set to true.
        intent.putExtra("has_login", true);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Logged in means both the user id and the token of the inherited userInfo are non-empty.
        return !TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(userInfo.getToken());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only if no newer fragment has replaced it.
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
    public void onResume() {
        super.onResume();
        // The flag is used once: it triggers one refresh and is reset, so later resumes don't
        // refresh again until it is set.
        if(TGJApplication.pushEnabled) {
            onRefresh();
            TGJApplication.pushEnabled = false;
        }
    }

}
