package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

public class ProductChannels extends BaseProtocol {
    private String service_time;
    private String service_mobile;
    private List<Product> products;
    private List<PaymentChannel> payment_channels;

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }


    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<PaymentChannel> getPayment_channels() {
        return payment_channels;
    }

    public void setPayment_channels(List<PaymentChannel> payment_channels) {
        this.payment_channels = payment_channels;
    }
}
