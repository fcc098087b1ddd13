/*
 * Contract for supplying a string-to-string header map for a given key.
 */
package headers;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders(String key);
}
