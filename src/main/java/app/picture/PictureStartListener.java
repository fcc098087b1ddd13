package app.picture;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * 选择器启动抽象。
 */
public interface PictureStartListener {
    /**
     * 启动选择器入口。
     *
     * @param context     上下文
     * @param config      选择配置
     * @param requestCode 请求码
     */
    void onStart(Context context, PictureSelectionConfig config, int requestCode);
}
