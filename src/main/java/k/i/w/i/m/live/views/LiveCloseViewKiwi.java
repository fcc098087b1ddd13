/*
 * Shows the panel a viewer sees after a live broadcast closes: the host's avatar, name, levels,
 * noble icon, nameplate and a follow toggle. bindRoom stores the Room and fills the views, and the
 * stored Room is read later by the click handlers. Follow, unfollow, open-profile and back-home
 * taps are reported to the CloseListener set through setCallBack. The follow button's selected
 * state changes only through bindRoom or setFollowing, so the owner calls setFollowing to reflect
 * the outcome. show and hide keep the visible flag in step with visibility.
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

public class LiveCloseViewKiwi extends RelativeLayout {

    public ImagePresenter imageLoader = null;
    public CloseListener closeListener = null;

    public ImageView avatarView;
    public TextView followButton;
    public TextView nicknameView;
    public TextView backHomeButton;
    public LevelView fortuneLevel;
    public LevelView liveLevel;
    public ImageView nobleIcon;
    public SVGAImageView nameplateView;

    public boolean visible;
    /**
     * The last room passed to bindRoom. The follow and avatar handlers read it at click time, so
     * they always act on the most recent binding.
     */
    public Room room;

    public LiveCloseViewKiwi(Context context) {
        this(context, null);
    }

    public LiveCloseViewKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void show() {
        setVisibility(VISIBLE);
        visible = true;
    }


    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_live_close_kiwi, this, true);
        imageLoader = new ImagePresenter(-1);
        avatarView = view.findViewById(R.id.iv_avatar);
        followButton = view.findViewById(R.id.tv_follow);
        nicknameView = view.findViewById(R.id.tv_nickname);
        backHomeButton = view.findViewById(R.id.tv_backhome);
        liveLevel = view.findViewById(R.id.live_level);
        fortuneLevel = view.findViewById(R.id.fortune_level);
        nobleIcon = view.findViewById(R.id.iv_noble);
        // Called on this view rather than the inflated one. With attachToRoot true, inflate
        // returns this view, so both search the same hierarchy.
        nameplateView = findViewById(R.id.svga_nameplate_tag);
        avatarView.setOnClickListener(clickListener);
        backHomeButton.setOnClickListener(clickListener);
        view.findViewById(R.id.rl_root).setOnClickListener(clickListener);
    }


    /**
     * A null room is ignored, which keeps the previously bound room and the views as they were.
     */
    public void bindRoom(Room room) {
        if(room==null){
            return;
        }
        this.room = room;
        imageLoader.displayImageWithDefault(room.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
        nicknameView.setText(this.room.getNickname());
        followButton.setSelected(this.room.isFollowing());
        // The choice between follow and unfollow is made from the stored room when the tap
        // happens, not at bind time. If the room says following, onUnfollow is sent; otherwise
        // onFollow is sent.
        followButton.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (closeListener != null) {
                    if (LiveCloseViewKiwi.this.room.isFollowing()) {
                        closeListener.onUnfollow(LiveCloseViewKiwi.this.room.getUser_id());
                    } else {
                        closeListener.onFollow(LiveCloseViewKiwi.this.room.getUser_id());
                    }
                }
            }
        });
        liveLevel.setLevel(room.getLive_level_info());
        fortuneLevel.setLevel(room.getFortune_level_info());
        
        if(!TextUtils.isEmpty(this.room.getNoble_icon_url())){
            nobleIcon.setVisibility(VISIBLE);
            imageLoader.displayImageAsync(this.room.getNoble_icon_url(), nobleIcon);
        } else {
            nobleIcon.setVisibility(GONE);
        }
        loadNameplate(nameplateView, this.room.getNameplate_url());
    }

    /**
     * Back-home forwards finish. An avatar tap forwards the bound host's user id so a profile can
     * be opened. Root taps reach here and are ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_backhome) {
                if (closeListener != null) {
                    closeListener.finish();
                }
            } else if (v.getId() == R.id.iv_avatar) {
                if (closeListener != null) {
                    closeListener.onOpenProfile(room.getUser_id());
                }
            }
        }
    };

    /**
     * Updates the stored room as well as the button, so the next tap on the follow button chooses
     * the opposite action. The room is skipped when none is bound yet, but the button still
     * changes.
     */
    public void setFollowing(boolean f) {
        if (room != null) {
            room.setFollowing(f);
        }
        followButton.setSelected(f);
    }

    public boolean isVisible() {
        return visible;
    }

    // .svga sources play as an animation, anything else loads as a plain image
    public final void loadNameplate(SVGAImageView svgaImageView, String url) {
        if (svgaImageView == null) {
            return;
        }
        // Stops any earlier nameplate animation before this one loads or the view is hidden.
        svgaImageView.stopAnimation(true);
        if (TextUtils.isEmpty(url)) {
            svgaImageView.setVisibility(GONE);
            return;
        }
        svgaImageView.setVisibility(VISIBLE);
        // A URL containing ".svga" anywhere plays as an animation. Anything else is shown as a
        // still image through the image loader.
        if (url.contains(".svga")) {
            svgaImageView.loadSource(url);
        } else {
            imageLoader.displayImageAsync(url, svgaImageView);
        }
    }

    public void setCallBack(CloseListener listener) {
        this.closeListener = listener;
    }

    public interface CloseListener {

        public void onFollow(int user_id);

        public void finish();

        void onUnfollow(int user_id);

        void onOpenProfile(int user_id);
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
    }
}
