/*
 * Shows one circle post in detail and keeps the other circle lists in step with what happens to
 * it. The presenter loads the post by circleId, and showCircle fills the header, media, label,
 * praise avatars and comment list, then may scroll to the comments or open the reply screen for a
 * comment named in the arguments. Later callbacks (showComments, showReplies, onCommentDeleted,
 * onCirclePraised) edit the same circle object in place, redraw the views they affect, and push
 * the change by id or position to CircleFragment, SearchCircleResultFragment and
 * MyPublishCircleFragment through their static instances. Those callbacks read circle and
 * commentAdapter directly, so showCircle must have run first.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.CommentsReply;
import com.zalvara.api.bean.Machine;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.DeleteCommentDialog;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.DistanceUtils;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.utils.SoftKeyboardAdjuster;
import com.zalvara.tgj.common.utils.StringTruncator;
import com.zalvara.tgj.common.view.DividerItemDecoration2;
import com.zalvara.tgj.common.view.FlowLayout;
import com.zalvara.tgj.common.view.NineGridTestLayout;
import com.zalvara.tgj.common.view.ShowMoreTextView;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.zalvara.tgj.home.circle.commentreply.CommentReplyActivity;
import com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleFragment;
import com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.BaseRequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class CircleDetailFragment extends MvpFragment<CircleDetailPresenter> implements CircleDetailView {

    /**
     * Static handle to the fragment whose view was created most recently. It is set in
     * onCreateView and cleared in onDestroyView.
     */
    public static CircleDetailFragment instance;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.top_view)
    RelativeLayout top_view;

    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;

    @BindView(R.id.all_view)
    NestedScrollView all_view;

    @BindView(R.id.error_layout)
    View error_layout;

    @BindView(R.id.input_text)
    EditText input_text;

    @BindView(R.id.input_text_layout)
    RelativeLayout input_text_layout;

    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;

    @BindView(R.id.nick_name)
    TextView nickName;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.circle_type)
    TextView circleType;

    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.photo_listView)
    NineGridTestLayout recyclerView;

    @BindView(R.id.photo_listView_layout)
    LinearLayout photo_listView_layout;

    @BindView(R.id.single_view)
    ImageView singleImageView;

    @BindView(R.id.video_view_layout)
    RelativeLayout video_view_layout;

    @BindView(R.id.video_view)
    ImageView videoView;

    @BindView(R.id.video_src)
    ImageView videoSrc;

    @BindView(R.id.showmore)
    ShowMoreTextView content;

    @BindView(R.id.machine_view)
    RelativeLayout machine_view;

    @BindView(R.id.machine_icon_view)
    ImageView machine_icon_view;

    @BindView(R.id.machine_name_tv)
    TextView machine_name_tv;

    @BindView(R.id.honor_describe_tv)
    TextView honor_describe_tv;

    @BindView(R.id.delete_circle)
    TextView delete_circle;

    @BindView(R.id.praise)
    ImageView praise;

    @BindView(R.id.praise_layout_btn)
    LinearLayout praise_layout_btn;

    @BindView(R.id.praise_text)
    TextView praise_text;

    @BindView(R.id.comment)
    ImageView comment;

    @BindView(R.id.comment_layout_btn)
    LinearLayout comment_layout_btn;

    @BindView(R.id.comment_text)
    TextView comment_text;

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.share_layout_btn)
    LinearLayout share_layout_btn;

    @BindView(R.id.mask)
    Button mask;

    @BindView(R.id.comment_listView)
    RecyclerView comment_listView;

    @BindView(R.id.comment_empty)
    View comment_empty;

    /**
     * Rows handed to the comment adapter: the first entries of circle's comment list when
     * collapsed, or all of them when expanded. Being final, it is always emptied and refilled in
     * place, and setupCommentList passes this same object to each adapter it builds.
     */
    final List<Comments> commentList = new ArrayList<>();

    @BindView(R.id.send_comment)
    TextView send_comment;

    @BindView(R.id.flowlayout)
    LinearLayout flowlayout;

    @BindView(R.id.id_flowlayout)
    FlowLayout praise_listView;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.get)
    Button get;

    @BindView(R.id.all_list)
    TextView all_list;

    @BindView(R.id.comment_label)
    TextView comment_label;

    @BindView(R.id.listLineView)
    View listLineView;

    /**
     * Maps a circle's type to the label name, text colour and background colour used for
     * circleType.
     */
    CircleConfigLoader circleLabelHelper = new CircleConfigLoader();

    /**
     * Id of the circle to show, read from the arguments in onCreate. Every reload and the
     * error-layout retry use it.
     */
    String circleId;

    /**
     * Row of this circle in the list that opened the screen. A value of -1 turns off the remove
     * and praise updates to those lists. When the argument is absent it reads 0, not -1, so those
     * updates still run.
     */
    int position;

    /**
     * Set by showCircle and then edited in place by the other callbacks. It is null until the
     * first successful load.
     */
    public Circle circle;

    /**
     * Rebuilt on every setupCommentList call. showReplies notifies it directly, so it must already
     * exist when a reply arrives.
     */
    CommonAdapter commentAdapter;

    /**
     * Index, in the full comment list, of the comment last opened in the reply screen. It is sent
     * to that screen as selectCommentPosition.
     */
    public int selectedCommentPosition;
    /**
     * Id of a top-level comment to jump to after loading. It is emptied once used, so a later
     * reload does not jump again.
     */
    private String parentId;
    /**
     * Id of a reply under parentId. When present, the reply screen is opened for the parent
     * comment rather than only scrolling to it.
     */
    private String commentId;

    @Override
    public CircleDetailPresenter createPresenter() {
        return new CircleDetailPresenter();
    }

    @Override
    public void onBusinessError() {
        // Replaces the whole page with the empty view and hides the input bar, since the post no
        // longer exists.
        empty.setVisibility(View.VISIBLE);
        error_layout.setVisibility(View.GONE);
        all_view.setVisibility(View.GONE);
        input_text_layout.setVisibility(View.GONE);
        // The list fragments are told only when this screen was opened from a list row. The search
        // results are also skipped when that fragment holds no circles.
        if (position != -1) {
            if (CircleFragment.instance != null) {
                CircleFragment.instance.removeCircle(circleId);
            }

            if (SearchCircleResultFragment.instance != null && SearchCircleResultFragment.instance.circles != null &&
                    SearchCircleResultFragment.instance.circles.size() > 0) {
                SearchCircleResultFragment.instance.showRemoveSuccess(position);
            }
        }
        // The cache entry is removed whatever position is.
        CircleCache.getInstance().removeCircle(circleId);
    }

    /**
     * 显示删除内容对话框
     *
     * @param circleId 圈子id
     * @param position 在列表中的位置
     */
    final void showDeleteContentDialog(final String circleId, final int position) {
        // Asks for confirmation with the title 删除内容 (delete content). Only a confirmed result
        // calls presenter.deleteCircle with the given id and row.
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setContent("删除内容");
        dialog.setSecondContent("你确定要删除当前内容么？");
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    presenter.deleteCircle(circleId, position);
                }
            }
        });
        dialog.show(getFragmentManager(), null);
    }

    /**
     * 显示删除评论对话框
     *
     * @param circleId  圈子id
     * @param commentId 评论的id
     * @param position  在列表中的位置
     */
    final void showDeleteCommentDialog(final String circleId, final String commentId, final int position) {
        // The callback ignores which, so any option the dialog reports calls
        // presenter.deleteComment with the given index. Unlike the content dialog, it is shown
        // through the child fragment manager.
        final DeleteCommentDialog deleteDlg = new DeleteCommentDialog();
        deleteDlg.setPhoneNumber("删除");
        deleteDlg.setCallback(new DeleteCommentDialog.CallListener() {
            @Override
            public void onCall(int which) {
                presenter.deleteComment(circleId, commentId, position);
            }
        });

        deleteDlg.show(getChildFragmentManager(), null);
    }

    private int getStatusBarHeight(Context context) {
        // Looks up the platform dimension status_bar_height by name and returns its size in
        // pixels. The caller uses it to pad the toolbar.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // commentId and parentId default to an empty string, so the later TextUtils.isEmpty checks
        // treat a missing value as unset.
        Bundle bundle = getArguments();
        if (bundle != null) {
            circleId = bundle.getString("circleId");
            commentId = bundle.getString("commentId", "");
            parentId = bundle.getString("parentId", "");
            position = bundle.getInt("position");
            // comment=true makes showCircle scroll to the comment section after the first layout.
            showCommentOnLoad = bundle.getBoolean("comment", false);
        }
    }

    /**
     * Never reset, so every showCircle call registers the scroll again.
     */
    private boolean showCommentOnLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewLayout = inflater.inflate(R.layout.fragment_circle_detail_view, container, false);

        instance = this;

        // Must run before any view access below, because the @BindView fields stay null until
        // binding.
        ButterKnife.bind(this, viewLayout);

        SoftKeyboardAdjuster.attach(getActivity());

        //toolbar
        int statusBarHeight = getStatusBarHeight(getContext());
        // A top padding equal to the status bar height keeps the toolbar content out from under
        // the status bar.
        toolbarView.setPadding(0, statusBarHeight, 0, 0);

        // Installs the keyboard watcher that shows the mask and clears the draft.
        watchInputFocus(input_text);

        // The error layout doubles as the retry button: tapping it reloads the same circleId.
        error_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                presenter.loadCircle(circleId);
            }
        });

        // The mask is shown while the keyboard is up. Tapping it closes the keyboard and hides the
        // mask.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(input_text);
                mask.setVisibility(View.GONE);
            }
        });

        // Only logs layout measurements and changes no state.
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("top_viewtop_view", top_view.getHeight() + "==========" + comment_layout.getTop());
                Log.i("top_viewtop_view", comment_layout.getTop() + "============" + top_view.getHeight());
                Log.i("top_viewtop_view", comment_listView.getHeight() + "===============" + top_view.getHeight());
            }
        });

        return viewLayout;
    }

    /**
     * 滚动到评论框或者圈子详情顶部
     */
    private void scrollToCommentOrTop() {
        // Runs 100 ms after posting. It scrolls to 16 px above the comment block, or to 16 px
        // above the bottom of top_view when the comment block does not start below it. Example:
        // top_view 500 px high and comment_layout top 620 gives a scroll to 604; comment_layout
        // top 300 gives 484.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment_layout.getTop() > top_view.getHeight()) {
                    all_view.scrollTo(0, comment_layout.getTop() - 16);
                } else {
                    all_view.scrollTo(0, top_view.getHeight() - 16);
                }
            }
        }, 100);
    }

    final void showImagePreview(int position, List<String> urls) {
        // Builds one preview item per URL, giving the same URL to both item setters. It then
        // passes the activity, the position and the list to the preview builder before V is
        // called.
        List<ImageInfo> list = new ArrayList<>();
        for (String photoUrl : urls) {
            ImageInfo item = new ImageInfo();
            item.setOriginUrl(photoUrl);
            item.setThumbnailUrl(photoUrl);
            list.add(item);
        }
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(getActivity());
        preview.setIndex(position);
        preview.setImageInfoList(list);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }

    /**
     * 设置评论详情
     *
     * @param listView 要设置的评论列表
     * @param list     要加载的数据
     * @param circle   圈子详情
     */
    private void setupCommentList(RecyclerView listView, final List<Comments> list, Circle circle, final TextView all_list) {
        // Each call rebuilds the adapter from scratch. The adapter receives both commentList (the
        // rows shown) and list (all comments). Because commentList is always the first entries of
        // list, a row position indexes list directly in the click handler.
        commentList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (listView.getItemDecorationCount() == 0) {
            listView.addItemDecoration(new DividerItemDecoration2(getActivity(), 1, 1,
                    ContextCompat.getColor(getActivity(), R.color.light_gray_b)));
        }
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        listView.setNestedScrollingEnabled(false);
        // showCount is the smaller of list.size() and maxVisibleComments. With maxVisibleComments
        // at 300000000, a list of 7 gives showCount 7, so the toggle stays hidden and every
        // comment is shown.
        int showCount = maxVisibleComments;
        if (list.size() < maxVisibleComments) {
            showCount = list.size();
        }
        // The toggle appears only when some comments are held back. Its text doubles as its state
        // for the click handler below.
        if (list.size() <= maxVisibleComments) {
            all_list.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_circle_more_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            all_list.setCompoundDrawables(null, null, drawable, null);
            all_list.setText("展开全部");
            all_list.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < showCount; i++) {
            commentList.add(list.get(i));
        }
        //评论列表
        commentAdapter = new CommentAdapter(CircleDetailFragment.this, getActivity(), R.layout.circle_list_comment_item, commentList, list, circle);
        // A row click opens CommentReplyActivity for that comment. isShowKeyBoard is true when the
        // comment's reply list is null or empty.
        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                Comments item = list.get(position);
                selectedCommentPosition = position;
                boolean isShowKeyBoard = item.getList() == null || item.getList().size() == 0;
                Intent intent = new Intent(getActivity(), CommentReplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comments", item);
                bundle.putBoolean("isShowKeyBoard", isShowKeyBoard);
                bundle.putString("circleId", circleId);
                bundle.putSerializable("mCircle", CircleDetailFragment.this.circle);
                bundle.putInt("selectCommentPosition", selectedCommentPosition);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // Called right after startActivity, this sets R.anim.activity_open as the enter
                // animation and no exit animation.
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        listView.setAdapter(commentAdapter);
        //点击展开全部和收起
        all_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the label itself. 展开全部 (expand all) puts every comment
                // into commentList, and 收起全部 (collapse all) goes back to the first
                // maxVisibleComments. The label and arrow icon then switch to the opposite state.
                TextView textView = (TextView) v;
                String text = textView.getText().toString();
                if (text.equals("展开全部")) {
                    commentList.clear();
                    commentList.addAll(list);
                    commentAdapter.notifyDataSetChanged();

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_circle_more_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setText("收起全部");
                } else if (text.equals("收起全部")) {
                    commentList.clear();
                    for (int i = 0; i < maxVisibleComments; i++) {
                        commentList.add(list.get(i));
                    }
                    commentAdapter.notifyDataSetChanged();

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_circle_more_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setText("展开全部");
                }
            }
        });
    }

    private TextWatcher commentInputWatcher;

    //设置发送文字
    final void setupCommentInput(final String hintText, final String circleId, final String commentId) {
        // Shows the input bar and wires its length cap, send-button state and send listener.
        input_text_layout.setVisibility(View.VISIBLE);
        input_text.removeTextChangedListener(commentInputWatcher);
        commentInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is measured in GBK bytes, where a Chinese character counts 2 and an ASCII
                // character counts 1. The 144-byte cap therefore allows 144 ASCII characters or 72
                // Chinese ones. If GBK is unavailable, len stays at the character count.
                Editable editable = input_text.getText();
                String str = editable + "";
                int len = editable.length();
                try {
                    len = str.getBytes("gbk").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Over the cap, the text is replaced by the truncated string and the cursor is
                // restored, clamped to the new length. Example: a cursor at 80 in a string cut to
                // 72 characters moves to 72. setText fires this watcher again with the shorter
                // text.
                if (len > 144) {
                    int selEndIndex = Selection.getSelectionEnd(editable); //截掉超出部分文本
                    String result = StringTruncator.truncateToByteWidth(editable.toString(), 144);
                    input_text.setText(result);
                    editable = input_text.getText(); //新字符串
                    int newLen = editable.length();
                    Selection.setSelection(editable, selEndIndex > newLen ? newLen : selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the send button and makes it focusable with the
                // FFFFAE05 colour. Empty text disables it and switches it to FFCCCCCC.
                if (editable.length() > 0) {
                    send_comment.setEnabled(true);
                    send_comment.setFocusable(true);
                    send_comment.setTextColor(getResources().getColor(R.color.FFFFAE05));
                } else {
                    send_comment.setEnabled(false);
                    send_comment.setFocusable(false);
                    send_comment.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                }
            }
        };
        input_text.addTextChangedListener(commentInputWatcher);

        // showCircle calls this method with a null commentId.
        send_comment.setOnClickListener(new SendReplyListener(this, commentId, circleId));
    }

    // 监听键盘的出现关闭来切换遮罩是否显示
    private void watchInputFocus(View view) {
        // When the keyboard is shown, the mask becomes visible and is raised above its siblings so
        // it receives taps. When the keyboard is hidden, the mask hides, the text is wiped and
        // focus is dropped, so closing the keyboard discards any unsent draft.
        new KeyboardVisibilityListener(view).
                addCallback(new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
                    @Override
                    public void onKeyboardShown(final int keyboardHeight) {
                        mask.setVisibility(View.VISIBLE);
                        mask.bringToFront();
                    }

                    @Override
                    public void onKeyboardHidden() {
                        mask.setVisibility(View.GONE);
                        input_text.setText("");
                        input_text.clearFocus();
                    }
                });
    }

    // 显示点赞的用户头像
    private void showPraiseUsers(FlowLayout flowLayout, List<String> praiseUsers) {
        // Shows at most the first five avatars, followed by the marker entry "totalView", and
        // hands FlowLayout the full count. Example: 8 praisers give 5 URLs plus the marker, with
        // count 8; 3 praisers give 3 URLs plus the marker, with count 3.
        List<String> urls = new ArrayList<>();
        urls.clear();
        int len = 5;
        if (praiseUsers.size() < 5) {
            len = praiseUsers.size();
        }
        for (int i = 0; i < len; i++) {
            urls.add(praiseUsers.get(i));
        }
        // 最后一个用来显示统计条数
        urls.add("totalView");
        flowLayout.setUrlsWithCount(urls, praiseUsers.size());
    }

    /**
     * 显示评论
     */
    @Override
    public void showComments(Comments comment) {
        // Clears the input and keyboard first. It then appends the new comment to the end of
        // circle's list, creating the list if there was none, and rebuilds the comment view from
        // it.
        input_text.setText("");
        KeyboardUtils.hideKeyboard(input_text);

        List<Comments> list = circle.getComments();
        if (list == null) {
            list = new ArrayList<Comments>();
        }
        list.add(comment);
        circle.setComments(list);

        if (list == null || list.size() == 0) {
            comment_listView.setVisibility(View.GONE);
            all_list.setVisibility(View.GONE);
            comment_empty.setVisibility(View.VISIBLE);
        } else {
            comment_listView.setVisibility(View.VISIBLE);
            comment_empty.setVisibility(View.GONE);
            // Rebuilding through setupCommentList also resets the toggle to its collapsed label.
            setupCommentList(comment_listView, list, circle, all_list);
        }

        // The label shows the count including this comment: 0 or less shows "1", and 4 shows "5".
        // The stored count is then raised by one to match.
        comment_text.setText(circle.getCommentCount() <= 0 ? "1" : (circle.getCommentCount() + 1) + "");
        circle.setCommentCount(circle.getCommentCount() + 1);

        // Pushes the updated circle to the list fragments by id.
        refreshCircleLists(circle);
    }

    // 保存圈子并刷新列表
    private void saveAndRefreshCircle(Circle circle) {
        // Writes the circle to CircleCache and then tells the list fragments by id.
        CircleCache.getInstance().updateCircle(circle);
        refreshCircleLists(circle);
    }

    // 刷新各列表中的该圈子
    private void refreshCircleLists(Circle circle) {
        // Each list fragment is reached through its static instance and is skipped when that
        // instance is absent. Only the circle's id is passed.
        if (CircleFragment.instance != null) {
            CircleFragment.instance.updateCircle(circle.getId());
        }

        if (SearchCircleResultFragment.instance != null) {
            SearchCircleResultFragment.instance.updateCircle(circle.getId());
        }

        if (MyPublishCircleFragment.currentInstance != null) {
            MyPublishCircleFragment.currentInstance.updateCircleById(circle.getId());
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void showCircle(Circle circle) {
        /**评论输入框**/
        final String circleId = circle.getId();
        // Runs once per successful load, and loadsDataOnResume reloads on every resume. Each part
        // below therefore resets its views from the new circle rather than assuming a fresh
        // layout.
        setupCommentInput("请输入你的评论", circleId, null);

        /**保存圈子**/
        saveAndRefreshCircle(circle);

        // Shows the content and hides both the error and empty states, undoing whichever error
        // callback ran last.
        input_text_layout.setVisibility(View.VISIBLE);
        error_layout.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        all_view.setVisibility(View.VISIBLE);

        // showComments, showReplies, onCommentDeleted and onCirclePraised all edit this same
        // object.
        this.circle = circle;
        // 设置作者头像
        avatarView.setImageURI(circle.getAvatar());

        nickName.setText(circle.getNickname());

        time.setText(DateUtils.formatTimeAgo(circle.getCreateAt() + ""));
        // 隐藏分隔线
        listLineView.setVisibility(View.GONE);
        // 设置圈子标签
        CircleLabelType circleLabelType = circleLabelHelper.getCircleLabelType(circle.getType());

        // The label background is a rectangle with a 2 px corner radius, filled with the type's
        // background colour. Color.parseColor throws on a colour string it cannot parse.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(2);
        drawable.setColor(Color.parseColor(circleLabelType.getBgColor()));

        circleType.setBackground(drawable);
        circleType.setText(circleLabelType.getName());
        circleType.setTextColor(Color.parseColor(circleLabelType.getTxtColor()));

        // 地址和距离
        if (TextUtils.isEmpty(circle.getAddress())) {
            // With no address, both address and distance are hidden. The distance is measured
            // between the circle's coordinates and the user's saved location.
            distance.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            address.setText(circle.getAddress());
            // 计算距离
            TGJLocation location = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
            String distanceText = DistanceUtils.formatDistance(circle.getLatitude(), circle.getLongitude(),
                    location.getLatitude(), location.getLongitude());
            distance.setText(distanceText);
        }

        List<String> photos;
        // 设置图片
        if (TextUtils.isEmpty(circle.getVideoThumb())) {
            // An empty video thumbnail selects the photo branch, which fills the photo area from
            // getImages(). Any thumbnail selects the video branch.
            video_view_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            photo_listView_layout.setVisibility(View.VISIBLE);

            photos = circle.getImages();

            if (photos != null) {
                // Exactly one photo is drawn large in singleImageView. Any other non-null list,
                // including an empty one, goes to the grid, and null hides both.
                if (photos.size() == 1) {
                    //图片圆角
                    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
                    // The loaded bitmap is wrapped in a RoundedBitmapDrawable with a 20 px corner
                    // radius before it is set on the view.
                    Glide.with(getActivity()).asBitmap().load(photos.get(0)).apply(requestOptions).into(
                            new BitmapImageViewTarget(singleImageView) {
                                @Override
                                protected void setResource(Bitmap bitmap) {
                                    super.setResource(bitmap);
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                    circularBitmapDrawable.setCornerRadius(20);
                                    singleImageView.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                    singleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    recyclerView.setVisibility(View.GONE);
                    singleImageView.setVisibility(View.VISIBLE);
                    // Tapping the single image hands the photo list to ShowAllRepliesListener.
                    singleImageView.setOnClickListener(new ShowAllRepliesListener(this, photos));

                    // The square size is (screenWidth − 128) / 3 × 2 in integer math. Example:
                    // 1080 px gives 952 / 3 = 317, then 634 px.
                    DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                    int screenWidth = dm.widthPixels;
                    int imageSize = (screenWidth - 64 * 2) / 3 * 2;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleImageView.getLayoutParams();
                    layoutParams.height = imageSize;
                    layoutParams.width = imageSize;
                    singleImageView.setLayoutParams(layoutParams);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    singleImageView.setVisibility(View.GONE);
                    recyclerView.setIsShowAll(false);
                    recyclerView.setUrlList(photos);
                    recyclerView.setSpacing(16);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                singleImageView.setVisibility(View.GONE);
            }
        } else {
            // In the video branch only the thumbnail block is shown. The thumbnail gets the same
            // 20 px rounding as a single photo.
            video_view_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            singleImageView.setVisibility(View.GONE);
            photo_listView_layout.setVisibility(View.GONE);
            videoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            //图片圆角
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());
            Glide.with(getActivity()).asBitmap().load(circle.getVideoThumb()).apply(requestOptions).into(
                    new BitmapImageViewTarget(videoView) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            super.setResource(bitmap);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                            circularBitmapDrawable.setCornerRadius(20);
                            videoView.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            /*设置宽高*/
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // Uses the same size formula as the single photo. videoView and videoSrc receive the
            // same LayoutParams object, so their sizes match.
            int screenWidth = dm.widthPixels;
            int imageSize = (screenWidth - 64 * 2) / 3 * 2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            videoView.setLayoutParams(layoutParams);
            videoSrc.setLayoutParams(layoutParams);
        }
        // The video click listener is set in both branches, even when the video block is hidden.
        videoView.setOnClickListener(new VideoClickListener(this, circle));

        // 圈子内容
        if (TextUtils.isEmpty(circle.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setContent(circle.getContent());
        }

        /*显示机器*/
        Machine machine = circle.getMachine();
        // The machine block needs a non-null machine with a non-empty mid. The icon is stretched
        // with FIT_XY, the name line joins type and name with a space, and honor_describe_tv shows
        // the machine's address.
        if (machine == null || TextUtils.isEmpty(machine.getMid())) {
            machine_view.setVisibility(View.GONE);
        } else {
            machine_view.setVisibility(View.VISIBLE);
            BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(getActivity()).load(machine.getIcon())
                    .apply(((RequestOptions) options.error(R.drawable.bg_machine_default))
                            .placeholder(R.drawable.bg_machine_default)).into(machine_icon_view);
            machine_icon_view.setScaleType(ImageView.ScaleType.FIT_XY);
            machine_name_tv.setText(machine.getType() + " " + machine.getName());
            honor_describe_tv.setText(machine.getAddress());
        }
        // The listener is set even when machine is null and the block is hidden.
        machine_view.setOnClickListener(new MachineClickListener(this, machine));

        // Delete is offered only when getRemove() is non-zero.
        delete_circle.setVisibility(circle.getRemove() == 0 ? View.GONE : View.VISIBLE);
        delete_circle.setOnClickListener(new CircleActionClickListener(this, circle));

        // getPraise() of 0 means not praised; any other value shows the praised icon and colour.
        // Counts above 999 show "999+", and counts of zero or less show 点赞 (like) instead of a
        // number.
        praise.setImageResource(circle.getPraise() == 0 ? R.drawable.icon_circle_unpraise : R.drawable.icon_circle_praise);
        if (circle.getPraiseCount() > 999) {
            praise_text.setText("999+");
        } else {
            praise_text.setText(circle.getPraiseCount() <= 0 ? "点赞" : circle.getPraiseCount() + "");
        }
        praise_text.setTextColor(circle.getPraise() == 0 ? getResources().getColor(R.color.light_black_9) : getResources().getColor(R.color.FFFFAE05));

        // Comment counts are capped the same way, with 评论 (comment) shown for zero or less.
        if (circle.getCommentCount() > 999) {
            comment_text.setText("999+");
        } else {
            comment_text.setText(circle.getCommentCount() <= 0 ? "评论" : circle.getCommentCount() + "");
        }

        praise_layout_btn.setOnClickListener(new PraiseClickListener(this));
        comment_layout_btn.setOnClickListener(new CommentClickListener(this, circle));
        share_layout_btn.setOnClickListener(new ShareClickListener(this, circle));

        // The avatar row is hidden when nobody has praised.
        List<String> praiseUsers = circle.getPraiseUsers();
        if (praiseUsers == null || praiseUsers.size() == 0) {
            flowlayout.setVisibility(View.GONE);
        } else {
            flowlayout.setVisibility(View.VISIBLE);
            showPraiseUsers(praise_listView, praiseUsers);
        }

        // Declared final because the layout listener below reads it after this method returns.
        final List<Comments> list = circle.getComments();
        if (list == null || list.size() == 0) {
            comment_listView.setVisibility(View.GONE);
            all_list.setVisibility(View.GONE);
            comment_empty.setVisibility(View.VISIBLE);
        } else {
            comment_listView.setVisibility(View.VISIBLE);
            comment_empty.setVisibility(View.GONE);
            setupCommentList(comment_listView, list, circle, all_list);
        }

        if (showCommentOnLoad) {
            // The scroll waits for the first global layout of top_view, because the positions it
            // reads are 0 before layout. The listener removes itself, so it fires once per
            // showCircle call.
            final ViewTreeObserver observer = top_view.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollToCommentOrTop();
                    observer.removeOnGlobalLayoutListener(this);
                }
            });
        }

        //一级二级评论跳转到指定位置
        if (!TextUtils.isEmpty(parentId) && list != null && list.size() != 0) {
            // Once comment_listView is laid out, this finds parentId's index in list and removes
            // the listener. 100 ms later it scrolls to top_view's height plus the heights of the
            // rows before that index. Example: top_view 400 px and rows of 120 and 80 px before
            // index 2 give a scroll to 600.
            final ViewTreeObserver observer = comment_listView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    observer.removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < list.size(); i++) {
                        Log.i("top_viewtop_view", parentId + "=====" + commentId + "========="+ list.get(i).getId());
                        if (parentId.equals(list.get(i).getId())) {
                            final int index = i;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int y = 0;
                                    int[] position = new int[]{y};
                                    position[0] += top_view.getHeight();
                                    for (int i = 0; i < index; i++) {
                                        View view = comment_listView.getChildAt(i);
                                        position[0] += view.getHeight();
                                    }

                                    //最后再让他滚到需要到达的位置
                                    all_view.scrollTo(0, position[0]);

                                    // With no reply to open, parentId is cleared so the next
                                    // reload does not jump again.
                                    if (TextUtils.isEmpty(commentId)) {
                                        parentId = "";
                                    }
                                }
                            }, 100);
                            break;
                        }
                    }
                }
            });

            // A reply id opens the parent comment in CommentReplyActivity at once, with commentId
            // added to the bundle. The last entry matching parentId wins, and no match returns
            // without opening anything.
            if (!TextUtils.isEmpty(commentId)) {
                Comments comments = null;
                for (int i = 0; i < list.size(); i++) {
                    if (parentId.equals(list.get(i).getId())) {
                        comments = list.get(i);
                        selectedCommentPosition = i;
                    }
                }
                if (comments == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CommentReplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comments", comments);
                bundle.putString("circleId", this.circleId);
                bundle.putSerializable("mCircle", circle);
                bundle.putInt("selectCommentPosition", selectedCommentPosition);
                bundle.putString("commentId", commentId);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open, 0);

                // Both ids are cleared after use so a reload on resume does not open the reply
                // screen again.
                parentId = "";
                commentId = "";
            }
        }
    }

    public void refresh() {
        presenter.loadCircle(circleId);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reloads the circle every time it runs, so showCircle runs again, for example after
        // returning from the reply screen. It also reattaches SoftKeyboardAdjuster and sets the
        // window to start with the keyboard hidden and to resize for it.
        presenter.loadCircle(circleId);
        SoftKeyboardAdjuster.attach(getActivity());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return true;
    }

    /**
     * 圈子内容删除成功
     */
    @Override
    public void onCircleDeleted(int position) {
        // Uses the fragment's own position, not the argument. It removes the circle from
        // CircleFragment by id and the row from the search results, then closes the host activity.
        if (this.position != -1) {
            if (CircleFragment.instance != null) {
                CircleFragment.instance.removeCircle(circle.getId());
            }
            /*删除成功，删除此条目*/
            if (SearchCircleResultFragment.instance != null) {
                SearchCircleResultFragment.instance.showRemoveSuccess(this.position);
            }
        }
        getActivity().finish();
    }

    // 圈子点赞取消点赞后刷新
    @Override
    public void onCirclePraised(int isPraise) {
        /*是否点赞，1是0否*/
        circle.setPraise(isPraise);
        // isPraise is 1 for praised and 0 for not. The count moves by one with a floor of zero:
        // praising from 0 or less gives 1 and from 3 gives 4; removing a praise from 3 gives 2,
        // and from 0 it stays 0.
        praise.setImageResource(isPraise == 0 ? R.drawable.icon_circle_unpraise : R.drawable.icon_circle_praise);
        if (isPraise == 1) {
            circle.setPraiseCount(circle.getPraiseCount() > 0 ? circle.getPraiseCount() + 1 : 1);
        } else {
            circle.setPraiseCount(circle.getPraiseCount() <= 0 ? 0 : circle.getPraiseCount() - 1);
        }
        if (circle.getPraiseCount() > 999) {
            praise_text.setText("999+");
        } else {
            praise_text.setText(circle.getPraiseCount() <= 0 ? "点赞" : circle.getPraiseCount() + "");
        }
        praise_text.setTextColor(circle.getPraise() == 0 ? getResources().getColor(R.color.light_black_9) : getResources().getColor(R.color.FFFFAE05));
        // The search results and the my-published list receive the row position and the new state
        // through showDeleteSuccess and onCommentDeleted, and only when this screen was opened
        // from a row.
        if (SearchCircleResultFragment.instance != null && position != -1) {
            SearchCircleResultFragment.instance.showDeleteSuccess(this.position, isPraise);
        }
        if (MyPublishCircleFragment.currentInstance != null && position != -1) {
            MyPublishCircleFragment.currentInstance.onCommentDeleted(this.position, isPraise);
        }

        /*展示用户头像*/
        List<String> praiseUsersList = circle.getPraiseUsers();
        // The current user's avatar URL stands for them in the praise row. It is added at the
        // front on praise, and one entry matching it, which other likers may share, is removed
        // when the praise is withdrawn.
        String userAvatar = "";
        UserInfo userInfo = UserSession.getInstance(TGJApplication.getInstance()).getUserInfo();
        if (userInfo != null) {
            userAvatar = userInfo.getAvatar();
        }
        if (praiseUsersList == null) {
            praiseUsersList = new ArrayList<>();
        }
        /*取消点赞，移除自己头像*/
        if (isPraise == 0) {
            for (int i = 0; i < praiseUsersList.size(); i++) {
                if (userAvatar.equals(praiseUsersList.get(i))) {
                    praiseUsersList.remove(i);
                    break;
                }
            }
            /*点赞，自己显示在第一位*/
        } else {
            praiseUsersList.add(0, userAvatar);
        }
        circle.setPraiseUsers(praiseUsersList);
        List<String> praiseUsers = circle.getPraiseUsers();
        if (praiseUsers == null || praiseUsers.size() == 0) {
            flowlayout.setVisibility(View.GONE);
        } else {
            flowlayout.setVisibility(View.VISIBLE);
            showPraiseUsers(praise_listView, praiseUsers);
        }

        /*刷新圈子列表*/
        if (CircleFragment.instance != null) {
            // Only CircleFragment is refreshed by id here; the other two lists were told by
            // position above.
            CircleFragment.instance.updateCircle(circle.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("内容详情");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 显示评论回复
     */
    @Override
    public void showReplies(String commentId, Comments comment) {
        // A reply counts as a comment. The label shows count + 1, or 1 when the count is 0 or
        // less, and the stored count follows. The lists are told before the reply is attached.
        comment_text.setText(circle.getCommentCount() <= 0 ? "1" : (circle.getCommentCount() + 1) + "");

        circle.setCommentCount(circle.getCommentCount() + 1);
        refreshCircleLists(circle);

        // The reply is copied field by field into a CommentsReply and appended under the comment
        // whose id matches commentId. If the circle had no comment list, the reply's Comments
        // object becomes the first top-level comment instead.
        List<Comments> list = circle.getComments();
        if (list == null) {
            list = new ArrayList<Comments>();
            list.add(comment);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getId(), commentId)) {
                    List<CommentsReply> commentReplies = list.get(i).getList();
                    if (commentReplies == null) {
                        commentReplies = new ArrayList<CommentsReply>();
                    }
                    CommentsReply reply = new CommentsReply();
                    reply.setId(comment.getId());
                    reply.setAvatar(comment.getAvatar());
                    reply.setContent(comment.getContent());
                    reply.setCreateAt(comment.getCreateAt());
                    reply.setNickname(comment.getNickname());
                    reply.setRemove(comment.getRemove());
                    reply.setReplyNickname(comment.getReplyNickname());

                    commentReplies.add(reply);
                    list.get(i).setList(commentReplies);
                }
            }
        }
        // Every comment is then copied into commentList and the existing adapter is notified, so
        // the full list is shown. This needs setupCommentList to have run at least once.
        circle.setComments(list);
        commentList.clear();
        commentList.addAll(circle.getComments());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkNotConnected() {
        // The error layout, which retries on tap, replaces the content and the input bar.
        error_layout.setVisibility(View.VISIBLE);
        all_view.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        input_text_layout.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        // Leaves the views in the same state as showNetworkNotConnected.
        error_layout.setVisibility(View.VISIBLE);
        all_view.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        input_text_layout.setVisibility(View.GONE);
    }

    /**
     * 删除评论
     */
    @Override
    public void onCommentDeleted(int position) {
        // Does nothing before the first load. position must be a valid index into circle's full
        // comment list.
        if (circle == null) {
            return;
        }
        List<Comments> list = circle.getComments();
        if (list != null && list.size() != 0) {
            int del = 0;
            // A comment without replies is dropped. One with replies stays at its index with del
            // set to 1, keeping its replies attached, and removing then re-adding it at position
            // leaves the order unchanged.
            if (list.get(position).getList() == null || list.get(position).getList().size() == 0) {
                list.remove(position);
            } else {//有二级回复时只标记为已删除
                del = 1;
                Comments comments = list.get(position);
                comments.setDel(del);
                list.remove(position);
                list.add(position, comments);
            }
            circle.setComments(list);
            if (list == null || list.size() == 0) {
                comment_listView.setVisibility(View.GONE);
                all_list.setVisibility(View.GONE);
                comment_empty.setVisibility(View.VISIBLE);
            } else {
                comment_listView.setVisibility(View.VISIBLE);
                comment_empty.setVisibility(View.GONE);
                setupCommentList(comment_listView, list, circle, all_list);
            }

            /*评论数减1*/
            comment_text.setText(circle.getCommentCount() <= 0 ? "0" : (circle.getCommentCount() - 1) + "");
            // The label shows count − 1, or 0 when the count is already 0 or less. The stored
            // count is then lowered by one.
            circle.setCommentCount(circle.getCommentCount() - 1);
            refreshCircleLists(circle);
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        // Hides the keyboard whenever this is called. The answer itself comes from the base class.
        KeyboardUtils.hideKeyboard(input_text);
        return super.isRefreshEnabled();
    }

    /**
     * The cap for the collapsed list. At 300000000, every list shorter than that is shown in full
     * with the toggle hidden.
     */
    static int maxVisibleComments = 300000000;
}
