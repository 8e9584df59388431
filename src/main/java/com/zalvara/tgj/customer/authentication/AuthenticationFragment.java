/*
 * Collects a company's name, phone and contact plus two photos, a license image and an
 * authorization certificate, and hands them to AuthenticationPresenter to upload or resubmit. Taps
 * reach the fragment through ViewClickListener. Photo taps pass a storage permission check and
 * then open a picker or the camera, and onActivityResult stores the chosen image in licenseItem or
 * authItem and shows it. authType, read from the arguments, decides whether saved info is loaded
 * on resume and which presenter call submitAuth makes. The presenter answers through the
 * AuthenticationView methods, and onSubmitSuccess leaves the screen.
 */
package com.zalvara.tgj.customer.authentication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.tools.utils.FileUtils;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.PermissionMoreDes;
import com.zalvara.common.error.ErrorReporter;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.StoragePaths;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.H5WebViewActivity;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.PermissionMoreDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class AuthenticationFragment extends MvpFragment<AuthenticationPresenter> implements AuthenticationView {

    private static Logger LOG = Logger.getLogger(AuthenticationFragment.class);
    /**
     * ViewClickListener reuses this list: it clears it and adds one sample URL before each
     * preview, so there it holds a single entry.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * One listener instance serves all six clickable views and switches on the view ID.
     */
    View.OnClickListener clickListener = new ViewClickListener(this);

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.contact_name)
    EditText contactName;
    @BindView(R.id.business_license)
    ImageView businessLicense;
    @BindView(R.id.authorization)
    ImageView authorization;
    @BindView(R.id.share_auth)
    TextView shareAuth;
    @BindView(R.id.auth_simple)
    ImageView authSimple;
    @BindView(R.id.business_license_simple)
    ImageView businessLicenseSimple;
    /**
     * Set in onCreateView and released in onDestroyView; a second unbind throws, as
     * AuthenticationFragment_ViewBinding shows.
     */
    Unbinder unbinder;
    /**
     * Capture target written by openCamera. onActivityResult rebuilds the same
     * avatarDir/tempAvatarPath location instead of reading this field.
     */
    private File cameraFile;
    /**
     * prepareAuthDir creates or empties this in onCreate; PhotoItem.getFile resolves paths against
     * it.
     */
    private File authDir;
    /**
     * Picks the camera request code: true sends 2 (license), false sends 4 (certificate). It
     * starts false.
     */
    private boolean retryCapture = false;
    private GalleryPicker permissionRequester = new GalleryPicker();
    /**
     * Null until a photo is picked or captured, and each new pick replaces it. It goes to the
     * presenter as it stands, null included.
     */
    private PhotoItem licenseItem;
    private PhotoItem authItem;
    /**
     * Read from the "type" argument in onCreate. A value of 1 loads saved info on resume and
     * resubmits through submitAuthForm; any other value goes through validateAndUploadAuth.
     */
    private int authType = 0;
    /**
     * Only showAuthInfo fills these, so they stay null unless saved info has arrived.
     */
    private String licenseUrl;
    private String authCertUrl;

    public AuthenticationFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Wraps each URL in a preview entry, giving the same URL to both setters, and opens the
     * preview with index as the starting entry. ViewClickListener always passes 0 with a
     * one-element list.
     */
    final void openPreview(int index, ArrayList<String> urls) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String url : urls) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageInfoList.add(imageInfo);
        }
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(getActivity());
        preview.setIndex(index);
        preview.setImageInfoList(imageInfoList);
        preview.setShowCloseButton(false);
        preview.setShowDownButton(false);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.start();
    }

    /**
     * The sample pictures come from UrlProvider keys 10 and 11, the same keys ViewClickListener
     * previews on tap; a bundled drawable is passed for each.
     */
    private void loadSampleImages() {
        loadRoundedImage(businessLicenseSimple, UrlProvider.getInstance().getUrl(10), R.drawable.icon_simple_business);
        loadRoundedImage(authSimple, UrlProvider.getInstance().getUrl(11), R.drawable.icon_simple_auth);
    }

    /**
     * Loads path as a bitmap, redraws it with rounded corners when it arrives, and fixes the view
     * at 80 x 112 dp.
     */
    @SuppressLint("CheckResult")
    private void loadRoundedImage(ImageView imageView, String path, int resource) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().transform(new CenterCrop());
        options.error(resource).placeholder(resource);
        Glide.with(getActivity()).asBitmap().load(path)
                .apply(options).into(
                new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        // setCornerRadius takes pixels, so the rounding is 10 px on every screen
                        // density.
                        circularBitmapDrawable.setCornerRadius(10);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                }
        );
        // This cast needs the ImageView's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = DensityUtils.dp2px(getContext(), 112);
        params.width = DensityUtils.dp2px(getContext(), 80);
        imageView.setLayoutParams(params);
    }

    @Override
    public AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication, container, false);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Binding has to come before the listener and image setup below, because the view fields
        // are null until then.
        unbinder = ButterKnife.bind(this, view);
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        businessLicense.setOnClickListener(clickListener);
        authorization.setOnClickListener(clickListener);
        submit.setOnClickListener(clickListener);
        shareAuth.setOnClickListener(clickListener);
        authSimple.setOnClickListener(clickListener);
        businessLicenseSimple.setOnClickListener(clickListener);
        loadSampleImages();
        return view;
    }

    /**
     * Only companyName and phone lose focus, and companyName is the view handed to KeyboardUtils.
     * Runs before each photo pick and on every activity result.
     */
    final void hideKeyboard() {
        companyName.clearFocus();
        phone.clearFocus();
        KeyboardUtils.hideKeyboard(companyName);
    }


    /**
     * Company and phone are trimmed, but the contact name is passed as typed. With authType 1 the
     * URLs stored by showAuthInfo are sent along with the PhotoItems; otherwise the presenter
     * validates and uploads the items.
     */
    final void submitAuth() {
        String company = companyName.getText().toString().trim();
        String phoneText = phone.getText().toString().trim();
        String contact = contactName.getText().toString();
        if (authType == 1) {
            presenter.submitAuthForm(licenseUrl, authCertUrl, licenseItem, authItem, company, phoneText, contact);
        } else {
            presenter.validateAndUploadAuth(licenseItem, authItem, company, phoneText, contact);
        }
    }

    /**
     * Holds one chosen image, either as a Uri set by setPhotoFromUri or as a path set by
     * setPhotoFromPath.
     */
    public class PhotoItem {
        private Uri uri;
        private String path;

        public PhotoItem(boolean uploaded, boolean validate) {
        }

        /**
         * Needs path to be set: the File constructor throws NullPointerException for a null child.
         */
        public File getFile() {
            return new File(authDir, path);
        }

        public String getPath() {
            // Returns an empty string in place of null, so callers can parse or load it without a
            // null check.
            return path == null ? "" : path;
        }
    }

    /**
     * Gives each fragment instance an empty auth directory under StoragePaths.rootDir, creating it
     * when absent and deleting its contents otherwise.
     */
    private void prepareAuthDir() {
        authDir = new File(StoragePaths.rootDir + "auth");
        if (!authDir.exists()) {
            authDir.mkdir();
        } else {
            FileUtils.deleteAllInDir(authDir);
        }
    }

    /**
     * Used for camera captures. It stores the Uri in a new PhotoItem and makes that item
     * licenseItem or authItem depending on the license flag. The two branches differ only in the
     * target field and view.
     */
    private void setPhotoFromUri(Uri uri, boolean license, boolean validate) {
        PhotoItem item = new PhotoItem(false, validate);
        item.uri = uri;
        if (license) {
            licenseItem = item;
            businessLicense.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            Glide.with(getActivity()).load(Uri.parse(item.getPath()))
                    .apply(mRequestOptions).into(businessLicense);
        } else {
            authItem = item;
            authorization.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            Glide.with(getActivity()).load(Uri.parse(item.getPath()))
                    .apply(mRequestOptions).into(authorization);
        }
    }

    /**
     * Used for picker results. It wraps the path in a new PhotoItem, replaces licenseItem or
     * authItem, and loads the path into the matching view with FIT_XY scaling.
     */
    private void setPhotoFromPath(String path, boolean license) {
        PhotoItem item = new PhotoItem(false, false);
        item.path = path;

        if (license) {
            licenseItem = item;
            businessLicense.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            Glide.with(getActivity()).load(item.getPath())
                    .apply(mRequestOptions).into(businessLicense);
        } else {
            authItem = item;
            authorization.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            Glide.with(getActivity()).load(item.getPath())
                    .apply(mRequestOptions).into(authorization);
        }
    }

    private Uri toContentUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(getActivity(), "com.zalvara.tgj.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private void requestCameraOrAlbum(boolean license) {
        // Request code 1 marks the license and 3 the certificate; onActivityResult uses these same
        // codes to route the picked images.
        if (license) {
            requestPermission(1);
        } else {
            requestPermission(3);
        }
    }

    private void requestPermission(int requestCode) {
        // requestCode is passed through, so the picker result comes back to onActivityResult under
        // it.
        permissionRequester.openImageGalleryFragment(this, 1, requestCode);
    }

    /**
     * Prepares a fixed capture file at avatarDir/tempAvatarPath and asks a camera app to write
     * into it. The result arrives under reqCode, 2 or 4.
     */
    private void openCamera(int reqCode) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(StoragePaths.avatarDir, StoragePaths.tempAvatarPath);
        try {
            // A failure to create the file is only logged; the capture intent is still sent with
            // the same output Uri.
            cameraFile.createNewFile();
        } catch (IOException e) {
            LOG.fatal(ErrorReporter.getStackTraceString(e));
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the camera app use the content Uri given as EXTRA_OUTPUT.
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            capture.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getActivity(), "com.zalvara.tgj.provider", cameraFile));
        } else {
            capture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
        }
        startActivityForResult(capture, reqCode);
    }

    /**
     * When XXPermissions.isGranted returns false for the storage permission group, a dialog about media and camera
     * access is shown first, and its callback continues the pick. Otherwise the pick starts at
     * once. Both paths end in requestCameraOrAlbum with the same license flag.
     */
    public void checkPermissionAndPick(boolean license) {
        if (!XXPermissions.isGranted(requireContext(),
                "android.permission-group.STORAGE")) {
            PermissionMoreDialog dialog = new PermissionMoreDialog();
            List<PermissionMoreDes> moreDes = new ArrayList<>();
            PermissionMoreDes des1 = new PermissionMoreDes(
                    R.mipmap.icon_permission_store,
                    "媒体权限",
                    "此应用需要访问相册进行选择照片上传及，否则部分功能可能无法使用"
            );
            PermissionMoreDes des2 = new PermissionMoreDes(
                    R.mipmap.icon_permission_camera,
                    "相机权限",
                    "此应用需要访问相机拍照上传，否则部分功能可能无法使用"
            );
            moreDes.add(des1);
            moreDes.add(des2);
            dialog.setPermissions(moreDes);
            dialog.setCallback(() -> {
                requestCameraOrAlbum(license);
            });
            dialog.show(getChildFragmentManager(), "");

        } else {
            requestCameraOrAlbum(license);
        }
    }

    @Override
    public void showLicenseMissing() {
        ToastUtils.getInstance().showToast(getContext(), R.string.hint_business, false);
    }

    @Override
    public void showCertificateMissing() {
        ToastUtils.getInstance().showToast(getContext(), R.string.hint_auth, false);
    }

    @Override
    public void showInvalidPhone() {
        ToastUtils.getInstance().showToast(getContext(), R.string.phone_error, false);
    }

    @Override
    public void onSubmitSuccess() {
        // Opens AuthResultActivity with type 1 under the "bundle" extra key, the same key
        // AuthenticationActivity reads. Then it finishes every activity ActivityStack2 tracks, and
        // this one too.
        Intent intent = new Intent(getContext(), AuthResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        ActivityStack2.getInstance().finishAll();
        requireActivity().finish();
        // The static H5WebViewActivity instance is closed as well, but only for authType 0; the
        // null check covers the case where none is open.
        if (authType == 0 && H5WebViewActivity.h5WebViewActivity != null) {
            H5WebViewActivity.h5WebViewActivity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        hideKeyboard();
        // A cancelled result returns before super.onActivityResult runs and keeps the previous
        // photo.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        // Codes 1 and 3 carry picker results for the license and the certificate. Codes 2 and 4
        // mean a camera capture for each, read back from the fixed capture file.
        switch (requestCode) {
            case 1: {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList == null) {
                    break;
                }
                // Each entry overwrites the one before, so with three results only the third
                // becomes licenseItem.
                for (int i = 0; i < localMediaList.size(); i++) {
                    setPhotoFromPath(localMediaList.get(i).getPath(), true);
                }
            }
            break;
            case 4:
                // Rebuilt from the same avatarDir/tempAvatarPath as openCamera, so both places
                // must name the same file.
                setPhotoFromUri(toContentUri(new File(StoragePaths.avatarDir, StoragePaths.tempAvatarPath)), false, true);
                break;
            case 2:
                setPhotoFromUri(toContentUri(new File(StoragePaths.avatarDir, StoragePaths.tempAvatarPath)), true, true);
                break;
            case 3: {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList == null) {
                    break;
                }
                for (int i = 0; i < localMediaList.size(); i++) {
                    setPhotoFromPath(localMediaList.get(i).getPath(), false);
                }
            }
            break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Leftover files in the auth directory are deleted before any photo is taken.
        prepareAuthDir();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which selects the upload path.
            authType = bundle.getInt("type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so later callbacks must not touch them.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 2 is handled, and only when the first result is a grant; an empty result
        // array, from an interrupted request, does nothing.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With retryCapture false this passes 4, so the capture is routed to the
                // certificate.
                openCamera(retryCapture ? 2 : 4);
            }
        }
    }


    @Override
    public void showLicenseImage(String path) {

    }

    @Override
    public void showCertificateImage(String path) {
        // Re-reads the current form fields and asks the presenter to submit the saved info.
        String company = companyName.getText().toString().trim();
        String phoneText = phone.getText().toString().trim();
        String contact = contactName.getText().toString();
        presenter.submitSavedAuthInfo(company, phoneText, contact);

    }

    @Override
    public void showNameEmpty() {
        ToastUtils.getInstance().showToast(getContext(), R.string.input_company_name, false);
    }

    @Override
    public void showContactEmpty() {
        ToastUtils.getInstance().showToast(getContext(), R.string.input_auth_contact_name, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.auth_company));
    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts loading saved info for authType 1 as a side effect; the method always returns
        // false.
        if (authType == 1) {
            presenter.loadSavedAuthInfo();
        }
        return false;
    }

    @Override
    public void showAuthInfo(AuthInfo authInfo) {
        // Fills the form from the saved info and loads both stored image URLs into their views. It
        // keeps the URLs for submitAuth.
        companyName.setText(authInfo.getCompany());
        phone.setText(authInfo.getPhone());
        contactName.setText(authInfo.getContacts());

        // One options object serves both loads; the second chain sets the same drawable on it
        // again.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(1)).override(300, 300);
        Glide.with(getActivity()).load(authInfo.getLicense())
                .apply(mRequestOptions.error(R.drawable.icon_add_photo).placeholder(R.drawable.icon_add_photo)).into(businessLicense);

        Glide.with(getActivity()).load(authInfo.getAuthCertificate())
                .apply(mRequestOptions.error(R.drawable.icon_add_photo).placeholder(R.drawable.icon_add_photo)).into(authorization);

        licenseUrl = authInfo.getLicense();
        authCertUrl = authInfo.getAuthCertificate();
    }
}
