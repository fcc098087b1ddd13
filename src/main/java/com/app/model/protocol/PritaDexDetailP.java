package com.app.model.protocol;

import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.PritaDex;

public class PritaDexDetailP extends BaseProtocol {
    private FeedsListP feed_list;
    private PritaDex talk;

    public FeedsListP getFeed_list() {
        return feed_list;
    }

    public void setFeed_list(FeedsListP feed_list) {
        this.feed_list = feed_list;
    }

    public PritaDex getTalk() {
        return talk;
    }

    public void setTalk(PritaDex talk) {
        this.talk = talk;
    }

}
