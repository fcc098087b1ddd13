package com.app.model.protocol;

public class ZalrafenP extends BaseProtocol {
    private int status;
    private String certify_id;
    private String verify_no;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }

    public String getVerify_no() {
        return verify_no;
    }

    public void setVerify_no(String verify_no) {
        this.verify_no = verify_no;
    }

}
