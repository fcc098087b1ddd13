/*
 * Plugin update response holding version name and code, download URL, MD5, size, feature text,
 * force flag and timestamps. getUpdateP converts it into the UpdateP form. The conversion happens
 * only when a file URL is present, and it always marks the result as a manual download.
 */
package com.app.model.protocol;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/** 插件更新接口 */
public class PluginUpdateP extends BaseProtocol {

    private int id;

    private String package_size_text;

    /**
     * Parsed from JSON but not consulted by getUpdateP, which decides only on file_url.
     */
    private boolean has_new_version;

    /**
     * version_name, version_code, file_url and feature start as empty strings, so an absent key
     * yields "" rather than null; md5, size, platform and the other strings stay null.
     */
    private String version_name = "";

    private String version_code = "";
    private String file_url = "";

    private long updated_at;
    private String md5;
    private String weixin_url;
    private String feature = "";// 版本特性
    /**
     * 0 unless the server sends a value; copied unchanged into UpdateP.
     */
    private int force_update = 0;
    private String size;
    private long bytes;
    private String platform;
    private String created_at_text;
    private boolean isManualDownload = false;// 是否是手动下载

    /**
     * Returns the long byte count widened to double, while setBytes takes a long; for example,
     * 1048576 comes back as 1048576.0.
     */
    public double getBytes() {
        return bytes;
    }

    /**
     * 转换为Update对象
     */
    @JSONField(serialize = false)
    public UpdateP getUpdateP() {
        // A null or empty URL returns null instead of an UpdateP, so callers must check the
        // result; the default "" takes this path when the key is absent.
        if (TextUtils.isEmpty(file_url)) return null;
        UpdateP updateP = new UpdateP();
        updateP.file_url = file_url;
        updateP.version_name = version_name;
        updateP.version_code = version_code;
        updateP.platform = platform;
        updateP.feature = feature;
        updateP.force_update = force_update;
        updateP.md5 = md5;
        updateP.created_at_text = created_at_text;
        updateP.size = size;
        // Set to true on every converted object, regardless of this object's isManualDownload
        // field.
        updateP.isManualDownload = true; // 手动下载
        updateP.bytes = bytes;
        // id, package_size_text, has_new_version, updated_at and weixin_url are not carried over.
        return updateP;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getFeature() {
        return feature;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getForce_update() {
        return force_update;
    }

    public int getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackage_size_text() {
        return package_size_text;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSize() {
        return size;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getWeixin_url() {
        return weixin_url;
    }

    public boolean isHas_new_version() {
        return has_new_version;
    }

    public boolean isManualDownload() {
        return isManualDownload;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public void setHas_new_version(boolean has_new_version) {
        this.has_new_version = has_new_version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManualDownload(boolean isManualDownload) {
        this.isManualDownload = isManualDownload;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackage_size_text(String package_size_text) {
        this.package_size_text = package_size_text;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setWeixin_url(String weixin_url) {
        this.weixin_url = weixin_url;
    }
}
