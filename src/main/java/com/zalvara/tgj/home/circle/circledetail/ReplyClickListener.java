/*
 * Click handler on one comment row that records the row's position on the fragment, then opens
 * CommentReplyActivity with that comment, the circle id, the circle and the position packed into
 * one Bundle.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.api.bean.Comments;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.circle.commentreply.CommentReplyActivity;

class ReplyClickListener implements View.OnClickListener{


    final CommentAdapter handler;
    final int position;
    final Comments comments;

    ReplyClickListener(CommentAdapter handler,int position,Comments comments){
        this.handler = handler;
        this.position = position;
        this.comments = comments;
    }

    @Override
    public void onClick(View view) {

        // This is stored before the Bundle is built, so the fragment field and the
        // "selectCommentPosition" entry always hold the same value.
        handler.fragment.selectedCommentPosition = position;

        Intent intent = new Intent(handler.fragment.getActivity() ,CommentReplyActivity.class);
        Bundle bundle = new Bundle();
        // These key names are what CommentReplyActivity must read, so a rename has to change both
        // sides.
        bundle.putSerializable("comments", comments);
        bundle.putString("circleId",handler.fragment.circleId) ;
        bundle.putSerializable("mCircle",handler.fragment.circle);
        bundle.putInt("selectCommentPosition", handler.fragment.selectedCommentPosition);
        // The values travel nested under the single "bundle" extra, not as separate intent extras.
        intent.putExtra("bundle", bundle);
        handler.fragment.startActivity(intent);
        // This is called right after startActivity, so the new activity uses the open animation,
        // and 0 means no exit animation for this one.
        handler.fragment.getActivity().overridePendingTransition(R.anim.activity_open, 0);
    }
}
