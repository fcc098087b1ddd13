package feesetting;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Prices (chat_price, audio_price, video_price) picked from the server's options, and the audio and
 * video call switches, all saved with /api/users/update.
 */
public class FeeSettingPresenter extends AppBasePresenter {

    public FeeSettingView view;
    public UserApi userApi;

    public FeeSettingPresenter(FeeSettingView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser() {
        return getUser2();
    }

    /**
     * Loads the prices the user may choose for priceType and shows them.
     */
    public void showPriceEditor(final String priceType) {
        view.showProgress();
        userApi.loadUserOption(priceType, new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP option) {
                view.requestDataFinish();
                if (checkCallbackData(option, true)) {
                    if (option.isSuccess()) {
                        view.showPriceList(priceType, option.getPrice_options());
                    } else {
                        view.showToast(option.getError_reason());
                    }
                }
            }
        });
    }

    public void submitPrice(final String priceType, final UserOptionP.Price price) {
        Map<String, String> form = new HashMap<>();
        form.put(priceType, String.valueOf(price.getPrice()));
        userApi.submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (user.isSuccess()) {
                        if ("chat_price".equals(priceType)) {
                            getUser().setChat_price_text(price.getPrice_text());
                        } else if ("audio_price".equals(priceType)) {
                            getUser().setAudio_price_text(price.getPrice_text());
                        } else if ("video_price".equals(priceType)) {
                            getUser().setVideo_price_text(price.getPrice_text());
                        }
                        view.updatePriceText(priceType, getUser());
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    public void setAudioOpen(final boolean open) {
        submitStatus("dialog_audio_status", open, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success) {
                    getUser().setDialog_audio_status(open ? 1 : 0);
                    view.setAudioStatusSuccess(open);
                } else {
                    view.setAudioStatusFail(open);
                }
            }
        });
    }

    public void setVideoOpen(final boolean open) {
        submitStatus("dialog_video_status", open, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean success) {
                if (success) {
                    getUser().setDialog_video_status(open ? 1 : 0);
                    view.setVideoStatusSuccess(open);
                } else {
                    view.setVideoStatusFail(open);
                }
            }
        });
    }

    private void submitStatus(String key, boolean open, final RequestDataCallback<Boolean> done) {
        Map<String, String> form = new HashMap<>();
        form.put(key, open ? "1" : "0");
        userApi.submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                boolean success = checkCallbackData(user, true) && user.isSuccess();
                if (user != null && !success) {
                    view.showToast(user.getError_reason());
                }
                done.dataCallback(success);
            }
        });
    }
}
