/*
 * Decides HTTPS host-name checks: one fixed host name is accepted outright, and every other host
 * is passed to the platform's default verifier.
 */
package app.auth;

import com.baidu.lbsapi.auth.g;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 
 * 服务端鉴权host鉴别类，允许百度api访问,其他走系统默认的策略
 *
 */
public class BaiduHostnameVerifier implements HostnameVerifier {
    /**
     * The argument is not stored or used.
     */
    public BaiduHostnameVerifier(g app) {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        if ("api.map.baidu.com".equals(host)) {
            return true;
        }
        HostnameVerifier hv = HttpsURLConnection
                .getDefaultHostnameVerifier();
        return hv.verify(host, session);
    }

}
