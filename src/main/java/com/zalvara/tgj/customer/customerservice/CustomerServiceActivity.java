/*
 * Shows the customer-service contact screen. initData inflates the layout, binds the views and
 * gives each row a click listener, while shouldReload asks the presenter for a CustomService
 * record that comes back through showCustomService to fill the rows. The phone row opens a bottom
 * dialog whose copy and call buttons read the phoneNumber field set by showCallDialog. The WeChat
 * and official-account rows copy their displayed text through copyToClipboard, and the listeners
 * reach views and fields directly through package access.
 */
package com.zalvara.tgj.customer.customerservice;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.CustomService;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;

public class CustomerServiceActivity extends BaseMvpActivity<CustomerServicePresenter> implements CustomerServiceView {
    @BindView(R.id.mailbox_tv)
    TextView mailboxTv;
    @BindView(R.id.mailboxTv_layout)
    RelativeLayout mailboxTvLayout;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.wechat_tv)
    TextView wechatTv;
    @BindView(R.id.wechat_Layout)
    RelativeLayout wechatLayout;
    @BindView(R.id.official_accounts)
    TextView officialAccounts;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.official_accounts_layout)
    RelativeLayout officialAccountsLayout;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Written by showCallDialog and read later by the copy and call listeners; it is null until
     * the dialog has been opened once.
     */
    String phoneNumber;

    @Override
    protected void initViews() {
    }

    /**
     * Copies the text to the clipboard and shows a toast to the user.
     *
     * @param text text to be copied to the clipboard.
     * @param message shown to the user once the text is copied.
     */
    final void copyToClipboard(String text, String message) {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);

        ToastUtils.getInstance().showToast(this, message, false);
    }

    @Override
    public void showCustomService(CustomService data) {
        // The row listeners read these TextViews when tapped, so whatever is set here is what
        // later gets copied or dialled.
        mailboxTv.setText(data.getMailbox());
        phoneNumberTv.setText(data.getPhone());
        wechatTv.setText(data.getWechat());
        officialAccounts.setText(data.getOfficialAccount());
        // TextUtils.isEmpty is true for both null and an empty string, so either falls back to the
        // service_detail resource.
        if (TextUtils.isEmpty(data.getIntroduce())) {
            description.setText(getResources().getString(R.string.service_detail));
        } else {
            description.setText(data.getIntroduce());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Layout and binding must come first: the bound fields stay null until ButterKnife.bind
        // runs, and the setOnClickListener calls below would then throw a NullPointerException.
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);


        phoneLayout.setOnClickListener(new PhoneClickListener(this));
        officialAccountsLayout.setOnClickListener(new OfficialAccountClickListener(this));
        wechatLayout.setOnClickListener(new WechatClickListener(this));
        mailboxTvLayout.setOnClickListener(new MailboxClickListener());
    }

    @Override
    protected boolean shouldReload() {
        // Starts the load as a side effect; the data arrives later through showCustomService, not
        // through the returned value.
        presenter.loadCustomService();
        return false;
    }

    @Override
    public CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    public void showCallDialog(final String phoneNumber) {
        // Stored before the dialog is built because the copy and call listeners get no number of
        // their own and read this field when pressed.
        this.phoneNumber = phoneNumber;
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.customer_phone_click, null);
        dialog.setContentView(dialogView);
        // Read only after setContentView: the view was inflated without a parent, so it gains
        // layout params once the dialog window adds it; the width is then stretched to the full
        // screen width in pixels.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView call = dialogView.findViewById(R.id.call);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView copy = dialogView.findViewById(R.id.copy);
        // Every call builds a new dialog and new listeners, each holding this dialog, so a dismiss
        // always closes the dialog just shown.
        cancel.setOnClickListener(new CancelClickListener(this, dialog));
        copy.setOnClickListener(new CopyClickListener(this, dialog));
        call.setOnClickListener(new CallClickListener(this, dialog));
    }

    @Override
    protected void onResume() {
        super.onResume();

        initToolbarWithTitle(getString(R.string.customer_service));
    }
}
