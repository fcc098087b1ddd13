/*
 * Checks every server response before a subclass uses it. BaseProtocol replies get extra handling
 * first: while logged in, red packets are shown, -401/-402 and -403 open recharge and real-name
 * dialogs, an error url on a success is opened, and a first page records its expiry. While logged
 * out, -104 notifies cancellation. expiredAt holds that expiry in seconds, and isExpired compares
 * it with the clock. The presenter reads auth flags, strategy and client config from the
 * "auth_version" option. It caches like and comment counters per user and dynamic, and posts event
 * 18 when a cached dynamic changed. It also starts push and uploads the token, and keeps page
 * callbacks in runtime data until onDestroy clears them.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.api.BaseUrlRouterActivity;
import app.analytics.ApiFacade;
import app.rom.RomUtil;
import push.core.PushConfig;
import push.core.PushManager;
import push.listener.PushMessageListener;
import app.callback3.ActionHandler;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.CoreProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PushContext;
import com.app.model.protocol.bean.Strategy;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class AppBasePresenter extends BasePresenter {

    /**
     * Expiry as Unix seconds, compared with currentTimeMillis()/1000. 0 means no expiry. It is set
     * from first-page responses in handleProtocol or through setExpiredAt.
     */
    public long expiredAt = 0;

    public AppBasePresenter() {
    }

    /**
     * Runtime holder for page and fragment callbacks, the dynamic cache and red packet display,
     * taken by casting the settings api.
     */
    public BaseUrlRouterActivity getRuntimeData() {
        return (BaseUrlRouterActivity) getAppController().getSettingsApi();
    }

    /**
     * BaseProtocol replies go through handleProtocol with an empty message. Other CoreProtocol
     * types go straight to the base check.
     */
    @Override
    public boolean checkCallbackData(CoreProtocol obj, boolean isShowErrorToast) {
        boolean isSuccess = true;
        if (obj instanceof BaseProtocol) {
            isSuccess = handleProtocol((BaseProtocol) obj, isShowErrorToast, "");
        } else {
            isSuccess = super.checkCallbackData(obj, isShowErrorToast);
        }
        return isSuccess;
    }

    /**
     * Returns false when the reply was taken over by a dialog or a cancellation notice. Otherwise
     * the base check decides. For example, logged in with error -403 opens the real-name dialog
     * and returns false, so the base check never runs and shows no error to the view.
     */
    public boolean handleProtocol(BaseProtocol protocol, boolean isShowErrorToast,
                                  String message) {
        if (protocol != null) {
            if (RuntimeData.getInstance().isLogin) {
                // Any logged-in reply carrying a red packet shows it, before any error code is
                // looked at.
                if (protocol.getRed() != null) {
                    getRuntimeData().showRedPacket(protocol.getRed());
                }

                // Recharge errors stop here, so neither the tip popup nor the base check runs.
                if (protocol.getError() == -401 || protocol.getError() ==
                    -402) {
                    ApiFacade.getAppHost().showRechargeDialog(protocol.getRecharge());
                    return false;
                }  else if (protocol.getError() == -403) {
                    MLog.i("ERROR_REAL_NAME", "真人认证 " + getClass().getSimpleName());
                    ApiFacade.getAppHost().showRealNameDialog(protocol.getTip_popup());
                    return false;
                } else if (protocol.getError() == 0 && !TextUtils.isEmpty(protocol.getError_url())) {
                    ApiFacade.getAppHost().openUrl(protocol.getError_url());
                    return super.checkCallbackData(protocol, isShowErrorToast);
                } else if (protocol.isFirstPage()) {
                    expiredAt = protocol.getExpired_at();
                }
            } else if (protocol.getError() == -104) {
                ApiFacade.getAppHost().notifyCancellation((User) protocol);
                return false;
            }

            // Reached by logged-in replies that fell through the chain and by logged-out replies
            // other than -104.
            if (protocol.isTipPopupError()) {
                ApiFacade.getAppHost().showTipPopup(protocol.getTip_popup());
            }
        }

        // A null protocol also lands here, so the base check reports it as a failed request or a
        // lost network.
        return super.checkCallbackData(protocol, isShowErrorToast);
    }

    public void openUrl(String url) {
        openPageWithListener(url, null);
    }

    /**
     * The callback is stored before the page opens so the opened page can find it. openUrl passes
     * null, which clears any earlier callback.
     */
    public void openPageWithListener(String url, ActionHandler callback) {
        getRuntimeData().setFragmentCallback(callback);
        openWeex(url);
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * Posts the integer 18 on the default EventBus at most once per call, on the first changed
     * entry found. The changed flags are not reset here.
     */
    public synchronized void notifyDynamicChanged() {
        Map<String, Dynamic> dynamicMap = getRuntimeData().getDynamicMap();
        Dynamic dynamic;
        Iterator it = dynamicMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry)it.next();
            dynamic = (Dynamic) entry.getValue();
            if (dynamic != null && dynamic.isChanged()) {
                EventBus.getDefault().post(18);
                return;
            }
        }

    }

    /**
     * Stored as the page callback and cleared again in onDestroy.
     */
    public void addListener(ActionHandler callback) {
        getRuntimeData().setPageCallback(callback);
    }

    public boolean isFamilyTouristSupported() {
        ClientConfigP config = getClientConfig();
        // A missing config counts as not supported.
        return config == null ? false : config.isIs_support_family_tourist();
    }

    public ClientConfigP getClientConfig() {
        return (ClientConfigP) getAppController().getObjectOption("auth_version", false);
    }

    /**
     * Can be null. setDiamondAmount checks for that, while isCurrentUser and saveDynamic need a
     * logged-in user.
     */
    public User getUser2() {
        return BaseRuntimeData.getInstance().getUser();
    }

    public void setDiamondAmount(int amount) {
        User user = getUser2();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(amount);
        }
    }

    public boolean isCurrentUser(int userId) {
        return BaseRuntimeData.getInstance().getUser().getId() == userId;
    }

    /**
     * Example: expiredAt 1000 and a clock of 1001500 ms gives 1001 s, which is above 1000, so
     * true. In the second 1000 itself it is still false.
     */
    public boolean isExpired() {
        if (this.expiredAt == 0) {
            return false;
        }

        if (this.expiredAt < System.currentTimeMillis() / 1000) {
            return true;
        }

        return false;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    /**
     * The key joins the current user's id and the dynamic id, e.g. user 7 and "abc" give "7_abc",
     * so counters stay per account. Only like count, like flag, comment count and ringed flag are
     * copied into the cached entry, creating one if absent. It is then marked changed so
     * notifyDynamicChanged posts the event. A null dynamic or one with an empty id is ignored.
     */
    public void saveDynamic(Dynamic dynamic) {
        if (dynamic != null && !TextUtils.isEmpty(dynamic.getId())) {
            String dynamicId = getUser2().getId() + "_" + dynamic.getId();
            Dynamic oldDynamic = getRuntimeData().getCachedDynamic(dynamicId);
            if (oldDynamic == null) {
                oldDynamic = new Dynamic();
            }
            oldDynamic.setLike_num(dynamic.getLike_num());
            oldDynamic.setIs_like(dynamic.isIs_like());
            oldDynamic.setComment_num(dynamic.getComment_num());
            oldDynamic.setIs_ringed(dynamic.isIs_ringed());
            oldDynamic.setChanged(true);
            getRuntimeData().putDynamic(dynamicId, oldDynamic);
        }
    }

    public boolean isAuthVersion() {
        // A missing option means false. isAuthBlockDistrict below follows the same rule.
        Object auth = getAppController().getObjectOption("auth_version", false);
        if (auth != null) {
            return ((AuthVersion) auth).isIs_auth_version();
        }
        return false;
    }

    public boolean isAuthBlockDistrict() {
        Object auth = getAppController().getObjectOption("auth_version", false);
        if (auth != null) {
            return ((AuthVersion) auth).isIs_auth_block_district();
        }
        return false;
    }


    /**
     * Never returns null: a default Strategy stands in when the option or its strategy is missing.
     */
    public Strategy getStrategy() {
        Object object = getAppController().getObjectOption("auth_version", false);
        Strategy strategy;
        if (object != null && ((AuthVersion) object).getStrategy() != null) {
            strategy = ((AuthVersion) object).getStrategy();
        } else {
            strategy = new Strategy();
        }
        return strategy;
    }

    public boolean isNotAuthVersion() {
        return !isAuthVersion();
    }

    /**
     * Negation of isAuthBlockDistrict, so true when the option is missing.
     */
    public boolean isNotAuthBlockDistrict() {
        AuthVersion authVersion = (AuthVersion) getAppController().getObjectOption("auth_version", false);
        return !isAuthBlockDistrict();
    }

    public Class getMainActivity() {
        return RuntimeData.getInstance().getAppConfig().mainActivity;
    }

    /**
     * Does nothing without client config or push context. MIUI and Flyme get app id and key
     * through configureAuth, OPPO gets key and secret through setAppIdAndKey, and other ROMs get a
     * config carrying only the debug flag. The token the listener receives goes to submitToken.
     */
    public void initPush() {
        ClientConfigP config = getClientConfig();
        if (config != null && config.getPush_context() != null) {
            PushContext context = config.getPush_context();
            PushConfig pushConfig = new PushConfig(MLog.debug);
            if (RomUtil.isMiui() || RomUtil.isFlyme()) {
                pushConfig.configureAuth(context.getApp_id(), context.getApp_key());
            } else if (RomUtil.isOppo()) {
                pushConfig.setAppIdAndKey(context.getApp_key(), context.getApp_secret());
            }

            PushManager.getInstance().dispatch(RuntimeData.getInstance().getContext(), new PushMessageListener() {
                @Override
                public void onToken(String token) {
                    MLog.i("start", "push token: " + token);
                    submitToken(token);
                }
            }, pushConfig);
        }
    }

    public final void submitToken(String token) {
        // A null or empty token is never uploaded.
        if (TextUtils.isEmpty(token)) return;
        // A logged-in user's token is sent with uploadUserPushToken, otherwise with uploadDevicePushToken.
        if (RuntimeData.getInstance().getLoginStatus()) {
            ApiFacade.getWishApi().uploadUserPushToken(token, new RequestDataCallback<GeneralResultP>() {
                @Override
                public void dataCallback(GeneralResultP generalResultP) {
                    super.dataCallback(generalResultP);
                }
            });
        } else {
            ApiFacade.getWishApi().uploadDevicePushToken(token, new RequestDataCallback<GeneralResultP>() {
                @Override
                public void dataCallback(GeneralResultP generalResultP) {
                    super.dataCallback(generalResultP);
                }
            });
        }
    }

    /** An image upload gave no url: on the main thread, the progress closes and the user is told. */
    public void showUploadFailed() {
        // Callable from any thread, since the work is posted to the main looper. getIView must
        // still be non-null when the task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getIView().requestDataFinish();
                getIView().showToast("图片上传失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both callbacks in runtime data are dropped before the base class cancels the registered
        // request callbacks.
        getRuntimeData().clearPageCallback();
        getRuntimeData().setFragmentCallback(null);
        super.onDestroy();
    }

}
