/*
 * Shows a full-screen panel telling a viewer they can no longer watch a live room, filled from a
 * Room. The constructor inflates the layout and wires clicks, bindRoom fills the host's name,
 * levels, avatar, noble icon and nameplate, and picks the message from the watch status. A tap on
 * the back-home button is forwarded to the ExitListener set through setCallBack. show and hide
 * toggle visibility and keep the visible flag in step.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.protocol.bean.Room;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;

import k.i.w.i.m.live.R;

public class ExitRoomLiveView extends RelativeLayout {

    public ExitListener exitListener = null;
    public ImagePresenter imageLoader;

    public ImageView avatarView;
    public ImageView nobleIcon;
    public TextView nicknameView;
    public LevelView fortuneLevel;
    public LevelView liveLevel;
    public ImageView tipIcon;
    public TextView statusText;
    public TextView backHomeButton;
    /**
     * Changed only by show and hide, so it does not follow visibility changes made by other calls
     * to setVisibility.
     */
    public boolean visible;
    public SVGAImageView nameplateView;

    public ExitRoomLiveView(Context context) {
        this(context, null);
    }

    public ExitRoomLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }



    public void show() {
        setVisibility(VISIBLE);
        visible = true;
    }




    /**
     * Expects a non-null room. It should be called after construction, because it uses the views
     * and image loader that initView creates.
     */
    public void bindRoom(Room room) {
        nicknameView.setText(room.getNickname());
        fortuneLevel.setLevel(room.getFortune_level_info());
        liveLevel.setLevel(room.getLive_level_info());
        // The noble icon is only ever made visible here. With an empty URL its visibility is left
        // as it was.
        if(!TextUtils.isEmpty(room.getNoble_icon_url())){
            nobleIcon.setVisibility(VISIBLE);
            imageLoader.displayImageAsync(room.getNoble_icon_url(), nobleIcon);
        }
        imageLoader.displayImageWithDefault(room.getAvatar_url(), avatarView, R.mipmap.icon_home_default);
        loadNameplate(nameplateView, room.getNameplate_url());
        
        // Status 1 shows the blocked-by-host icon and message, and status 2 shows the kicked-out
        // ones. Any other value leaves the icon and text as they already were.
        if (room.getWatch_status() == 1) {
            tipIcon.setImageResource(R.mipmap.icon_see_live_black_tip);
            statusText.setText("您已被对方拉黑");
        } else if (room.getWatch_status() == 2) {
            statusText.setText("您已被踢出直播间");
            tipIcon.setImageResource(R.mipmap.icon_see_live_kick_out_tip);
        }
    }

    public void setCallBack(ExitListener listener) {
        this.exitListener = listener;
    }

    public interface ExitListener {

        public void finish();
    }

    /**
     * Only the back-home button acts. Other registered views, such as the root, reach this
     * listener but are ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_backhome) {//返回首页
                if (exitListener != null) {
                    exitListener.finish();
                }
            }
        }
    };
    
    // .svga sources play as an animation, anything else loads as a plain image
    public final void loadNameplate(SVGAImageView svgaImageView, String url) {
        // With no nameplate view there is nothing to load, so the call does nothing.
        if (svgaImageView == null) {
            return;
        }
        // Stops any animation from an earlier nameplate first, so it cannot keep playing under a
        // new source or a hidden view.
        svgaImageView.stopAnimation(true);
        if (TextUtils.isEmpty(url)) {
            svgaImageView.setVisibility(GONE);
            return;
        }
        svgaImageView.setVisibility(VISIBLE);
        // A substring test, so a URL like "a.svga?v=1" is still loaded as an animation. A ".png"
        // URL goes to the image loader instead.
        if (url.contains(".svga")) {
            svgaImageView.loadSource(url);
        } else {
            imageLoader.displayImageAsync(url, svgaImageView);
        }
    }


    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated hierarchy its children, so the lookups below
        // search this view.
        View view = inflater.inflate(R.layout.widget_exit_room_kiwi, this, true);
        imageLoader = new ImagePresenter(-1);
        avatarView = view.findViewById(R.id.iv_avatar);
        nobleIcon = view.findViewById(R.id.iv_noble);
        nicknameView = view.findViewById(R.id.tv_nickname);
        fortuneLevel = view.findViewById(R.id.fortune_level);
        liveLevel = view.findViewById(R.id.live_level);
        tipIcon = view.findViewById(R.id.iv_tip);
        statusText = view.findViewById(R.id.textView);
        backHomeButton = view.findViewById(R.id.tv_backhome);
        backHomeButton.setOnClickListener(clickListener);
        // Setting a listener makes the root clickable, so taps on the panel's background are
        // consumed instead of reaching the views underneath.
        view.findViewById(R.id.rl_root).setOnClickListener(clickListener);
    }
}
