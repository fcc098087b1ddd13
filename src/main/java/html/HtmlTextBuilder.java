package html;

import android.text.TextUtils;

/**
 * 拼接带颜色和字号的html文本片段, 给支持html的TextView显示
 */
public class HtmlTextBuilder {
    private final StringBuilder html = new StringBuilder();

    /**
     * @param color 颜色, 如#ffffff
     * @param size  字号(px)
     */
    public HtmlTextBuilder append(String text, String color, int size) {
        html.append("<font color=\"").append(color).append("\" size=\"").append(size).append("\">")
                .append(TextUtils.htmlEncode(text).replace(" ", "&nbsp;")).append("</font>");
        return this;
    }

    @Override
    public String toString() {
        return html.toString();
    }
}
