/*
 * Plays one video full screen from a VideoForm passed as the widget's parameter, and closes the
 * activity when there is no form or no URL. onCreateContent builds an IjkVideoView inside the
 * inflated layout, attaches a controller carrying the layout's TikTokView, and starts looping
 * playback. onAfterCreate then loads the form's thumbnail into that view's thumb image. Playback
 * pauses on onPause or pauseVideo and is released on onDestroy.
 */
package k.i.w.i.m.fullscreenplay;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import fullscreenplay.FullScreenPlayPresenter;
import fullscreenplay.VideoPausable;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.form.VideoForm;
import com.app.player.MyVideoController;
import com.app.player.TikTokView;
import com.app.player.ikj.IjkVideoView;
import app.statusbar2.StatusBarHelper;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

import k.i.w.i.m.dynamiclist.R;

public class KiwiFullScreenPlayWidget extends BaseWidget implements VideoPausable {

    public IjkVideoView player;
    public ImageView thumbView;
    public ImagePresenter imageLoader;
    public FullScreenPlayPresenter presenter;
    public VideoForm videoForm;


    @Override
    public void addViewAction() {

    }

    public KiwiFullScreenPlayWidget(Context context) {
        super(context);
    }

    public KiwiFullScreenPlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiFullScreenPlayWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finishes the host activity only for the back button's id; onCreateContent registers it on
     * that button alone.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_back) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void pauseVideo() {
        // player stays null when onCreateContent exits early, so the lifecycle calls check it
        // first.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The image loader is created alongside the presenter, and onAfterCreate uses it, so this
        // must have run before then.
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        if (presenter == null) {
            presenter = new FullScreenPlayPresenter(this);
        }
        return presenter;
    }



    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // thumbView is set only once onCreateContent gets past its early finish, so a missing form
        // or URL skips the thumbnail instead of reading a null videoForm.
        if (thumbView == null) {
            return;
        }
        imageLoader.displayImageAsync(videoForm.thumbUrl, thumbView);
    }

    @Override
    public void onCreateContent() {
        try {
            // A parameter that is not a VideoForm throws here and leaves videoForm null, which the
            // next check turns into finishing the activity.
            videoForm = (VideoForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoForm == null || TextUtils.isEmpty(videoForm.url)) {
            getActivity().finish();
            return;
        }

        // 修改状态栏颜色为透明
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        player = new IjkVideoView(getContext());
        player.setEnableAudioFocus(false);

        // Only remote sources are cached; local files are played directly
        Uri uri = Uri.parse(videoForm.url);
        // A URL with a scheme other than file, such as https, is cached; a file URI or a bare path
        // with no scheme plays uncached.
        if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.equals("file", uri.getScheme())) {
            player.setCanCache(true);
        } else {
            player.setCanCache(false);
        }

        // Passing this as the root attaches the layout to the widget and returns the widget, so
        // the lookups below search it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_full_screen_play_kiwi, this);

        view.findViewById(R.id.iv_back).setOnClickListener(backClickListener);
        ViewGroup playerContainer = (ViewGroup) view.findViewById(R.id.player_container);
        player.setRootView(playerContainer);

        player.setEnableAudioFocus(false);
        player.setUrl(videoForm.url);
        BaseVideoController controller = new MyVideoController(getContext());
        TikTokView tiktokView = (TikTokView) view.findViewById(R.id.tiktok_view);
        // Kept so onAfterCreate can load the thumbnail into it.
        thumbView = tiktokView.getThumbView();
        controller.addControlComponent(tiktokView, true);
        player.setVideoController(controller);
        player.setLooping(true);
        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        player.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }
}
