package com.app.model.protocol.bean;

public class Game {
    private int status;
    private String content;
    private String result;

    public Game() {
    }

    public boolean isOenResult() {
        return "1".equals(result);
    }

    public boolean isTwoResult() {
        return "2".equals(result);
    }

    public boolean isThreeResult() {
        return "3".equals(result);
    }

    public boolean isFourResult() {
        return "4".equals(result);
    }

    public boolean isFiveResult() {
        return "5".equals(result);
    }

    public boolean isSixResult() {
        return "6".equals(result);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
