/*
 * Renders a two-sided live PK screen with a video pane for each side, a score bar, contribution
 * rank lists, a countdown and per-side status notes. handleMessage drives it by state: RESET
 * clears everything and stops the timer, and OTHER_JOIN places either a local SurfaceView or a
 * remote renderer built from an Integer payload. SHOW_FIGHT starts the contest phase and
 * PUNISHMENT shows the result phase. Both phases share one CountDownTimer and the two
 * ContributionAdapter instances, whose mode is set before their rows are refreshed. Clicks, mute
 * toggles and detached local surfaces go to the PkCallback given through setCallBack, and nothing
 * is forwarded while it is null.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import app.image.ImagePresenter;

import app.videocall.TimeFormat;

import android.content.Context;
import android.os.CountDownTimer;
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

import app.image.BasePresenter;
import k.i.w.i.m.live.views.PkStates;

import app.rtc.RtcVideoManager;

/**
 * Inflates layout_live_pk_kiwi with this view as its root, so the ids looked up in init all belong
 * to this view's own hierarchy.
 */
public class LivePKViewKiwi extends RelativeLayout {
    public ImagePresenter imageLoader;
    /**
     * Static, so every instance's init overwrites it. It holds the shorter screen dimension in
     * pixels, which is the full score bar width and the base for both pane sizes.
     */
    public static int screenSide;

    public View rootView;
    // 对抗
    public RelativeLayout myPkLayout, otherPkLayout;
    /**
     * Remote renderer created lazily by the OTHER_JOIN Integer branch and reused until reset sets
     * it back to null.
     */
    public SurfaceView otherSurface;

    public View contributionProgress; //最外层 如果显示pk必定要显示
    public View contributionLayout; // 中间 贡献进度

    public TextView myContributionText;         // 左侧显示我方贡献的具体值
    public TextView othersContributionText;     // 右侧显示对方贡献的具体值
    public ImageView centerPkIcon;              // 中间PK的图标，开始的时候显示，3秒后隐藏
    public ImageView myResult;                  // 我方Pk结果  胜利 失败 平局 图标
    public ImageView otherResult;               // 对方Pk结果  胜利 失败 平局 图标
    public TextView otherTipText;               //  对方进入直播间提示阻止
    public AnsenImageView otherMuteIcon;
    public View otherInfoLayout;                //  对方小窗口信息
    public AnsenImageView otherAvatar;          // 对方头像
    public TextView otherNicknameText;                 //  对方昵称

    public View pkTimeLayout;                   // 倒计时区域
    public ImageView pkTimeTag;                     // 实时图标
    /**
     * Only one timer exists at a time, because startCountDown cancels any previous one before
     * starting a new one.
     */
    public CountDownTimer countDownTimer;


    /**
     * Lower and upper clamp for my side's label width in updateScore, so neither side's score text
     * can be squeezed to nothing.
     */
    public static int minBarWidth = DisplayHelper.dp2px(65);

    public ImageView myAce;                     // 本地方 头麦图标
    public ImageView otherAce;

    public View otherRectifyLayout;
    public TextView otherRectifyText;
    public TextView otherLeaveText;


    public View myRectifyLayout;
    public TextView myRectifyText;
    public TextView myLeaveText;


    public RecyclerView myContributionList;           //  我方榜单
    public RecyclerView otherContributionList;           //  对方榜单
    public ContributionAdapter myAdapter;
    public ContributionAdapter otherAdapter;
    public View otherCoverView;

    public LivePKViewKiwi(Context context) {
        this(context, null);
    }

    public LivePKViewKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PkCallback callback;
    /**
     * The cl_root branch does nothing, but because a listener is registered, taps on the overlay
     * are consumed instead of reaching views underneath.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (callback == null) {
                return;
            }
            if (v.getId() == R.id.cl_root) { // 全局view
                // 吃掉 点击事件
            } else if (v.getId() == R.id.iv_other_mute) {
                // The icon's selected state is toggled first, then the new value is reported, so
                // the callback always receives the state now shown.
                boolean isSelected = otherMuteIcon.isSelected();
                otherMuteIcon.setSelected(!isSelected);
                callback.onOtherMuteChanged(!isSelected);
            } else if (v.getId() == R.id.view_other_cover) {
                callback.onOtherCoverClick();
            }
        }
    };
    /**
     * Only the side is forwarded to the callback; the clicked view and user are not passed on.
     */
    public ContributionAdapter.OnContributionClickListener contributionListener = new ContributionAdapter.OnContributionClickListener() {
        @Override
        public void onContributionClick(View v, User u, boolean isMine) {
            if (callback != null) {
                callback.onContributionSelected(isMine);
            }
        }
    };

    /**
     * Order matters here: screenSide and both pane layouts must be set before adjustLayoutSizes,
     * which reads all three.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_pk_kiwi, this,
                true);
        imageLoader = new ImagePresenter(-1);
        screenSide = Math.min(DisplayHelper.getWidthPixels(), DisplayHelper.getHeightPixels());

        rootView = view.findViewById(R.id.cl_root);
        myPkLayout = view.findViewById(R.id.rl_pk_me);
        otherPkLayout = view.findViewById(R.id.rl_pk_other);
        adjustLayoutSizes();

        contributionProgress = view.findViewById(R.id.rl_contribution_progress);
        contributionLayout = view.findViewById(R.id.ll_pk_contribution);

        myContributionText = view.findViewById(R.id.tv_our_contribution);
        othersContributionText = view.findViewById(R.id.tv_others_contribution);

        centerPkIcon = view.findViewById(R.id.iv_center_pk);
        myResult = view.findViewById(R.id.iv_pk_my_result);
        otherResult = view.findViewById(R.id.iv_pk_other_result);

        otherTipText = view.findViewById(R.id.tv_other_tip);
        otherMuteIcon = view.findViewById(R.id.iv_other_mute);

        otherInfoLayout = view.findViewById(R.id.ll_other_info);
        otherAvatar = view.findViewById(R.id.iv_pk_other_avatar);
        otherNicknameText = view.findViewById(R.id.tv_pk_other_nickname);

        pkTimeLayout = view.findViewById(R.id.rl_pk_time);
        pkTimeTag = view.findViewById(R.id.iv_pktime_tag);
        timeText = view.findViewById(R.id.tv_time);

        // Calling this.findViewById works because inflate attached the layout to this view.
        myContributionList = findViewById(R.id.recyclerview_my_contribution);
        myAdapter = new ContributionAdapter(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A reversed horizontal list places the first user at the end of the row rather than the
        // start.
        manager.setReverseLayout(true);
        myContributionList.setLayoutManager(manager);
        myContributionList.setAdapter(myAdapter);

        otherContributionList = findViewById(R.id.recyclerview_other_contribution);
        otherAdapter = new ContributionAdapter(false);
        // The other side shows its ranks in a four-column grid instead of a single row.
        otherContributionList.setLayoutManager(new GridLayoutManager(context, 4));
        otherContributionList.setAdapter(otherAdapter);

        myAdapter.setContributionListener(contributionListener);
        otherAdapter.setContributionListener(contributionListener);

        myAce = view.findViewById(R.id.iv_our_ace);
        otherAce = view.findViewById(R.id.iv_other_ace);
        otherRectifyLayout = view.findViewById(R.id.rl_other_rectify);
        otherRectifyText = view.findViewById(R.id.tv_other_rectify);
        otherLeaveText = view.findViewById(R.id.tv_other_leave);

        myRectifyLayout = view.findViewById(R.id.rl_my_rectify);
        myRectifyText = view.findViewById(R.id.tv_my_rectify);
        myLeaveText = view.findViewById(R.id.tv_my_leave);

        otherRectifyLayout = view.findViewById(R.id.rl_other_rectify);
        otherRectifyText = view.findViewById(R.id.tv_other_rectify);
        otherLeaveText = view.findViewById(R.id.tv_other_leave);

        otherCoverView = view.findViewById(R.id.view_other_cover);

        rootView.setOnClickListener(clickListener);
        otherMuteIcon.setOnClickListener(clickListener);
        otherCoverView.setOnClickListener(clickListener);
    }

    /**
     * 双方画面宽度为屏幕短边的一半，高度按 1.4227 比例
     */
    public final void adjustLayoutSizes() {
        // For example, with screenSide 1080 each pane is 540 wide and (int)(1080 * 1.4227 / 2.0) =
        // (int)768.258 = 768 high.
        ViewGroup.LayoutParams param = myPkLayout.getLayoutParams();
        param.width = screenSide / 2;
        param.height = (int) (screenSide * 1.4227 / 2.0);
        myPkLayout.setLayoutParams(param);

        param = otherPkLayout.getLayoutParams();
        param.width = screenSide / 2;
        param.height = (int) (screenSide * 1.4227 / 2.0);
        otherPkLayout.setLayoutParams(param);
    }

    /**
     * Expects each pane's child at index 0 to be the SurfaceView that attachSurface inserted
     * there. Only the local surface is reported through onSurfaceDetached. The timer is not
     * cancelled here; the RESET branch of handleMessage does that.
     */
    public final void reset() {

        if (myPkLayout.getChildCount() > 0) {
            SurfaceView sv = (SurfaceView) myPkLayout.getChildAt(0);
            myPkLayout.removeView(sv);
            if (null != callback) {
                callback.onSurfaceDetached(sv);
            }
        }
        if (otherPkLayout.getChildCount() > 0) {
            SurfaceView sv = (SurfaceView) otherPkLayout.getChildAt(0);
            otherPkLayout.removeView(sv);
            // Clearing this makes the next Integer OTHER_JOIN create and bind a fresh renderer.
            otherSurface = null;
        }

        contributionProgress.setVisibility(GONE);
        contributionLayout.setVisibility(GONE);
        centerPkIcon.setVisibility(GONE);
        myResult.setVisibility(GONE);
        otherResult.setVisibility(GONE);
        otherTipText.setVisibility(GONE);
        otherMuteIcon.setVisibility(GONE);
        otherMuteIcon.setSelected(false);
        otherInfoLayout.setVisibility(GONE);
        pkTimeLayout.setVisibility(GONE);

        otherRectifyLayout.setVisibility(GONE);
        otherLeaveText.setVisibility(GONE);
        // The whole view ends hidden; any non-RESET state in handleMessage makes it visible again.
        setVisibility(GONE);
    }

    // 显示打call界面
    public final void showFight(LiveFight     fight) {

        // Starts the contest phase by showing the timer with the live tag and hiding any result
        // icons left from a previous punishment phase.
        pkTimeLayout.setVisibility(VISIBLE);
        pkTimeTag.setImageResource(R.mipmap.icon_pk_time_tag);
        // If seconds is below 1, startCountDown returns early, so an earlier timer keeps running
        // and its text stays.
        startCountDown(fight.getSeconds());

        myResult.setVisibility(GONE);
        otherResult.setVisibility(GONE);

        centerPkIcon.setVisibility(VISIBLE);
        // Posted through this view's handler and not removed by reset, so it can still fire later;
        // it only hides the icon.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                centerPkIcon.setVisibility(GONE);
            }
        }, 3000);

        // A null argument resets the bar to half width and both scores to 0.
        updateScore(null);
        contributionProgress.setVisibility(VISIBLE);
        contributionLayout.setVisibility(VISIBLE);
        myAce.setVisibility(GONE);
        otherAce.setVisibility(GONE);
        // Modes go back to normal before the lists are cleared, so MVP or fail styling from the
        // last result does not carry over.
        myAdapter.mode = ContributionAdapter.MODE_NORMAL;
        otherAdapter.mode = ContributionAdapter.MODE_NORMAL;
        myAdapter.setUsers(null);
        otherAdapter.setUsers(null);

        otherTipText.setVisibility(GONE);
        otherMuteIcon.setVisibility(VISIBLE);
        otherInfoLayout.setVisibility(VISIBLE);
        otherNicknameText.setText(fight.getOther_nickname());
        imageLoader.displayImageAsync( fight.getOther_avatar_url(), otherAvatar);

    }

    /**
     * Status 0 hides both notes, 1 shows the leave text and 2 shows the rectify note, each using
     * getLive_describe. Any other value leaves the views as they were. Unlike the other side, my
     * mute icon and info are not touched.
     */
    public void updateMyStatus(LiveFight     fight) {
        if (fight.getLive_status() == 0) { // 正常 ，隐藏纠正 文案
            myRectifyLayout.setVisibility(GONE);
            myLeaveText.setVisibility(GONE);

        } else if (fight.getLive_status() == 1) { // 离开
            myRectifyLayout.setVisibility(GONE);
            myLeaveText.setVisibility(VISIBLE);
            myLeaveText.setText(fight.getLive_describe());

        } else if (fight.getLive_status() == 2) { // 整改
            myRectifyLayout.setVisibility(VISIBLE);
            myLeaveText.setVisibility(GONE);
            myRectifyText.setText(fight.getLive_describe());
        }
    }

    /**
     * Same status mapping as updateMyStatus. In addition, the mute icon and info panel are hidden
     * for states 1 and 2 and restored for state 0.
     */
    public void updateOtherStatus(LiveFight fight) {
        if (fight.getLive_status() == 0) { // 正常 ，隐藏纠正 文案
            otherRectifyLayout.setVisibility(GONE);
            otherLeaveText.setVisibility(GONE);
            otherMuteIcon.setVisibility(VISIBLE);
            otherInfoLayout.setVisibility(VISIBLE);

        } else if (fight.getLive_status() == 1) { // 离开
            otherRectifyLayout.setVisibility(GONE);
            otherLeaveText.setVisibility(VISIBLE);
            otherLeaveText.setText(fight.getLive_describe());
            otherMuteIcon.setVisibility(GONE);
            otherInfoLayout.setVisibility(GONE);

        } else if (fight.getLive_status() == 2) { // 整改
            otherRectifyLayout.setVisibility(VISIBLE);
            otherLeaveText.setVisibility(GONE);
            otherRectifyText.setText(fight.getLive_describe());

            otherMuteIcon.setVisibility(GONE);
            otherInfoLayout.setVisibility(GONE);
        }

    }


    public final void attachSurface(ViewGroup parent, SurfaceView sv) {
        if (null != sv) {
            // A view that still has a parent cannot be added elsewhere, so it is first removed
            // from whatever pane held it.
            ViewGroup prev = (ViewGroup) sv.getParent();
            if (prev != null) {
                prev.removeView(sv);
            }
        }
        // Inserted at index 0 so overlay siblings draw above it, and so reset finds it at that
        // index.
        parent.addView(sv, 0, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Puts this surface in the media overlay layer, above other surfaces in the window.
        sv.setZOrderMediaOverlay(true);
    }

    public TextView timeText;

    /**
     * Replaces one side's whole rank list with fight.getRanks(); isMine chooses which adapter
     * receives it.
     */
    public void updateRanks(LiveFight     fight, boolean isMine) {
        List<User> users = fight.getRanks();

        if (isMine) {
            myAdapter.setUsers(users);
        } else {
            otherAdapter.setUsers(users);
        }
    }



    // 按比例分配双方贡献条宽度
    public void updateScore(LiveFight  fight) {
        // Only my label's width is set here; the bar's split is expressed through that single
        // width.
        ViewGroup.LayoutParams params = myContributionText.getLayoutParams();
        if (fight == null) {
            params.width = screenSide / 2;
            myContributionText.setLayoutParams(params);
            myContributionText.setText(String.format("我方 %d", 0));
            othersContributionText.setText(String.format("%d 对方", 0));
            return;
        }

        // When total_score is 0 or negative, the width and texts keep their previous values, which
        // also avoids dividing by zero.
        if (fight.getTotal_score() > 0) {

            // Integer math multiplies before dividing. For example, with screenSide 1080, score
            // 300 and total 400, the width is 1080 * 300 / 400 = 810. If that exceeds screenSide -
            // minBarWidth it is clamped down; a result below minBarWidth is raised to it.
            int myWidth = screenSide * fight.getScore()  / fight.getTotal_score();

            if (myWidth < minBarWidth) {
                params.width = minBarWidth;
            } else if (myWidth > (screenSide - minBarWidth)) {
                params.width = screenSide - minBarWidth;
            } else {
                params.width = myWidth;
            }

            myContributionText.setLayoutParams(params);

            myContributionText.setText(String.format("我方 %d", fight.getScore()));
            // The other side's label shows getOther_score directly, so it need not equal total
            // minus my score.
            othersContributionText.setText(String.format("%d 对方", fight.getOther_score()));
        }
    }

    public final void startCountDown(int seconds) {
        if (seconds < 1) {
            return;
        }



        // Set before the timer starts so the full duration shows until the first tick arrives.
        timeText.setText(TimeFormat.formatDuration(seconds));

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every second. Each tick shows the remaining milliseconds truncated to whole
        // seconds, for example 59999 ms shows as 59.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000L) {
            @Override
            public void onTick(long l) {
                long sec = l / 1000L;
                if(timeText != null){
                    timeText.setText(TimeFormat.formatDuration(sec));
                }
                if (sec == 0) {
                    MLog.d("zhangsan", "ws onTick");
                }
            }

            @Override
            public void onFinish() {
                if(timeText != null){
                    // The text is written explicitly here so the final display does not depend on
                    // a tick landing on exactly zero.
                    timeText.setText("00:00");
                }
                MLog.d("zhangsan", "ws onFinish");
            }
        };

        countDownTimer.start();

    }


    /**
     * 显示pk惩罚信息
     *
     */
    public final void showPunishment(LiveFight    fight) {

        // The punishment phase reuses the same timer and layout, but swaps in the punishment tag
        // and counts down getPunish_seconds.
        pkTimeLayout.setVisibility(VISIBLE);
        pkTimeTag.setImageResource(R.mipmap.icon_pk_time_punishment);
        startCountDown(fight.getPunish_seconds());

        contributionProgress.setVisibility(VISIBLE); // 有结果时可见
        contributionLayout.setVisibility(VISIBLE);

        // Both icons are shown before the result is checked, so a result other than 0, 1 or 2
        // shows whatever images they last held.
        myResult.setVisibility(VISIBLE);
        otherResult.setVisibility(VISIBLE);
        // Each branch sets both sides' icon, ace visibility and adapter mode together, so the two
        // sides always mirror each other.
        if (fight.getResult() == 0) { // lose
            myResult.setImageResource(R.mipmap.icon_pk_lose);
            otherResult.setImageResource(R.mipmap.icon_pk_win);

            myAce.setVisibility(VISIBLE);
            otherAce.setVisibility(GONE);

            myAdapter.mode = ContributionAdapter.MODE_FAIL;
            otherAdapter.mode = ContributionAdapter.MODE_MVP;

        } else if (fight.getResult() == 1) { // win
            myResult.setImageResource(R.mipmap.icon_pk_win);
            otherResult.setImageResource(R.mipmap.icon_pk_lose);

            myAce.setVisibility(GONE);
            otherAce.setVisibility(VISIBLE);
            myAdapter.mode = ContributionAdapter.MODE_MVP;
            otherAdapter.mode = ContributionAdapter.MODE_FAIL;


        } else if (fight.getResult() == 2) { // tie
            myResult.setImageResource(R.mipmap.icon_pk_tie);
            otherResult.setImageResource(R.mipmap.icon_pk_tie);

            myAce.setVisibility(GONE);
            otherAce.setVisibility(GONE);
            myAdapter.mode = ContributionAdapter.MODE_NORMAL;
            otherAdapter.mode = ContributionAdapter.MODE_NORMAL;

        }

        // Refreshing after the mode change redraws the existing rows with the new styling without
        // replacing their users.
        myAdapter.refresh();
        otherAdapter.refresh();
    }


    /**
     * Passing null stops click forwarding and detach notifications.
     */
    public void setCallBack(PkCallback cb) {
        callback = cb;
    }

    /**
     * Hides the view and stops the timer but leaves both surfaces attached, unlike the RESET
     * state.
     */
    public void hide() {
        setVisibility(GONE);
        if(null != countDownTimer){
            countDownTimer.cancel();
        }
    }

    public void setPresenter(BasePresenter presenter) {

    }

    /**
     * Implemented by the host. onSurfaceDetached fires only for the local pane's surface during
     * reset.
     */
    public interface PkCallback {
        void onSurfaceDetached(SurfaceView v);
        void onContributionSelected(boolean isMine);

        void onOtherMuteChanged(boolean selected);

        void onOtherCoverClick();
    }

    /**
     * Synchronized on this view. Every state except RESET makes the view visible, even when the
     * payload type matches no branch.
     */
    public synchronized void handleMessage(int state, Object payload) {
        // fight state manager
        if (state == PkStates.RESET) {
            reset();
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        } else {
            setVisibility(VISIBLE);

            if (state == PkStates.OTHER_JOIN) {
                // A SurfaceView payload goes into my pane and shows the waiting tip for the other
                // side, clearing any leftover status notes.
                if (payload instanceof SurfaceView) { // attach view
                    SurfaceView view = (SurfaceView) payload;
                    attachSurface(myPkLayout, view);

                    otherTipText.setText("对方即将登场…");
                    otherTipText.setVisibility(VISIBLE);
                    otherRectifyLayout.setVisibility(GONE);
                    otherLeaveText.setVisibility(GONE);

                } else if (payload instanceof Integer) { // attach view by service
                    // Later Integer payloads reuse the existing surface without calling
                    // setupRemoteView again, until RESET clears otherSurface.
                    if (otherSurface == null) {
                        otherSurface = RtcVideoManager.getInstance().createRendererView();
                        RtcVideoManager.getInstance().setupRemoteView(otherSurface, (Integer) payload);
                    }
                    attachSurface(otherPkLayout, otherSurface);
                    // The tip is hidden once the remote video is attached.
                    otherTipText.setVisibility(GONE);
                }
            } else if (state == PkStates.SHOW_FIGHT) {
                // Payloads of the wrong type are ignored, but the view has already been made
                // visible above.
                if (payload instanceof LiveFight) {
                    showFight((LiveFight) payload);
                }
            } else if (state == PkStates.PUNISHMENT) { // show result for both parties
                if (payload instanceof LiveFight) {
                    showPunishment((LiveFight) payload);
                }
            }
        }
    }

}
