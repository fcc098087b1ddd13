/*
 * Collects picture selector settings into a PictureSelectionConfig and launches the matching
 * picker activity. Each setter writes one field and returns the builder, so calls can be chained
 * before startActivity. startActivity picks the activity from the camera, custom camera and WeChat
 * style flags and starts it for a result through the selector's fragment or activity.
 * forwardResult hands a finished selection back to the selector with the preview enter animation
 * from the config's window style. The image engine setter writes a static field, so it reaches
 * every config rather than just this builder's.
 */
package app.pictureselect;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.List;
import java.util.Objects;

import com.app.util.BaseUtil;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器参数配置类
 */
public class PictureSelectionBuilder {
    /**
     * Supplies the activity and optional fragment for the launch and receives results in
     * forwardResult.
     */
    public PictureSelector selector;
    public PictureSelectionConfig config;

    /**
     * Every builder starts from the shared config returned by getCleanInstance and stores the choose mode in
     * it.
     */
    public PictureSelectionBuilder(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = chooseMode;
    }

    /**
     * isOpenCamera is stored in camera, which later picks a camera activity instead of the gallery.
     */
    public PictureSelectionBuilder(PictureSelector selector, int chooseMode, boolean isOpenCamera) {
        this.selector = selector;
        config = PictureSelectionConfig.getCleanInstance();
        config.camera = isOpenCamera;
        config.chooseMode = chooseMode;
    }

    /**
     * 设置图片加载器
     */
    public PictureSelectionBuilder setStyleResolver(ImageEngine imageLoader) {
        // imageEngine is static on PictureSelectionConfig, so the engine set here stays in effect
        // for later selections too.
        if (PictureSelectionConfig.imageEngine != imageLoader) {
            PictureSelectionConfig.imageEngine = imageLoader;
        }
        return this;
    }

    public PictureSelectionBuilder setSelectable(boolean selectable) {
        this.config.isMaxSelectEnabledMask = selectable;
        return this;
    }

    /**
     * 设置手动调用压缩的方式
     *
     * @param isCompress 是否启用系统压缩  true or false
     */
    public PictureSelectionBuilder setCompressEnabled(boolean isCompress) {
        this.config.isCompress = isCompress;
        return this;
    }

    /**
     * 单独设置裁剪开关
     */
    public PictureSelectionBuilder setCropEnabled(boolean cropState) {
        this.config.enableCrop = cropState;
        return this;
    }

    /**
     * 裁剪大小
     */
    public PictureSelectionBuilder setCropSize(int width, int height) {
        // Width and height are stored as given, with no check against zero or negative values.
        this.config.cropWidth = width;
        this.config.cropHeight = height;
        return this;
    }

    /**
     * 设置视频最大拍摄秒数
     *
     * @param second (s)
     */
    public PictureSelectionBuilder setVideoMaxSecond(int second) {
        // Seconds are stored as milliseconds, so 15 becomes 15000.
        this.config.videoMaxSecond = second * 1000;
        return this;
    }

    /**
     * 区分当前动画效果
     */
    public PictureSelectionBuilder setFlagEnabled(boolean animFlag) {
        // Stores the flag in zoomAnim, which is kept apart from the animationMode set by
        // setAnimStyle.
        this.config.zoomAnim = animFlag;
        return this;
    }

    public PictureSelectionBuilder setAnimStyle(int animStyle) {
        this.config.animationMode = animStyle;
        return this;
    }

    /**
     * 设置相册是否显示Gif
     */
    public PictureSelectionBuilder setGifEnabled(boolean isGif) {
        this.config.isGif = isGif;
        return this;
    }

    /**
     * 设置选择数量
     */
    public PictureSelectionBuilder setMinSelectNum(int minSelectNum) {
        // The minimum and maximum are stored independently; nothing here checks that the minimum
        // does not exceed the maximum.
        this.config.minSelectNum = minSelectNum;
        return this;
    }

    /**
     * 设置选择数量
     */
    public PictureSelectionBuilder setMaxSelectNum(int maxSelectNum) {
        this.config.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 设置是否可预览图片
     */
    public PictureSelectionBuilder setPreviewEnabled(boolean isPreview) {
        this.config.enablePreview = isPreview;
        return this;
    }

    /**
     * 设置单选
     */
    public PictureSelectionBuilder setSingleMode(boolean isSingle) {
        // Stores the flag in isSingleDirectReturn; it does not change maxSelectNum.
        this.config.isSingleDirectReturn = isSingle;
        return this;
    }

    /**
     * 设置视频最小拍摄秒数
     *
     * @param second second (s)
     */
    public PictureSelectionBuilder setVideoMinSecond(int second) {
        // Same conversion as setVideoMaxSecond: 3 seconds are stored as 3000.
        this.config.videoMinSecond = second * 1000;
        return this;
    }

    public PictureSelectionBuilder setCameraEnabled(boolean isCamera) {
        this.config.isCamera = isCamera;
        return this;
    }

    /**
     * 设置请求码
     */
    public PictureSelectionBuilder setRequestCode(int requestCode) {
        // The served config holds no request code; startActivity uses its own requestCode argument
        // for the launch.
        return this;
    }


    /**
     * 设置裁剪图片图片质量
     */
    public PictureSelectionBuilder setOutputQuality(int outPutQuality) {
        // Quality goes into cropCompressQuality and is stored without range checks.
        this.config.cropCompressQuality = outPutQuality;
        return this;
    }

    public PictureSelectionBuilder setFreeStyle(boolean isFreeStyleCropEnabled) {
        this.config.freeStyleCropEnabled = isFreeStyleCropEnabled;
        return this;
    }

    /**
     * 每行显示个数
     */
    public PictureSelectionBuilder setSpanCount(int imageSpanCount) {
        this.config.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * 是否显示原图
     */
    public PictureSelectionBuilder setOriginalImage(boolean originalImage) {
        this.config.isOriginalControl = originalImage;
        return this;
    }

    public void startActivity(int requestCode) {
        // A call that BaseUtil judges a fast double click returns without launching anything.
        if (BaseUtil.isFastDoubleClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        // Without an activity there is nothing to start from, so the call does nothing.
        if (activity == null) {
            return;
        }
        if (config != null) {
            Intent intent;
            // Camera mode together with isUseCustomCamera opens the custom camera. Otherwise camera mode opens
            // the empty camera activity, isWeChatStyle the WeChat style picker, and anything else the plain
            // picker.
            if (config.camera && config.isUseCustomCamera) {
                intent = new Intent(activity, PictureCustomCameraActivity.class);
            } else {
                Class<?> activityClass = config.camera ?
                        PictureSelectorCameraEmptyActivity.class
                        : config.isWeChatStyle ? PictureSelectorWeChatStyleActivity.class
                        : PictureSelectorActivity.class;
                intent = new Intent(activity, activityClass);
            }
            // isCallbackMode is reset before each launch so a flag left set by an earlier selection does
            // not carry over.
            config.isCallbackMode = false;
            Fragment fragment = selector.getFragment();
            if (fragment != null) {
                // Starting from the fragment sends the result to the fragment's onActivityResult
                // rather than the activity's.
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
            // A zero enter animation in the window style means none was set, so the picker's
            // default enter animation is used.
            int enterAnim = windowAnimationStyle != null && windowAnimationStyle.activityEnterAnimation != 0 ?
                    windowAnimationStyle.activityEnterAnimation : R.anim.picture_anim_enter;
            // The transition is applied on the activity even when the fragment started the picker.
            activity.overridePendingTransition(enterAnim, R.anim.picture_anim_fade_in);
        }
    }

    /**
     * 回传选择结果
     *
     * @param requestCode 请求码
     * @param result      图选数据
     */
    public void forwardResult(int requestCode, List<LocalMedia> result) {
        // Fails fast with a NullPointerException carrying this message when no selector was given.
        Objects.requireNonNull(selector, "This PictureSelector is Null");
        int animationMode = 0;
        PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
        // animationMode stays 0 unless the window style sets a nonzero preview enter animation.
        if (windowAnimationStyle != null && windowAnimationStyle.activityPreviewEnterAnimation != 0) {
            animationMode = windowAnimationStyle.activityPreviewEnterAnimation;
        }
        selector.dispatchResult(requestCode, result, animationMode);
    }
}
