/*
 * A screen with three buttons that launch SubmitInvoiceActivity, MarkInvoiceRecognitionActivity
 * and ManagerMeInvoiceActivity. Before submitting, it asks for the storage permission that fits
 * the device's Android version. Once that is granted, it builds and shows a file picker whose item
 * and confirm handlers send the chosen file strings to SubmitInvoiceActivity as an ArrayList. The
 * mark button and its section appear only when the session user info flags marked invoices, and
 * that button locks for two seconds after each tap. The view binding exists only between initView
 * and onDestroy.
 */
package com.zalvara.tgj.machineowner.oa.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jhon.cameralibrary.util.LogUtil;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityInvoiceAssistantBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.oa.invoice.mark.MarkInvoiceRecognitionActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.ManagerMeInvoiceActivity;
import com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceActivity;
import com.zalvara.common.listener.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAssistantActivity extends BaseMvpActivity<InvoiceAssistantPresenter> {
    /**
     * Inflated in initView and set back to null in onDestroy, so it is only valid between those
     * two calls.
     */
    ActivityInvoiceAssistantBinding binding;

    /**
     * Puts no extras on the intent, and this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceAssistantActivity.class);
        context.startActivity(intent);
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityInvoiceAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(getString(R.string.invoice_assistant));

        // Both the button and its included layout are shown only when getMarkedInvoice() is
        // exactly 1. Any other value, such as 0 or 2, sets them to GONE, so they take up no layout
        // space.
        if (UserSession.getInstance(this).getUserInfo().getMarkedInvoice() == 1) {
            binding.rlMarkInvoiceLayout.setVisibility(View.VISIBLE);
            binding.markInvoiceLine.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.rlMarkInvoiceLayout.setVisibility(View.GONE);
            binding.markInvoiceLine.getRoot().setVisibility(View.GONE);
        }
        binding.rlSubmitInvoiceLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                List<String> perms = new ArrayList<>();
                // On API 30 (Build.VERSION_CODES.R) and above the list holds only
                // MANAGE_EXTERNAL_STORAGE, while older devices get the write and read pair, so the
                // list has one or two entries.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                PermissionRequester.requestActivityPermissions(InvoiceAssistantActivity.this, perms, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, List<String> denied) {
                        // The picker is built and shown only from this granted callback, so each
                        // tap on the submit button creates a new one.
                        com.molihuan.pathselector.service.IConfigDataBuilder ps = com.molihuan.pathselector.PathSelector.build(InvoiceAssistantActivity.this, 0);

                        ps.setRequestCode(635);
                        ps.setRootPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                        ps.setShowSelectStorageBtn(false);
                        ps.setShowTitlebarFragment(true);
                        ps.setShowHandleFragment(true);
                        ps.setAlwaysShowHandleFragment(false);
                        ps.setShowFileTypes("", "pdf", "ofd", "png", "jpg", "jpeg");
                        ps.setSelectFileTypes( "pdf", "ofd", "png", "jpg", "jpeg");
                        ps.setTitlebarMainTitle(new com.molihuan.pathselector.entity.FontBean("文件选择"));

                        ps.setMaxCount(-1);
                        ps.setFileItemListener(new com.molihuan.pathselector.listener.FileItemListener() {
                            @Override
                            public boolean onClick(View view, com.molihuan.pathselector.entity.FileBean file, String path, com.molihuan.pathselector.fragment.BasePathSelectFragment pathSelector) {
                                // Item handler: when file.getPath() returns a non-empty string, it goes
                                // into a one-element list for SubmitInvoiceActivity and
                                // pathSelector.close() is called. An empty string leaves the picker
                                // untouched and launches nothing.
                                if (!TextUtils.isEmpty(file.getPath())) {
                                    ArrayList<String> paths = new ArrayList<>();
                                    paths.add(file.getPath());
                                    SubmitInvoiceActivity.start(InvoiceAssistantActivity.this, paths);
                                    pathSelector.close();
                                }
                                return false;

                            }
                        });

                        ps.setHandleItemListeners(new com.molihuan.pathselector.listener.CommonItemListener("取消") {
                                  @Override
                                  public boolean onClick(View clickView, TextView textView, List<com.molihuan.pathselector.entity.FileBean> mFileList, String mCurrentPath, com.molihuan.pathselector.fragment.BasePathSelectFragment pathSelector) {
                                      pathSelector.openCloseMultipleMode(false);
                                      return false;
                                  }
                              },
                                new com.molihuan.pathselector.listener.CommonItemListener(new com.molihuan.pathselector.entity.FontBean("确定", 18, Color.BLACK)) {
                                    @Override
                                    public boolean onClick(View clickView, TextView textView, List<com.molihuan.pathselector.entity.FileBean> mFileList, String mCurrentPath, com.molihuan.pathselector.fragment.BasePathSelectFragment pathSelector) {
                                        // Collects file.getPath() from every entry in mFileList.
                                        // SubmitInvoiceActivity starts only when the list is
                                        // non-empty, but U3() is called either way. For example,
                                        // two entries give one launch with a two-element list, and
                                        // zero entries give no launch.
                                        ArrayList<String> paths = new ArrayList<>();
                                        for (com.molihuan.pathselector.entity.FileBean file : mFileList) {
                                            paths.add(file.getPath());
                                        }
                                        if (paths.size() > 0) {
                                            SubmitInvoiceActivity.start(InvoiceAssistantActivity.this, paths);
                                        }
                                        pathSelector.close();
                                        return false;
                                    }
                                });
                        ps.show();
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> denied) {

                    }
                });


            }
        });
        binding.rlMarkInvoiceLayout.setOnClickListener(new SafeClickListener() {
            private void enableMarkButton() {
                binding.rlMarkInvoiceLayout.setEnabled(true);
            }

            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                // The button is disabled before the launch and re-enabled 2000 ms later by a
                // Handler on the main thread that runs this click. Taps in that window are
                // ignored, so only one MarkInvoiceRecognitionActivity starts.
                binding.rlMarkInvoiceLayout.setEnabled(false); // 禁用按钮
                MarkInvoiceRecognitionActivity.start(InvoiceAssistantActivity.this);
                new Handler().postDelayed(() -> enableMarkButton(), 2000);
            }
        });
        binding.rlMyInvoiceLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                ManagerMeInvoiceActivity.launch(InvoiceAssistantActivity.this,0);
            }
        });


    }

    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) { // 多选
                    ArrayList<String> uriList = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        LogUtil.log("多选 Uri  :   > " + uri);
                        String path = PictureFileUtils.getPath(InvoiceAssistantActivity.this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            uriList.add(path);
                        }
                    }
                    SubmitInvoiceActivity.start(InvoiceAssistantActivity.this, uriList);
                }
                if (data.getData() != null) { // 单选
                    Uri uri = data.getData();
                    LogUtil.log("单选 path1 :   > " + PictureFileUtils.getPath(InvoiceAssistantActivity.this, uri));
                    String path = PictureFileUtils.getPath(InvoiceAssistantActivity.this, uri);
                    if (!TextUtils.isEmpty(path)) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(path);
                        SubmitInvoiceActivity.start(InvoiceAssistantActivity.this, paths);
                    }
                }
            }
        }
    }

    @Override
    public InvoiceAssistantPresenter createPresenter() {
        return new InvoiceAssistantPresenter();
    }

    private final ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult
    );

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated view tree once the activity is destroyed.
        binding = null;
    }
}
