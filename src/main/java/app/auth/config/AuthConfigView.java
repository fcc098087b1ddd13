/*
 * Receives the user once the client configuration has been fetched and stored.
 */
package app.auth.config;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.User;

/**
 * 启动配置的View层
 */
public interface AuthConfigView extends BaseView {

    void onUserAuthorized(User user);
}
