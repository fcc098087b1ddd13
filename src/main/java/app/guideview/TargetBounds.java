package app.guideview;

import com.app.views.guideview.ShapeType;

/**
 * 高亮区域：GuideBuilder.buildInfo 填写，right、top 为左上角坐标，bottom 为宽，left 为高
 */
public class TargetBounds {
    public ShapeType anchorView;
    public int right;
    public int top;
    public int bottom;
    public int left;
}
