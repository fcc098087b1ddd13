package com.app.model.protocol.bean;

import java.util.List;

public class ContentMention {
    private String[] mention_ids;

    public String[] getMention_ids() {
        return mention_ids;
    }

    public void setMention_ids(String[] mention_ids) {
        this.mention_ids = mention_ids;
    }

}
