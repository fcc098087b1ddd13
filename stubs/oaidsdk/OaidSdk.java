// Stand-in for the vendor OAID SDK's entry (as the app's build named it, oaidsdk.OaidSdk; not
// served by the registries here): the shared instance oaid.OaidHelper asks whether the device
// offers an OAID and for the id itself. The host has no id service, so it offers none.
package oaidsdk;

import android.content.Context;

public class OaidSdk {
    public static class Sdk {
        public static final Sdk instance = new Sdk();

        public boolean isSupported(Context context) {
            return false;
        }

        /** The id stored under the key; there is none here. */
        public String getValue(Context context, String key) {
            return "";
        }
    }
}
