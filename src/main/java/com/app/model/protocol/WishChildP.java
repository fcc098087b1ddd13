package com.app.model.protocol;

import com.app.model.protocol.bean.WishChild;

import java.util.List;

public class WishChildP extends BaseProtocol {
    private List<WishChild> gift_num;
    private List<WishChild> return_way;

    public List<WishChild> getGift_num() {
        return gift_num;
    }

    public void setGift_num(List<WishChild> gift_num) {
        this.gift_num = gift_num;
    }

    public List<WishChild> getReturn_way() {
        return return_way;
    }

    public void setReturn_way(List<WishChild> return_way) {
        this.return_way = return_way;
    }

}
