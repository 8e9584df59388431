/*
 * Fills one comment row from a Comments bean: avatar, nickname, an optional replied-to nickname,
 * author mark, delete button, either the content or a deleted notice, relative time, and a preview
 * of up to three replies. The constructor hands the context, layout id and comment list to the
 * CommonAdapter superclass and keeps the fragment, extra list and circle for the listeners. Each call
 * of k builds a new ReplyClickListener and DeleteCommentClickListener carrying that row's
 * position, so both clicks act on the comment bound in that call.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.CommentsReply;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ShowMoreTextViewNew;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class CommentAdapter extends CommonAdapter<Comments> {

    final Circle circle;
    final List extraList;
    final CircleDetailFragment fragment;
    final List<Comments> commentList;

    CommentAdapter(CircleDetailFragment fragment, Context context, int layoutId, List circleDetailCommentsBean, List extraList, Circle circle) {
        super(context, layoutId, circleDetailCommentsBean);
        this.fragment = fragment;
        this.extraList = extraList;
        this.circle = circle;
        this.commentList = circleDetailCommentsBean;
    }


    /**
     * The API-level requirement covers the whole of k, so every row is filled under it.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void convert(ViewHolder holder, Comments comments, int position) {

        SimpleDraweeView icon_url_img = holder.getView(R.id.comment_avatar_view);
        icon_url_img.setImageURI(comments.getAvatar());//设置头像
        holder.setText(R.id.nick_name_comment, comments.getNickname());//设置昵称

        //设置被回复的昵称
        if (TextUtils.isEmpty(comments.getReplyNickname())) {
            // A null or empty reply nickname gives false to both the reply label and the nickname
            // view, so a top-level comment names no target.
            holder.setVisible(R.id.reply_comment, false);
            holder.setVisible(R.id.reply_comment_nick_name, false);
        } else {
            holder.setVisible(R.id.reply_comment, true);
            holder.setVisible(R.id.reply_comment_nick_name, true);
            holder.setText(R.id.reply_comment_nick_name, comments.getReplyNickname());
        }

        //设置是否显示删除评论按钮
        holder.setVisible(R.id.delete_comment, comments.getRemove() == 1 && comments.getDel() == 0);

        //设置是否是作者
        holder.setVisible(R.id.author, comments.getAuthor() == 1);

        //设置评论内容
        if (comments.getDel() == 1) {
            // A comment with del == 1 gives true to del_comment_content and false to
            // comment_content; the delete-button check above needs del == 0, so such a comment
            // also never gets the delete button.
            holder.setVisible(R.id.del_comment_content, true);
            holder.setVisible(R.id.comment_content, false);
            holder.setText(R.id.comment_content, "抱歉，该评论已删除");
        } else {
            holder.setVisible(R.id.comment_content, true);
            holder.setVisible(R.id.del_comment_content, false);
            holder.setText(R.id.comment_content, comments.getContent());
        }

        //设置评论时间
        holder.setText(R.id.reply_time, DateUtils.formatTimeAgo(comments.getCreateAt() + ""));

        //设置评论回复
        List<CommentsReply> curCommentsReply = comments.getList();
        if (curCommentsReply == null || curCommentsReply.size() == 0) {
            holder.setVisible(R.id.bottom, false);
        } else {
            StringBuffer replies = new StringBuffer();
            // At most three replies are previewed: 5 replies give count 3, 2 replies give count 2.
            int count = curCommentsReply.size() > 3 ? 3 : curCommentsReply.size();
            for (int j = 0; j < count; j++) {
                // Each entry reads "nick: content", or "nick 回复 replyNick: content" when the reply
                // names a target.
                if (TextUtils.isEmpty(curCommentsReply.get(j).getReplyNickname()))
                    replies.append(curCommentsReply.get(j).getNickname() + ": ");
                else
                    replies.append(curCommentsReply.get(j).getNickname() + " 回复 " + curCommentsReply.get(j).getReplyNickname() + ": ");
                replies.append(curCommentsReply.get(j).getContent());
                // A newline goes only between entries, so with count 3 separators follow entries 0
                // and 1 and the text has no trailing break.
                if (j != count - 1) replies.append("\n");
            }
            ShowMoreTextViewNew showMoreTextViewNew = holder.getView(R.id.text);
            showMoreTextViewNew.setContent(replies.toString());
            // With exactly 3 replies all three appear in the preview and the link still reads
            // 查看全部3条回复; with 1 or 2 the link and its divider line get false.
            if (curCommentsReply.size() >= 3) {
                holder.setVisible(R.id.all_view, true);
                holder.setVisible(R.id.bottom_comment_line, true);
                holder.setText(R.id.all_view, "查看全部" + curCommentsReply.size() + "条回复");
            } else {
                holder.setVisible(R.id.all_view, false);
                holder.setVisible(R.id.bottom_comment_line, false);
            }
            holder.setVisible(R.id.bottom, true);
        }


        // Both listeners are built again on each call with this call's position and comments.
        holder.setOnClickListener(R.id.all_view, new ReplyClickListener(this, position, comments));

        holder.setOnClickListener(R.id.delete_comment, new DeleteCommentClickListener(this, position));
    }
}
