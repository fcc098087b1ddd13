package com.app.views.guideview;

/**
 * 要突出显示的view的形状
 */
public enum ShapeType {
    /**
     * 长方形
     */
    Rectangle,
    /**
     * 圆形
     */
    Circle,
    /**
     * 椭圆形
     */
    Oval,

    /**
     * The target area is drawn with near-transparent white, so it stays under the mask and is not
     * lit.
     */
    NOLIGHT,

    /**
     * 自定义(莫得实现)
     */
    CUSTOM
}
