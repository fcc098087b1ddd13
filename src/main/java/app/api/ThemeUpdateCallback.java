/*
 * Handles the theme response fetched by setPushEnabled and decides whether to download a package.
 * With zip themes off it reports true at once. A missing theme or file URL reports
 * obj.isErrorNone(), or true when obj is null. Otherwise the zip is unpacked into the Weex JS
 * path, and ThemeUnzipListener reports back.
 */
package app.api;

import android.text.TextUtils;

import app.analytics.ServiceFactory;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.util.WeexUtil;
import com.app.util.ZIP;

class ThemeUpdateCallback extends RequestDataCallback<ClientThemesP> {
    /**
     * Package-visible so ThemeUnzipListener can read the router, callback and refresh flag.
     */
    final BaseUrlRouter outer;
    final RequestDataCallback callback;
    final boolean refreshOnDone;

    public ThemeUpdateCallback(BaseUrlRouter router, RequestDataCallback callback, boolean refresh) {
        outer = router;
        this.callback = callback;
        refreshOnDone = refresh;
    }

    @Override
    public void dataCallback(ClientThemesP obj) {

        Boolean useZip = ServiceFactory.userApi().getAppConfig2().isUseZip();

        // With zip disabled but no callback, execution continues to the checks below; the download
        // itself stays gated by useZip.
        if (!useZip) {
            if (null != callback) {
                callback.dataCallback(true);
                return;
            }
        }

        if (obj == null || obj.getClient_theme() == null || TextUtils.isEmpty(obj
                .getClient_theme().getFile_url())) {
            final boolean isErrorNone = (obj == null) || obj
                    .isErrorNone();
            if (callback != null) {
                callback.dataCallback(isErrorNone);
            }
            return;
        }

        if (useZip && obj.getClient_theme().getFile_url() != null && !obj.getClient_theme().getFile_url().isEmpty()) {
            ZIP.downloadZipAndUnzip(refreshOnDone, obj.getClient_theme().getFile_url(), WeexUtil.getWeexJsPath(),
                    new ThemeUnzipListener(this, obj));
        }

    }
}
