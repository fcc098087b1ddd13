package com.app.model.net;

/**
 * 请求参数(表单的一个字段)
 */
public class NameValuePair {

    private String name;
    private String value;
    /**
     * Marks a field the server may take encrypted (only "mobile" is sent so). The tree has no rule
     * for it, so the value goes as given.
     */
    private boolean encrypt = false;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public NameValuePair(boolean encrypt, String name, String value) {
        this(name, value);
        this.encrypt = encrypt;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
