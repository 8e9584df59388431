/*
 * Shows the settings screen. It binds the layout with ButterKnife, wires the exit, version, about,
 * privacy and secret rows, and sends the account and address taps through onViewClicked. Checking
 * for an update goes from VersionClickListener to the presenter, which answers through
 * showUpdateInfo. Confirming that dialog asks for storage permissions and starts DownloadLauncher
 * with progressHandler. Download progress reaches the shared progressDialog in two ways: as
 * progressHandler messages and as "progress" broadcasts caught by ProgressReceiver. Both read and
 * set the downloading and updateConfirmed flags, and the receiver registered in onCreateView must
 * be unregistered in onDestroyView.
 */
package com.zalvara.tgj.customer.setting;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.api.bean.AppUpdateInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.AppUpdateDialog;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.customer.address.AddressActivity;
import com.zalvara.tgj.splash.download.DownloadLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends MvpFragment<SettingPresenter>
        implements SettingView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    Unbinder unbinder;
    @BindView(R.id.version_layout)
    LinearLayout versionLayout;
    @BindView(R.id.admin_address_tv)
    TextView adminAddressTv;
    @BindView(R.id.account_safe_layout)
    LinearLayout accountSafeLayout;
    @BindView(R.id.notify_layout)
    LinearLayout notifyLayout;
    @BindView(R.id.about_layout)
    LinearLayout aboutLayout;
    @BindView(R.id.exit_btn)
    Button exitBtn;
    @BindView(R.id.privacy_layout)
    LinearLayout privacyLayout;
    /**
     * Set true by a what-2 message or any progress broadcast, and false only by what 8 or 16.
     * While it is true, confirming the update dialog again starts no second download.
     */
    private boolean downloading;
    /**
     * True once the user confirms the update dialog, and cleared by the progressDialog dismiss
     * listener. ProgressReceiver ignores broadcasts while it is false.
     */
    private boolean updateConfirmed = false;

    /**
     * Built with Handler(Callback), so it runs on the Looper of the thread that constructs the
     * fragment. It is passed to DownloadLauncher in onGranted, and a what-2 message must carry an
     * Integer percentage in obj.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                // download progress update
                case 2:

                    downloading = true;

                    if (progressDialog != null) {
                        progressDialog.setProgress((Integer) msg.obj);
                        // Any value of 99 or more closes the dialog. For example, obj 99 dismisses
                        // it, and the dismiss listener from onCreateView then resets
                        // updateConfirmed.
                        if ((Integer) msg.obj >= 99) {
                            progressDialog.dismiss();
                        }
                    }
                    break;
                // download ended
                case 8:
                // What 8 and what 16 are handled the same way: the flag is cleared and the dialog
                // closes.
                case 16:

                    downloading = false;

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which this anonymous
            // Handler does not override.
            return false;
        }
    });

    /**
     * Wired to the about row in onCreateView, not to the version row, and opens VersionActivity.
     */
    private void openVersionPage(View view) {
        Intent intent = new Intent(getActivity(), VersionActivity.class);
        startActivity(intent);
    }

    /**
     * SettingView callback. The user only gets the new_version toast when info is null, when
     * isUpdate is not 1, or when the download URL is empty. For example, isUpdate 0 with a valid
     * URL still just toasts.
     */
    @Override
    public void showUpdateInfo(final AppUpdateInfo info) {

        if (info == null || info.getIsUpdate() != 1 || TextUtils.isEmpty(info.getDownloadUrl())) {
            ToastUtils.getInstance().showToast(getContext(), R.string.new_version, true);
            return;
        }

        AppUpdateDialog updateDialog = new AppUpdateDialog();

        Bundle args = new Bundle();
        // The info goes in as a Serializable argument under the key update_info and not through a
        // setter, so it stays in the dialog's arguments Bundle.
        args.putSerializable("update_info", info);
        updateDialog.setArguments(args);

        updateDialog.setListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    // Set before the downloading check, so a second confirm during a running
                    // download still lets ProgressReceiver show progress.
                    updateConfirmed = true;

                    if (downloading) {
                        return;
                    }

                    List<String> permissions = new ArrayList<>();
                    // API 30 and later ask for MANAGE_EXTERNAL_STORAGE. Older versions ask for
                    // both write and read external storage.
                    if (Build.VERSION.SDK_INT >= 30) {
                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    } else {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    PermissionRequester.requestFragmentPermissions(SettingFragment.this, permissions, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted, @NonNull List<String> denied) {

                            // progressHandler receives the progress messages, and isForce is
                            // passed along unchanged.
                            DownloadLauncher.getInstance().start(requireContext(), progressHandler, info.getDownloadUrl(), info.getIsForce());

                            // Only isForce 1 opens the blocking dialog. The call is posted with
                            // runOnUiThread because dialogs must be shown on the UI thread.
                            if (info.getIsForce() == 1) {
                                requireActivity().runOnUiThread(() -> showForceUpdateDialog());
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> granted, @NonNull List<String> denied) {

                        }

                        // Reuses the dialog from onCreateView, so its dismiss listener still
                        // clears updateConfirmed. With cancel turned off, the dialog stays until
                        // progressHandler sees 99 or more, or what 8 or 16.
                        private void showForceUpdateDialog() {
                            if (progressDialog == null) {
                                progressDialog = new ProgressDialog(requireContext());
                            }
                            progressDialog.setTitle("示例应用更新");
                            progressDialog.setIcon(R.mipmap.ic_launcher);
                            progressDialog.setMessage("正在更新，请稍后....");
                            progressDialog.setMax(100);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                }
            }
        });

        // getFragmentManager is used here, whereas the exit and secret dialogs go on the child
        // fragment manager.
        updateDialog.show(getFragmentManager(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come first, because every listener below is attached to a bound view.
        unbinder = ButterKnife.bind(this, view);

        // Exit, version and secret clicks go through listener classes that drop repeated clicks.
        // About and privacy use plain lambdas.
        exitBtn.setOnClickListener(new ExitClickListener(this));

        versionLayout.setOnClickListener(new VersionClickListener(this));

        aboutLayout.setOnClickListener((v) -> {
            openVersionPage(v);
        });

        privacyLayout.setOnClickListener((v) -> {
            openTermsPage(v);
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("progress");
        progressReceiver = new ProgressReceiver();
        // Registered once per created view and unregistered in onDestroyView. Removing either call
        // breaks the pairing.
        getActivity().registerReceiver(progressReceiver, filter);
        // Recreated with each view. showForceUpdateDialog and ProgressReceiver both reuse this
        // instance.
        progressDialog = new ProgressDialog(getContext());
        // Every dismissal clears updateConfirmed, so later broadcasts stop reopening the dialog
        // until the next confirm. Dismissals come from progress reaching 99, a download end, or a
        // user cancel of the receiver-shown dialog.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateConfirmed = false;
            }
        });

        secretLayout.setOnClickListener(new SecretClickListener(this));

        // remove a previously downloaded update package
        String path = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "TGJ.apk";
        // Runs each time the view is created. A missing file is skipped by the exists check, and
        // the result of delete is ignored.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        return view;
    }

    private void openTermsPage(View view) {

        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        // The URL comes from UrlProvider key 3 and, with the title, is passed as the extras url
        // and title that BaseWebViewActivity receives.
        intent.putExtra("url", UrlProvider.getInstance().getUrl(3));
        intent.putExtra("title", "法律条款与平台规则");

        startActivity(intent);
    }


    @OnClick({R.id.account_safe_layout,
            R.id.admin_address_tv})
    public void onViewClicked(View view) {
        // ButterKnife sends only the account-safety row and the admin address text here. The
        // address case has no break, but it is the last case, so nothing falls through.
        switch (view.getId()) {
            case R.id.account_safe_layout:
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;
            case R.id.admin_address_tv:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                startActivity(intent);
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding and the registration done in onCreateView, in the same order they
        // happen there.
        unbinder.unbind();
        getActivity().unregisterReceiver(progressReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.setting_center));
        // The listener is removed before setChecked, so syncing the box to the system notification
        // state does not open app settings. It is then attached again.
        onOffChk.setOnCheckedChangeListener(null);
        boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        onOffChk.setChecked(notificationsEnabled);
        onOffChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package",
                        getContext().getApplicationContext().getPackageName(), null));
                startActivity(localIntent);
            }
        });

        notifyOnOffChk.setOnCheckedChangeListener(null);
    }

    @Override
    public void onLogoutSuccess() {

    }

    @BindView(R.id.on_off_chk)
    CheckBox onOffChk;
    @BindView(R.id.notify_on_off_chk)
    CheckBox notifyOnOffChk;
    @BindView(R.id.push_setting_layout)
    LinearLayout pushSettingLayout;
    private ProgressReceiver progressReceiver;
    private ProgressDialog progressDialog;
    @BindView(R.id.secret_layout)
    LinearLayout secretLayout;

    /**
     * Any broadcast with action progress sets downloading, but the dialog is touched only after an
     * update was confirmed. The first such broadcast opens a cancelable determinate dialog. Later
     * ones set the progress extra, which defaults to 50 when absent.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("progress", intent.getAction())) {
                SettingFragment.this.downloading = true;
                if (!updateConfirmed) {
                    return;
                }
                if (progressDialog.isShowing()) {
                    int progress = intent.getIntExtra("progress", 50);
                    progressDialog.setProgress(progress);
                } else {
                    progressDialog.setTitle("提示");
                    progressDialog.setMessage("正在下载...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.show();
                }
            }
        }
    }
}
