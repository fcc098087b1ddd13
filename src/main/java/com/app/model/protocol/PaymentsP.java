package com.app.model.protocol;

public class PaymentsP extends BaseProtocol {
    private String result_url;
    private String url;
    private String order_info;

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The signed order the pay SDK takes: Alipay's order string, or WeChat Pay's request as JSON.
     */
    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }
}
