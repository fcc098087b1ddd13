/*
 * Static accessors that hand out the app's API implementations, each typed as one of this
 * package's API interfaces. All but getAppHost return whatever a static getInstance() on a class
 * in app.api gives; getAppHost reaches the settings object through ServiceFactory instead.
 */
package app.analytics;

/**
 * Convenience service container.
 */
public class ApiFacade extends ServiceFactory {
    /**
     * No state is kept here, so whether repeated calls share one object depends entirely on each
     * getInstance().
     */
    public static AppConfigApi getGiftApi() {
        return app.api.ApiClient.getInstance();
    }

    public static RedPacketApi getChatApi() {
        return app.api.RedPacketRequest.getInstance();
    }

    public static FamilyApi getFamilyApi() {
        return app.api.FamilyApiImpl.getInstance();
    }

    public static DialogApi getUserApi() {
        return app.api.DialogRequest.getInstance();
    }

    public static ChatApi getAccountApi() {
        return app.api.ChatApi.getInstance();
    }

    public static GroupChatApi getRelationApi() {
        return app.api.GroupApi.getInstance();
    }

    public static LiveRoomApi getLiveRoomApi() {
        return app.api.LiveApiImpl.getInstance();
    }

    public static UserApi getWishApi() {
        return app.api.UserApiClient.getInstance();
    }

    public static UserListApi getLiveFightApi() {
        return app.api.SearchApi.getInstance();
    }

    /**
     * The cast to BaseUrlRouterActivity is checked at run time and throws ClassCastException if
     * getSettingsApi() returns another type.
     */
    public static app.api.BaseUrlRouterActivity getAppHost() {
        return (app.api.BaseUrlRouterActivity) ServiceFactory
                .userApi().getSettingsApi();
    }

    public static GiftApi getNotificationApi() {
        return app.api.GiftRequest.getInstance();
    }

    public static LantaRenApi getVoiceApi() {
        return app.api.RedPacketApi.getInstance();
    }
}
