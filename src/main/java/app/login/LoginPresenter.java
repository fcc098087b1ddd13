/*
 * Drives phone login for a LoginView. sendVerificationCode requests an SMS token and keeps it,
 * login posts mobile and code with that token, and loginWithToken does the one-click variant. Both
 * login paths end in loadClientConfig, which fetches the client config, caches it to a private
 * file or deletes that file, stores it, and only then reports success. The constructor registers
 * the presenter for app-wide activity lifecycle callbacks. This keeps a weak reference to the
 * latest created or resumed activity, which showBlockDialog uses as its dialog context. onDestroy
 * unregisters and drops that reference.
 */
package app.login;

import app.analytics.UserApi;
import app.analytics.ApiFacade;
import listener.ConfirmDialogListener;
import app.view.contract.BaseView;

import app.image.AppBasePresenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.app.activity.CoreApplication;
import com.app.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.module.login.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class LoginPresenter extends AppBasePresenter implements Application.ActivityLifecycleCallbacks {
    public UserApi repository;
    public LoginView view;
    /**
     * Set only by a successful sendVerificationCode. login refuses to proceed without it unless
     * the app config is in debug mode.
     */
    public SmsToken smsToken;
    /**
     * Weak, so the presenter never keeps an activity alive. It is replaced on each create or
     * resume of any activity in the app, not only the login one.
     */
    public WeakReference<android.app.Activity> weakReference;

    public LoginPresenter(LoginView loginView) {
        this.view = loginView;
        if (repository == null) {
            this.repository = ApiFacade.getWishApi();
        }
        // The presenter stays registered with the application until onDestroy unregisters it.
        CoreApplication.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public BaseView getIView() {
        return this.view;
    }

    public void login(String str, String str2) {
        // With the debug config, login proceeds without a token and sends an empty token string
        // instead.
        if (RuntimeData.getInstance().getAppConfig().getDebug() || this.smsToken != null) {
            this.view.showProgress(R.string.logining, false, true);
            // The fixed "86" value is sent with every login request, alongside the mobile number,
            // code and token.
            this.repository.loginByMobile(str, str2, this.smsToken == null ? "" : this.smsToken.getSms_token(), "86", new RequestDataCallback<User>() {
                public void dataCallback(final User user) {
                    LoginPresenter.this.view.requestDataFinish();
                    // A tip-popup error takes precedence. It shows a dialog and skips
                    // checkCallbackData, so no toast and no config fetch follow.
                    if (user != null && user.isTipPopupError() && user.getTip_popup() != null) {
                        LoginPresenter.this.showBlockDialog(user.getTip_popup().getTitle(), user.getTip_popup().getContent());
                    } else if (LoginPresenter.this.checkCallbackData(user, true)) {
                        // Only an error-free user goes on to the config fetch. Success is not
                        // reported until that fetch returns.
                        if (user.isErrorNone()) {
                            LoginPresenter.this.loadClientConfig(user);
                        } else {
                            LoginPresenter.this.view.showToast(user.getError_reason());
                        }
                    }
                }
            });
            return;
        }
        this.view.showToast(R.string.please_send_verification_code);
    }

    /**
     * 一键登录: 运营商给的token换取登录
     */
    public void loginWithToken(String token, String gyuid, String type) {
        // Unlike login, this shows no progress and needs no SMS token. The response is handled the
        // same way as in login.
        this.repository.oneClickLogin(token, gyuid, type, new RequestDataCallback<User>() {
            public void dataCallback(final User user) {
                LoginPresenter.this.view.requestDataFinish();
                if (user != null && user.isTipPopupError() && user.getTip_popup() != null) {
                    LoginPresenter.this.showBlockDialog(user.getTip_popup().getTitle(), user.getTip_popup().getContent());
                } else if (LoginPresenter.this.checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        LoginPresenter.this.loadClientConfig(user);
                    } else {
                        LoginPresenter.this.view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 当前页面(登录页或一键登录授权页)
     */
    public Activity getActivity() {
        // Returns null before any activity has been created or resumed, after onDestroy, or once
        // the activity has been collected.
        return this.weakReference == null ? null : this.weakReference.get();
    }

    public void sendVerificationCode(String str) {
        this.repository.requestSmsToken("login", str, "86", new RequestDataCallback<SmsToken>() {
            public void dataCallback(SmsToken smsToken) {
                if (smsToken != null && smsToken.isTipPopupError() && smsToken.getTip_popup() != null) {
                    LoginPresenter.this.showBlockDialog(smsToken.getTip_popup().getTitle(), smsToken.getTip_popup().getContent());
                } else if (LoginPresenter.this.checkCallbackData(smsToken, true)) {
                    // The error reason is toasted before the error code is checked, so it shows on
                    // both success and failure. Only error 0 stores the token for a later login.
                    LoginPresenter.this.view.showToast(smsToken.getError_reason());
                    if (smsToken.getError() == 0) {
                        LoginPresenter.this.smsToken = smsToken;
                        LoginPresenter.this.view.onSmsCodeSent();
                        return;
                    }
                    LoginPresenter.this.view.onSendCodeFailed();
                } else {
                    // Reached when checkCallbackData rejects the response, so a local message
                    // replaces the server's one.
                    LoginPresenter.this.view.showToast(R.string.get_verification_code_fail);
                    LoginPresenter.this.view.onSendCodeFailed();
                }
            }
        });
    }

    public void showBlockDialog(String str, String str2) {
        MLog.d("jdoe", "showBlockloginDialog title:" + str + " content:" + str2 + " weakReference:" + this.weakReference);
        WeakReference<android.app.Activity> weakReference2 = this.weakReference;
        // Without a live activity the dialog is skipped, and the title and content appear only in
        // the log above.
        if (weakReference2 != null && weakReference2.get() != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.weakReference.get(), str, str2);
            confirmDialog.setCallback(new ConfirmDialogListener() {
                // The confirm callback is empty, so confirming does not resume the login flow.
                public void confirm(Dialog dialog) {
                }
            });
            confirmDialog.show();
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        MLog.d("rroe", "Phone activity = " + activity.getClass().getSimpleName());
        // Recording on create as well as resume gives the dialog a context even before the first
        // resume.
        this.weakReference = new WeakReference<>(activity);
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        MLog.d("rroe", "Phone activity = " + activity.getClass().getSimpleName());
        this.weakReference = new WeakReference<>(activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onDestroy() {
        // Unregistering first stops a late lifecycle callback from refilling the reference after
        // it is cleared.
        CoreApplication.getApplication().unregisterActivityLifecycleCallbacks(this);
        WeakReference<android.app.Activity> weakReference2 = this.weakReference;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        this.weakReference = null;
        super.onDestroy();
    }

    public void loadClientConfig(final User user) {
        ApiFacade.getGiftApi().getClientConfig(new RequestDataCallback<ClientConfigP>() {
            public void dataCallback(ClientConfigP clientConfigP) {
                // Only an error-free config leads to onLoginSuccess. Any other result ends here
                // with no further view call.
                if (LoginPresenter.this.checkCallbackData(clientConfigP, false) && clientConfigP.getError() == 0) {
                    // An auth-version config is not cached: passing null makes writeConfigFile
                    // delete config.dat. The full config is stored under "auth_version" in both
                    // cases.
                    LoginPresenter.this.writeConfigFile(!clientConfigP.isIs_auth_version() ? clientConfigP : null);
                    LoginPresenter.this.getAppController().putStorage("auth_version", clientConfigP);
                    LoginPresenter.this.view.onLoginSuccess(user);
                }
            }
        });
    }

    public final void writeConfigFile(ClientConfigP clientConfigP) {
        String str = FileUtil.getPrivatePath() + "/" + "config.dat";
        File file = new File(str);
        if (clientConfigP == null) {
            MLog.i("launch", "delete cache");
            file.delete();
            return;
        }
        String jSONString = com.alibaba.fastjson.JSON.toJSONString(clientConfigP);
        MLog.i("launch", "add cache:" + jSONString);
        try {
            // Deleting, recreating and opening with append set to false leave only the new JSON in
            // the file.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            // getBytes uses the platform's default charset.
            byte[] bytes = jSONString.getBytes();
            MLog.i("launch", "len:" + bytes.length);
            fileOutputStream.write(bytes);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
