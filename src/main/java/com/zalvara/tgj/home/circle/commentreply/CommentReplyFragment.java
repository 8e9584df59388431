/*
 * Shows one comment with its replies and an input box for answering either the comment itself or a
 * chosen reply. Arguments read in onCreate feed bindComments, which fills the header and builds
 * the reply list. Presenter results come back through showReplies and onCommentDeleted, and both
 * rebuild the list from the shared replies field. Tapping a row sets replyingToComment and
 * replyToId, and these decide which presenter call the send button makes. Keyboard visibility
 * drives a mask button that closes the keyboard and a reset that clears the draft.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.CommentsReply;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.DeleteCommentDialog;
import com.zalvara.tgj.common.utils.SoftKeyboardAdjuster;
import com.zalvara.tgj.common.utils.KeyboardVisibilityListener;
import com.zalvara.tgj.common.utils.StringTruncator;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CommentReplyFragment extends MvpFragment<CommentReplyPresenter>
        implements CommentReplyView {

    private XListView replyListView;
    private SimpleDraweeView commentAvatarView;
    private TextView nickNameView;
    private TextView contentView;
    private TextView replyTimeView;
    private TextView allReplayView;
    private RelativeLayout inputLayout;
    /**
     * Package-visible so SendClickListener and KeyboardHideClickListener can read the draft and
     * close the keyboard.
     */
    EditText inputText;
    private TextView sendView;
    private TextView authorView;
    private Button maskButton;
    private TextView emptyTipView;
    private View emptyView;


    /**
     * Comment passed in the arguments under "comments" and bound once at the end of onCreateView.
     */
    private Comments comment;
    /**
     * Backing list for the adapter and for mapping a tapped row to its reply. bindComments clears
     * it; showReplies and onCommentDeleted grow or shrink it.
     */
    private List<CommentsReply> replies = new ArrayList<>();
    String circleId;
    /**
     * Id of the reply chosen by tapping a row; it is read only while replyingToComment is true.
     */
    String replyToId;
    /**
     * Comment currently shown in the header. Its id is the parent id sent with deletions, and
     * DeleteClickListener does nothing while it is null.
     */
    Comments replyTarget;

    private ReplyAdapter adapter;
    /**
     * True after a reply row is tapped, false after bindComments or showReplies. SendClickListener
     * uses it to choose between answering a reply and answering the comment.
     */
    boolean replyingToComment = false;
    /**
     * Id from the "commentId" argument; bindComments scrolls to the reply with this id when the
     * list is first built.
     */
    private String commentId;

    /**
     * Shows the input bar with the given hint and opens or closes the keyboard according to the
     * isShowKeyBoard argument. It also wires the length limit, the send button state and a send
     * listener bound to commentId.
     */
    private void setupInputBox(String hint,String commentId) {
        inputLayout.setVisibility(View.VISIBLE);
        inputText.setHint(hint);
        if (showKeyboard) {
            showInputKeyboard();
        } else {
            hideKeyboard();
        }
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = inputText.getText();
                String str = "" + editable;
                int lens = editable.length();
                // Length is measured in GBK bytes, where ASCII takes one byte and Chinese
                // characters take two, so the 144 limit allows 144 Latin letters or 72 Chinese
                // characters. If GBK is unsupported, the char count taken above is used instead.
                try {
                    lens = str.getBytes("gbk").length;
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                // Example: pasting 80 Chinese characters gives 160 bytes, so the text is cut to a
                // 144-byte width. The cursor end is saved first because setText moves the cursor,
                // and it is clamped to the shorter text so setSelection gets a valid index.
                if (lens > 144) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String limitText = StringTruncator.truncateToByteWidth(editable.toString(),144) ;
                    inputText.setText(limitText);
                    editable = inputText.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is usable only while there is text, so an empty message cannot
                // be sent from it.
                if (editable.length() > 0) {
                    sendView.setEnabled(true);
                    sendView.setFocusable(true);
                    sendView.setTextColor(getResources().getColor(R.color.FFFFAE05));
                } else {
                    sendView.setEnabled(false);
                    sendView.setFocusable(false);
                    sendView.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                }
            }
        });
        // Replaces any earlier send listener, so the button always sends for the comment bound
        // last.
        sendView.setOnClickListener(new SendClickListener(this,commentId));
    }


    /**
     * Asks for confirmation, then has the presenter delete reply replyId under comment commentId
     * in the current circle.
     */
    void showDeleteConfirm(String commentId,String replyId) {//在回复中删除回复
        DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog();
        deleteCommentDialog.setPhoneNumber("删除");

        deleteCommentDialog.setCallback(new DeleteCommentDialog.CallListener() {
            @Override
            public void onCall(int position) {
                presenter.deleteComment(commentId, replyId,circleId);
            }
        });
            deleteCommentDialog.show(getChildFragmentManager(), null);
    }

    /**
     * While the keyboard is up, the mask button is shown on top of the other views, and tapping it
     * closes the keyboard. When the keyboard hides, the draft is cleared and focus dropped, so an
     * unsent reply is discarded.
     */
    private void watchKeyboard(View view) {
        new KeyboardVisibilityListener(view).addCallback(
                new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
                    @Override
                    public void onKeyboardShown(int height) {
                        maskButton.setVisibility(View.VISIBLE);
                        maskButton.bringToFront();
                    }

                    @Override
                    public void onKeyboardHidden() {
                        maskButton.setVisibility(View.GONE);
                        inputText.setText("");
                        inputText.clearFocus();

                    }
                });
    }

    /**
     * The null check covers calls made before onCreateView has found the views.
     */
    public void hideKeyboard() {
        if (inputText != null) {
            inputText.clearFocus();
            KeyboardUtils.hideKeyboard(inputText);
        }
    }

    @NonNull
    @Override
    public CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    /**
     * Fills the header from a comment and rebuilds the reply list from its replies, going back to
     * comment-reply mode with an empty draft. A null comment returns early and leaves the screen
     * as it was. With isNeedToShowKeyboard, the list jumps to its last reply.
     */
    public void bindComments(final Comments comments, boolean isNeedToShowKeyboard) {
        if(comments==null){
            Log.i("myEquipmentList","ssssssssssssssss");
            return;
        }
        replyingToComment = false;
        replies.clear();
        this.replyTarget = comments;
        inputText.setText("");
        setupInputBox("我来说几句...",comments.getId());
        commentAvatarView.setImageURI(comments.getAvatar());
        nickNameView.setText(comments.getNickname());
        contentView.setText(comments.getContent());
        replyTimeView.setText(DateUtils.formatTimeAgo(comments.getCreateAt() + ""));
        // The author badge shows only when getAuthor() is 1.
        authorView.setVisibility(replyTarget.getAuthor()==1?View.VISIBLE:View.GONE);
        commentReplies = comments.getList();
        // Null and empty reply lists both show the empty view and a count of 0.
        if (commentReplies == null || commentReplies.size() == 0) {
            allReplayView.setText("全部0条回复");
            emptyView.setVisibility(View.VISIBLE);
            replyListView.setVisibility(View.GONE);
            if(adapter!=null){
                adapter.clear();
                adapter.refresh();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            replyListView.setVisibility(View.VISIBLE);
            // For 3 replies the label reads 全部3条回复.
            allReplayView.setText("全部"+commentReplies.size()+"条回复");
            replies.addAll(commentReplies);
            Log.i("myEquipmentList",replies.size()+"");
           // An existing adapter is reloaded in place; otherwise the footer is added and the
           // adapter attached once.
           if(adapter!=null){
                adapter.clear();
                adapter.addAll(commentReplies);
                adapter.refresh();
               if(isNeedToShowKeyboard) {
                   replyListView.setSelection(adapter.getCount() - 1);
               }
            }else{
                adapter=new ReplyAdapter(getActivity(),replies, R.layout.comment_reply_item);
               View footerView = getLayoutInflater().inflate(R.layout.all_view, replyListView, false);
               replyListView.addFooterView(footerView);
               replyListView.setAdapter(adapter);
               if(isNeedToShowKeyboard) {
                   replyListView.setSelection(adapter.getCount() - 1);
               }

                // Only when the list is first built, it scrolls to the reply whose id came in the
                // arguments. The 100 ms delay lets the list lay out its rows first, and every
                // matching reply posts its own scroll.
                if (!TextUtils.isEmpty(commentId)) {
                    for (int i = 0; i < replies.size(); i++) {
                        if (replies.get(i).getId().equals(commentId)) {
                            final int position = i;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    replyListView.smoothScrollToPosition(position);
                                }
                            }, 100);
                        }
                    }
                }
            }
        }
    }

    public void showInputKeyboard() {
        if (inputText != null) {
            inputText.requestFocus();
            KeyboardUtils.showKeyboard(inputText);
        }
    }

    @Override
    public void showComments(Comments comments) {

    }

    /**
     * Removes the reply with replyId from the local list and redraws. The empty view shows when
     * none remain; otherwise the list jumps to the last row.
     */
    @Override
    public void onCommentDeleted(String commentId, String replyId) {
        for (int i=0;i<replies.size();i++) {
            if(replyId.equals(replies.get(i).getId())){
                replies.remove(i);
            }
        }

        if (replies.size() == 0) {
            allReplayView.setText("全部0条回复");
            emptyView.setVisibility(View.VISIBLE);
            replyListView.setVisibility(View.GONE);
            if(adapter!=null) {
                adapter.clear();
                adapter.refresh();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            replyListView.setVisibility(View.VISIBLE);
            allReplayView.setText("全部" + replies.size() + "条回复");
            Log.i("myEquipmentList", replies.size() + "");
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(replies);
                adapter.refresh();
                replyListView.setSelection(adapter.getCount() - 1);
            } else {
                adapter = new ReplyAdapter(getActivity(), replies, R.layout.comment_reply_item);
                View footerView = getLayoutInflater().inflate(R.layout.all_view, replyListView, false);
                replyListView.addFooterView(footerView);
                replyListView.setAdapter(adapter);
                replyListView.setSelection(adapter.getCount() - 1);
            }
        }

    }

    /**
     * Handles a newly posted reply by going back to comment-reply mode and copying the fields a
     * row shows into a CommentsReply. The reply is appended at the end, the list is redrawn, and
     * the view jumps to the last row so the new reply is visible.
     */
    @Override
    public void showReplies(String commentId,Comments comments) {
        replyingToComment = false;
        inputText.setHint("我来说几句...");
        CommentsReply commentsReply = new CommentsReply();
        commentsReply.setId(comments.getId());
        commentsReply.setAvatar(comments.getAvatar());
        commentsReply.setContent(comments.getContent());
        commentsReply.setCreateAt(comments.getCreateAt());
        commentsReply.setNickname(comments.getNickname());
        commentsReply.setRemove(comments.getRemove());
        commentsReply.setReplyNickname(comments.getReplyNickname());
        replies.add(commentsReply);
        if (replies.size() == 0) {
            allReplayView.setText("全部0条回复");
            emptyView.setVisibility(View.VISIBLE);
            replyListView.setVisibility(View.GONE);
            if(adapter!=null) {
                adapter.clear();
                adapter.refresh();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            replyListView.setVisibility(View.VISIBLE);
            allReplayView.setText("全部" + replies.size() + "条回复");
            Log.i("myEquipmentList", replies.size() + "");
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(replies);
                adapter.refresh();
                replyListView.setSelection(adapter.getCount() - 1);
            } else {
                adapter = new ReplyAdapter(getActivity(), replies, R.layout.comment_reply_item);
                View footerView = getLayoutInflater().inflate(R.layout.all_view, replyListView, false);
                replyListView.addFooterView(footerView);
                replyListView.setAdapter(adapter);
                replyListView.setSelection(adapter.getCount() - 1);
            }
        }


    }

    /**
     * Closes the screen and, if a circle detail screen instance exists, asks it to refresh.
     */
    @Override
    public void showBusinessError() {
        getActivity().finish();
        if(CircleDetailFragment.instance!=null) {
            CircleDetailFragment.instance.refresh();
        }
    }

    /**
     * Replies of the bound comment from getList(); they are copied into replies and handed to an
     * existing adapter on reload.
     */
    private List<CommentsReply> commentReplies = new ArrayList<>();

    /**
     * Rather than refreshing, this closes the keyboard and the screen with the close animation and
     * returns true.
     */
    @Override
    public boolean isRefreshEnabled() {
        KeyboardUtils.hideKeyboard(inputText);
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.activity_close);
        return true;
    }

    @Override
    public void showNetworkNotConnected() {

    }

    @Override
    public void showServerOrNetworkError() {

    }

    /**
     * Taken from the "isShowKeyBoard" argument, default false; setupInputBox opens the keyboard
     * when it is true.
     */
    private boolean showKeyboard = false;

    /**
     * Reads the arguments before onCreateView runs, so bindComments there has the comment, the ids
     * and the keyboard flag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            comment = (Comments) bundle.getSerializable("comments");
            Circle mCircle = (Circle) bundle.getSerializable("mCircle");
            showKeyboard = bundle.getBoolean("isShowKeyBoard", false);
            circleId = bundle.getString("circleId");
            commentId = bundle.getString("commentId");
            int selectCommentPosition = bundle.getInt("selectCommentPosition");
            Log.i("11111111111111", "isShowKeyBoard==" + showKeyboard);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the views, turns off pull refresh and load more, and sets up keyboard handling, row
     * taps and the close button. bindComments runs last because it needs every view found above.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_comment_reply, container, false);
        ButterKnife.bind(this, v);
        replyListView=v.findViewById(R.id.machine_recycler_view);
        commentAvatarView=v.findViewById(R.id.comment_avatar_view);
        nickNameView=v.findViewById(R.id.nick_name_comment);
        contentView=v.findViewById(R.id.comment_content);
        replyTimeView=v.findViewById(R.id.reply_time);
        allReplayView=v.findViewById(R.id.all_replay);
        inputLayout=v.findViewById(R.id.input_text_layout);
        inputText=v.findViewById(R.id.input_text);
        sendView=v.findViewById(R.id.send_comment);
        authorView=v.findViewById(R.id.author);
        maskButton=v.findViewById(R.id.mask);
        emptyTipView=v.findViewById(R.id.empty_tip_tv);
        emptyView=v.findViewById(R.id.comment_empty);
        emptyTipView.setText("暂无回复");

        replyListView.setPullRefreshEnable(false);
        replyListView.setPullLoadEnable(false);
        replyListView.setAutoLoadEnable(true);
        replyListView.setRefreshTime(DateUtils.nowMonthDayTime());
        SoftKeyboardAdjuster.attach(getActivity());
        watchKeyboard(inputText);
        ImageView close = v.findViewById(R.id.close);
        close.setOnClickListener(new BackClickListener(this));
        // Tapping a reply switches to answering that reply: the hint names the reply's author and
        // the keyboard opens.
        replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击评论内容
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("positionposition",position+"===="+replies.size());
                // Taps past the replies, such as on the footer, are ignored.
                if (position>replies.size()) {
                    return;
                }
                // XListView positions count header rows, so those rows are subtracted to index
                // into replies.
                final CommentsReply reply = replies.get(position-replyListView.getHeaderViewsCount());

                replyingToComment = true;
                replyToId=reply.getId();
                inputText.setHint("回复 " + reply.getNickname() + ":");
                inputText.requestFocus();
                KeyboardUtils.showKeyboard(inputText);
            }
        });

        inputLayout.clearFocus();
        bindComments(comment, false);
        watchKeyboard(inputText);
        maskButton.setOnClickListener(new KeyboardHideClickListener(this));
        return v;
    }
    /**
     * Binds one CommentsReply to each comment_reply_item row.
     */
    class ReplyAdapter extends MultiTypeAdapter<CommentsReply> {
        // owning fragment, used by the row click listeners
        final CommentReplyFragment fragment = CommentReplyFragment.this;

        public ReplyAdapter(Context context, List<CommentsReply> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, final CommentsReply reply, int position) {
            Log.i("top_viewtop_view","id======"+reply.getId());
            SimpleDraweeView commentAvatarView = holder.getView(R.id.comment_avatar_view);
            commentAvatarView.setImageURI(reply.getAvatar());
            holder.setText(R.id.nick_name_comment, reply.getNickname());
            // The reply-to label and name show only when the reply answers someone.
            if (TextUtils.isEmpty(reply.getReplyNickname())) {
                holder.setVisibility(R.id.reply_comment, View.GONE);
                holder.setVisibility(R.id.reply_comment_nick_name, View.GONE);
            } else {
                holder.setVisibility(R.id.reply_comment, View.VISIBLE);
                holder.setVisibility(R.id.reply_comment_nick_name, View.VISIBLE);
                holder.setText(R.id.reply_comment_nick_name, reply.getReplyNickname());
            }
            holder.setVisibility(R.id.author,reply.getAuthor()==1?View.VISIBLE:View.GONE);
            holder.setText(R.id.comment_content, reply.getContent());
            holder.setText(R.id.reply_time, DateUtils.formatTimeAgo(reply.getCreateAt() + ""));

            // The delete button shows only when getRemove() is 1, but its click listener is set on
            // every row.
            if (reply.getRemove()==1) {
                holder.setVisibility(R.id.delete_comment, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.delete_comment, View.GONE);
            }
            // DeleteClickListener reaches the fragment through the adapter to confirm and delete
            // this reply.
            holder.setChildClickListener(R.id.delete_comment, new DeleteClickListener(
                    this,reply));

        }
    }
}
