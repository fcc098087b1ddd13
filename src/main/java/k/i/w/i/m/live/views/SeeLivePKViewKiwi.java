/*
 * Shows a viewer's two-sided live PK screen. Our stream sits in the left half and the opponent's
 * remote video in the right half, with a score bar, a countdown, result icons and two contribution
 * lists on top. Callers drive it through updateState: HIDDEN clears everything, and any other
 * state shows the view and passes a LiveFight to showMatchState or showResult. Both of those
 * restart the one shared CountDownTimer and report mic state and HTTP-loaded fights through
 * PkCallback. Surfaces are attached with attachSurface and removed in clearViews, which hands our
 * surface back through onSurfaceRemoved.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import app.image.ImagePresenter;

import app.videocall.TimeFormat;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.MLog;

import java.util.List;

import k.i.w.i.m.live.R;

import app.rtc.RtcVideoManager;

public class SeeLivePKViewKiwi extends RelativeLayout {

    /**
     * Created in initViews and used only to load the opponent avatar asynchronously.
     */
    public ImagePresenter imageLoader;

    /**
     * Static, so it is shared by every instance and overwritten each time one is constructed; the
     * half-screen layouts, the even score split and the bar clamping all scale from it.
     */
    public static int screenSize;//屏幕宽高中较小的尺寸
    /**
     * Computed once at class load. updateScoreBar keeps our bar between this and screenSize minus
     * this, so neither side's label is squeezed out.
     */
    public static int minBarWidth = DisplayHelper.dp2px(65);//能量条的最小宽度

    public View rootView;
    public RelativeLayout myPkLayout;//我的界面
    public RelativeLayout otherPkLayout;//对方的界面

    public View contributionProgress;//我方和对方能量条的父布局
    public View contributionLayout;//我方和对方贡献值的父布局
    public TextView ourContributionText;//我方能量条
    public TextView otherContributionText;//对方能量条
    public ImageView centerPkIcon;//中间pk图标
    public ImageView myResultIcon;//我方结果图标
    public ImageView otherResultIcon;//对方结果图标
    public TextView otherTipText;//对方悬浮提示
    public AnsenImageView otherMuteView;//对方静音
    public View otherInfoLayout;//对方信息集合
    public AnsenImageView otherAvatarView;//对方头像
    public TextView otherNicknameText;//对方昵称
    public View pkTimeLayout;//pk时间与label
    public ImageView pkTimeTagIcon;//pk时间图标
    public TextView timeText;//pk时间

    public RecyclerView myContributionList;//我方贡献列表
    public ContributionAdapter myContributionAdapter;//我方贡献适配器
    public RecyclerView otherContributionList;//对方贡献列表
    public ContributionAdapter otherContributionAdapter;//对方贡献适配器

    public ImageView ourAceIcon;//我方ace
    public ImageView otherAceIcon;//对方ace

    public View myRectifyLayout;//我方整改
    public TextView myRectifyText;//我方整改原因
    public TextView myLeaveText;//我方离开原因
    public View otherRectifyLayout;//对方整改
    public TextView otherRectifyText;//对方整改原因
    public TextView otherLeaveText;//对方离开原因

    public View otherCoverView;//对方的封面

    /**
     * Cached remote renderer, created lazily by attachSurface and reused on later calls;
     * clearViews sets it to null so the next attach builds a new one.
     */
    public SurfaceView otherSurfaceView;

    /**
     * One timer is shared by the match and punishment countdowns; startCountdown cancels the old
     * one before replacing it, and reset and HIDDEN cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Registered on the root, the mute icon and the opponent cover; only a cover click is
     * forwarded, and mute clicks match neither id here.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // With no callback set, every click is dropped.
            if (null == callback) return;
            if (view.getId() == R.id.cl_root) {

            } else if (view.getId() == R.id.view_other_cover) {
                callback.onOtherCoverClick();
            }
        }
    };

    /**
     * Set through setCallBack and may be null, so every use checks it first.
     */
    public PkCallback callback;

    /**
     * Stops the countdown before clearing, so no later tick writes to a hidden timer label.
     */
    public void reset() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        clearViews();
    }

    /**
     * Relies on child 0 of each PK layout being the surface that attachSurfaceTo inserts at index
     * 0. Our surface goes back to the owner through onSurfaceRemoved, while the remote one is
     * dropped and its cache cleared. Ace icons and list contents stay as they are; showMatchState
     * resets those.
     */
    public final void clearViews() {
        if (myPkLayout.getChildCount() > 0) {
            // Cast assumes only a SurfaceView is ever placed first in this layout.
            SurfaceView ss = (SurfaceView) myPkLayout.getChildAt(0);
            myPkLayout.removeView(ss);
            if (null != callback) callback.onSurfaceRemoved(ss);
        }
        if (otherPkLayout.getChildCount() > 0) {
            SurfaceView ss = (SurfaceView) otherPkLayout.getChildAt(0);
            otherPkLayout.removeView(ss);
            otherSurfaceView = null;
        }
        contributionProgress.setVisibility(GONE);
        contributionLayout.setVisibility(GONE);
        centerPkIcon.setVisibility(GONE);
        myResultIcon.setVisibility(GONE);
        otherResultIcon.setVisibility(GONE);
        otherTipText.setVisibility(GONE);
        otherMuteView.setVisibility(GONE);
        otherMuteView.setSelected(false);
        otherInfoLayout.setVisibility(GONE);
        pkTimeLayout.setVisibility(GONE);
        otherRectifyLayout.setVisibility(GONE);
        otherLeaveText.setVisibility(GONE);
        myRectifyLayout.setVisibility(GONE);
        myLeaveText.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    /**
     * Delegates with null attributes so code-created views also inflate and size themselves.
     */
    public SeeLivePKViewKiwi(Context context) {
        this(context, null);
    }

    public SeeLivePKViewKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Our bar width is our share of total_score across screenSize. For example, with screenSize
     * 1080, score 300 and total 1000, the width is 324. With score 10 it is 10, raised to
     * minBarWidth (195 px at density 3). With total 0 or below, nothing changes and the texts keep
     * their old values.
     */
    public void updateScoreBar(LiveFight fight) {
        ViewGroup.LayoutParams layoutParams = ourContributionText.getLayoutParams();
        if (fight.getTotal_score() > 0) {
            // Integer math: multiplying before dividing keeps precision, so 1 * 1080 / 3 gives 360
            // rather than 0.
            int ourWidth = fight.getScore() * screenSize / fight.getTotal_score();
            if (ourWidth < minBarWidth) {
                layoutParams.width = minBarWidth;
            } else if (ourWidth > screenSize - minBarWidth) {
                layoutParams.width = screenSize - minBarWidth;
            } else {
                layoutParams.width = ourWidth;
            }
            ourContributionText.setText(String.format("我方 %d", fight.getScore()));
            otherContributionText.setText(String.format("%d 对方", fight.getOther_score()));
            ourContributionText.setLayoutParams(layoutParams);
        }
    }

    /**
     * live_status 0 hides both overlays, 1 shows the leave text and 2 shows the rectify layout,
     * each with live_describe. Any other value leaves the views as they were.
     */
    public void updateMyLiveStatus(LiveFight fight) {
        if (fight.getLive_status() == 0) {
            myRectifyLayout.setVisibility(GONE);
            myLeaveText.setVisibility(GONE);
        } else if (fight.getLive_status() == 1) {
            myRectifyLayout.setVisibility(GONE);
            myLeaveText.setVisibility(VISIBLE);
            myLeaveText.setText(fight.getLive_describe());
        } else if (fight.getLive_status() == 2) {
            myRectifyLayout.setVisibility(VISIBLE);
            myLeaveText.setVisibility(GONE);
            myRectifyText.setText(fight.getLive_describe());
        }
    }

    /**
     * Same status codes as for our side, but the opponent's mute icon and info row are shown only
     * for status 0 and hidden for 1 and 2.
     */
    public void updateOtherLiveStatus(LiveFight fight) {
        if (fight.getLive_status() == 0) {
            otherRectifyLayout.setVisibility(GONE);
            otherLeaveText.setVisibility(GONE);
            otherMuteView.setVisibility(VISIBLE);
            otherInfoLayout.setVisibility(VISIBLE);
        } else if (fight.getLive_status() == 1) {
            otherRectifyLayout.setVisibility(GONE);
            otherLeaveText.setVisibility(VISIBLE);
            otherLeaveText.setText(fight.getLive_describe());
            otherMuteView.setVisibility(GONE);
            otherInfoLayout.setVisibility(GONE);
        } else if (fight.getLive_status() == 2) {
            otherRectifyLayout.setVisibility(VISIBLE);
            otherLeaveText.setVisibility(GONE);
            otherRectifyText.setText(fight.getLive_describe());
            otherMuteView.setVisibility(GONE);
            otherInfoLayout.setVisibility(GONE);
        }
    }

    /**
     * Inflates the layout straight into this view, so later lookups on this or on the inflated
     * view find the same children.
     */
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_pk_kiwi, this, true);
        imageLoader = new ImagePresenter(-1);
        // Must run before resizeLayouts, which reads screenSize to size both halves.
        screenSize = Math.min(DisplayHelper.getWidthPixels(), DisplayHelper.getHeightPixels());
        rootView = view.findViewById(R.id.cl_root);
        myPkLayout = view.findViewById(R.id.rl_pk_me);
        otherPkLayout = view.findViewById(R.id.rl_pk_other);
        resizeLayouts();

        contributionProgress = view.findViewById(R.id.rl_contribution_progress);
        contributionLayout = view.findViewById(R.id.ll_pk_contribution);
        ourContributionText = view.findViewById(R.id.tv_our_contribution);
        otherContributionText = view.findViewById(R.id.tv_others_contribution);
        centerPkIcon = view.findViewById(R.id.iv_center_pk);
        myResultIcon = view.findViewById(R.id.iv_pk_my_result);
        otherResultIcon = view.findViewById(R.id.iv_pk_other_result);
        otherTipText = view.findViewById(R.id.tv_other_tip);
        otherMuteView = view.findViewById(R.id.iv_other_mute);
        otherInfoLayout = view.findViewById(R.id.ll_other_info);
        otherAvatarView = view.findViewById(R.id.iv_pk_other_avatar);
        otherNicknameText = view.findViewById(R.id.tv_pk_other_nickname);

        pkTimeLayout = view.findViewById(R.id.rl_pk_time);
        pkTimeTagIcon = view.findViewById(R.id.iv_pktime_tag);
        timeText = view.findViewById(R.id.tv_time);

        myContributionList = findViewById(R.id.recyclerview_my_contribution);
        myContributionAdapter = new ContributionAdapter(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal reversed layout places item 0 at the right end, so our top contributor is
        // drawn first from that edge.
        layoutManager.setReverseLayout(true);
        myContributionList.setLayoutManager(layoutManager);
        myContributionList.setAdapter(myContributionAdapter);
        otherContributionList = findViewById(R.id.recyclerview_other_contribution);
        otherContributionAdapter = new ContributionAdapter(false);
        // The opponent list is a four-column grid rather than a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        otherContributionList.setLayoutManager(gridLayoutManager);
        otherContributionList.setAdapter(otherContributionAdapter);
        // Both adapters share one listener, which forwards only the side flag to the callback.
        myContributionAdapter.setContributionListener(contributionListener);
        otherContributionAdapter.setContributionListener(contributionListener);

        ourAceIcon = view.findViewById(R.id.iv_our_ace);
        otherAceIcon = view.findViewById(R.id.iv_other_ace);
        myRectifyLayout = view.findViewById(R.id.rl_my_rectify);
        myRectifyText = view.findViewById(R.id.tv_my_rectify);
        myLeaveText = view.findViewById(R.id.tv_my_leave);
        otherRectifyLayout = view.findViewById(R.id.rl_other_rectify);
        otherRectifyText = view.findViewById(R.id.tv_other_rectify);
        otherLeaveText = view.findViewById(R.id.tv_other_leave);

        otherCoverView = view.findViewById(R.id.view_other_cover);

        // All three views share clickListener, which tells them apart by id.
        rootView.setOnClickListener(clickListener);
        otherMuteView.setOnClickListener(clickListener);
        otherCoverView.setOnClickListener(clickListener);
    }

    /**
     * Splits the bar evenly and zeroes both labels. Callers run this before updateScoreBar, so a
     * fight with total 0 leaves the bar at half.
     */
    public void resetScore() {
        ViewGroup.LayoutParams layoutParams = ourContributionText.getLayoutParams();
        layoutParams.width = screenSize / 2;
        ourContributionText.setLayoutParams(layoutParams);
        ourContributionText.setText(String.format("我方 %d", 0));
        otherContributionText.setText(String.format("%d 对方", 0));
    }

    /**
     * Each half is screenSize/2 wide and 1.4227 times that tall; for example, 1080 gives 540 by
     * 768 (768.258 truncated by the int cast).
     */
    public final void resizeLayouts() {
        ViewGroup.LayoutParams myParams = myPkLayout.getLayoutParams();
        myParams.width = screenSize / 2;
        myParams.height = (int) (screenSize * 1.4227 / 2);
        myPkLayout.setLayoutParams(myParams);

        ViewGroup.LayoutParams otherParams = otherPkLayout.getLayoutParams();
        otherParams.width = screenSize / 2;
        otherParams.height = (int) (screenSize * 1.4227 / 2);
        otherPkLayout.setLayoutParams(otherParams);
    }

    /**
     * Synchronized on this view. HIDDEN returns before setVisibility, so the view stays gone.
     * WAITING, unknown states and non-LiveFight data only make the view visible without touching
     * its contents.
     */
    public synchronized void updateState(int pkState, Object data) {
        if (pkState == PkStates.PkState.HIDDEN) {
            clearViews();
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            return;
        }
        setVisibility(VISIBLE);
        if (pkState == PkStates.PkState.WAITING) {

        } else if (pkState == PkStates.PkState.MATCHING) {
            if (data instanceof LiveFight) {
                showMatchState((LiveFight) data);
            }
        } else if (pkState == PkStates.PkState.RESULT) {
            if (data instanceof LiveFight) {
                showResult((LiveFight) data);
            }
        }
    }

    /**
     * 展示匹配后是PK界面
     */
    public final void showMatchState(LiveFight fight) {
        // The match countdown runs from the fight's remaining seconds, with the normal time tag.
        pkTimeLayout.setVisibility(VISIBLE);
        pkTimeTagIcon.setImageResource(R.mipmap.icon_pk_time_tag);
        startCountdown(fight.getSeconds());

        myResultIcon.setVisibility(GONE);
        otherResultIcon.setVisibility(GONE);
        centerPkIcon.setVisibility(VISIBLE);
        // Elapsed is total_seconds minus seconds; zero or below is treated as 3. For example, 300
        // and 298 give 2, so the icon hides after 2000 ms. Equal values give 3000 ms. 300 and 200
        // give 100, so the icon hides at once.
        int duration = fight.getTotal_seconds() - fight.getSeconds();
        if (duration <= 0) duration = 3;
        if (duration <= 3) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    centerPkIcon.setVisibility(GONE);
                }
            }, duration * 1000);
        } else {
            centerPkIcon.setVisibility(GONE);
        }

        contributionProgress.setVisibility(VISIBLE);
        // Resetting first means a fight with no score yet still shows an even bar, not one left
        // from the last round.
        resetScore();
        updateScoreBar(fight);
        contributionLayout.setVisibility(VISIBLE);
        ourAceIcon.setVisibility(GONE);
        otherAceIcon.setVisibility(GONE);
        // Modes go back to normal and both lists are emptied so a previous round's ranks and MVP
        // styling don't carry over; setRanks fills them again.
        myContributionAdapter.mode = ContributionAdapter.MODE_NORMAL;
        otherContributionAdapter.mode = ContributionAdapter.MODE_NORMAL;
        myContributionAdapter.setUsers(null);
        otherContributionAdapter.setUsers(null);

        otherTipText.setVisibility(GONE);
        otherMuteView.setVisibility(VISIBLE);
        // mic_status 0 marks the opponent muted; the same flag is sent to the callback so the host
        // can match its audio.
        otherMuteView.setSelected(fight.getMic_status() == 0);
        if (null != callback) {
            callback.onMicStateChanged(fight.getMic_status() == 0);
        }
        if (null != callback) {
            // Only fights flagged as loaded over HTTP are reported, so repeated pushes of the same
            // state don't fire it.
            if (fight.isFromHttp()) {
                callback.onFightInfoLoaded(fight);
            }
        }
        otherInfoLayout.setVisibility(VISIBLE);
        // An empty nickname or avatar URL keeps whatever was shown before.
        if (!TextUtils.isEmpty(fight.getOther_nickname())) {
            otherNicknameText.setText(fight.getOther_nickname());
        }
        if (!TextUtils.isEmpty(fight.getOther_avatar_url())) {
            imageLoader.displayImageAsync(fight.getOther_avatar_url(), otherAvatarView);
        }
    }

    /**
     * A value below 1 returns at once, leaving any running timer and its text untouched. The label
     * is set before start so the full time shows at once, for example 90 seconds starts a 90000 ms
     * timer ticking every 1000 ms.
     */
    public final void startCountdown(int seconds) {
        if (seconds < 1) return;
        timeText.setText(TimeFormat.formatDuration(seconds));
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncating division: 89,999 ms remaining shows as 89 seconds.
                long second = millisUntilFinished / 1000;
                if (null != timeText) {
                    timeText.setText(TimeFormat.formatDuration(second));
                }
                if (second == 0) {
                    MLog.d("pklog", "ws onTick");
                }
            }

            @Override
            public void onFinish() {
                if (null != timeText) {
                    timeText.setText("00:00");
                }
                MLog.d("pklog", "ws onFinish");
            }
        };
        countDownTimer.start();
    }

    /**
     * 展示结果界面
     */
    public final void showResult(LiveFight fight) {
        // The result phase counts down punish_seconds and swaps in the punishment tag icon.
        pkTimeLayout.setVisibility(VISIBLE);
        pkTimeTagIcon.setImageResource(R.mipmap.icon_pk_time_punishment);
        startCountdown(fight.getPunish_seconds());

        contributionProgress.setVisibility(VISIBLE);
        // The bar is rebuilt only from HTTP-loaded data; otherwise the scores from the match phase
        // stay on screen.
        if (fight.isFromHttp()) {
            resetScore();
            updateScoreBar(fight);
        }
        contributionLayout.setVisibility(VISIBLE);

        myResultIcon.setVisibility(VISIBLE);
        otherResultIcon.setVisibility(VISIBLE);
        // Result 0 shows our ace icon and 1 shows the opponent's. The adapters switch to fail or
        // MVP styling by side, and a tie uses normal mode for both. Any other value keeps the
        // previous icons and modes.
        if (fight.getResult() == 0) {// 我方输
            myResultIcon.setImageResource(R.mipmap.icon_pk_lose);
            otherResultIcon.setImageResource(R.mipmap.icon_pk_win);
            ourAceIcon.setVisibility(VISIBLE);
            otherAceIcon.setVisibility(GONE);
            myContributionAdapter.mode = ContributionAdapter.MODE_FAIL;
            otherContributionAdapter.mode = ContributionAdapter.MODE_MVP;
        } else if (fight.getResult() == 1) {// 我方赢
            myResultIcon.setImageResource(R.mipmap.icon_pk_win);
            otherResultIcon.setImageResource(R.mipmap.icon_pk_lose);
            ourAceIcon.setVisibility(GONE);
            otherAceIcon.setVisibility(VISIBLE);
            myContributionAdapter.mode = ContributionAdapter.MODE_MVP;
            otherContributionAdapter.mode = ContributionAdapter.MODE_FAIL;
        } else if (fight.getResult() == 2) {// 平手
            myResultIcon.setImageResource(R.mipmap.icon_pk_tie);
            otherResultIcon.setImageResource(R.mipmap.icon_pk_tie);
            ourAceIcon.setVisibility(GONE);
            otherAceIcon.setVisibility(GONE);
            myContributionAdapter.mode = ContributionAdapter.MODE_NORMAL;
            otherContributionAdapter.mode = ContributionAdapter.MODE_NORMAL;
        }
        // Redraws the existing lists so the new modes apply without new data.
        myContributionAdapter.refresh();
        otherContributionAdapter.refresh();

        otherMuteView.setVisibility(VISIBLE);
        otherMuteView.setSelected(fight.getMic_status() == 0);
        if (null != callback) {
            callback.onMicStateChanged(fight.getMic_status() == 0);
        }
        if (null != callback) {
            if (fight.isFromHttp()) {
                callback.onFightInfoLoaded(fight);
            }
        }
        otherInfoLayout.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(fight.getOther_nickname())) {
            otherNicknameText.setText(fight.getOther_nickname());
        }
        if (!TextUtils.isEmpty(fight.getOther_avatar_url())) {
            imageLoader.displayImageAsync(fight.getOther_avatar_url(), otherAvatarView);
        }
    }

    /**
     * A SurfaceView is our local stream and goes to the left half. An Integer is passed to
     * setupRemoteView to bind a new renderer for the right half. Any other object is ignored.
     */
    public void attachSurface(int level, Object obj) {
        if (obj instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) obj;
            attachSurfaceTo(myPkLayout, surfaceView);
        } else if (obj instanceof Integer) {
            // The cached renderer is reused, so a later Integer does not rebind until clearViews
            // has cleared the cache.
            if (otherSurfaceView == null) {
                otherSurfaceView = RtcVideoManager.getInstance().createRendererView();
                RtcVideoManager.getInstance().setupRemoteView(otherSurfaceView, (Integer) obj);
            }
            attachSurfaceTo(otherPkLayout, otherSurfaceView);
        }
    }

    /**
     * A container already holding a SurfaceView at index 0 is left alone, so each side shows one
     * surface. A view can have only one parent, so the child is detached first; otherwise addView
     * throws IllegalStateException.
     */
    public final void attachSurfaceTo(ViewGroup container, SurfaceView child) {
        if (null != child) {
            View otherView = container.getChildAt(0);
            if (otherView instanceof SurfaceView) {
                return;
            }
            ViewGroup vp = (ViewGroup) child.getParent();
            if (null != vp) {
                vp.removeView(child);
            }
        }
        // Index 0 and match-parent size keep the video behind the overlays inside the container.
        container.addView(child, 0, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Media-overlay Z order lets this surface draw above other surfaces in the window.
        child.setZOrderMediaOverlay(true);
    }

    /**
     * Ranks come from the fight itself, and isOur picks which side's list receives them.
     */
    public void setRanks(LiveFight fight, boolean isOur) {
        List<User> ranks = fight.getRanks();
        if (isOur) {
            myContributionAdapter.setUsers(ranks);
        } else {
            otherContributionAdapter.setUsers(ranks);
        }
    }

    public void setContributions(List<User> users, boolean isOur) {
        otherContributionAdapter.setUsers(users);
    }

    public void setCallBack(PkCallback callback) {
        this.callback = callback;
    }

    /**
     * Updates only the icon and does not notify the callback, unlike the show methods.
     */
    public void setMuteSelected(boolean isSelected) {
        if (null != otherMuteView) {
            otherMuteView.setSelected(isSelected);
        }
    }

    /**
     * The clicked view and user are not passed on; the callback learns only which side was tapped.
     */
    public ContributionAdapter.OnContributionClickListener contributionListener = new ContributionAdapter.OnContributionClickListener() {
        @Override
        public void onContributionClick(View view, User user, boolean isOur) {
            if (null != callback) {
                callback.onContributionSelected(isOur);
            }
        }
    };

    /**
     * Implemented by the host so this view can report taps, mute changes, removed surfaces and
     * fights loaded over HTTP.
     */
    public interface PkCallback {
        // 贡献值选中
        void onContributionSelected(boolean isOur);

        // 对方封面点击
        void onOtherCoverClick();

        // 对方是否做静音
        void onMicStateChanged(boolean isMute);

        /**
         * Receives our surface after clearViews detaches it, so the owner can reattach or release
         * it.
         */
        void onSurfaceRemoved(SurfaceView ss);

        // http加载房间状态后回调
        void onFightInfoLoaded(LiveFight fight);
    }
}
