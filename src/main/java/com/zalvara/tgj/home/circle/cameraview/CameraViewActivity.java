/*
 * Takes one photo with the back camera (CameraX) and hands the saved file's path back to the
 * starter under "bitmap", with RESULT_OK; leaving without a photo returns RESULT_CANCELED.
 */
package com.zalvara.tgj.home.circle.cameraview;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

import java.io.File;

public class CameraViewActivity extends BaseActivity {

    private LifecycleCameraController controller;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera_view);
        PreviewView previewView = findViewById(R.id.preview_view);
        controller = new LifecycleCameraController(this);
        controller.bindToLifecycle(this);
        previewView.setController(controller);
        findViewById(R.id.capture).setOnClickListener(v -> takePhoto());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    private void takePhoto() {
        final File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        controller.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                setResult(RESULT_OK, new Intent().putExtra("bitmap", file.getAbsolutePath()));
                finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                ToastUtils.getInstance().showToast(CameraViewActivity.this, "拍照失败", false);
            }
        });
    }
}
