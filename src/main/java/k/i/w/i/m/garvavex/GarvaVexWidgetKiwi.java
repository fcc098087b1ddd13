/*
 * Shows the same user pager as GarvaVexVideoWidget, but on VideoViewWidget's viewPager with a
 * LoopUserAdapter and virtual page positions that wrap around the user list by modulo.
 * onCreateContent restores the cached list and jumps to a large position congruent to the selected
 * index, so swiping can go either way. setCurrentPage looks through the visible holders for the
 * one at the current position, moves the shared videoView into it, plays the cover video or shows
 * the image, and attaches the call guide. The first-visit tip, guide caching and EventBus follow
 * sync work as in the other widget, and onResume restarts a stopped video.
 */
package k.i.w.i.m.garvavex;

import app.image.BasePresenter;

import com.opensource.svgaplayer.SVGAVideoEntity;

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
import com.app.player.VideoViewWidget;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import app.statusbar2.StatusBarHelper;
import xyz.doikki.videoplayer.player.VideoView;

import app.image.ImagePresenter;
import app.analytics.ApiFacade;
import app.ui.adapter.BaseViewHolder;
import app.garvavex.LoopUserAdapter;
import app.garvavex.GarvaVexPresenter;
import app.garvavex.GarvaVexView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GarvaVexWidgetKiwi extends VideoViewWidget implements GarvaVexView {
    public SVGAImageView tipView;
    public View transBackground;
    public GarvaVexPresenter presenter;
    public SVGAVideoEntity avatarPlaceholder;
    public ImagePresenter imagePresenter;
    /**预加载条目数量**/
    public int preloadCount;
    /**
     * Message code used both when posting the delayed tip message and when guideHandler checks it.
     */
    public int guideMessageWhat = 1;
    public GarvaVexWidgetKiwi(Context context) {
        super(context);
    }
    public GarvaVexWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarvaVexWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.user_transition_widget_kiwi);
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        // An empty or missing cache key leaves nothing to show, so the widget finishes instead.
        String cacheKey = (String) presenter.getAppController().getObjectOption("user_list_key", true);
        if (TextUtils.isEmpty(cacheKey)) {
            finish();
            return;
        }
        presenter.restoreFromCache(cacheKey);
        int loopStartIndex = presenter.getUserPage().getSelectIndex();
        // Starts at the selected index plus the largest multiple of the list size not above
        // 1073741823, so the virtual position keeps the same remainder. Example: 10 users and
        // index 2 give 1073741820 + 2 = 1073741822, and 1073741822 % 10 = 2. An empty list would
        // divide by zero here.
        playAt(loopStartIndex+1073741823/presenter.getUsers().size()*presenter.getUsers().size(),presenter.getUsers().size());
        tipView = findViewById(R.id.iv_tip);
        transBackground = findViewById(R.id.view_trans_bg);
    }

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
        // The base class's after-create work runs first; the tip is then scheduled three seconds
        // out, only on a first visit and once tipView was found.
        super.onAfterCreate();
        if (presenter.isFirstVisit() && null != tipView) {
            guideHandler.sendEmptyMessageDelayed(guideMessageWhat, 3000);
        }
    }

    /**
     * The adapter built here is also the one showEmptyState notifies when data changes.
     */
    @Override
    public void initAdapter() {
        adapter = new LoopUserAdapter(presenter,getContext());
        viewPager.setAdapter(adapter);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GarvaVexPresenter(this);
        }
        // Each call replaces imagePresenter, though presenter is created only once.
        imagePresenter=new ImagePresenter(-1);
        return presenter;
    }

    @Override
    public void addViewAction() {
    }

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
    public MyVideoView.PlayCallback playCallback = new MyVideoView.PlayCallback() {
        @Override
        public boolean isAllowed() {
            return ApiFacade.getAppHost().isVideoPlayAllowed();
        }
    };


    /**
     * position is virtual; realPos maps it back into the list, e.g. 10 users and position
     * 1073741822 give realPos 2, so the tip survives only on the first user.
     */
    @Override
    public void setCurrentPage(final int position) {
        super.setCurrentPage(position);
        loadMoreIfNeeded(position);
        int realPos=(position%(presenter.getUsers().size()));
        if (realPos != 0) {
            setVisibility(tipView, View.GONE);
            setVisibility(transBackground, View.GONE);
        }
        // Each visible child's tag holds its BaseViewHolder; only the holder whose adapter
        // position equals position gets the video.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
             final BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildAt(i).getTag();
            // Items still within the offscreen limit: retry further along the loop, at most a few times
            if(holder.getAdapterPosition()<=getOffscreenPageLimit()){
                // preloadCount counts consecutive retries; after more than five the loop stops
                // without playing. It is reset to 0 once a holder beyond the offscreen limit is
                // reached. Each retry jumps one full loop ahead (position + size), which shows the
                // same user.
                if(preloadCount>5){
                    break;
                }
                preloadCount++;
                play(position+presenter.getUsers().size());
                return;
            }
            preloadCount=0;
            if (holder.getAdapterPosition() != position) {
                continue;
            }
            if (videoView == null) {
                return;
            }
            // The shared player is released and detached before it is attached to this holder's
            // container.
            videoView.release();
            VideoViewWidget.removeFromParent(videoView);
            User item = presenter.getUser(position);
            final TikTokView tiktok_view = (TikTokView) holder.findView(R.id.tiktok_view);
            if (item.isVideoCover()) {
                String playUrl = playerManager.getPlayUrl(item.getCover_url());
                videoView.setUrl(playUrl);
                videoController.removeAllControlComponent();
                videoController.addControlComponent(tiktok_view, true);
                RelativeLayout container = (RelativeLayout) holder.findView(R.id.container);
                videoView.setCallback(playCallback);
                videoView.setRootView(container);
                videoView.setOnStateChangeListener(stateChangeListener);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayerReleased() {
                        if (holder == null) {
                            return;
                        }
                        final ImageView playIcon = (ImageView) holder.findView(R.id.iv_play);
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
                imagePresenter.displayImageAsync(item.getCover_url(),tiktok_view.getThumbView());
            }
            // The previous page's guide is stopped before the field moves to this holder's views.
            if (guideView != null) {
                guideView.stop();
            }
            guideView = (SVGAImageView) holder.findView(R.id.svga_guide);
            followView = (SVGAImageView) holder.findView(R.id.iv_follow);
            showGuide(item, guideView);
            break;
        }
    }

    public final void loadMoreIfNeeded(int position) {
        // Works on the wrapped index, so a virtual position counts as near the end too. Example:
        // 20 users and position 1073741835 give 15, which is at least 15, so the next page is
        // requested unless isLastPage.
        if(position%(presenter.getUsers().size())>=presenter.getUsers().size()-5){
            if (presenter.isLastPage()) {
                return;
            }
            presenter.loadNextPage();
        }
    }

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
     * The guide SVGA is loaded once and its entity cached for later pages. It is skipped when the
     * guide time is 0 or the user was already skipped.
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
     * The show callback marks the user skipped and passes the id to the presenter; both times are
     * scaled by 1000 before binding.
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

    public void setVisibility(View view, int visibility) {
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Uses currentPage from the base widget to find the displayed user and syncs its following
     * flag and follow button.
     */
    @Subscribe
    public void onEventMainThread(User user) {
        User item = presenter.getUser(currentPage);
        if (user.getId() == item.getId()) {
            item.setFollowing(user.isFollowing());
            followView.setVisibility(item.isFollowing() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flag is ignored; the whole adapter is simply notified.
     */
    @Override
    public void showEmptyState(boolean show) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openProfile(int position) {
        User user = presenter.getUser(position);
        presenter.getRouter().openUserDetail(user.getId());
    }

    @Override
    public void openChat(int position) {
        User user = presenter.getUser(position);
        // The message says the user cannot send a private message to themselves; chat is refused
        // when ids match.
        if (user.getId() == presenter.getUser2().getId()) {
            showToast("不能私信自己");
            return;
        }
        UserForm user1 = new UserForm();
        user1.setUserid(user.getId());
        user1.setAvatar_url(user.getAvatar_url());

        ApiFacade.getAppHost().openChat(user1);
    }

   public LoopUserAdapter adapter ;

    /**
     * After the base resume, the shared videoView is started again if it exists and is not already
     * playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(videoView!=null&&!videoView.isPlaying()){
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in onCreateContent.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pausePlayer() {
        super.pausePlayer();
    }

}
