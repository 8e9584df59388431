/*
 * Shows the user's notifications of likes, comments and replies, either as one full load (type 0)
 * or as paged loading with pull-to-refresh and load-more. The mode comes from the "type" argument
 * read in onCreate. loadMessages asks NewCircleMessagePresenter for data; it is run from
 * loadsDataOnResume and from the error layout's click listener. The presenter answers through
 * showMessages, showContentDeleted and openCommentDetail. messages is the list that row taps index
 * into, so it must match the rows on screen. A tap first asks the presenter whether the circle
 * still exists, which leads either to the detail screen or to a "content deleted" dialog.
 */
package com.zalvara.tgj.home.circle.newcirclemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.bean.CircleMessage;
import com.zalvara.api.bean.MyCircleMessageList;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import com.zalvara.tgj.home.find.FindFragment;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class NewCircleMessageFragment extends MvpFragment<NewCircleMessagePresenter> implements NewCircleMessageView, XListView.XListViewListener {

    @BindView(R.id.machine_recycler_view)
    XListView xListView;
    @BindView(R.id.error_layout)
    EmptyOrErrorLayout emptyOrErrorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private MessageAdapter adapter;
    private List<CircleMessage> messages = new ArrayList<>();

    // 类型 0：不分页加载；其他：分页加载
    private int type = 0;

    // 使用分页从服务器获取数据
    private int page = 1;
    private int pageSize = 20;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves type at 0, which selects the unpaged full load.
            type = bundle.getInt("type", 0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_message_view, container, false);
        ButterKnife.bind(this, view);
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        xListView = (XListView) view.findViewById(R.id.machine_recycler_view);

        // Both pull actions start disabled. loadMessages enables them only in paged mode, and
        // showMessages then turns load-more on or off from the page count.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows count in position, so the header count is subtracted before indexing
                // messages; with one header, tapped position 3 reads messages.get(2). The raw
                // position is passed on, and openCommentDetail subtracts the header count again by
                // itself.
                int offsetPosition = position - xListView.getHeaderViewsCount();
                presenter.checkCircleExists(messages.get(offsetPosition).getCircleId(), position);
            }
        });
        // The error/empty layout works as a retry button: DebounceClickListener calls loadMessages
        // and drops rapid repeat taps.
        emptyOrErrorLayout.setOnClickListener(new DebounceClickListener(this));
        return view;
    }

    @Override
    public boolean loadsDataOnResume() {
        loadMessages();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void showMessages(MyCircleMessageList messageList) {
        List<CircleMessage> commentList = messageList.getList();
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        Log.i("CircleMessageCircle", "" + commentList.size() + "CircleMessage");
        if (type == 0) {
            hideErrorLayout(emptyOrErrorLayout);
            xListView.setVisibility(View.VISIBLE);
            clearUnreadBadge();
            this.messages.clear();
            this.messages.addAll(commentList);
            adapter = new MessageAdapter(getActivity(), messages, R.layout.circle_new_message_list_item);
            xListView.setAdapter(adapter);
        } else {

            hideErrorLayout(emptyOrErrorLayout);
            xListView.setVisibility(View.VISIBLE);
            if (commentList == null || commentList.size() == 0) {
                if (page == 1) {
                    showEmptyView(emptyOrErrorLayout);
                    xListView.setVisibility(View.GONE);
                } else {
                    hideEmptyLayout(emptyOrErrorLayout);
                    xListView.setVisibility(View.VISIBLE);
                    xListView.setPullLoadEnable(false);
                }
                return;
            } else {
                hideEmptyLayout(emptyOrErrorLayout);
            }
            // Load-more stays on only while the server reports more pages than the current one.
            // With pages 3, page 2 keeps it on and page 3 turns it off.
            if (messageList.getPages() <= page) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // New rows go into messages, which row taps index into. They are also given to the
            // adapter when one exists; otherwise the first adapter is built over messages.
            messages.addAll(commentList);
            if (adapter != null) {
                adapter.addAll(commentList);
            } else {
                adapter = new MessageAdapter(getActivity(), messages, R.layout.circle_new_message_list_item);
                xListView.setAdapter(adapter);
            }
        }

    }

    /**
     * Package-visible so DebounceClickListener can call it. In paged mode it requests the current
     * page rather than page 1, so a retry after an error asks again for the page that failed.
     */
    final void loadMessages() {
        if (type == 0) {
            presenter.loadCircleMessages();
            xListView.setPullRefreshEnable(false);
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullRefreshEnable(true);
            xListView.setPullLoadEnable(true);
            presenter.loadCircleMessagePage(page, pageSize);
        }
    }

    private void stopListLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // 重新从第一页加载
        messages.clear();
        xListView.setPullLoadEnable(false);
        page = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadCircleMessagePage(page, pageSize);
        // The refresh and load-more indicators are stopped right after the request is issued, not
        // when the data arrives.
        stopListLoading();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request. If the request fails, page stays raised, and a later
        // loadMessages asks for that same page.
        page++;
        presenter.loadCircleMessagePage(page, pageSize);
        stopListLoading();
    }

    @Override
    public void openCommentDetail(int position) {
        // Converts the raw list position to an index into messages. It then opens
        // CircleDetailActivity with the circle, parent and comment ids inside a nested "bundle"
        // extra, with "position" set to -1.
        int offsetPosition = position - xListView.getHeaderViewsCount();
        Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("circleId", messages.get(offsetPosition).getCircleId());
        bundle.putInt("position", -1);
        bundle.putString("parentId", messages.get(offsetPosition).getParentId());
        bundle.putString("commentId", messages.get(offsetPosition).getCommentId());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void showContentDeleted(final String circleId) {
        // The circle is dropped from CircleCache and from a live CircleFragment before the dialog
        // appears, so it also leaves those lists.
        CircleCache.getInstance().removeCircle(circleId);
        if (CircleFragment.instance != null) {
            CircleFragment.instance.removeCircle(circleId);
        }
        final SingleConfirmDialog dialog = new SingleConfirmDialog();
        dialog.setContentText("内容已删除");
        dialog.setSecondContentText("当前评论/回复关联的内容已被发布者删除");
        dialog.setCallback(new SingleConfirmDialog.ConfirmCallback() {
            @Override
            public void onResult(boolean cancel) {
                // The dialog dismisses itself only when the callback reports cancel.
                if (cancel) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("评论及回复");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resets the cached message count and zeroes the badges on HomeActivity and FindFragment. The
     * null checks skip screens whose static instance is not alive.
     */
    private void clearUnreadBadge() {
        CircleCache.getInstance().clearMessageNum();
        if (HomeActivity.instance != null) {
            HomeActivity.instance.updateMessageBadge(0);
        }
        if (FindFragment.instance != null) {
            FindFragment.instance.setMessageCount(0);
        }
    }

    @Override
    public NewCircleMessagePresenter createPresenter() {
        return new NewCircleMessagePresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        showErrorView(emptyOrErrorLayout);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        showErrorView(emptyOrErrorLayout);
        xListView.setVisibility(View.GONE);
    }

    /**
     * Binds one CircleMessage per row. The last-row check reads the enclosing fragment's messages
     * list.
     */
    class MessageAdapter extends MultiTypeAdapter<CircleMessage> {

        public MessageAdapter(Context context, List<CircleMessage> data, int layoutResId) {
            super(context, data, layoutResId);
        }

        @Override
        protected void convert(CommonViewHolder holder, CircleMessage item, int position) {
            // 对应的头像
            SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.avatar_view);
            imageView.setImageURI((item.getAvatar()));
            // 昵称
            String userName = item.getNickname();
            holder.setText(R.id.user_nick_name, userName);
            if (position == messages.size() - 1) {
                holder.setVisibility(R.id.line_view, View.GONE);
            } else {
                holder.setVisibility(R.id.line_view, View.GONE);
            }
            int type = item.getType();
            int del = item.getDel();
            // Type 1 is a like, and del 1 shows the un-like text. Types 2 and 3 are a comment and
            // a reply; with del 1 their text is hidden and the delete_commnet view is shown. Any
            // other type matches no case and leaves these views as the reused row last set them.
            switch (type) {
                case 1:
                    // 点赞
                    holder.setVisibility(R.id.delete_commnet, View.GONE);
                    if (del == 1) {
                        holder.setText(R.id.comment, "取消点赞了");
                        holder.setVisibility(R.id.comment, View.VISIBLE);
                        holder.setVisibility(R.id.praise, View.GONE);
                    } else {
                        holder.setVisibility(R.id.comment, View.VISIBLE);
                        holder.setText(R.id.comment, "赞了你");
                    }
                    break;
                case 2:
                    // 评论

                    if (del == 1) {
                        holder.setVisibility(R.id.comment, View.GONE);
                        holder.setVisibility(R.id.praise, View.GONE);
                        holder.setVisibility(R.id.delete_commnet, View.VISIBLE);
                    } else {
                        holder.setText(R.id.comment, "评论了你：" + item.getContent());
                        holder.setVisibility(R.id.comment, View.VISIBLE);
                        holder.setVisibility(R.id.praise, View.GONE);
                        holder.setVisibility(R.id.delete_commnet, View.GONE);
                    }

                    break;
                case 3:
                    // 回复
                    if (del == 1) {
                        holder.setVisibility(R.id.comment, View.GONE);
                        holder.setVisibility(R.id.praise, View.GONE);
                        holder.setVisibility(R.id.delete_commnet, View.VISIBLE);
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("回复了你：" + item.getContent());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.light_black_9));
                        // The span covers characters 0 to 5, which is exactly the five-character
                        // prefix "回复了你：". Only that prefix takes the light_black_9 colour, and the
                        // content keeps the default colour.
                        spannableStringBuilder.setSpan(redSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.comment, spannableStringBuilder);
                        holder.setVisibility(R.id.comment, View.VISIBLE);
                        holder.setVisibility(R.id.praise, View.GONE);
                        holder.setVisibility(R.id.delete_commnet, View.GONE);
                    }
                    break;
            }
            // 缩略图
            ImageView ivLogo = (ImageView) holder.getView(R.id.message_image);
            // For thumb type 4 the thumb string is shown as text in circle_content and the image
            // is hidden. Any other type loads thumb through Glide into ivLogo, and type 2 also
            // shows the play view.
            if (item.getThumbType() != 4) {
                BaseRequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(getActivity()).load(item.getThumb())
                        .apply(((RequestOptions) mRequestOptions.error(R.drawable.bg_machine_default)).placeholder(R.drawable.bg_machine_default))
                        .into(ivLogo);
                ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every branch sets circle_content, play and the image view explicitly, because
                // rows are reused and must not keep the previous item's state.
                holder.setVisibility(R.id.circle_content, View.GONE);
                holder.setVisibility(R.id.play, View.GONE);
                if (item.getThumbType() == 2) {
                    holder.setVisibility(R.id.play, View.VISIBLE);
                }
                ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
                ivLogo.setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.circle_content, item.getThumb());
                holder.setVisibility(R.id.circle_content, View.VISIBLE);
                ivLogo.setVisibility(View.GONE);
                holder.setVisibility(R.id.play, View.GONE);
            }

            // 时间
            holder.setText(R.id.time, DateUtils.formatTimeAgo("" + item.getCreateAt()));

        }
    }
}
