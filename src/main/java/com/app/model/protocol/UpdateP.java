package com.app.model.protocol;

public class UpdateP extends BaseProtocol {
    public String file_url;
    public int force_update;
    public String version_name;
    public String feature;
    public boolean isManualDownload;
    public String md5;
    public long bytes;
    public String created_at_text;
    public String size;
    public String version_code;
    public String platform;

    public UpdateP() {
    }

}
