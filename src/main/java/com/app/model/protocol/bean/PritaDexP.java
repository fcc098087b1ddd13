package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class PritaDexP extends BaseProtocol {
    private List<PritaDex> talks;

    public PritaDexP() {
    }

    public List<PritaDex> getTalks() {
        return talks;
    }

    public void setTalks(List<PritaDex> talks) {
        this.talks = talks;
    }

}
