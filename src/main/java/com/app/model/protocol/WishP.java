package com.app.model.protocol;

import com.app.model.protocol.bean.Wish;
import java.util.ArrayList;
import java.util.List;

public class WishP extends BaseProtocol {
    private List<Wish> wishes;
    private String gift_num;

    public WishP() {
    }

    public List<Wish> getWishes() {
        return wishes;
    }

    public void setWishes(List<Wish> wishes) {
        this.wishes = wishes;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

}
