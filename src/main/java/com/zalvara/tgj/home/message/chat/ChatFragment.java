/*
 * Shows a two-tab page in which each tab reveals one child fragment, a MeSponsorFragment or a
 * MeReceiveFragment, both stacked in R.id.fragment_chat. onCreateView binds the tab views and adds
 * both fragments hidden through addFragments. It then reads the preference "chatViewPage", where
 * true means the sponsor tab, and shows the matching fragment through selectTab. Later taps go to
 * TabClickListener, which works directly on this class's package-private fields, repeats the same
 * styling and show/hide steps, and keeps sponsorSelected current.
 */
package com.zalvara.tgj.home.message.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.zalvara.tgj.home.message.chat.MeReceive.MeReceiveFragment;
import com.zalvara.tgj.home.message.chat.MeSponsor.MeSponsorFragment;

public class ChatFragment extends MvpFragment<ChatPresenter> {
    @BindView(R.id.sponsor)
    TextView sponsor;
    @BindView(R.id.receive)
    TextView receive;
    @BindView(R.id.sponsor_layout)
    RelativeLayout sponsorLayout;
    @BindView(R.id.receive_layout)
    RelativeLayout receiveLayout;
    /**
     * Both child fragments are set only in addFragments and are then shown or hidden by selectTab
     * and TabClickListener.
     */
    MeReceiveFragment receiveFragment;
    /**
     * This is the activity's support FragmentManager, not this fragment's child manager, and every
     * show/hide transaction here and in TabClickListener goes through it.
     */
    FragmentManager fragmentManager;
    MeSponsorFragment sponsorFragment;
    Unbinder unbinder;

    /**
     * Is true while the sponsor tab is shown; it is set from the preference in onCreateView and by
     * TabClickListener on each accepted tap.
     */
    boolean sponsorSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_layout, container, false);
        // Binding must come before the listener calls below, because the layout fields stay null
        // until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        // Must be set before addFragments and selectTab, because both begin transactions on it.
        fragmentManager = getActivity().getSupportFragmentManager();
        sponsorLayout.setOnClickListener(tabClickListener);
        receiveLayout.setOnClickListener(tabClickListener);
        // Runs before selectTab, which passes both fragment fields to show and hide and so needs
        // them created.
        addFragments();
        // A missing preference defaults to true, so a first visit opens on the sponsor tab, while
        // a stored false opens the receive tab.
        boolean selected = (Boolean) PreferenceUtils.getSharedValue(getContext(), "chatViewPage", true);
        sponsorSelected = selected;
        selectTab(selected);
        return view;
    }

    /**
     * Is initialized at construction, so it is already non-null when onCreateView attaches it to
     * both layouts.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Both fragments go into the same container and are hidden in one transaction, so neither is
     * visible until selectTab shows one. After the activity is recreated its manager already holds
     * the restored pair, which is reused instead of adding another. commitAllowingStateLoss lets
     * the commit go through even after the activity has saved its state, and in that case the
     * change can be lost on restore.
     */
    private void addFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        receiveFragment = null;
        sponsorFragment = null;
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof MeReceiveFragment) {
                receiveFragment = (MeReceiveFragment) restored;
            } else if (restored instanceof MeSponsorFragment) {
                sponsorFragment = (MeSponsorFragment) restored;
            }
        }
        if (receiveFragment == null || sponsorFragment == null) {
            receiveFragment = new MeReceiveFragment();
            sponsorFragment = new MeSponsorFragment();
            transaction.add(R.id.fragment_chat, receiveFragment);
            transaction.add(R.id.fragment_chat, sponsorFragment);
        }
        transaction.hide(receiveFragment);
        transaction.hide(sponsorFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets both tabs to the unselected look (grey text, regular font, transparent background)
     * before styling the chosen one, so the result does not depend on the tab shown before. For
     * example, selectTab(false) leaves receive in medium font with chat_bg behind it, shows
     * receiveFragment and hides sponsorFragment. Unlike a tap, it does not call onRefresh on the
     * shown fragment.
     */
    private void selectTab(boolean sponsor) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        this.sponsor.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        receive.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        sponsorLayout.setBackgroundResource(R.color.transparent);
        receiveLayout.setBackgroundResource(R.color.transparent);
        setRegularFont(this.sponsor);
        setRegularFont(receive);

        if (sponsor) {
            this.sponsor.setTextColor(getResources().getColor(R.color.FFFFAE05));
            setMediumFont(this.sponsor);
            sponsorLayout.setBackgroundResource(R.drawable.chat_bg);
            receiveLayout.setBackgroundResource(R.color.transparent);
            transaction.show(sponsorFragment);
            transaction.hide(receiveFragment);
        } else {
            receive.setTextColor(getResources().getColor(R.color.FFFFAE05));
            setMediumFont(receive);
            sponsorLayout.setBackgroundResource(R.color.transparent);
            receiveLayout.setBackgroundResource(R.drawable.chat_bg);
            transaction.show(receiveFragment);
            transaction.hide(sponsorFragment);
        }
        transaction.commitAllowingStateLoss();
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        fragmentManager.beginTransaction().remove(receiveFragment).remove(sponsorFragment)
                .commitAllowingStateLoss();
        super.onDestroyView();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }
}
