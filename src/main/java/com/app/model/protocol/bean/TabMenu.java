/*
 * Describes one tab or menu entry read from JSON (titles, colours, icons, a target url, style,
 * code and rank), together with client-side state that is kept out of serialization: the attached
 * Fragment, index, image resource id, running flag and page level. The url drives three
 * predicates: isTelriNex does a substring test for the fast-dialog route, while isFastAudio and
 * isFastVideo need the exact audio or video form of that route. destroy drops the Fragment
 * reference held on the bean.
 */
package com.app.model.protocol.bean;

import androidx.fragment.app.Fragment;

import com.app.model.protocol.CoreProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TabMenu extends CoreProtocol {

    private String title;
    private String title_color;
    private String sub_title_color;
    private String sub_head;
    private String bg_url;
    private String icon_url;
    private String select_icon_url;
    private String tag_url;
    private String url;
    private String style;
    private boolean anima;
    private boolean throwBall;
    private boolean is_select;
    private String code;
    private int rank;
    /**
     * The Fragment is held directly on the bean and excluded from JSON; destroy sets it to null so
     * the bean stops referencing it.
     */
    @JSONField(serialize = false)
    private Fragment fragment;
    private List<String> sub_heads;
    /**
     * Client-side position and page data: index, imageResId and pageLevel are set in code and are
     * not written into JSON output.
     */
    @JSONField(serialize = false)
    private int index;
    private boolean is_remind;
    @JSONField(serialize = false)
    private boolean isRunning;
    @JSONField(serialize = false)
    private int imageResId;
    @JSONField(serialize = false)
    private String pageLevel;

    public String getPageLevel() {
        return pageLevel;
    }

    public void setPageLevel(String pageLevel) {
        this.pageLevel = pageLevel;
    }

    @JSONField(serialize = false)
    public boolean isTelriNex(){
        return url != null && url.contains("app://dialogs/fast");
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Needs an exact match on the whole url. A url with an extra or reordered query parameter,
     * such as "...?type=audio&x=1", returns false even though isTelriNex still returns true for
     * it.
     */
    @JSONField(serialize = false)
    public boolean isFastAudio(){
        return ("app://dialogs/fast?type=audio").equals(url);
    }


    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @JSONField(serialize = false)
    public boolean isFastVideo(){
        // Exact-match counterpart of isFastAudio; calling equals on the literal means a null url
        // returns false instead of throwing.
        return ("app://dialogs/fast?type=video").equals(url);
    }
    public Fragment getFragment() {
        return fragment;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getSub_title_color() {
        return sub_title_color;
    }

    public void setSub_title_color(String sub_title_color) {
        this.sub_title_color = sub_title_color;
    }


    public String getSub_head() {
        return sub_head;
    }

    public void setSub_head(String sub_head) {
        this.sub_head = sub_head;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getSelect_icon_url() {
        return select_icon_url;
    }

    public void setSelect_icon_url(String select_icon_url) {
        this.select_icon_url = select_icon_url;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isAnima() {
        return this.anima;
    }

    public void setAnima(boolean anima) {
        this.anima = anima;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<String> getSub_heads() {
        return sub_heads;
    }

    public void setSub_heads(List<String> sub_heads) {
        this.sub_heads = sub_heads;
    }

    /**
     * isRunning is excluded from JSON only through its field annotation; its getter and setter
     * carry no annotation.
     */
    public boolean isRunning() {
        return isRunning;
    }


    public void setRunning(boolean running) {
        isRunning = running;
    }


    /**
     * Clears only the fragment; index, isRunning, pageLevel and the JSON fields keep their values,
     * so the bean can still be read after this call.
     */
    @JSONField(serialize = false)
    public void destroy() {
        this.fragment = null;
    }

    /**
     * Includes fragment, so an attached Fragment's own toString is called; after destroy it prints
     * null.
     */
    @Override
    public String toString() {
        return "TabMenu{" +
                "title='" + title + '\'' +
                ", title_color='" + title_color + '\'' +
                ", sub_title_color='" + sub_title_color + '\'' +
                ", sub_head='" + sub_head + '\'' +
                ", bg_url='" + bg_url + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", select_icon_url='" + select_icon_url + '\'' +
                ", tag_url='" + tag_url + '\'' +
                ", url='" + url + '\'' +
                ", style='" + style + '\'' +
                ", is_select=" + is_select +
                ", code='" + code + '\'' +
                ", rank=" + rank +
                ", anima=" + anima+
                ", throwBall=" + throwBall+
                ", is_remind=" + is_remind+
                ", sub_heads=" + sub_heads +
                ", index=" + index +
                ", fragment=" + fragment +
                ", isRunning=" + isRunning +
                ", pageLevel='" + pageLevel + '\'' +
                '}';
    }
}
