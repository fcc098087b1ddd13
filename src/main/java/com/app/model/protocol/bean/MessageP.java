package com.app.model.protocol.bean;

import java.util.List;
import com.app.model.protocol.BaseProtocol;

public class MessageP extends BaseProtocol {
    private String report_url;
    private List<Chat> messages;
    private String model;

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public List<Chat> getMessages() {
        return messages;
    }

    public void setMessages(List<Chat> messages) {
        this.messages = messages;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

}
