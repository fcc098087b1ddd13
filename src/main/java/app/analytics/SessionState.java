package app.analytics;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.List;

/**
 * A script page engine the router can hand pages to (RuntimeData.getWeexAdapter); the router opens
 * them natively when there is none.
 */
public interface SessionState {

    /**
     * Maps a tab:// address to the page the engine holds for it.
     */
    String resolveUrl(String url);

    void setProtocolUrls(List<ProtocolUrlB> protocolUrls);

    void setUrl(String url, String title, boolean needRefresh);

    void setUrlFlags(String url, String title, boolean needRefresh, boolean isTask);
}
