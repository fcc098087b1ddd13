package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class FeedsListP extends BaseProtocol {
    private List<Dynamic> feeds;

    public FeedsListP() {
    }

    public List<Dynamic> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<Dynamic> feeds) {
        this.feeds = feeds;
    }

}
