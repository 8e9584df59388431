/*
 * Shows a two-tab message screen whose chat and notice child fragments share one container and are
 * swapped by hiding and showing rather than replacing. onCreateView binds the views, reads the
 * stored tab choice and calls switchTab to build the first tab. Later taps go through
 * TabClickListener, which repeats those steps on this fragment's fields. Child fragments are
 * created on their first selection and then kept, so each keeps its state across tab changes.
 */
package com.zalvara.tgj.home.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.home.message.chat.ChatFragment;
import com.zalvara.tgj.home.message.notice.NoticeFragment;

public class MessageFragment extends MvpFragment<MessagePresenter> {
    @BindView(R.id.chat)
    TextView chat;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.chat_bottom)
    View chatBottom;
    @BindView(R.id.notice_bottom)
    View noticeBottom;
    @BindView(R.id.img_back)
    ImageView imgBack;


    Unbinder binding;
    /**
     * Marks the current tab. It starts true, is overwritten from preferences in onCreateView and
     * is set by TabClickListener on each tab tap.
     */
    public boolean chatSelected = true;


    /**
     * This is the activity's fragment manager, and both switchTab and TabClickListener begin their
     * transactions on it.
     */
    FragmentManager fragmentManager;
    /**
     * Stays null until its tab is first shown or a restored instance is found, and is then reused
     * so the same instance is hidden and shown.
     */
    ChatFragment chatFragment;
    NoticeFragment noticeFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.message_layout, container, false);
        binding = ButterKnife.bind(this, rootView);
        fragmentManager = getActivity().getSupportFragmentManager();
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof ChatFragment) {
                chatFragment = (ChatFragment) restored;
            } else if (restored instanceof NoticeFragment) {
                noticeFragment = (NoticeFragment) restored;
            }
        }
        chat.setOnClickListener(tabClickListener);
        notice.setOnClickListener(tabClickListener);

        // Falls back to TRUE when no "messagePage" value is stored, so a first visit opens on the
        // chat tab. The cast assumes that any stored value is a Boolean.
        chatSelected = (Boolean) PreferenceUtils.getSharedValue(getContext(), "messagePage", Boolean.TRUE);
        switchTab(chatSelected);

        return rootView;
    }

    /**
     * Field initializers run during construction, before onCreateView, so this listener already
     * exists when it is attached to the tabs.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imgBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("");
    }

    private void switchTab(boolean chatSelected) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both tabs are first reset to the grey regular style, so only the chosen one ends up dark
        // and medium weight.
        chat.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        notice.setTextColor(getResources().getColor(R.color.FF8B8B8B));

        setRegularFont(chat);
        setRegularFont(notice);
        if (chatSelected) {
            chat.setTextColor(getResources().getColor(R.color.black_3));
            setMediumFont(chat);

            chatBottom.setVisibility(View.VISIBLE);
            noticeBottom.setVisibility(View.GONE);
            if (noticeFragment != null) {
                fragmentTransaction.hide(noticeFragment);
            }

            // On the first visit the fragment is added into fragment_containers. Later visits only
            // show the kept instance, so it is never added twice.
            if (chatFragment == null) {
                chatFragment = new ChatFragment();
                fragmentTransaction.add(R.id.fragment_containers, chatFragment);
            } else {
                fragmentTransaction.show(chatFragment);
            }

        } else {
            notice.setTextColor(getResources().getColor(R.color.black_3));
            setMediumFont(notice);

            chatBottom.setVisibility(View.GONE);
            noticeBottom.setVisibility(View.VISIBLE);
            if (chatFragment != null) {
                fragmentTransaction.hide(chatFragment);
            }

            if (noticeFragment == null) {
                noticeFragment = new NoticeFragment();
                fragmentTransaction.add(R.id.fragment_containers, noticeFragment);
            } else {
                fragmentTransaction.show(noticeFragment);
            }
        }

        // Allows the commit even after state is saved, at the cost of losing this change if that
        // saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
