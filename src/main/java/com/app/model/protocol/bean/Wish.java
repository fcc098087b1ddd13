package com.app.model.protocol.bean;

import java.util.List;

public class Wish {
    private List<ContributeRank> contribute_rank;
    private String gift_id;
    private String gift_image_url;
    private String gift_num;
    private String gift_name;
    private int id;
    private int return_way_id;
    private String select_way_text;

    public Wish() {
    }

    public List<ContributeRank> getContribute_rank() {
        return contribute_rank;
    }

    public void setContribute_rank(List<ContributeRank> contribute_rank) {
        this.contribute_rank = contribute_rank;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_image_url() {
        return gift_image_url;
    }

    public void setGift_image_url(String gift_image_url) {
        this.gift_image_url = gift_image_url;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReturn_way_id() {
        return return_way_id;
    }

    public void setReturn_way_id(int return_way_id) {
        this.return_way_id = return_way_id;
    }

    public String getSelect_way_text() {
        return select_way_text;
    }

    public void setSelect_way_text(String select_way_text) {
        this.select_way_text = select_way_text;
    }

}
