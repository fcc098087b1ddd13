package io.agora.rtc.video;

/** Stand-in for Agora's ChannelMediaInfo (the served SDK loads Android-only native code): one channel of a media relay. */
public class ChannelMediaInfo {
    public final String channelName;
    public final String token;
    public final int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
