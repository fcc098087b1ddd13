package com.app.model.protocol;

import com.app.model.protocol.bean.CommentOption;
import com.app.model.protocol.bean.User;
import java.util.List;

public class CommentOptionListP extends BaseProtocol {
    private User user;
    private List<CommentOption> comment_options;
    private String amount_diamond;
    private int duration;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<CommentOption> getComment_options() {
        return comment_options;
    }

    public void setComment_options(List<CommentOption> comment_options) {
        this.comment_options = comment_options;
    }

    public String getAmount_diamond() {
        return amount_diamond;
    }

    public void setAmount_diamond(String amount_diamond) {
        this.amount_diamond = amount_diamond;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
