/*
 * Teen-mode status screen where both ways out go through one handler. The back icon and the
 * hardware back key both run the top-left click handler, which reopens the teen-mode screen when
 * the current user has a stored password and then finishes. onCreateWidget finds, starts and keeps
 * the status widget in the public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.analytics.ApiFacade;

import com.app.util.SPManager;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.teenages.status.TeenagersStatusBaseActivityKiwi;
import k.i.w.i.m.teenages.status.TeenagersStatusBaseWidgetKiwi;

public class KiwiTeenagersStatusActivity extends TeenagersStatusBaseActivityKiwi {


    @Override
    public void addViewAction() {
        setLeftPic(R.mipmap.icon_back_black, backClickListener);

        setTitle(R.string.teenagers_status_title);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_teenagers_status);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget_teenagers_status);
        widget.start(this);
        return widget;
    }

    public TeenagersStatusBaseWidgetKiwi widget;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_top_left) {
                // The preference key is the current user id followed by this suffix, so each user
                // has a separate entry; user id 42 gives the key 42teenages_pwd_key.
                String token = "teenages_pwd_key";
                String key = ApiFacade.getWishApi().getCurrentUser().getId() + token;
                // Only a non-empty stored value opens the teen-mode screen; an empty or missing
                // value goes straight to finish.
                if (!TextUtils.isEmpty(SPManager.getInstance().getString(key))) {
                    ApiFacade.getAppHost().openTeenagers();
                }
                finish();
            }
        }
    };

    @Override
    public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
        // The back key is turned into a click on the top-left view so it takes the same path as
        // the icon. Returning true stops further handling, and other keys go to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            findViewById(R.id.view_top_left).performClick();
            return true;
        }
        return super.onKeyDownWidget(keyCode, event);
    }
}
