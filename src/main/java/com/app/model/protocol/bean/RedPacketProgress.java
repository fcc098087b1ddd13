/*
 * Holds the progress state of one red packet opening: a `begin_at` and `end_at` pair of long
 * values, the `tip` and `end_tip` texts, a button label, and `reply_type`, which the two
 * predicates map to audio or text replies. The predicates are excluded from fastjson
 * serialization.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 开红包进度显示
 **/
public class RedPacketProgress extends BaseProtocol{

    /**
     * The class keeps no ordering between `begin_at` and `end_at`, and both read 0 until set.
     */
    private long end_at;
    private long begin_at;
    private String tip;
    private String end_tip;
    private String reply_type;
    private String button_content;

    public long getBegin_at() {
        return begin_at;
    }

    public String getButton_content() {
        return button_content;
    }

    public long getEnd_at() {
        return end_at;
    }

    public String getEnd_tip() {
        return end_tip;
    }

    public String getReply_type() {
        return reply_type;
    }

    public String getTip() {
        return tip;
    }

    @JSONField(serialize = false)
    public boolean isAudioReply() {
        // Calls `equals` on the literal, so a null `reply_type` yields false instead of throwing;
        // any value other than "audio" or "text" makes both predicates false.
        return "audio".equals(reply_type);
    }

    @JSONField(serialize = false)
    public boolean isTextReply() {
        return "text".equals(reply_type);
    }

    public void setBegin_at(long begin_at) {
        this.begin_at = begin_at;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public void setEnd_tip(String end_tip) {
        this.end_tip = end_tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    @Override
    public String toString() {
        // Omits `reply_type`, so the reply mode does not show in this string.
        return "RedPacketProgress{" +
                "end_at=" + end_at +
                ", begin_at=" + begin_at +
                ", tip='" + tip + '\'' +
                ", end_tip='" + end_tip + '\'' +
                ", button_content='" + button_content + '\'' +
                '}';
    }
}
