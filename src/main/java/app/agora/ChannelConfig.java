/*
 * Join parameters read by RtcThread, which updates micMuted and speakerOn after successful engine
 * calls.
 */
package app.agora;

public class ChannelConfig  extends BaseConfig{
    public String token;
    public String channelName="";
    public int uid;
    public boolean micMuted=false;
    public boolean speakerOn;
    public String encryptionSecret;
    public boolean encrypted=false;

}
