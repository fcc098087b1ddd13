package com.app.model.protocol;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

public class DynamicListP extends BaseProtocol {
    private List<Dynamic> feeds;
    private List<DynamicComment> feed_comments;
    private List<DynamicComment> feed_likes;
    private List<DynamicComment> notices;
    private int num;
    private int userId;
    private List<TabMenu> tabs;

    public DynamicListP() {
    }

    public List<Dynamic> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<Dynamic> feeds) {
        this.feeds = feeds;
    }

    public List<DynamicComment> getFeed_comments() {
        return feed_comments;
    }

    public void setFeed_comments(List<DynamicComment> feed_comments) {
        this.feed_comments = feed_comments;
    }

    public List<DynamicComment> getFeed_likes() {
        return feed_likes;
    }

    public void setFeed_likes(List<DynamicComment> feed_likes) {
        this.feed_likes = feed_likes;
    }

    public List<DynamicComment> getNotices() {
        return notices;
    }

    public void setNotices(List<DynamicComment> notices) {
        this.notices = notices;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

}
