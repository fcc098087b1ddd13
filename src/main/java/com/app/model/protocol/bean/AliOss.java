package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class AliOss extends BaseProtocol {
    /**
     * 文件上传的地址(表单上传,文件字段名为file)
     */
    private String upload_url;

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }
}
