/*
 * Supplies a shared InviteLinkAdapter to callers through a single getter.
 */
package app.provider;

import app.discovery.InviteLinkAdapter;

public interface DataProvider {
    /**
     * 获取共享数据
     */
    InviteLinkAdapter getData();
}
