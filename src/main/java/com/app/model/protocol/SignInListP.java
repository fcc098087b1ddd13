package com.app.model.protocol;

import com.app.model.protocol.bean.SignIn;
import java.util.List;

public class SignInListP extends BaseProtocol {
    private boolean is_complete;
    private List<SignIn> daily_bonus;
    private String num;

    public SignInListP() {
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public List<SignIn> getDaily_bonus() {
        return daily_bonus;
    }

    public void setDaily_bonus(List<SignIn> daily_bonus) {
        this.daily_bonus = daily_bonus;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
