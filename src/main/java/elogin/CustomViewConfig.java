package elogin;

import android.util.ArrayMap;

/**
 * 授权页上的自定义布局: 布局id, 以及其中可点击控件的id与事件名
 */
public class CustomViewConfig {
    public int layoutId;
    public ArrayMap<Integer, String> clickViews;

    public CustomViewConfig(int layoutId, ArrayMap<Integer, String> clickViews) {
        this.layoutId = layoutId;
        this.clickViews = clickViews;
    }
}
