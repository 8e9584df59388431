/*
 * Hosts the enterprise certification form: the user enters a company name, attaches a business
 * license photo from the album or camera, and submits both. Clicks pass a debounce gate in
 * onClickAspect before handleClick acts on them. Tapping the license image opens a three-choice
 * picker whose choice leads through permission checks to the album or camera. The presenter
 * uploads the chosen file, and the resulting key comes back through showLicense, where it is kept
 * in licenseUrl and displayed via a signed URL. Submission needs both a name and that key; type 1
 * prefills the form from an existing record.
 */
package com.zalvara.tgj.home.me.lessee.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.LesseeInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.home.circle.cameraview.CameraViewActivity;
import com.zalvara.tgj.home.me.lessee.result.EnterpriseApproveResultActivity;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EnterpriseInfoFragment extends MvpFragment<EnterpriseInfoPresenter> implements EnterpriseInfoView, View.OnClickListener {

    @BindView(R.id.edit_enterprise_name)
    EditText etEnterpriseName;

    @BindView(R.id.img_enterprise_license)
    ImageView imgEnterpriseLicense;

    @BindView(R.id.tv_view_sample)
    TextView tvViewSample;

    @BindView(R.id.enterprise_sub_auth)
    Button btnSubmitAuth;

    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate. Only the value 1 changes behaviour: it makes
     * loadsDataOnResume fetch the existing lessee record.
     */
    int type = 0;

    /**
     * Storage key of the uploaded license, set only by showLicense; handleClick refuses to submit
     * while it is null or empty.
     */
    String licenseUrl;

    private ThreeChoiceDialog licenseDialog;

    /**
     * Starts empty and is replaced by the loaded record's id, so a first-time certification
     * submits an empty id.
     */
    private String lesseeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_info, container, false);
        // Binding must come first, because the listener calls below dereference the bound fields,
        // which stay null until bind returns.
        unbinder = ButterKnife.bind(this, view);
        imgEnterpriseLicense.setOnClickListener(this);
        btnSubmitAuth.setOnClickListener(this);
        tvViewSample.setOnClickListener(this);

        etEnterpriseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public EnterpriseInfoPresenter createPresenter() {
        return new EnterpriseInfoPresenter();
    }

    @Override
    public void onLesseeInfoLoaded(LesseeInfo lesseeInfo) {
        // Prefills the form from the stored record. Because showLicense also records the stored
        // license key, a resubmit without a new photo still passes validation.
        etEnterpriseName.setText(lesseeInfo.getName());
        showLicense(lesseeInfo.getBusinessLicense());
        lesseeId = lesseeInfo.getId();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Clicks are routed through the debounce aspect before reaching handleClick
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onClickAspect(this, v, point, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Opens the library's full-screen viewer on one image, using the current activity as its
     * context.
     */
    private void previewImage(String imageUrl) {
        ImagePreview builder = ImagePreview.getInstance();
        builder.setContext(getActivity());
        builder.setImage(imageUrl);
        builder.setShowCloseButton(false);
        builder.setShowDownButton(false);
        builder.setEnableClickClose(true);
        builder.setEnableDragClose(true);

        builder.start();
    }

    /**
     * Builds the static join point passed along with every onClick call; it runs once, from the
     * static block at class load.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("EnterpriseInfoFragment.java", EnterpriseInfoFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.me.lessee.info.EnterpriseInfoFragment", "android.view.View", "v", "", "void"), 135);
    }

    /**
     * A denial does nothing, so the album opens only after the permissions are granted.
     */
    private void requestStoragePermission(List<String> permissions) {
        PermissionRequester.requestFragmentPermissions(this, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, List<String> neverAskAgainPermissions) {
                openAlbum();
            }

            @Override
            public void onDenied(List<String> permissions, List<String> neverAskAgainPermissions) {

            }
        });
    }

    /**
     * The request is made through the host activity rather than the fragment, so getContext must
     * be a FragmentActivity or the cast fails.
     */
    private void requestCameraPermission() {
        PermissionRequester.requestActivityPermission((FragmentActivity) getContext(), "android.permission.CAMERA", new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, List<String> neverAskAgainPermissions) {
                openCamera();
            }

            @Override
            public void onDenied(List<String> permissions, List<String> neverAskAgainPermissions) {

            }
        });
    }

    /**
     * Position 2 leads to the album and checks both storage permissions; position 1 leads to the
     * camera; any other position does nothing. When XXPermissions.isGranted returns false, an explanation
     * dialog appears first and the system request starts only from its callback. When it returns
     * true, the album or camera opens directly.
     */
    private void checkPermission(int position) {
        if (position == 2) {
            List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            if (!XXPermissions.isGranted(requireContext(), permissions)) {
                PermissionDescriptionDialog dialog = new PermissionDescriptionDialog();
                dialog.setIconResId(R.mipmap.icon_permission_store);
                dialog.setTitle("媒体权限");
                dialog.setMessage("此应用需要访问相册进行选择照片上传及发布信息，否则部分功能可能无法使用");
                dialog.setCallback(() -> requestStoragePermission(permissions));
                dialog.show(getChildFragmentManager(), "");
            } else {
                openAlbum();
            }
        } else if (position == 1) {
            if (!XXPermissions.isGranted(requireContext(), "android.permission.CAMERA")) {
                PermissionDescriptionDialog dialog = new PermissionDescriptionDialog();
                dialog.setIconResId(R.mipmap.icon_permission_camera);
                dialog.setTitle("相机权限");
                dialog.setMessage("此应用需要访问相机进行拍照上传及发布信息，否则部分功能可能无法使用");
                dialog.setCallback(() -> requestCameraPermission());
                dialog.show(getChildFragmentManager(), "");
            } else {
                openCamera();
            }
        }
    }

    public void openAlbum() {
        GalleryPicker.getInstance().clearCache(getActivity());
        //照片
        GalleryPicker.getInstance().openImageGalleryFragment(EnterpriseInfoFragment.this, 1, 0);
    }

    public void openCamera() {
        Intent intent = new Intent(getContext(), CameraViewActivity.class);
        // Request code 1 routes the captured result to case 1 of onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled result returns before the switch and also skips the super call at the end.
        if (resultCode == Activity.RESULT_CANCELED) return;
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Every selected item is uploaded, using the compressed copy when one exists.
                    // Each finished upload calls showLicense, so the last one to finish sets
                    // licenseUrl.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            if (media.isCompressed()) {
                                // 压缩后的
                                presenter.uploadPrivacyImage(media.getCompressPath());
                            } else {
                                // 原图
                                presenter.uploadPrivacyImage(media.getPath());
                            }
                        }
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A non-empty url extra is uploaded; otherwise the path in the bitmap extra is
                    // uploaded, and a missing bitmap extra uploads nothing.
                    if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem media = new MediaItem();
                        media.setPath(data.getStringExtra("url"));
                        media.setFirstFrame(data.getStringExtra("firstFrame"));
                        long videoDuration = 500;
                        media.setDuration(videoDuration);
                        if (media.getPath() != null) {
                            presenter.uploadPrivacyImage(media.getPath());
                        }
                    } else {
                        MediaItem media = new MediaItem();
                        media.setDuration(0L);
                        media.setPath(data.getStringExtra("bitmap"));//保存的位置
                        if (media.getPath() != null) {
                            presenter.uploadPrivacyImage(media.getPath());
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The interval is the value stored from ClickConfig.getClickCount at the last accepted click,
     * compared against elapsed milliseconds. If a view is stored, only a repeat on that same view
     * inside the interval is dropped; if none is stored, any click inside it is dropped. A dropped
     * click resets the timestamp, so with 500 stored and an accepted click at 1000, clicks at 1300
     * and 1700 are both dropped (300 and 400 are under 500). Accepted clicks store the view, time,
     * interval and filter, then reach handleClick when the filter is null or accepts the view.
     */
    private static final void onClickAspect(EnterpriseInfoFragment target, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            ClickConfig config = ClickConfig.getInstance();
            // When ClickConfig is disabled, every click reaches handleClick with no timing check
            // and no stored state updated.
            if (!config.isEnabled()) {
                handleClick(target, view, proceedingJoinPoint);
                return;
            }
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = (View) args[0];
            if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                if (AspectClickUtils.getClickedView(aspectClickUtils) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setClickedView(aspectClickUtils, clickedView);
            AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClickUtils, config.getClickCount());
            AspectClickUtils.setFilter(aspectClickUtils, config.getFilter());
            if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                handleClick(target, view, proceedingJoinPoint);
            } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(clickedView)) {
                handleClick(target, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // A failure anywhere above is only printed, so that click is never handled.
            e.printStackTrace();
        }
    }

    static {
        // Runs at class load so joinPoint is set before any onClick. joinPoint is declared further
        // down without an initializer, so this assignment is not overwritten.
        initJoinPoints();
    }


    public void showPicker() {
        // Dismissing any earlier dialog keeps a single picker on screen. The listener passes the
        // chosen position on to checkPermission.
        if (licenseDialog != null) {
            licenseDialog.dismiss();
        }
        licenseDialog = new ThreeChoiceDialog();
        licenseDialog.setListener((type) -> checkPermission(type));
        licenseDialog.show(getChildFragmentManager(), null);
    }

    private void loadLicenseImage(String downloadUrl) {
        // FIT_XY stretches the image to the view bounds. Glide decodes it at 300 by 300 pixels and
        // rounds its corners with a 20 pixel radius.
        imgEnterpriseLicense.setScaleType(ImageView.ScaleType.FIT_XY);  // 拉伸放大 适动
        int radius = 20;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(300, 300);
        Glide.with(getActivity())
                .load(downloadUrl).apply(options).into(imgEnterpriseLicense);
    }

    @Override
    public void showLicense(String licenseUrl) {
        // The key is stored before the signed URL is fetched, so it stays set even if that fetch
        // fails and only a toast asks for a new upload.
        this.licenseUrl = licenseUrl;
        OssUtils.getInstance().getSignedUrl(getContext(), licenseUrl, new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String url, List<String> urls) {
                loadLicenseImage(url);
            }

            @Override
            public void onFailure() {
                ToastUtils.getInstance().showToast(getActivity(), "请重新上传图片", false);
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        // Opens the result screen and finishes the host activity, so back navigation does not
        // return to the form.
        EnterpriseApproveResultActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Only type 1 triggers loading the existing record; the method returns false in every
        // case.
        if (type == 1) {
            presenter.loadLesseeInfo();
        }
        return false;
    }

    @Override
    public void showCompleteInfoTip() {
        ToastUtils.getInstance().showToast(getActivity(), "请完善信息后再提交", false);
    }

    /**
     * Validates in the fragment before calling the presenter: an empty name or a missing license
     * key shows a toast and stops, so submitAuth is reached only with both set. The sample link
     * previews whatever URL UrlProvider returns for getUrl(10).
     */
    private static final void handleClick(EnterpriseInfoFragment target, View view, JoinPoint joinPoint2) {
        int id = view.getId();
        if (id == R.id.enterprise_sub_auth) {
            if (TextUtils.isEmpty(target.etEnterpriseName.getText().toString())) {
                ToastUtils.getInstance().showToast(target.requireContext(), "请输入企业名称", false);
                return;
            }

            if (TextUtils.isEmpty(target.licenseUrl)) {
                ToastUtils.getInstance().showToast(target.requireContext(), "请上传有效的营业执照", false);
                return;
            }

            // Appending an empty string turns the Editable into its text. lesseeId stays empty
            // unless a record was loaded.
            target.presenter.submitAuth(target.etEnterpriseName.getText() + "", target.licenseUrl, target.lesseeId);
        } else if (id == R.id.img_enterprise_license) {
            target.showPicker();
        } else if (id == R.id.tv_view_sample) {
            String demoUrl = UrlProvider.getInstance().getUrl(10);
            target.previewImage(demoUrl);
        }
    }

    private static JoinPoint.StaticPart joinPoint;
}
