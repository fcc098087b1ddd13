package com.app.model.protocol.bean;

import java.util.List;

public class TipPopup {
    public static final String BUTTON_NO_BACKGROUND = "no_background";
    public static final String BUTTON_BACKGROUND = "background";
    public static final String BUTTON_CLOSE = "close";
    private String content;
    private List<Product> products;
    private String title;
    private List<Button> buttons;
    private String style;
    private List<PaymentChannel> payment_channels;
    private String icon;
    private List<Family> families;
    private String title_text;
    private String fee_fr;
    private String icon1;
    private boolean show_close;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<PaymentChannel> getPayment_channels() {
        return payment_channels;
    }

    public void setPayment_channels(List<PaymentChannel> payment_channels) {
        this.payment_channels = payment_channels;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Family> getFamilies() {
        return families;
    }

    public void setFamilies(List<Family> families) {
        this.families = families;
    }

    public String getTitle_text() {
        return title_text;
    }

    public void setTitle_text(String title_text) {
        this.title_text = title_text;
    }

    public String getFee_fr() {
        return fee_fr;
    }

    public void setFee_fr(String fee_fr) {
        this.fee_fr = fee_fr;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public boolean isShow_close() {
        return show_close;
    }

    public void setShow_close(boolean show_close) {
        this.show_close = show_close;
    }

}
