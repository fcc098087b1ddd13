/*
 * Receives the result of unzipping a downloaded theme package and reports a Boolean to the
 * parent's callback. On success it stores the new theme version. When the parent asked for a
 * refresh, it also deletes the file named by the config's xCode from the unzip location and, for
 * dynamic tabs, rebuilds tab data. Without a callback it refreshes the Weex page instead.
 * Callbacks run inside a Looper prepared on the calling thread.
 */
package app.api;

import android.os.Looper;

import com.app.model.RuntimeData;
import com.app.model.protocol.ClientThemesP;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.util.ZIP;

import java.io.File;

/**
 * Handles the result of unzipping a downloaded theme package.
 */
class ThemeUnzipListener implements ZIP.IUnZipListener {
    private final ThemeUpdateCallback parent;
    private final ClientThemesP themes;

    ThemeUnzipListener(final ThemeUpdateCallback enclosing, ClientThemesP client) {
        parent = enclosing;
        themes = client;
    }

    @Override
    public void failed() {

        if (parent.callback != null) {

            // A Looper is prepared only when this thread lacks one; loop() then blocks this thread
            // until that looper quits.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            parent.callback.dataCallback(Boolean.FALSE);

            if (Looper.myLooper() != null) {

                Looper.loop();
            }

        }
    }

    @Override
    public void success(String file) {

        MLog.d("mira", "success " + file);

        // Stored before any refresh, so later client_theme_version comparisons in the router match
        // the installed theme.
        RuntimeData.getInstance().setThemeVersion("" + themes.getClient_theme().getVersion_code());

        if (parent.refreshOnDone) {

            File f = new File(file, RuntimeData
                    .getInstance().getAppConfig().xCode);
            if (f.exists()) {
                f.delete();
            }
            if (RuntimeData.getInstance().getAppConfig().isDynamicTab()) {
                Util.getAnalysisZipJson();
            }

            if (parent.callback != null) {

                Looper.prepare();

                parent.callback.dataCallback(Boolean.TRUE);

                Looper.loop();

            } else {
                parent.outer.refreshWeexPage(null);
            }

        } else if (parent.callback != null) {

            Looper.prepare();

            parent.callback.dataCallback(Boolean.TRUE);

            Looper.loop();


        }
    }
}
