package com.app.model.form;

/**
 * One payment to make: the pay url, the way to pay, the order and its amount.
 */
public class PayForm extends Form {
    public String url;
    public String payType;
    public String orderId;
    public double amount;
    public boolean showTip;

    public PayForm() {
    }

    public PayForm(String url, String payType, String orderId, double amount) {
        this.url = url;
        this.payType = payType;
        this.orderId = orderId;
        this.amount = amount;
    }
}
