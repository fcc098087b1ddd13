package com.app.model.protocol;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GiftP;
import java.util.List;

public class GiftListP extends BaseProtocol {
    private List<GiftP> ranks;
    private int diamond_amount;
    private List<Gift> gifts;
    private String user_gift_num;
    private String gift_total_num;
    private String noble_recharge_url;

    public List<GiftP> getRanks() {
        return ranks;
    }

    public void setRanks(List<GiftP> ranks) {
        this.ranks = ranks;
    }

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public String getUser_gift_num() {
        return user_gift_num;
    }

    public void setUser_gift_num(String user_gift_num) {
        this.user_gift_num = user_gift_num;
    }

    public String getGift_total_num() {
        return gift_total_num;
    }

    public void setGift_total_num(String gift_total_num) {
        this.gift_total_num = gift_total_num;
    }

    public String getNoble_recharge_url() {
        return noble_recharge_url;
    }

    public void setNoble_recharge_url(String noble_recharge_url) {
        this.noble_recharge_url = noble_recharge_url;
    }

}
