/*
 * Shows a full-screen vertical pager of users on a looping RecyclerView, playing each user's cover
 * video or image. onCreateContent restores a cached user list and opens the pager at the stored
 * selected index, so presenter must already exist (getPresenter creates it). Each time a page is
 * selected, onItemSelected asks for more data near the list end and moves the single shared
 * videoView into that page's container. It then plays the cover video, or loads the cover image,
 * and attaches the user's call-guide animation. A first-visit tip is posted three seconds after
 * onAfterCreate, and follow state is kept in step through EventBus, registered in onCreateContent
 * and unregistered in onDestroy.
 */
package k.i.w.i.m.garvavex;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.view.contract.ViewHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.model.CustomerCallback;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.app.player.MyVideoView;
import com.app.player.TikTokView;
import com.app.player.VideoWidget;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import app.statusbar2.StatusBarHelper;
import xyz.doikki.videoplayer.player.VideoView;
import com.sh.commonviews.recyclerview.LoopPageLayoutManager;
import com.sh.commonviews.recyclerview.LoopPageRecyclerView;

import app.analytics.ApiFacade;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.garvavex.GarvaVexAdapter;
import app.garvavex.GarvaVexPresenter;
import app.garvavex.GarvaVexView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GarvaVexVideoWidget extends VideoWidget implements GarvaVexView {
    public SVGAImageView tipView;
    public View transBackground;
    public GarvaVexPresenter presenter;
    public SVGAVideoEntity avatarPlaceholder;
    public ImagePresenter imagePresenter;
    /**
     * Message code matched by guideHandler; onAfterCreate posts the delayed message with the same
     * value.
     */
    public int guideMessageWhat = 1;
    public GarvaVexVideoWidget(Context context) {
        super(context);
    }

    public GarvaVexVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarvaVexVideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.user_transition_widget_kiwi_new);
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        // If no key was stored (null or empty) there is no list to restore, so the activity is
        // finished rather than showing an empty pager.
        String cacheKey = (String) presenter.getAppController().getObjectOption("user_list_key", true);
        if (TextUtils.isEmpty(cacheKey)) {
            getActivity().finish();
            return;
        }
        presenter.restoreFromCache(cacheKey);
        // Read only after restoreFromCache, because the selected index belongs to the restored
        // page data.
        int loopStartIndex = presenter.getUserPage().getSelectIndex();
        tipView = findViewById(R.id.iv_tip);
        transBackground = findViewById(R.id.view_trans_bg);
        pageRecycler = findViewById(R.id.lprv);
        setupRecycler(pageRecycler);
        adapter = new GarvaVexAdapter(presenter);
        layoutManager = new LoopPageLayoutManager(getContext(), 1, 25.0F);
        pageRecycler.setLayoutManager(layoutManager);
        pageRecycler.setPageAdapter(adapter);
        pageRecycler.setCurrentItem(loopStartIndex);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the widget. On the
     * guide message it records the visit through the presenter, then shows the tip animation over
     * its translucent backdrop.
     */
    public Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == guideMessageWhat) {
                presenter.markFirstVisitDone();
                setVisibility(tipView, View.VISIBLE);
                setVisibility(transBackground, View.VISIBLE);
                playTip();
            }
        }
    };

    public void playTip() {
        tipView.loadSource("garvavex_guide.svga");
    }

    @Override
    public void onAfterCreate() {
        // tipView stays null when onCreateContent finished early on a missing cache key, because
        // the lookup comes after that return; then no tip is scheduled.
        if (presenter.isFirstVisit() && null != tipView) {
            guideHandler.sendEmptyMessageDelayed(guideMessageWhat, 3000);
        }
    }

    /**
     * presenter is created only once, but every call replaces imagePresenter with a new instance;
     * onFollowSuccess also calls this method.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GarvaVexPresenter(this);
        }
        imagePresenter = new ImagePresenter(-1);
        return presenter;
    }

    @Override
    public void addViewAction() {
    }

    /**
     * Shared by every page's playback: when the play state reaches 4, the first-visit tip and its
     * backdrop are hidden.
     */
    public VideoView.OnStateChangeListener stateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 4) {
                setVisibility(tipView, View.GONE);
                setVisibility(transBackground, View.GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };
    /**
     * Checked by the video view through the app host, so playback can be refused app-wide.
     */
    public MyVideoView.PlayCallback playCallback = new MyVideoView.PlayCallback() {
        @Override
        public boolean isAllowed() {
            return ApiFacade.getAppHost().isVideoPlayAllowed();
        }
    };


    /**
     * Runs per selected page: trigger paging, stop and detach the shared videoView, then rebuild
     * playback and the guide for the page's User taken from the view tag.
     */
    @Override
    public void onItemSelected(final int position, final View itemView) {
        loadMoreIfNeeded(position);
        // The tip belongs to the first page only; moving to any other position removes it.
        if (position != 0) {
            setVisibility(tipView, View.GONE);
            setVisibility(transBackground, View.GONE);
        }

        // loadMoreIfNeeded has already run, so paging still works when no video view exists.
        if (videoView == null) {
            return;
        }
        // The view is detached from the previous page's container so setRootView can attach it to
        // the new one.
        if (videoView.isPlaying()) {
            videoView.release();
        }
        VideoWidget.removeFromParent(videoView);
        TikTokView tiktok_view = itemView.findViewById(R.id.tiktok_view);

        if (tiktok_view != null) {
            User user = null;
            if (itemView.getTag(R.id.tiktok_view) instanceof User) {
                user = (User) itemView.getTag(R.id.tiktok_view);
            }
            // Without a bound User the method returns with videoView already detached, so nothing
            // plays on this page.
            if (user == null) {
                return;
            }
            if (user.isVideoCover()) {
                String playUrl = playerManager.getPlayUrl(user.getCover_url());
                videoView.setUrl(playUrl);
                videoController.removeAllControlComponent();
                videoController.addControlComponent(tiktok_view, true);
                RelativeLayout container = itemView.findViewById(R.id.container);
                videoView.setCallback(playCallback);
                videoView.setRootView(container);
                videoView.setOnStateChangeListener(stateChangeListener);
                // When the player is released, the page's play icon is shown again; the change is
                // posted to the icon's own message queue.
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayerReleased() {
                        if (itemView == null) {
                            return;
                        }
                        final ImageView playIcon = itemView.findViewById(R.id.iv_play);
                        playIcon.post(new Runnable() {
                            @Override
                            public void run() {
                                playIcon.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onPlayerStateChanged(IjkVideoView view, int visibility) {

                    }

                    @Override
                    public void onPlayStateChanged(IjkVideoView view, int visibility) {

                    }
                });
                videoView.start();
            } else {
                imagePresenter.displayImageAsync(user.getCover_url(), tiktok_view.getThumbView());
            }
            // Stops the previous page's guide animation before the field is pointed at this page's
            // view.
            if (guideView != null) {
                guideView.stop();
            }
            guideView = itemView.findViewById(R.id.svga_guide);
            followView = itemView.findViewById(R.id.iv_follow);
            showGuide(user, guideView);
        }
    }

    /**
     * Requests the next page once position reaches the last five items. Example: 20 users gives a
     * threshold of 15, so positions 15 to 19 load more unless isLastPage. With fewer than 5 users
     * the threshold is negative and every position asks.
     */
    public final void loadMoreIfNeeded(int position) {
        if (position >= presenter.getUsers().size() - 5) {
            if (presenter.isLastPage()) {
                return;
            }
            presenter.loadNextPage();
        }
    }

    /**
     * followView is the selected page's view, while pos picks which User is marked as following.
     */
    @Override
    public void onFollowSuccess(final int pos) {
        getPresenter();
        if (null != followView) {
            followView.loadWithDelays("user_transition_follow.svga", 0, 1000);
        }
        presenter.getUser(pos).setFollowing(true);
    }

    public SVGAImageView guideView;

    public SVGAImageView followView;

    /**
     * Hides the guide when its time is 0 or the user was already skipped. The guide SVGA is loaded
     * once, on the first call whose load reports state 0, and later pages reuse the cached
     * avatarPlaceholder entity. On any other state nothing is bound.
     */
    public final void showGuide(final User user, final SVGAImageView view) {
        if (user.getCall_guide_time() == 0 || presenter.isSkipped(user)) {
            setVisibility(view, View.GONE);
            return;
        }
        if (avatarPlaceholder == null) {
            view.loadWithCallback("invite_video_guide.svga", new CustomerCallback() {
                @Override
                public void customerCallback(int state) {
                    if (state == 0) {
                        avatarPlaceholder = view.getVideoEntity();
                        bindGuide(user, view, avatarPlaceholder);
                    }
                }
            });
        } else {
            bindGuide(user, view, avatarPlaceholder);
        }
    }

    /**
     * Once the guide shows, the user is marked skipped so showGuide hides it on later visits, and
     * the presenter gets the user id. Both times are multiplied by 1000 before binding, so 3
     * becomes 3000.
     */
    public final void bindGuide(final User user, SVGAImageView view, SVGAVideoEntity entity) {
        if (view == null || entity == null || user == null) {
            return;
        }
        view.setShowCallback(new CustomerCallback() {
            @Override
            public void customerCallback(int state) {
                presenter.addSkippedUser(user);
                presenter.onQueryChanged(String.valueOf(user.getId()));
            }
        });
        view.bindVideo(entity, user.getCall_guide_delay_time() * 1000, user.getCall_guide_time() * 1000);
    }

    /**
     * Null-safe helper, because tipView and transBackground may be absent when the layout lookup
     * did not run.
     */
    public void setVisibility(View view, int visibility) {
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Compares the posted User with the one on the current page by id and copies its following
     * flag; the follow button is hidden while following.
     */
    @Subscribe
    public void onEventMainThread(User user) {
        User item = presenter.getUser(currentIndex);
        if (user.getId() == item.getId()) {
            item.setFollowing(user.isFollowing());
            followView.setVisibility(item.isFollowing() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void startRequestData() {
        ViewHelper.showRefreshing(this);
    }

    @Override
    public void requestDataFail(String message) {
        ViewHelper.showWarning(this, message);
    }

    /**
     * The flag is ignored. Pages are refreshed, then the current index is re-applied only when
     * above 0.
     */
    @Override
    public void showEmptyState(boolean show) {
        if (pageRecycler != null) {
            pageRecycler.refreshPages();
            if (currentIndex > 0) {
                pageRecycler.setCurrentItem(currentIndex);
            }
        }
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void openProfile(int position) {
        User user = presenter.getUser(position);
        presenter.getRouter().openUserDetail(user.getId());
    }

    @Override
    public void openChat(int position) {
        User user = presenter.getUser(position);
        // The message says the user cannot send a private message to themselves; chatting is
        // refused when the page's user has the same id as presenter.getUser2().
        if (user.getId() == presenter.getUser2().getId()) {
            showToast("不能私信自己");
            return;
        }
        // The chat form carries only the target's id and avatar URL.
        UserForm user1 = new UserForm();
        user1.setUserid(user.getId());
        user1.setAvatar_url(user.getAvatar_url());

        ApiFacade.getAppHost().openChat(user1);
    }

    public GarvaVexAdapter adapter;
    public LoopPageLayoutManager layoutManager;
    public LoopPageRecyclerView pageRecycler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pausePlayer() {
        super.pausePlayer();
    }

}
