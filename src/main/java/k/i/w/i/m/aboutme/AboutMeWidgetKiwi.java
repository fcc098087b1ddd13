/*
 * Shows an about screen with the current version, the service hours and phone number from loaded
 * channels, and an update badge. Its rows open agreement pages, check for updates, dial the
 * service number or open a test activity, and the test row appears only when MLog.debug is set.
 * getPresenter creates the presenter lazily, and onAfterCreate uses the field directly, so
 * getPresenter must have run first. Results come back through onChannelsLoaded and
 * onUpdateChecked. Three quick taps on the app icon open a UID search dialog; its query goes to
 * presenter.loadUser, and onUserLoaded closes the dialog and opens that user's details.
 */
package k.i.w.i.m.aboutme;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.home.AboutMeView;
import app.home.AboutMePresenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.dialog.SearchDialog;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import k.i.w.i.m.assemble.activity.KiwiTestActivity;
import com.app.util.Util;

import k.i.w.i.m.mysetting.R;

public class AboutMeWidgetKiwi extends BaseWidget implements AboutMeView {
    public AboutMePresenter presenter;

    public SearchDialog uidDialog;
    /**
     * Sliding window of the last three icon-tap times in uptime milliseconds. It starts as zeros,
     * so the first taps are compared against 0.
     */
    public long[] clickTimestamps = new long[3];

    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.rl_user_agreement) {
                presenter.getAppController().getSettingsApi().openWebPage("url://m/product_channels/agree", true);
            } else if (view.getId() == R.id.rl_privacy_policy) {
                presenter.getAppController().getSettingsApi().openWebPage("url://m/product_channels/privacy", true);
            } else if (view.getId() == R.id.rl_version) {
                presenter.getAppController().getSettingsApi().checkUpdate();
            } else if (view.getId() == R.id.rl_service_tel) {
                // Reads the number already placed in the view by onChannelsLoaded. If channels
                // have not loaded yet, the text is empty and nothing is dialed.
                String tel = ((TextView)findViewById(R.id.tv_service_tel)).getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    presenter.getRuntimeData().dialPhone(tel);
                }
            } else if (view.getId() == R.id.rl_log) {
                presenter.getRuntimeData().openActivityWithoutForm(KiwiTestActivity.class);
            }
        }
    };

    public View.OnClickListener appIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_app) {
                checkTripleClick();
            }
        }
    };

    public AboutMeWidgetKiwi(Context context) {
        super(context);
    }

    public AboutMeWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutMeWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.rl_version, itemClickListener );
        setViewOnClick(R.id.rl_user_agreement, itemClickListener );
        setViewOnClick(R.id.rl_privacy_policy, itemClickListener );
        setViewOnClick(R.id.rl_service_tel, itemClickListener );
        setViewOnClick(R.id.iv_app, appIconClickListener);
        // When MLog.debug is true, the log row is shown and wired to the listener. Otherwise it is
        // hidden and never gets a click handler.
        if (MLog.debug) {
            setVisibility(R.id.rl_log, VISIBLE);
            setViewOnClick(R.id.rl_log, itemClickListener );
        } else {
            setVisibility(R.id.rl_log, GONE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AboutMePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // For a version name of 1.2.3, the text becomes "V1.2.3".
        setText(R.id.tv_current_version, "V" + Util.getVersionName(getContext()));
        presenter.loadChannels();
        presenter.checkUpdate();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_about_me_kiwi);
    }

    @Override
    public void onUpdateChecked(UpdateP data) {
        // A non-empty file_url counts as an available update, so the version name and red dot are
        // shown; a missing URL hides both.
        if (!TextUtils.isEmpty(data.file_url)) {
            setVisibility(R.id.tv_version, VISIBLE);
            setVisibility(R.id.iv_new_version_red, VISIBLE);
            setText(R.id.tv_version, data.version_name);
        } else {
            setVisibility(R.id.tv_version, GONE);
            setVisibility(R.id.iv_new_version_red, GONE);
        }
    }

    @Override
    public void onChannelsLoaded(ProductChannels data) {
        setText(R.id.tv_work_time, data.getService_time());
        setText(R.id.tv_service_tel, data.getService_mobile());
    }

    @Override
    public void onUserLoaded(User user) {
        if (uidDialog != null) {
            uidDialog.dismiss();
        }

        // Dismisses the search dialog, if one was ever created, before opening the found user's
        // detail.
        presenter.getRuntimeData().openUserDetail(user.getId());
    }

    public final void showUidDialog() {
        // The dialog and its listener are built once and reused on later triple taps. Search text
        // is trimmed before lookup, and clearing does nothing.
        if (uidDialog == null) {
            (uidDialog = new SearchDialog(getContext(), new SearchDialog.SearchListener() {
                @Override
                public void onSearch(String text) {
                    presenter.loadUser(text.trim());
                }

                @Override
                public void onClear(String text) {

                }
            })).setHintText("请输入UID");
        }

        uidDialog.show();
    }

    // Three taps on the app icon within 500 ms open the UID dialog
    public final void checkTripleClick() {
        // Shifts the older times left, dropping the oldest, then stores now in the last slot and
        // compares the first and third taps. For taps at 1000, 1200 and 1400, 1000 >= 900, so the
        // dialog opens. A fourth tap at 1450 gives 1200 >= 950 and opens it again.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length-1] = SystemClock.uptimeMillis();
        if(clickTimestamps[0] >= (clickTimestamps[clickTimestamps.length-1]-500)) {
            showUidDialog();
        }
    }
}
