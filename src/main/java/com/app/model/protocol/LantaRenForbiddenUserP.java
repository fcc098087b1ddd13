package com.app.model.protocol;

import com.app.model.protocol.bean.User;
import java.util.List;
public class LantaRenForbiddenUserP extends BaseProtocol {
    private List<User> forbidden_list;

    public List<User> getForbidden_list() {
        return forbidden_list;
    }

    public void setForbidden_list(List<User> forbidden_list) {
        this.forbidden_list = forbidden_list;
    }

}
