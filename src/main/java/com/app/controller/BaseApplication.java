/*
 * Handles the application's move to the foreground and to the background. Becoming active
 * reconnects the push socket when logged in, resets the badge and calls releaseNetwork. Entering
 * the background sends a user log for a logged-in session and crops the local database.
 * reportAppStatus forwards the status to the server; for status "1" it also posts event 7 on the
 * default EventBus and may reconnect.
 */
package com.app.controller;

import badge.BadgeManager;

import app.chat.push.WsMessageHandler;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import com.app.activity.CoreApplication;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.dao.DaoManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用控制类
 *
 */
public class BaseApplication extends CoreApplication {

    @Override
    public void becomeActive() {
        super.becomeActive();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        BadgeManager.getInstance().resetBadge();

        WsMessageHandler.getInstance().releaseNetwork();
    }


    @Override
    public void enterBackground() {
        super.enterBackground();
        if (RuntimeData.getInstance().isLogin) {
            ServiceFactory.userApi().getUserApi().sendLog(null);
        }

        DaoManager.instance().cropData(new CustomerCallback() {
            @Override
            public void customerCallback(int action) {
                // 删除成功、失败都不处理
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void reportAppStatus(String status, RequestDataCallback<GeneralResultP> lis) {
        ApiFacade.getWishApi().reportClientStatus(status, lis); // 上报前后台
        if ("1".equals(status)) {
            EventBus.getDefault().post(7);
            DaoManager dm = DaoManager.instance();
            // The reconnect is tried only while the database is open, so a status "1" report sent
            // before the DAO opens still goes to the server and still posts the event, but leaves
            // the socket alone.
            if (dm.isOpened()) WsMessageHandler.getInstance().connectIfLoggedIn();
        }
    }

}
