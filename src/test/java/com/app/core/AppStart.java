package com.app.core;

import androidx.test.core.app.ApplicationProvider;

import app.api.AppController;
import app.api.BaseUrlRouterActivity;
import appinfo.AppBuildInfo;

import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UserListP;

import callback.DownloadCallback;

import java.util.Hashtable;
import java.util.Map;

/**
 * Starts the app's runtime the way KiwiApplication does: an AppConfig with the server URL list
 * and the router, handed to AppController.init with the app's runtime data.
 */
public final class AppStart {
    private AppStart() {
    }

    public static AppConfig start(String serverUrl, BaseUrlRouterActivity router) {
        AppConfig config = new AppConfig(ApplicationProvider.getApplicationContext());
        config.urls = AppBuildInfo.encodeUrls(serverUrl);
        config.appFunctionRouter = router;
        config.startActivity = com.bravatro.assemble.activity.LauncherActivity.class;
        config.mainActivity = com.bravatro.assemble.activity.MainActivity.class;
        config.weChatConfig = new AppConfig.WeChatConfig(AppBuildInfo.weChatAppId, AppBuildInfo.weChatAppSecret);
        config.agoraId = com.app.util.BaseConst.AGORA_APP_ID;
        AppController.getInstance().init(ApplicationProvider.getApplicationContext(), config,
                BaseRuntimeData.getInstance());
        return config;
    }

    /**
     * The base router; the host actions RoomPopupController adds in the app (sharing, themes,
     * restart, ...) do nothing here.
     */
    public static class Router extends BaseUrlRouterActivity {
        /** The dynamics seen, as the app's router (RoomPopupController) keeps them: the feed's pages read them on resume. */
        private final Map<String, Dynamic> dynamics = new Hashtable<>();

        /** The user lists a list hands to the screen it opens, as the app's router keeps them. */
        private final Map<String, UserListP> userLists = new Hashtable<>();

        @Override
        public Map<String, Dynamic> getDynamicMap() {
            return dynamics;
        }

        @Override
        public void putUserList(String channel, UserListP userList) {
            userLists.put(channel, userList);
        }

        @Override
        public boolean isUrlHandled(String url) {
            return userLists.containsKey(url);
        }

        @Override
        public UserListP getUserList(String url) {
            return userLists.get(url);
        }

        @Override
        public void removeUserList(String channel) {
            userLists.remove(channel);
        }

        @Override
        public void shareContent(ShareB share) {
        }

        @Override
        public void openWebPage(String url, boolean login) {
        }

        @Override
        public void bindThirdAccount(String url, DownloadCallback callback) {
        }

        @Override
        public boolean isFirstLaunch() {
            return false;
        }

        @Override
        public void fetchThemes(RequestDataCallback<ClientThemesP> callback) {
        }

        @Override
        public void checkUpdate() {
        }

        @Override
        public void restartApp() {
        }

        @Override
        public void refreshToken() {
        }

        @Override
        public void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback) {
        }
    }
}
