package com.app.model.protocol.bean;

import android.net.Uri;

/**
 * A client url such as "app://families/detail?id=12", read for its query parameters.
 */
public class ClientUrl {
    private String url;
    private Uri uri;

    public ClientUrl(String url) {
        this.url = url;
        if (url != null) {
            uri = Uri.parse(url);
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null when the url is missing, opaque or has no such parameter.
     */
    public String getQuery(String key) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }
}
