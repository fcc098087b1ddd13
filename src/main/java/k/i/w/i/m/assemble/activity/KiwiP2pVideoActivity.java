/*
 * Shows the one-to-one video category list. Banner and user-list results arrive through the
 * VideoCategoryView callbacks and are handed to shared Kotlin helpers. The title bar gets a back
 * arrow and, only for users with sex 0, a right-hand button. The button's label and click target
 * depend on the user's video goddess status, and the button is re-evaluated on every resume.
 */
package k.i.w.i.m.assemble.activity;

import app.analytics.ApiFacade;
import click.NormalClickListener;
import app.video.category.VideoCategoryView;
import app.video.category.VideoCategoryViewsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.widget.CoreWidget;

import java.util.List;

import k.i.w.i.m.assemble.R;

public class KiwiP2pVideoActivity extends BaseActivity implements VideoCategoryView {
    @Override
    public void addViewAction() {
        setTitle(R.string.p2pvideo);
        setLeftPic(R.mipmap.icon_back_black,goddessClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_p2p_video);
        super.onCreateContent(savedInstanceState);
        // viewRight and btnRight are not declared in this class, so they come from BaseActivity.
        // They are looked up after the base setup runs.
        viewRight = findViewById(R.id.view_top_right);
        btnRight = (TextView) findViewById(R.id.btn_top_right);

    }

    @Override
    public CoreWidget onCreateWidget() {
        CoreWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void showBanners(List data) {
        // Both VideoCategoryView callbacks pass this activity and the data straight to the Kotlin
        // helpers.
        VideoCategoryViewsKt.handleBanners(this, data);
    }

    @Override
    public void showUserList(UserListP userListP) {
        VideoCategoryViewsKt.handleUserList(this, userListP);
    }

    /**
     * 标题栏左右按钮点击
     */
    public NormalClickListener goddessClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.view_top_right) {
                // Status 0 shows a pending-review toast and opens nothing. Status 1 opens the
                // goddess settings, and any other value opens the application page.
                User user = BaseRuntimeData.getInstance().getUser();
                if (user.getVideo_goddess_status() == 0) {
                    showToast("入驻申请审核中，请耐心等待");
                    return;
                }
                if (user.getVideo_goddess_status() == 1) {
                    ApiFacade.getAppHost().openGoddessSetting();
                } else {
                    ApiFacade.getAppHost().openVideoGoddess();
                }
            }
        }
    };

    @Override
    public void onResume() {
        // Re-run on every resume so that the label follows any status change made on the pages
        // opened from it.
        super.onResume();
        refreshRightText();
    }

    public void refreshRightText() {
        User user = BaseRuntimeData.getInstance().getUser();
        // Only users with sex 0 get a right-hand button; nothing is set here for other users.
        if (user.getSex() == 0) {
            setRightTextColor(0xFFFF5F97, 15.0F);
            if (user.getVideo_goddess_status() != 1) {
                setRightText(R.string.video_goddess, goddessClickListener);
            } else {
                setRightText(R.string.goddess_setting, goddessClickListener);
            }
        }
    }
}
