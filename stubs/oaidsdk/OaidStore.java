// Stand-in for the vendor OAID SDK's state (as the app's build named it, oaidsdk.OaidStore): whether
// it was set up and whether the device supports an OAID, which oaid.OaidHelper records and reads.
package oaidsdk;

public class OaidStore {
    public static volatile boolean initialized;
    public static volatile boolean supported;
}
