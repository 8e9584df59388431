/*
 * Opens the PictureSelector gallery with fixed presets that differ in host (Activity or Fragment),
 * media type, selection mode, preselected items and how the result comes back. Every preset starts
 * from PictureSelector.create on its host and loads thumbnails through the shared GlideImageEngine
 * instance. The request-code variants deliver the picked items to that host's onActivityResult
 * under the given code, while the video preset hands them to a listener. Only maxNum and, where
 * present, the preselection list come from the caller; every other option is fixed in the chain.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

public class GalleryPicker {
    /**
     * Created lazily on the first getInstance call with no locking; the class keeps no other
     * state, so all callers share one stateless object.
     */
    private static GalleryPicker instance;

    public static GalleryPicker getInstance(){
        if(instance == null){
            instance = new GalleryPicker();
        }
        return instance;
    }

    /**
     * Clears the files PictureSelector keeps in its cache directory for image media under the
     * given activity.
     */
    public void clearCache(Activity activity){
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
    }


    /**
     * Multi-select image picker hosted by an Activity. It allows from 1 to maxNum images, four per
     * row, with the camera tile shown. Compression is switched on through both compress and
     * isCompress with minimumCompressSize 1024, and there is no cropping and no GIFs. Video limits
     * of 10 to 15 are also set even though only images are listed. The selection returns to the
     * activity's onActivityResult with requestCode.
     */
    public void openImageGallery(Activity activity,int maxNum,int requestCode){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .isCompress(true)
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(1024)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(15)//查询多少秒以内的视频
                .videoMinSecond(10)//查询多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }
    /**
     * Same options as openImageGallery, but the host is a Fragment, so the result arrives in that
     * fragment's onActivityResult. This chain calls compress(true) but not isCompress(true).
     */
    public void openImageGalleryFragment(Fragment fragment,int maxNum,int requestCode){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(1024)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(15)//查询多少秒以内的视频
                .videoMinSecond(10)//查询多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }

    /**
     * Fragment-hosted image picker that passes mediaList to selectionData, so the listed items
     * open already marked and an earlier selection survives reopening. It raises
     * minimumCompressSize to 2048 and otherwise matches openImageGallery.
     */
    public void openImageGalleryWithSelection(Fragment fragment, int maxNum, int requestCode, List<LocalMedia> mediaList){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .isCompress(true)
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .selectionData(mediaList)
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(2048)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(15)//查询多少秒以内的视频
                .videoMinSecond(10)//查询多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }

    /**
     * Fragment-hosted picker for images and videos together, with mediaList preselected. The video
     * limits of 1 and 60 seconds appear twice in the chain with the same values, so the later
     * calls change nothing. recordVideoMinSecond(1) sets the lower bound for recording in the
     * camera.
     */
    public void openAllMediaGallery(Fragment fragment,int maxNum,int requestCode,List<LocalMedia> mediaList){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .videoMinSecond(1)
                .videoMaxSecond(60)
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .selectionData(mediaList)
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(1024)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoMaxSecond(60)//查询多少秒以内的视频
                .videoMinSecond(1)//查询多少秒以内的视频
                .recordVideoMinSecond(1) //视频秒数最低限制 默认不限制
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }

    /**
     * Video-only picker hosted by an Activity that sends the chosen items to callbackListener
     * instead of onActivityResult, so no request code is involved. Both maxVideoSelectNum and
     * maxSelectNum take maxNum, and recordings use the mp4 format. Both length limits take
     * seconds: videos up to ten minutes are listed, and recordings stop at six minutes.
     */
    public void openVideoGallery(Activity activity,int maxNum,OnResultCallbackListener<LocalMedia> callbackListener){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(maxNum)
                .minVideoSelectNum(1)
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .selectionMode(2)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .isPreviewEggs(true)
                .setCameraVideoFormat("video/mp4")//录视频的格式
                .videoMaxSecond(10 * 60)
                .videoMinSecond(1)
                .recordVideoMinSecond(1) //视频秒数最低限制 默认不限制
                .recordVideoSecond(360)
                .isDragFrame(false)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(callbackListener);
    }

    /**
     * Activity-hosted image picker in selectionMode 1, the single mode per the inline comment.
     * Force preview is on, and the picked image is cropped with the crop frame shown; free-style
     * cropping and rotation are off and scaling is on. The result goes to onActivityResult with requestCode.
     */
    public void openCropGallery(Activity activity,int maxNum,int requestCode){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(1024)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false)
                .scaleEnabled(true)
                .videoMaxSecond(15)//查询多少秒以内的视频
                .videoMinSecond(10)//查询多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .isPreviewImage(true)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }

    /**
     * Fragment-hosted twin of openCropGallery with identical options; the result arrives in the
     * fragment's onActivityResult.
     */
    public void openCropGalleryFragment(Fragment fragment,int maxNum,int requestCode){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                // ** 以下可选设置
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false  参数 第二次进入选择图片是否需要添加相机     不管在图片展示页选择的 还是相册列表选择的
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否显示圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)  // 是否显示裁剪矩形网格 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 第二次进入选择图片是否需要添加记忆功能  如果是false将会每次都进入时真实选择的图片就是选中的图片
                .minimumCompressSize(1024)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false)
                .scaleEnabled(true)
                .videoMaxSecond(15)//查询多少秒以内的视频
                .videoMinSecond(10)//查询多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .isPreviewImage(true)
                .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(requestCode);// 结果回调 onActivityResult code
    }
}
