/*
 * Presents one machine to its manager and lets them bind or unbind GPS, toggle authorization,
 * rename, edit, delete and open related screens. The MachineInfo passed as the "info" argument
 * fills the header at once. Every loadsDataOnResume call asks the presenter for fresh data, which
 * returns through showMachineInfo and rebuilds the labels, the address and which rows are visible,
 * enabled or dimmed. Clicks are handled by separate listener classes that hold this fragment and
 * read its package-visible machineInfo and presenter, and presenter results come back through the
 * NewAdminMachineView callbacks, which toast and usually reload. GPS binding runs camera
 * permission, ScanQRCodeActivity with request code 100, onActivityResult, a confirm dialog and a
 * delayed presenter.updateMachine.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.common.settings.AppSettingsOpener;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.MachineAliasDialog;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

public class NewAdminMachineFragment extends MvpFragment<NewAdminMachinePresenter> implements NewAdminMachineView {

    /**
     * Set to the newest fragment in onCreate and cleared in onDestroy. Destroying any instance
     * sets it to null, so readers must null-check it.
     */
    public static NewAdminMachineFragment instance = null;
    /**
     * Holds the ButterKnife binding made in onCreateView; the bound views are usable only until
     * onDestroyView releases it.
     */
    private Unbinder unbinder;

    @BindView(R.id.simple_dv)
    SimpleDraweeView simpleDv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.bind_img)
    ImageView bindImg;
    @BindView(R.id.img_auth)
    ImageView imgAuthStatus;
    @BindView(R.id.travel_btn)
    TextView travelBtn;
    @BindView(R.id.work_time_btn)
    TextView workTimeBtn;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.bind_gps_btn)
    LinearLayout bindGpsBtn;
    @BindView(R.id.bind_gps_tv)
    TextView bindGpsTv;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.edit_btn)
    ImageButton editBtn;
    @BindView(R.id.authorize_layout)
    LinearLayout authorizeLayout;
    @BindView(R.id.delete_devices_btn)
    ImageButton delDevice;
    @BindView(R.id.offline_layout)
    LinearLayout offLineLayout;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.offline_tv)
    TextView offLineTv;
    @BindView(R.id.machine_alias_layout)
    RelativeLayout machineAliasLayout;
    @BindView(R.id.machine_alias)
    TextView machine_alias;
    @BindView(R.id.on_off_chk)
    CheckBox onOffChk;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.image_auth)
    ImageView imageAuth;
    @BindView(R.id.authorize_btn)
    TextView authorizeBtn;
    @BindView(R.id.avd)
    RelativeLayout avd;
    @BindView(R.id.auth_record_btn)
    TextView authRecordBtn;//授權記錄
    @BindView(R.id.line5)
    View line5;


    /**
     * Kept only so that a repeated permission denial can dismiss the earlier camera-permission
     * dialog before a new one is shown.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Package-visible so the listener classes can read it. It comes from the "info" argument and
     * is replaced by each showMachineInfo. onCreateView and loadsDataOnResume dereference it
     * without a check, so the argument must be supplied.
     */
    MachineInfo machineInfo;
    /**
     * Set when incoming data is checked (invisible == 2) and the switch is not, so that the onOffChk listener
     * swallows the one change event caused by setChecked instead of sending it to the presenter as
     * a user toggle.
     */
    private boolean ignoreCheckChange = false;


    @Override
    public NewAdminMachinePresenter createPresenter() {
        return new NewAdminMachinePresenter();
    }

    /**
     * Closes the host activity, then asks the machine list to refreshList; the null check covers
     * the case where no list fragment is registered.
     */
    public void finishAndRefresh() {
        getActivity().finish();

        NewMachineListFragment instance = NewMachineListFragment.instance;
        if (instance != null) instance.reloadFromStart();
    }

    /**
     * Applies a freshly loaded machine. It stores the machine as the current machineInfo, then
     * redraws the name, icon, bind row, address and switch, and picks the layout from isAuth and
     * bind.
     */
    @Override
    public void showMachineInfo(MachineInfo machineInfo) {
        nameTv.setText(machineInfo.getName());
        simpleDv.setImageURI(machineInfo.getIcon());
        this.machineInfo = machineInfo;

        // A non-empty bind value means GPS is bound, so the row offers unbinding and the arrow is
        // drawn at alpha 225 of 255; otherwise the row offers binding and the arrow fades to 30.
        // mutate() gives the drawable its own state, so the alpha does not leak to other users of
        // the same resource.
        if (!TextUtils.isEmpty(machineInfo.getBind())) {
            bindGpsTv.setText(R.string.unbind_gps);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.mutate().setAlpha(225);
            bindImg.setImageDrawable(drawable);
        } else {
            bindGpsTv.setText(R.string.bind_gps);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.mutate().setAlpha(30);
            bindImg.setImageDrawable(drawable);
        }

        // Turns the stored latitude and longitude into a place name. The callback may arrive after
        // the fragment is detached, so it returns when isAdded() is false. If the city name
        // contains "市", only the district is shown; otherwise "city district" is shown with a
        // space between.
        ReverseGeocoder geocoder = new ReverseGeocoder(
                this.machineInfo.getLatitude(),
                this.machineInfo.getLongitude(),
                new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setCityInfo(String province, String city, int cityCode, String district) {
                        if (!isAdded()) return;
                        if (city.indexOf("市") > -1) {
                            location.setText(district);
                        } else {
                            location.setText(city + " " + district);
                        }
                    }
                });
        geocoder.geocodeNow();

        // The flag must be raised before setChecked, because setChecked fires the change listener
        // synchronously when the state changes.
        if (this.machineInfo.getInvisible() == 2 && !onOffChk.isChecked()) {
            ignoreCheckChange = true;
        }
        // The tag lets the listener confirm that the switch still belongs to the machine in
        // machineInfo before it sends anything.
        onOffChk.setTag(this.machineInfo);
        onOffChk.setChecked(this.machineInfo.getInvisible() == 2);

        //是否为授权机械
        boolean auth = this.machineInfo.getIsAuth() == 1;
        // For an authorized machine, every management row (GPS bind, offline, authorization,
        // delete, edit) and its dividers are hidden, and the authorization badge and record row
        // are shown. The else branch is the exact reverse.
        if (auth) {

            bindGpsBtn.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            offLineLayout.setVisibility(View.GONE);
            authorizeLayout.setVisibility(View.GONE);
            delDevice.setVisibility(View.GONE);
            editBtn.setVisibility(View.GONE);
            imageAuth.setVisibility(View.VISIBLE);

            authRecordBtn.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        } else {
            line5.setVisibility(View.GONE);
            authRecordBtn.setVisibility(View.GONE);
            imageAuth.setVisibility(View.GONE);
            bindGpsBtn.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            offLineLayout.setVisibility(View.VISIBLE);
            authorizeLayout.setVisibility(View.VISIBLE);
            delDevice.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.VISIBLE);

            // Bound machines get the authorization, video, work-time and history rows enabled in
            // black, with full-alpha arrows and the avd overlay hidden. Unbound ones get those
            // rows disabled and grey, with icons and arrows at alpha 30 and the overlay shown. A
            // disabled view dispatches no clicks, so those listeners fire only when bound.
            if (!TextUtils.isEmpty(this.machineInfo.getBind())) {

                Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable.mutate().setAlpha(255);
                authorizeLayout.setEnabled(true);
                video.setEnabled(true);
                workTimeBtn.setEnabled(true);
                travelBtn.setEnabled(true);
                avd.setVisibility(View.GONE);
                authorizeBtn.setTextColor(getResources().getColor(R.color.black_3));
                video.setTextColor(getResources().getColor(R.color.black_3));
                workTimeBtn.setTextColor(getResources().getColor(R.color.black_3));
                travelBtn.setTextColor(getResources().getColor(R.color.black_3));

                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_authorize);//授權管理
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                authorizeBtn.setCompoundDrawables(drawable1, null, null, null);

                // One mutated arrow drawable is shared by the status image and the right side of
                // three rows, so its alpha applies to all four.
                imgAuthStatus.setImageDrawable(drawable);
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_video);//视频采集
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                video.setCompoundDrawables(drawable2, null, drawable, null);
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_period);//作业时段
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                workTimeBtn.setCompoundDrawables(drawable3, null, drawable, null);
                Drawable drawable4 = getResources().getDrawable(R.drawable.ic_historical);//历史行程
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                travelBtn.setCompoundDrawables(drawable4, null, drawable, null);
            } else {
                authorizeLayout.setEnabled(false);
                video.setEnabled(false);
                workTimeBtn.setEnabled(false);
                travelBtn.setEnabled(false);
                avd.setVisibility(View.VISIBLE);
                authorizeBtn.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                video.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                workTimeBtn.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                travelBtn.setTextColor(getResources().getColor(R.color.FFCCCCCC));

                Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable.mutate().setAlpha(30);
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_authorize);
                drawable1.mutate().setAlpha(30);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                authorizeBtn.setCompoundDrawables(drawable1, null, null, null);//授权管理
                imgAuthStatus.setImageDrawable(drawable);

                Drawable dr2 = getResources().getDrawable(R.drawable.icon_video);
                dr2.mutate().setAlpha(30);
                dr2.setBounds(0, 0, dr2.getMinimumWidth(), dr2.getMinimumHeight());
                video.setCompoundDrawables(dr2, null, drawable, null);//视频采集

                Drawable dr3 = getResources().getDrawable(R.drawable.ic_period);
                dr3.mutate().setAlpha(30);
                dr3.setBounds(0, 0, dr3.getMinimumWidth(), dr3.getMinimumHeight());
                workTimeBtn.setCompoundDrawables(dr3, null, drawable, null);

                Drawable dr4 = getResources().getDrawable(R.drawable.ic_historical);
                dr4.mutate().setAlpha(30);
                dr4.setBounds(0, 0, dr4.getMinimumWidth(), dr4.getMinimumHeight());
                travelBtn.setCompoundDrawables(dr4, null, drawable, null);
            }
        }
    }


    /**
     * Only confirms with a toast; the switch already shows the state the user picked, so no reload
     * follows.
     */
    @Override
    public void onAuthorizationUpdated() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.operation_success, true);
    }

    /**
     * Stores just a success flag under "setMachineAlias"; the alias text was already copied into
     * machineInfo when the dialog was confirmed.
     */
    @Override
    public void onAliasUpdated(String alias) {
        //设置别名成功后保存标记
        PreferenceUtils.putSharedValue(getContext(), "setMachineAlias", "setSuccess");
    }


    /**
     * Opens the alias editor prefilled with current. An empty entry only shows a prompt toast and
     * sends nothing. A non-empty one is sent to the presenter and written into machineInfo at
     * once, before the server answers.
     */
    final void showAliasDialog(final String current) {
        MachineAliasDialog dialog = new MachineAliasDialog();
        dialog.setDefaultText(current);
        dialog.setAliasListener(new MachineAliasDialog.AliasListener() {
            @Override
            public void onAliasConfirmed(String alias) {
                if (TextUtils.isEmpty(alias)) {
                    ToastUtils.getInstance().showToast(
                            getActivity(),
                            R.string.setting_machine_alias, false);
                } else {
                    presenter.updateAlias(machineInfo.getMid(), alias);
                    machineInfo.setAlias(alias);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Asks before unbinding, with a red confirm button. Only a confirmed choice calls
     * presenter.clearAuthRecords, using the mid captured when the dialog was built.
     */
    final void showUnbindDialog(final String mid) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
        dialog.setContent(getString(R.string.confirm_untying));
        dialog.setSecondContent(getString(R.string.confirm_untying_tip));
        dialog.setPositiveColor(R.color.FFFF3B30);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    presenter.clearAuthRecords(mid);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Closes this screen, asks a registered list fragment to reload from page 1, then toasts success.
     */
    @Override
    public void onDeviceDeleted() {
        getActivity().finish();
        NewMachineListFragment dialog = NewMachineListFragment.instance;
        if (dialog != null) dialog.reloadFromStart();
        ToastUtils.getInstance().showToast(getContext(), R.string.delete_success, true);
    }


    /**
     * Asks for the machine again after its listing was edited in the H5 form.
     */
    public void refreshData() {
        presenter.loadMachineInfo(machineInfo.getMid());
    }

    /**
     * Starts a new loadMachineInfo for the current mid and returns true; the answer arrives in
     * showMachineInfo.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadMachineInfo(machineInfo.getMid());
        return true;
    }

    /**
     * After a successful bind, toasts and reloads so that showMachineInfo switches the screen to
     * its bound layout.
     */
    @Override
    public void onMachineUpdated() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.bind_success, true);
        presenter.loadMachineInfo(machineInfo.getMid());
    }


    /**
     * A null result is ignored without feedback. isShowHK is true only when the HK serial is
     * non-empty; for example, a getHkNo() of "" gives false. The same serial also goes in as
     * deviceSerial.
     */
    @Override
    public void showVideo(BSJVideoInfo info, String machineName) {
        if (info == null) return;
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("name", machineName);
        intent.putExtra("deviceSerial", info.getHkNo());

        intent.putExtra("isShowHK", !TextUtils.isEmpty(info.getHkNo()));
        startActivity(intent);
    }

    /**
     * Handles the scanner started with request code 100. resultCode is not consulted: any non-null
     * data with a non-empty "code" opens a confirm dialog that shows the code, and confirming
     * hands it to BindConfirmCallback. An empty code returns before super is reached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data != null) {
            String bindCode = data.getStringExtra("code");
            if (TextUtils.isEmpty(bindCode)) return;
            ConfirmDialog2 dialog = new ConfirmDialog2();
            dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
            dialog.setContent(getString(R.string.confirm_bind));
            dialog.setSecondContent(bindCode);
            dialog.setConfirmListener(new BindConfirmCallback(this, bindCode));
            dialog.show(getChildFragmentManager(), null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers this fragment as the static instance and takes the initial machine from the "info"
     * argument; without arguments, machineInfo stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Bundle args = getArguments();
        if (args != null) {
            machineInfo = (MachineInfo) args.getSerializable("info");
        }
    }

    /**
     * Inflates and binds the views, and draws what the argument data already allows (icon and bind
     * row) before the first reload. It then attaches one listener object per control; the switch
     * listener is added in onResume instead.
     */
    @Nullable
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_admin_machine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        simpleDv.setImageURI(machineInfo.getIcon());

        bindGpsBtn.setOnClickListener(new BindGpsClickListener(this));

        // Same bind-row rule as in showMachineInfo, applied early so the row is right before the
        // first load returns.
        if (!TextUtils.isEmpty(machineInfo.getBind())) {
            bindGpsTv.setText(R.string.unbind_gps);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.mutate().setAlpha(225);
            bindImg.setImageDrawable(drawable);
        } else {
            bindGpsTv.setText(R.string.bind_gps);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable.mutate().setAlpha(30);
            bindImg.setImageDrawable(drawable);
        }

        workTimeBtn.setOnClickListener(new WorkTimeClickListener(this));
        travelBtn.setOnClickListener(new HistoryClickListener(this));
        backBtn.setOnClickListener(new BackClickListener(this));
        video.setOnClickListener(new VideoClickListener(this));

        editBtn.setOnClickListener(new EditClickListener(this));
        authorizeLayout.setOnClickListener(new AuthorizeClickListener(this));
        delDevice.setOnClickListener(new DeleteClickListener(this));
        machineAliasLayout.setOnClickListener(new AliasClickListener(this));
        detail.setOnClickListener(new DetailClickListener(this));
        authRecordBtn.setOnClickListener(new AuthRecordClickListener(this));

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * ButterKnife's unbind nulls the bound fields, so they must not be touched again until
     * onCreateView binds anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces any visible earlier dialog, then offers to open the app's system settings so the
     * camera permission can be granted there; cancel does nothing. Unlike the other dialogs here,
     * it uses getFragmentManager rather than the child manager.
     */
    private void showCameraPermissionDialog() {
        if (confirmDialog != null && !confirmDialog.isHidden()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent(getString(R.string.open_camera_permission));
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.open_permission));
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    new AppSettingsOpener().openAppSettings(getActivity());
                }
            }
        });
        confirmDialog.show(getFragmentManager(), null);
    }

    /**
     * For request code 2, only the first grant result is checked. Granted starts the QR scanner
     * with code 100; anything else, including an empty result array, shows the settings dialog.
     * Other codes only reach super.
     */
    @Override
    public void onRequestPermissionsResult(int connectionCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(connectionCode, permissions, grantResults);
        switch (connectionCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getActivity(), ScanQRCodeActivity.class), 100);
                } else {
                    showCameraPermissionDialog();
                }
                break;
        }
    }

    /**
     * Attached on every resume, replacing the previous listener. A toggle first consumes
     * ignoreCheckChange if it is set. With no presenter, it shows a hard-coded network-error
     * toast. Otherwise, if the tagged machine's mid matches machineInfo, checked sends
     * authorization value 2 and unchecked sends 1, mirroring showMachineInfo, where invisible == 2
     * means checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        onOffChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (ignoreCheckChange) {
                    ignoreCheckChange = false;
                    return;
                }


                if (presenter == null) {
                    ToastUtils.getInstance().showToast(getContext(),
                            "网络错误，请重试", false);
                    return;
                }
                MachineInfo machine = (MachineInfo) onOffChk.getTag();
                if (TextUtils.equals(machine.getMid(), machineInfo.getMid())) {
                    if (isChecked) {
                        presenter.updateAuthorization(2, machineInfo.getMid());
                    } else {
                        presenter.updateAuthorization(1, machineInfo.getMid());
                    }
                }
            }
        });
    }

    /**
     * After the authorization records are cleared, toasts and reloads the machine.
     */
    @Override
    public void onAuthRecordsCleared() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.untying_success, true);
        presenter.loadMachineInfo(machineInfo.getMid());

    }
}
