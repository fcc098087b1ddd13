package com.app.model.protocol.bean;

public class Button {
    private String style;
    private String client_url;
    private String content;
    private String text_color;
    private String start_color;
    private String end_color;
    private String stroke_color;

    public Button() {
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getStart_color() {
        return start_color;
    }

    public void setStart_color(String start_color) {
        this.start_color = start_color;
    }

    public String getEnd_color() {
        return end_color;
    }

    public void setEnd_color(String end_color) {
        this.end_color = end_color;
    }

    public String getStroke_color() {
        return stroke_color;
    }

    public void setStroke_color(String stroke_color) {
        this.stroke_color = stroke_color;
    }

}
