/*
 * Shows a CameraX preview for an attendance photo, takes a picture, compresses it and returns the
 * compressed file path to the calling activity. Startup runs in a fixed order: the view is
 * created, then once the preview view is laid out the click handlers are set and camera permission
 * is requested, then the camera provider is fetched and the preview, capture and analysis use
 * cases are bound to the activity's lifecycle. Fields such as cameraProvider, imageCapture,
 * cameraControl and cameraInfo are filled by bindUseCases and read by the capture, flash and
 * switch handlers. The screen switches between a capture mode and a review mode that shows the
 * compressed photo with confirm and cancel buttons; picturePath holds that photo between the two.
 * A display listener and configuration changes keep the use cases' target rotation in line with
 * the screen.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.window.WindowManager;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.jhon.cameralibrary.util.LogUtils;
import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AttendanceCameraBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.camera.exif.ExifBitmapLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 自定义相机界面
 *
 */
public class AttendanceCameraFragment extends MvpFragment<AttendanceCameraPresenter> {

    /**
     * View binding; it is null after onDestroyView, so view callbacks that arrive later cannot use
     * it.
     */
    AttendanceCameraBinding binding;

    // 主执行器（负责调度后台任务）
    ExecutorService cameraExecutor;
    // 相机提供器
    ProcessCameraProvider cameraProvider;

    /**
     * The camera returned by the latest bindToLifecycle; it is replaced each time the use cases
     * are rebound.
     */
    Camera camera;

    Preview preview;
    ImageCapture imageCapture; // 用于拍照
    ImageAnalysis imageAnalysis; //后续数据分析
    CameraControl cameraControl;
    CameraInfo cameraInfo;
    /**
     * Absolute path of the compressed photo under review; it is emptied after a cancel and is what
     * the confirm button returns.
     */
    String picturePath;

    // 相机角度相关
    int displayId;
    /**
     * Obtained in onViewCreated and used again in onDestroyView to remove displayListener.
     */
    DisplayManager displayManager;

    // 状态
    boolean isFrontCamera = true; // 当前是否为前置摄像头
    /**
     * Tracks the torch state so that toggleFlash knows which way to switch and which icon to show.
     */
    boolean isFlashOn = false;    // 闪光灯状态

    // 拍照相关
    long punchTime = 0L;
    /**
     * The location text received in the arguments, shown on screen; it defaults to "" when the key
     * is absent.
     */
    String location;

    /**
     * Flips isFrontCamera and rebinds all use cases. bindUseCases builds the selector from the
     * flag, so the selector chosen here only mirrors it. The torch is reset through updateFlash
     * before the camera is rebound.
     */
    private void switchCamera() {
        if (cameraProvider == null) return;
        cameraProvider.unbindAll();
        // 切换摄像头选择器
        CameraSelector cameraSelector;
        if (isFrontCamera) {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            isFrontCamera = false;
        } else {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            isFrontCamera = true;
        }
        // 切到前置摄像头或没有闪光灯时重置闪光灯状态
        updateFlash(isFrontCamera, cameraInfo.hasFlashUnit());
        // 重新绑定所有用例
        bindUseCases();
    }

    /**
     * Saves a JPEG to files/punch, then, on the main thread, picks a preview scale type,
     * compresses the file with Luban and switches to review mode. If compression fails, the
     * capture UI comes back and the original file is deleted. The shutter button is disabled by
     * its click handler before this runs, and a capture error or the compression callbacks enable
     * it again.
     */
    private void takePhoto() {
        if (imageCapture == null) return;

        // 2. 创建输出文件
        File photoFile = createImageFile(requireContext(), "jpg");

        // 3. 创建OutputFileOptions
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        // A front-camera photo is saved mirrored, so it looks the same as the mirrored preview.
        metadata.setReversedHorizontal(isFrontCamera); // 如果是前置摄像头，保存镜像照片

        // The main executor is passed for the callback, so onImageSaved runs on the UI thread and
        // can touch views directly.
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build();

        // 4. 开始拍照
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()), // 保存回调在主线程
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // On a capture error a log entry is written and the shutter button is
                        // enabled again.
                        Log.e("CameraFragment", "Photo capture failed: " + exception.getMessage());
                        if (binding != null) {
                            binding.picture.setEnabled(true);
                        }
                    }

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                        LogUtils.info("CameraFragment", "照片捕获成功! " + Uri.fromFile(photoFile));
                        // 5. 保存成功后压缩并预览
                        Bitmap bitmap = ExifBitmapLoader.loadRotatedBitmap(photoFile);
                        // Luban takes a list of inputs, even though only one photo is compressed
                        // here.
                        List<File> files = new ArrayList<>();
                        files.add(photoFile);
                        // This file is created only to get the punch directory as Luban's target
                        // directory; nothing is written to it here.
                        File fileTemp = createImageFile(requireContext(), "jpg");
                        // The scale type depends on whether the photo's shape matches the screen:
                        // a 3024x4032 photo on a portrait screen is taller than wide, so it is
                        // cropped to fill; a 4032x3024 photo on a portrait screen is shown whole
                        // with CENTER_INSIDE.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                            if (bitmap.getHeight() > bitmap.getWidth()) {
                                binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        } else {
                            if (bitmap.getHeight() < bitmap.getWidth()) {
                                binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        }
                        Luban.Builder builder = Luban.with(requireContext());
                        builder.load(files);
                        // Inputs under 100 KB are not compressed, and Luban hands back the
                        // original file for them.
                        builder.ignoreBy(100);
                        builder.setTargetDir(fileTemp.getParent() );
                        // GIF paths are skipped; the path here always ends in .jpg.
                        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                        builder.setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Set before the UI post, so showCompressedPhoto loads this path.
                                picturePath = file.getAbsolutePath();
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (binding != null) {
                                            showCompressedPhoto();
                                        }
                                    });
                                }
                                //删除拍照原图
                                if (!photoFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                                    FileUtils2.deleteFile(photoFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (binding != null) {
                                            restoreCaptureUi(photoFile);
                                        }
                                    });
                                }
                            }

                            // Switches to review mode: shows the compressed photo with the confirm
                            // and cancel buttons, and hides the shutter, flash and switch buttons.
                            private void showCompressedPhoto() {
                                binding.imgPreview.setVisibility(View.VISIBLE);
                                Glide.with(requireContext())
                                        .load(picturePath)
                                        .into(binding.imgPreview);
                                binding.tvConfirm.setVisibility(View.VISIBLE);
                                binding.picture.setVisibility(View.GONE);
                                binding.tvCancel.setVisibility(View.VISIBLE);
                                binding.imgFlash.setVisibility(View.GONE);
                                binding.imgSwitch.setVisibility(View.GONE);
                                // 拍摄完成事件
                                hideLoading();
                            }

                            // Returns to capture mode, re-enables the shutter button and deletes
                            // the uncompressed photo, since no compressed copy exists.
                            private void restoreCaptureUi(File photoFile) {
                                binding.picture.setEnabled(true);
                                binding.imgPreview.setVisibility(View.GONE);
                                binding.tvConfirm.setVisibility(View.GONE);
                                binding.tvCancel.setVisibility(View.GONE);
                                binding.picture.setVisibility(View.VISIBLE);
                                binding.imgFlash.setVisibility(View.VISIBLE);
                                binding.imgSwitch.setVisibility(View.VISIBLE);
                                FileUtils2.deleteFile(photoFile.getAbsolutePath());
                                hideLoading();
                            }

                        });
                        builder.launch();
                    }
                }
        );

        // 6. 添加拍摄时的视觉反馈（高亮效果）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setForeground needs API 23, which explains the version check. The white overlay
            // appears 300 ms after capture starts and is removed 500 ms later.
            final View root = binding.getRoot();
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 显示白色高亮
                    root.setForeground(new ColorDrawable(Color.WHITE));
                    // 短暂延迟后移除高亮
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            root.setForeground(null);
                        }
                    }, 500);
                }
            }, 300);
        }
    }

    private void setClickListeners() {
        // 1. 取消拍摄。关闭相机界面返回
        binding.tvCancel.setOnClickListener(this::resetPreview);
        binding.imgBack.setOnClickListener(new ClickListener() {
            @Override 
            protected void onSingleClick(View v) {
                // When a photo is under review, the compressed file is deleted before closing, so
                // the back button never leaves it behind; either way the activity finishes.
                if (binding.imgPreview.getVisibility() == View.VISIBLE) {
                    binding.picture.setEnabled(true);
                    binding.imgPreview.setVisibility(View.GONE);
                    binding.tvConfirm.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.picture.setVisibility(View.VISIBLE);
                    binding.imgFlash.setVisibility(View.VISIBLE);
                    binding.imgSwitch.setVisibility(View.VISIBLE);
                    FileUtils2.deleteFile(picturePath);
                    picturePath = "";
                    requireActivity().finish();
                } else {
                    requireActivity().finish();
                }
            }

            @Override
            protected void onRepeatClick(View v) {
            }
        });

        // 拍照按钮
        binding.picture.setOnClickListener(new ClickListener() {
            // The button is disabled before capture, so further taps cannot start another capture
            // while this one is in progress.
            @Override
            protected void onSingleClick(View v) {
                // 执行拍摄
                binding.picture.setEnabled(false);
                takePhoto();
            }

            @Override
            protected void onRepeatClick(View v) {
            }
        });

        // 提交按钮
        binding.tvConfirm.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Disabled so that a second tap cannot set the result again before finish takes
                // effect.
                binding.tvConfirm.setEnabled(false);
                Bundle bundle = new Bundle();
                // The caller reads the compressed photo's path under the key "punchPicturePath",
                // with RESULT_OK.
                bundle.putString("punchPicturePath", picturePath);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }

            @Override
            protected void onRepeatClick(View v) {
            }
        });

        // 5. 切换摄像头
        binding.imgSwitch.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The parent call runs first; switchCamera follows, and it does nothing until
                // cameraProvider has been set.
                super.onSafeClick(v);
                switchCamera();
            }
        });

        // 4. 闪关灯控制
        binding.imgFlash.setOnClickListener(this::toggleFlash);
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        // 获取CameraX提供者
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext());
        // The provider future completes asynchronously; the listener runs on the main executor
        // because bindUseCases reads views and binds to the activity lifecycle. Failures are only
        // logged, which leaves the preview blank.
        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                try {
                    // 获取相机提供者实例 相机生命周期绑定
                    cameraProvider = cameraProviderFuture.get();
                    // 绑定用例
                    bindUseCases();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    LogUtils.error("CameraFragment", "用例绑定失败！" + e);
                }
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * 动态选择 预览的宽高比
     */
    private int chooseAspectRatio(int width, int height) {
        // Compares the long-to-short side ratio with 4:3 and 16:9 and picks the nearer one, with
        // ties going to 4:3. Example: 1080x2340 gives 2.167, which is 0.389 from 1.778 and 0.833
        // from 1.333, so 16:9 is chosen; 1536x2048 gives 1.333, so 4:3 is chosen.
        double v = (double) Math.max(width, height) / Math.min(width, height);
        return Math.abs(v - 4.0 / 3.0) <= Math.abs(v - 16.0 / 9.0) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;
    }

    // 用例绑定到指定的生命周期
    @SuppressLint("RestrictedApi")
    private void bindUseCases() {
        // This step needs the preview view to be attached to a display and cameraProvider to be
        // set by initCamera.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        binding.texture.getDisplay().getRealMetrics(displayMetrics);
        // All three use cases share this ratio and rotation, so the captured photo frames the same
        // scene as the preview.
        int screenAspectRatio = chooseAspectRatio(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int rotation = binding.texture.getDisplay().getRotation();
        // 1. 选择摄像头（前置/后置）
        CameraSelector cameraSelector;
        if (isFrontCamera) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        // 2. Preview用例（预览）
        preview = new Preview.Builder()
                // 初始角度
                .setTargetRotation(rotation)
                // 预览宽度和高度随着屏幕宽度和高度来决定
                .setTargetAspectRatio(screenAspectRatio)
                .build();

        // 3. ImageCapture用例 拍照
        imageCapture = new ImageCapture.Builder()
                // 设置拍照模式：最小化延迟还是最大化质量
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 拍照更快
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        // 4. ImageAnalysis用例（可选：用于实时分析）
        imageAnalysis = new ImageAnalysis.Builder()
                // 目标角度
                .setTargetRotation(rotation)
                .setTargetAspectRatio(screenAspectRatio)
                .build();
        // 图像分析 线程
        imageAnalysis.setAnalyzer(cameraExecutor, new RotationLogAnalyzer());

        // 先解绑所有用例
        cameraProvider.unbindAll();
        // 绑定用例到生命周期
        camera = cameraProvider.bindToLifecycle(
                requireActivity(), cameraSelector, preview, imageCapture, imageAnalysis
        );

        // 4. 设置预览输出（关联到预览视图）
        preview.setSurfaceProvider(binding.texture.getSurfaceProvider());
        // 获取相机信息与控制器，用于闪光灯控制
        cameraInfo = camera.getCameraInfo();
        // cameraInfo and cameraControl belong to the camera just bound; the torch and flash checks
        // use them.
        cameraControl = camera.getCameraControl();
    }

    /**
     * Logs each frame's rotation in degrees and closes the frame so that the next one can be
     * delivered; it does no other analysis.
     */
    private static class RotationLogAnalyzer implements ImageAnalysis.Analyzer {

        @Override
        @SuppressLint("UnsafeOptInUsageError")
        public void analyze(@NonNull ImageProxy image) {
            // 该回调将在与相机用例关联的执行器中进行。
            // 可以使用图像的 targetRotation value 来设置目标方向、或使用 getRotationDegrees() 获取所需旋转。
            int rotation = image.getImageInfo().getRotationDegrees();
            Log.e("CameraFragment", "Image's rotation is " + rotation) ;
            // 注意在超出 Analyzer 的分析逻辑后，应使用 image.close() 将此图像关闭。否则将无法接收下一个帧的 Image ，甚至可能会导致卡死。
            image.close();
        }
    }

    /**
     * Requests only the CAMERA permission. Camera setup starts only when the callback reports a
     * grant; on a denial nothing happens and the preview stays empty.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // 获取需要申请的权限.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // 权限申请.
        PermissionRequester.requestFragmentPermissions(this, permissions
                , new PermissionRequester.PermissionCallback() {
                    // 权限同意回调 通过granted参数获取到被同意的权限列表
                    @Override
                    public void onGranted(List<String> grantedPermissions
                            , List<String> deniedPermissions) {
                        // Both lists are ignored, and any grant callback starts the camera.
                        initCamera();
                    }

                    // 权限拒绝回调 通过denied参数获取到被拒绝的权限列表
                    @Override
                    public void onDenied(List<String> grantedPermissions
                            , List<String> deniedPermissions) {
                    }
                });
    }

    /**
     * 创建用于保存图片的文件
     */
    public static File createImageFile(Context context, String photoType) {
        // 创建时间戳用于命名图片文件
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        // 图片存储在内部存储 files/punch 目录
        String pictureDir = context.getFilesDir().getAbsolutePath() + File.separator + "punch" + File.separator;
        File imageDir = new File(pictureDir);
        // 如果目录不存在，则创建目录
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // 文件命名格式为"IMG_时间戳.类型"
        File image = new File(imageDir.getAbsolutePath(),
                "IMG_" + timeStampFormat.format(new Date()) + "." + photoType);
        return image;
    }

    /**
     * Runs from texture.post, because the preview view has no display until it is attached. It
     * stores the display id that displayListener filters on, and it must run before the camera is
     * set up, because bindUseCases reads the same display.
     */
    private void initAfterLayout() {
        displayId = binding.texture.getDisplay().getDisplayId();
        // 点击
        setClickListeners();
        // 动态权限申请
        requestCameraPermission();
    }

    /**
     * If a photo is under review, this returns to capture mode and deletes the compressed file;
     * otherwise it finishes the activity.
     */
    private void resetPreview(View v) {
        if (binding.imgPreview.getVisibility() == View.VISIBLE) {
            binding.picture.setEnabled(true);
            binding.imgPreview.setVisibility(View.GONE);
            binding.tvConfirm.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.picture.setVisibility(View.VISIBLE);
            binding.imgFlash.setVisibility(View.VISIBLE);
            binding.imgSwitch.setVisibility(View.VISIBLE);
            FileUtils2.deleteFile(picturePath);
            picturePath = "";
        } else {
            requireActivity().finish();
        }
    }

    /**
     * 闪关灯控制
     */
    private void toggleFlash(View v) {
        // 仅后置摄像头支持闪光灯
        if (!isFrontCamera) {
            if (!isFlashOn) {
                cameraControl.enableTorch(true); // 开启闪光灯
                binding.imgFlash.setImageResource(R.mipmap.icon_flash_open);
                isFlashOn = true;
            } else {
                cameraControl.enableTorch(false); // 关闭闪光灯
                binding.imgFlash.setImageResource(R.mipmap.icon_flash_close);
                isFlashOn = false;
            }
        }
    }

    /**
     * 根据当前摄像头更新闪光灯状态
     */
    public void updateFlash(boolean isFrontCamera, boolean hasFlash) {
        // This only ever turns the torch off, never on. Example: when switching to the back camera
        // with a flash unit, both conditions are false and the state is kept.
        if (isFrontCamera || !hasFlash) {
            cameraControl.enableTorch(false); // 关闭闪光灯
            binding.imgFlash.setImageResource(R.mipmap.icon_flash_close);
            isFlashOn = false;
        }
    }


    @Override
    public boolean loadsDataOnResume() {
        // Returning false means the base class does not reload data on resume for this screen.
        return false;
    }

    @Override
    public AttendanceCameraPresenter createPresenter() {
        return new AttendanceCameraPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent with light styling over the camera view.
        super.onActivityCreated(savedInstanceState);
        // 改变状态栏颜色和图标样式
        StatusBarUtils.getInstance().setTransparentLightStatusBar(requireActivity());
    }

    @Override
    public boolean isRefreshEnabled() {
        // The compressed photo, if any, is deleted each time this is queried, before the base
        // class's answer is returned.
        if (!TextUtils.isEmpty(picturePath)) {
            FileUtils2.deleteFile(picturePath);
        }
        return super.isRefreshEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收传递过来的数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "currentTime" defaults to 0 when the bundle lacks it; the value is formatted for the
            // time label in onCreateView.
            punchTime = bundle.getLong("currentTime");
            location = bundle.getString("currentLocation", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are filled here from the values that onCreate read out of the arguments.
        binding = AttendanceCameraBinding.inflate(inflater, container, false);
        binding.tvCurrentTime.setText("时间: " + DateUtils.formatDateOnly(punchTime));
        binding.tvCurrentLocation.setText("位置: " + location);
        binding.tvConfirm.setEnabled(true);
        // 初始化相机执行器（独立线程，避免阻塞主线程）
        cameraExecutor = Executors.newSingleThreadExecutor();
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A screen size or orientation change can change the aspect ratio, so all use cases are
        // rebuilt and rebound.
        super.onConfigurationChanged(newConfig);
        // 屏幕宽高比有可能发生改变，重新绑定
        if (cameraProvider != null) {
            bindUseCases();
        }
        // A photo under review gets its scale type chosen again for the new orientation, with the
        // same rule as in takePhoto.
        if (!TextUtils.isEmpty(picturePath)) {
            Bitmap bitmap = ExifBitmapLoader.loadRotatedBitmap(new File(picturePath));
            if (bitmap != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                } else {
                    if (bitmap.getHeight() < bitmap.getWidth()) {
                        binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        binding.imgPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is released before the parent call. The executor is shut down and the
        // display listener removed here, matching their setup in onCreateView and onViewCreated.
        binding.tvConfirm.setEnabled(true);
        binding = null;
        super.onDestroyView();
        // 关闭相机执行器
        cameraExecutor.shutdown();
        // 取消设备旋转监听
        displayManager.unregisterDisplayListener(displayListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册设备旋转监听
        this.displayManager = (DisplayManager) requireContext().getSystemService(Context.DISPLAY_SERVICE);
        // With a null handler, display events arrive on the main thread's looper. The listener
        // stays registered until onDestroyView.
        this.displayManager.registerDisplayListener(displayListener, null);

        WindowManager windowManager = new WindowManager(view.getContext());
        // 等待预览视图布局完成后再绑定相机
        binding.texture.post(() -> {
            initAfterLayout();
        });

    }

    /**
     * Keeps the use cases' target rotation in line with the screen. A 180-degree turn can change
     * the rotation without a configuration change, and this listener still catches it.
     */
    DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {

        }

        @Override
        public void onDisplayRemoved(int displayId) {

        }

        @Override
        public void onDisplayChanged(int displayId) {
            // 设备旋转后修改 useCase 参数
            if (displayId == AttendanceCameraFragment.this.displayId) {
                if (null != preview) {
                    // Each use case is null-checked, because the display can change before
                    // bindUseCases has run.
                    preview.setTargetRotation(requireView().getDisplay().getRotation());
                }

                if (null != imageCapture) {
                    imageCapture.setTargetRotation(requireView().getDisplay().getRotation());
                }

                if (null != imageAnalysis) {
                    imageAnalysis.setTargetRotation(requireView().getDisplay().getRotation());
                }
            }
        }
    };
}
