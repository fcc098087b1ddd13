package com.app.model.protocol;

import com.app.model.protocol.bean.Wish;
import com.app.model.protocol.bean.WishChild;
import java.util.ArrayList;
import java.util.List;

public class WishP extends BaseProtocol {
    private List<Wish> wishes;
    private List<WishChild> gift_num;

    public WishP() {
    }

    public List<Wish> getWishes() {
        return wishes;
    }

    public void setWishes(List<Wish> wishes) {
        this.wishes = wishes;
    }

    public List<WishChild> getGift_num() {
        return gift_num;
    }

    public void setGift_num(List<WishChild> gift_num) {
        this.gift_num = gift_num;
    }

}
