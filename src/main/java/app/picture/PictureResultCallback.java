package app.picture;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选择结果回调。
 */
public interface PictureResultCallback {

    /**
     * 选择结束回调。
     *
     * @param medias 已选媒体列表
     */
    void onSelected(int mode, boolean isOriginal, long totalBytes, String durationText, List<LocalMedia> medias);
}
