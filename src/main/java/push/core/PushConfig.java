/*
 * Carries a push channel's settings: an enabled flag set in the constructor, plus app id, key,
 * secret, region, channel, and extra strings that start empty. configureAuth and setAppIdAndKey
 * return this, so they can be chained after the constructor.
 */
package push.core;

public class PushConfig {

    public boolean enabled = false;
    public String appId = "";
    public String appKey = "";
    public String region = "";
    public String appSecret = "";
    /**
     * channel and extra have no setters here; they stay empty unless their public fields are
     * assigned directly.
     */
    public String channel = "";
    public String extra = "";

    public PushConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public String getChannel() {
        return channel;
    }

    public String getRegion() {
        return region;
    }

    public String getAppKey() {
        return appKey;
    }

    public PushConfig configureAuth(String appSecret, String region) {
        this.appSecret = appSecret;
        this.region = region;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public PushConfig setAppIdAndKey(String aid, String key) {
        this.appId = aid;
        this.appKey = key;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getExtra() {
        return extra;
    }
}
