package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Aliyun HTTPDNS's service (served by no public registry; it asks Aliyun's resolvers).
 * No resolver is reached from here: it keeps the hosts and settings it is given and has no IP for
 * any host, so the caller falls back to the system DNS.
 */
public class HttpDnsService {
    private final String sessionId = UUID.randomUUID().toString();
    private final Set<String> preResolveHosts = new LinkedHashSet<>();
    private boolean cachedIPEnabled;
    private boolean expiredIPEnabled;
    private boolean httpsRequestEnabled;
    private boolean preResolveAfterNetworkChanged;

    HttpDnsService() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getIpByHostAsync(String host) {
        HttpDnsLog.d("no HTTPDNS answer for " + host);
        return null;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        setPreResolveHosts(hosts, RequestIpType.v4);
    }

    public void setPreResolveHosts(ArrayList<String> hosts, RequestIpType type) {
        if (hosts != null) {
            preResolveHosts.addAll(hosts);
        }
    }

    public void setCachedIPEnabled(boolean enabled) {
        cachedIPEnabled = enabled;
    }

    public void setExpiredIPEnabled(boolean enabled) {
        expiredIPEnabled = enabled;
    }

    public void setHTTPSRequestEnabled(boolean enabled) {
        httpsRequestEnabled = enabled;
    }

    public void setPreResolveAfterNetworkChanged(boolean enabled) {
        preResolveAfterNetworkChanged = enabled;
    }
}
