package com.app.util;

import android.app.Activity;
import android.content.Intent;

import com.app.model.RuntimeData;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片/视频选择、拍照、预览（在当前 Activity 上打开 PictureSelector）
 * 结果在 onActivityResult 里用 getSelectResult 取出；请求码：选头像和默认选图 15，选视频 14，拍照 909
 */
public class PictureSelectUtil {
    public static final int REQUEST_IMAGE = 15;
    public static final int REQUEST_VIDEO = 14;

    private static Activity getActivity() {
        return RuntimeData.getInstance().getCurrentActivity();
    }

    /**
     * 选择页用 GlideEngine 加载图片
     */
    private static PictureSelectionModel openGallery(Activity activity, int mimeType) {
        return PictureSelector.create(activity).openGallery(mimeType).imageEngine(GlideEngine.createGlideEngine());
    }

    /**
     * 打开选择页，进出场动画用库的默认动画
     */
    private static void start(PictureSelectionModel model, int requestCode) {
        model.forResult(requestCode, R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }

    public static List<LocalMedia> getSelectResult(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }

    /**
     * @param maxNum   最多选几张
     * @param isCamera 列表里是否带拍照入口
     * @param isCrop   选一张时是否裁剪
     */
    public static void selectImage(int maxNum, boolean isCamera, boolean isCrop) {
        selectImage(maxNum, isCamera, isCrop, true, REQUEST_IMAGE);
    }

    /**
     * @param isCompress 是否压缩
     */
    public static void selectImage(int maxNum, boolean isCamera, boolean isCrop, boolean isCompress, int requestCode) {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity) || maxNum <= 0) {
            return;
        }
        start(openGallery(activity, PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(isCamera)
                .isEnableCrop(isCrop && maxNum == 1)
                .isCompress(isCompress)
                .isGif(false), requestCode);
    }

    /**
     * 选头像：单张、正方形裁剪、压缩
     */
    public static void selectAvatar() {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        start(openGallery(activity, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .isGif(false), REQUEST_IMAGE);
    }

    /**
     * @param minSecond    可选视频的最短秒数
     * @param maxSecond    可选视频的最长秒数
     * @param recordSecond 拍摄视频的最长秒数
     */
    public static void selectVideo(int maxNum, boolean isCamera, int minSecond, int maxSecond, int recordSecond) {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        start(openGallery(activity, PictureMimeType.ofVideo())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(isCamera)
                .videoMinSecond(minSecond)
                .videoMaxSecond(maxSecond)
                .recordVideoSecond(recordSecond), REQUEST_VIDEO);
    }

    public static void openCamera() {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        start(PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true), PictureConfig.REQUEST_CAMERA);
    }

    public static void preview(int position, List<LocalMedia> medias) {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity) || medias == null || medias.isEmpty()) {
            return;
        }
        PictureSelector selector = PictureSelector.create(activity);
        // 预览页也从 PictureSelectionConfig 取图片加载器
        selector.openGallery(PictureMimeType.ofAll()).imageEngine(GlideEngine.createGlideEngine());
        selector.externalPicturePreview(position, medias, 0);
    }

    public static void preview(String url) {
        previewUrls(0, new String[]{url});
    }

    public static void previewUrls(int position, String[] urls) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setMimeType(PictureMimeType.ofJPEG());
            medias.add(media);
        }
        preview(position, medias);
    }

    public static void playVideo(String path) {
        Activity activity = getActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        PictureSelector.create(activity).externalPictureVideo(path);
    }
}
