package com.heytap.msp.push.mode;

/** Stand-in for OPPO push's DataMessage (not served): a pass-through message, type 4103. */
public class DataMessage extends BaseMode {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getType() {
        return 4103;
    }
}
