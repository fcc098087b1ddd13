package appconfig;

import app.analytics.ApiFacade;
import app.videocall.CallDialogManager;

/**
 * 当前可用的功能: 美颜(宿主提供了美颜相机)、是否在通话中
 */
public class FeatureConfig {
    private static FeatureConfig instance;

    public static FeatureConfig getInstance() {
        if (instance == null) {
            instance = new FeatureConfig();
        }
        return instance;
    }

    /**
     * 宿主注册了美颜相机时, 直播用美颜相机的预览
     */
    public boolean isFaceunityEnabled() {
        return ApiFacade.getAppHost().getCameraView() != null;
    }

    public boolean isCalling() {
        return CallDialogManager.getInstance().isBusyNow();
    }
}
