package io.agora.rtc.video;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Agora's ChannelMediaRelayConfiguration (the served SDK loads Android-only native code): the source and destination channels of a relay. */
public class ChannelMediaRelayConfiguration {
    private ChannelMediaInfo src;
    private final Map<String, ChannelMediaInfo> dest = new LinkedHashMap<>();

    public void setSrcChannelInfo(ChannelMediaInfo info) {
        src = info;
    }

    public void setDestChannelInfo(String channelName, ChannelMediaInfo info) {
        dest.put(channelName, info);
    }

    public ChannelMediaInfo getSrcChannelMediaInfo() {
        return src;
    }

    public Map<String, ChannelMediaInfo> getDestChannelMediaInfos() {
        return dest;
    }
}
