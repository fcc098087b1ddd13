/*
 * Declares URL helpers that take raw URL Strings, plus one that takes a List of ProtocolUrlB
 * beans. Only insertURL returns a value, a String.
 */
package app.analytics;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.List;

public interface ProtocolUrlApi {

    String insertURL(String rawUrl);

    void recordURLKey(String rawUrl, String title, boolean pathOnly, boolean attachCustomerSign);

    void openProtocolUrl(String rawUrl, String title, boolean pathOnly);

    void saveProtocolUrls(List<ProtocolUrlB> protocolUrls);
}
