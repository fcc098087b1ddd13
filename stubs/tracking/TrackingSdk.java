// Stand-in for the instance of Huawei's analytics SDK (HMS HiAnalytics, not served by the
// registries here), as the app's build named it: the calls app.tracking.hms makes on it. Nothing
// creates one here (no HMS Core), so HmsSdkHolder stays empty and the facade reports nothing.
package tracking;

import android.content.Context;

import java.util.LinkedHashMap;

public interface TrackingSdk {
    void trackEvent(Context context, String eventName, String value);

    void trackData(int type, String name, LinkedHashMap<String, String> data);

    void stop(int type);
}
