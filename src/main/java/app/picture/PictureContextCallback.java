package app.picture;

import android.content.Context;

import java.util.List;

/**
 * 带上下文的预览回调。
 *
 * @param <T> 数据类型
 */
public interface PictureContextCallback<T> {
    /**
     * 开始预览。
     *
     * @param context  上下文
     * @param dataList 数据集合
     * @param position 位置
     */
    void onPreview(Context context, List<T> dataList, int position);
}
