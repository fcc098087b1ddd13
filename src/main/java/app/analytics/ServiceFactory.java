package app.analytics;

import app.api.AppController;

/**
 * Static access to app-level services.
 */
public class ServiceFactory {

    /**
     * Returns whatever app.api.ImageLoader.getInstance supplies; the placeholder overload below goes
     * through initWithPlaceholder instead.
     */
    public static ImageLoader imageLoader() {
        return app.api.ImageLoader.getInstance();
    }

    /**
     * Goes through initWithPlaceholder with the given resource id rather than getInstance.
     */
    public static ImageLoader imageLoader(int placeholderRes) {
        return app.api.ImageLoader.initWithPlaceholder(placeholderRes);
    }

    /**
     * The result is typed as AppNavigator although this method is named userApi.
     */
    public static AppNavigator userApi() {
        return AppController.getInstance();
    }
}
