/*
 * Runs a full-screen waiting screen while the user is matched for an audio or video chat.
 * onAfterCreate reads the chat type from the widget parameter, finishes if it is empty, and either
 * shows a cached TelriNex or has the presenter load one. The presenter answers through
 * showTelriNex, which themes the screen by type, fills the avatar animation, starts a sound and
 * scrolls the content lines. Leaving by the top-left view, the back key or the wait button tells
 * the presenter to join with "close" or "wait" and posts an EventBus event. Sound and animation
 * are stopped in onStop and released in onDestroy.
 */
package k.i.w.i.m.telrinex;

import click.NormalClickListener;

import app.audio2.AudioFacade;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.telrinex.TelriNexPresenter;
import app.telrinex.TelriNexView2;
import app.videocall.CallDialogManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import app.statusbar2.StatusBarHelper;
import com.bravatro.kiwi.view.LoadingTextView;
import com.bravatro.kiwi.view.VerticalScrollTextView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TelriNexWidgetBear extends BaseWidget implements TelriNexView2 {

    public TelriNexPresenter presenter;

    /**
     * 语聊或视频聊
     */
    public String speedType;

    public VerticalScrollTextView someoneCallingView;

    public LoadingTextView titleTipView;

    public AnsenTextView backendButton;

    public AnsenTextView subTitleView;

    public SVGAImageView svgaView;

    public ImagePresenter requestParams;

    public ImageView closeButton;

    public ImageView backgroundView;

    public TelriNexWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelriNexWidgetBear(Context context) {
        super(context);
    }

    public TelriNexWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.tv_backend, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TelriNexPresenter(this);
        }
        if (requestParams == null) {
            requestParams = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void refresh() {
        // Posts the same integer 6 the back key posts, then closes the screen.
        EventBus.getDefault().post(6);
        finish();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The type string is later compared with "audio" and "video" to pick the theme and
        // animation.
        speedType = getParamStr();
        // A cached TelriNex is used if present; otherwise it is loaded. The cache lookup runs
        // even when speedType is empty.
        TelriNex telriNex = (TelriNex) presenter.getAppController().getObjectOption("speed_dating_obj", true);
        if (TextUtils.isEmpty(speedType)) {
            finish();
        } else {
            // The date id is set before either the load or the cached show, so both use it.
            presenter.setDateId(speedType);
            if (telriNex == null) {
                presenter.loadTelriNex();
            } else {
                presenter.onTelriNexLoaded(telriNex);
            }
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_speed_dating_kiw);
        backgroundView = findViewById(R.id.iv_bg);
        svgaView = findViewById(R.id.svga_speed_dating);

        someoneCallingView = findViewById(R.id.tv_someone_calling);
        subTitleView = findViewById(R.id.tv_sub_title_tip);
        titleTipView = findViewById(R.id.tv_title_tip);
        closeButton = findViewById(R.id.iv_close);
        backendButton = findViewById(R.id.tv_backend);
        ViewGroup.LayoutParams lp = svgaView.getLayoutParams();
        // The animation takes half the screen height, so a 2400-pixel-tall screen gives it 1200
        // pixels.
        lp.height = DisplayHelper.getHeightPixels() / 2;
        svgaView.setLayoutParams(lp);
        StatusBarHelper.fullScreen(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioFacade.getInstance().releasePlayer();
        someoneCallingView.stopScrolling();
        // The view is nulled after release, so a repeated onDestroy skips this block.
        if (svgaView != null) {
            svgaView.stopAnimation(true);
            svgaView.release();
            svgaView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(6);
            // The key is still passed to super after the presenter is told, so normal back
            // handling follows.
            presenter.joinTelriNex("close");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        AudioFacade.getInstance().stopPlayback();
    }

    @Override
    public void showTelriNex(TelriNex telriNex) {
        // Checked before the user list, so the wait button and its tip appear even when no users
        // come back.
        if (telriNex.getBackend_wait() == 1) {
            setVisibility(R.id.tv_backend, true);
            setText(R.id.tv_backend, telriNex.getBackend_wait_tip());
        }
        // With no users, the screen gets no theme, animation, sound or scrolling text.
        if (telriNex.getUsers() == null || telriNex.getUsers().size() == 0) {
            return;
        }

        setSvgaDynamics(telriNex.getUsers());

        Resources resources = getResources();
        Drawable drawable;
        // Any type other than "audio" gets the video theme, while getSpeedTypeSvga returns null
        // for types other than "audio" and "video".
        if (TextUtils.equals(speedType, "audio")) {
            closeButton.setImageResource(R.mipmap.icon_speed_dating_close_audio);
            backendButton.setSelected(true);
            subTitleView.setSelected(true);
            drawable = resources.getDrawable(R.mipmap.icon_speed_audio);
            titleTipView.setTextColor(Color.parseColor("#000000"));
            someoneCallingView.setTextColor(Color.parseColor("#666666"));
            titleTipView.setText("语音匹配中");
            backgroundView.setImageResource(R.mipmap.bg_speed_dating_kiwi_audio);
        } else {
            closeButton.setImageResource(R.mipmap.icon_speed_dating_close_video);
            backgroundView.setImageResource(R.mipmap.bg_speed_dating_kiwi_video);
            backendButton.setSelected(false);
            subTitleView.setSelected(false);
            drawable = resources.getDrawable(R.mipmap.icon_speed_video);
            titleTipView.setText("视频匹配中");
            someoneCallingView.setTextColor(Color.parseColor("#FFFFFF"));
            titleTipView.setTextColor(Color.parseColor("#ffffff"));

        }
        // This playback is stopped in onStop and the player released in onDestroy.
        AudioFacade.getInstance().playAsset("speed_dating.mp3", true, 1);
        titleTipView.startLoading();
        // Places the type icon to the left of the title text.
        titleTipView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        someoneCallingView.setTextList(telriNex.getContents());
        someoneCallingView.startScrolling();
    }

    private void setSvgaDynamics(List<User> list) {

        HashMap<String, String> maps = new HashMap<>();
        // Ten animation image keys; key i receives the avatar of user i.
        String[] ups = {"img_142", "img_143", "img_144", "img_145", "img_146", "img_147", "img_148", "img_149", "img_150", "img_151"};
        // At most ten users are used: with 12, the first ten fill every key; with 4, only img_142
        // to img_145 are set. A null user leaves its key unset.
        if (list.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                if (list.get(i) != null) {
                    maps.put(ups[i], list.get(i).getAvatar_url());
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    maps.put(ups[i], list.get(i).getAvatar_url());
                }
            }
        }
        // Avatars are applied before the source loads, so the animation is built with them.
        svgaView.applyDynamicImages(maps, true);

        svgaView.loadSource(getSpeedTypeSvga());
    }

    /**
     * Returns null for any type other than "audio" or "video".
     */
    private String getSpeedTypeSvga() {
        if (TextUtils.equals(speedType, "audio")) {
            return "speed_dating_audio.svga";
        } else if (TextUtils.equals(speedType, "video")) {
            return "speed_dating_video.svga";
        } else {
            return null;
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                // Closing joins with "close" and posts a CustomBus with code 6 and the chat type.
                presenter.joinTelriNex("close");
                CustomBus customMessage = new CustomBus(6, speedType);
                EventBus.getDefault().post(customMessage);
            } else if (v.getId() == R.id.tv_backend) {
                // During a busy call this returns before finish, so the screen stays open.
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                // Waiting joins with "wait" and posts a CustomBus with code 8 and the chat type.
                presenter.joinTelriNex("wait");
                CustomBus customMessage = new CustomBus(8, speedType);
                EventBus.getDefault().post(customMessage);
            }
            // Every click that does not return early closes the screen.
            finish();
        }
    };


}
