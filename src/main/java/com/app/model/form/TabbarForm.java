package com.app.model.form;

import java.util.HashMap;

/**
 * Parameters handed to the tab the main page switches to.
 */
public class TabbarForm extends Form {
    private HashMap<String, Object> params;

    public TabbarForm() {
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
