package com.app.model.protocol.bean;

public class Level {
    public int level;
    public String value;
    public String describe;
    public String level_icon_url;
    private String left_icon_url;
    private String right_icon_url;
    private long fraction;
    private String descriptions;
    private long molecule;
    private String click_url;

    public Level() {
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLeft_icon_url() {
        return left_icon_url;
    }

    public void setLeft_icon_url(String left_icon_url) {
        this.left_icon_url = left_icon_url;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public String getDescribe() {
        return describe;
    }

    public long getFraction() {
        return fraction;
    }

    public void setFraction(long fraction) {
        this.fraction = fraction;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public long getMolecule() {
        return molecule;
    }

    public void setMolecule(long molecule) {
        this.molecule = molecule;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

}
