/*
 * Displays an enterprise's company name, invite code and a QR code of its invite link.
 * Long-pressing copies the code, and the share button shares a screenshot of a separate share
 * layout. The AuthInfo passed to start is read in initViews and fills every field set in initData.
 * The QR bitmap is encoded on a background executor and posted back to the UI thread. Sharing
 * swaps in the share layout, captures the window, swaps back, crops off the bars, saves the image
 * and hands its path to the dialog, whose callbacks later delete that file through sharePath.
 */
package com.zalvara.tgj.customer.authentication.invitestaff;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InviteStaffJoinBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ShareInviteCodeDialog;
import com.zalvara.tgj.common.utils.ImageUtils;
import com.zalvara.tgj.common.utils.ScreenshotUtils;
import com.zalvara.tgj.customer.user.realname.RealNameEditActivity;

public class InviteStaffJoinActivity extends BaseMvpActivity<InviteStaffJoinPresenter> {
    InviteStaffJoinBinding binding;
    AuthInfo authInfo;
    /**
     * Path of the most recently saved screenshot. The dialog callbacks delete this file, and each
     * new share overwrites the path.
     */
    String sharePath;
    /**
     * Built once in setupShareDialog and reused for every share, so its listeners always read the
     * current sharePath.
     */
    ShareInviteCodeDialog shareDialog;

    public static void start(Context context, AuthInfo authInfo) {
        Intent intent = new Intent(context, InviteStaffJoinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("authInfo", authInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                authInfo = (AuthInfo) bundle.getSerializable("authInfo");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = InviteStaffJoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlEnterpriseInviteCode.setOnLongClickListener(this::onInviteCodeLongClick);
        setupShareDialog();
        // The visible layout and the share-only "1" layout get the same company name and code, so
        // the captured image matches the screen. authInfo must already be non-null here.
        binding.tvInviteEnterpriseCodeInfo.setText(authInfo.getCompany());
        binding.tvInviteEnterpriseCodeInfo1.setText(authInfo.getCompany());
        binding.tvEnterpriseInviteCode.setText(authInfo.getCode());
        binding.tvEnterpriseInviteCode1.setText(authInfo.getCode());
        // The launcher icon is decoded and scaled to a 16dp square on the UI thread, then given to
        // the encoder as the QR logo.
        Bitmap logo = ImageUtils.getInstance().scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), DensityUtils.dpToPx(getResources(), 16F), DensityUtils.dpToPx(getResources(), 16F));
        String link = authInfo.getLink();
        MachineVideoConfig.executor.execute(() -> generateQrCode(link, logo));

    }

    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle("邀请员工加入");
        binding.btnInviteShare.setOnClickListener(this::onInviteButtonClick);
        return false;
    }

    @Override
    public InviteStaffJoinPresenter createPresenter() {
        return new InviteStaffJoinPresenter();
    }

    private void generateQrCode(String link, Bitmap logo) {
        // The code is 96dp wide after conversion to pixels and drawn in black.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(link, (int) DensityUtils.dpToPx(getResources(), 96F),
                Color.BLACK, logo);
        // ImageViews may only be updated on the UI thread, so the encoded bitmap is posted back.
        runOnUiThread(() -> showQrCode(bitmap));
    }

    private void showQrCode(Bitmap bitmap) {
        binding.imgInviteQrcode.setImageBitmap(bitmap);
        binding.imgInviteQrcode1.setImageBitmap(bitmap);
    }

    private void onInviteButtonClick(View view) {
        // An empty user name sends the user to real-name entry instead, and nothing is captured.
        if (TextUtils.isEmpty(activityHelper.getUserInfo().getName())) {
            // 实名认证
            RealNameEditActivity.start(this);
            return;
        }
        // 获取图片
        binding.llShareLayout.setVisibility(View.GONE);
        binding.llShareLayout1.setVisibility(View.VISIBLE);
        shareScreenshot();
    }

    private void shareScreenshot() {
        try {
            View view = getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();

            Bitmap bitmap = view.getDrawingCache();
            binding.llShareLayout.setVisibility(View.VISIBLE);
            binding.llShareLayout1.setVisibility(View.GONE);
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = getWindowManager().getDefaultDisplay().getHeight();
            // The crop starts below the status bar and app bar. Example: screen height 2000, app
            // bar bottom 150 and status bar 60 give top 210 and subHeight 1850. Because 210 + 1850
            // exceeds a 2000-row bitmap, subHeight drops to 1790, so the crop ends exactly at row
            // 2000.
            int top = binding.appBar.getRoot().getBottom() + statusBarHeight;
            int subHeight = height - binding.appBar.getRoot().getBottom();
            // 防止裁剪出界
            if ((top + subHeight) > bitmap.getHeight())
                subHeight = height - binding.appBar.getRoot().getBottom() - statusBarHeight;
            // 根据xy坐标  和  宽高  截取  (x + width)
            bitmap = Bitmap.createBitmap(bitmap, 0, top, width, subHeight);
            // The path is kept in sharePath so the dialog callbacks can delete the file later.
            String filePath = sharePath = ScreenshotUtils.saveScreenshot(bitmap, this);
            shareDialog.shareImageInBackground(filePath);
            shareDialog.show(getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast(this, "获取图片失败", false);
            binding.llShareLayout.setVisibility(View.VISIBLE);
            binding.llShareLayout1.setVisibility(View.GONE);
        }
    }

    private void setupShareDialog() {
        shareDialog = new ShareInviteCodeDialog();
        shareDialog.setClickListener(this::onShareResult);
        // Success and failure both delete the temporary screenshot when a path was recorded.
        // Failure also shows the share error toast.
        shareDialog.setResultListener(new ShareInviteCodeDialog.ShareResultListener() {
            @Override
            public void onShareSucceeded(int shareType) {
                if (!(TextUtils.isEmpty(sharePath))) {
                    FileUtils2.deleteFile(sharePath);
                }
            }

            @Override
            public void onShareFailed() {
                if (!(TextUtils.isEmpty(sharePath))) {
                    FileUtils2.deleteFile(sharePath);
                }
                ToastUtils.getInstance().showToast(InviteStaffJoinActivity.this, R.string.share_error, false);
            }
        });
    }

    /**
     * Copies the code text currently shown rather than reading authInfo. Returning false leaves
     * the long click unconsumed.
     */
    private boolean onInviteCodeLongClick(View view) {
        String inviteCode = binding.tvEnterpriseInviteCode.getText().toString();
        copyInviteCode(inviteCode, "企业邀请码已复制");
        return false;
    }

    private void onShareResult(int shareType) {
        // Only dialog click type 4 deletes the saved screenshot here; other types leave the file
        // in place.
        if (shareType == 4) {
            if (!(TextUtils.isEmpty(sharePath))) {
                FileUtils2.deleteFile(sharePath);
            }
        }
    }

    /**
     * The plain text goes onto the system clipboard, and the second argument is shown as the
     * toast.
     */
    private void copyInviteCode(String inviteCode, String logString) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(inviteCode);
        ToastUtils.getInstance().showToast(this, logString, false);
    }
}
