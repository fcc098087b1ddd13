package com.app.model.protocol;

import com.app.model.protocol.bean.Fish;
import java.util.List;

public class FishesP extends BaseProtocol {
    private List<?> pop;
    private List<?> float_window;
    private List<Fish> top;

    public List<?> getPop() {
        return pop;
    }

    public void setPop(List<?> pop) {
        this.pop = pop;
    }

    public List<?> getFloat_window() {
        return float_window;
    }

    public void setFloat_window(List<?> float_window) {
        this.float_window = float_window;
    }

    public List<Fish> getTop() {
        return top;
    }

    public void setTop(List<Fish> top) {
        this.top = top;
    }

}
