package app.detect;

/**
 * What the app gives ServiceProbe: it may rewrite a built report before it is sent, hears that a
 * hooked view fired, names the directory the probe keeps its files in, and hears of devices found
 * on the local network.
 */
public interface ReportListener {
    String getData(String report);

    void report(String source);

    String fileDirectory();

    void reportScan(String deviceName, String deviceId);
}
