package com.app.model.protocol.bean;

import java.util.List;

public class Product {
    private boolean is_selected;
    private List<GuideInfo> guide_infos;
    private int give_diamond_amount;
    private String tag_text;
    private String id;
    private String name;
    private String amount;
    private String price;

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public List<GuideInfo> getGuide_infos() {
        return guide_infos;
    }

    public void setGuide_infos(List<GuideInfo> guide_infos) {
        this.guide_infos = guide_infos;
    }

    public int getGive_diamond_amount() {
        return give_diamond_amount;
    }

    public void setGive_diamond_amount(int give_diamond_amount) {
        this.give_diamond_amount = give_diamond_amount;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class GuideInfo {

        private String image_url;

        private String tag_url;

        private String name;



        public String getImage_url() {
            return image_url;
        }


        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }


        public String getTag_url() {
            return tag_url;
        }


        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }


        public String getName() {
            return name;
        }


        public void setName(String name) {
            this.name = name;
        }


    }

}
