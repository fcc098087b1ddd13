/*
 * Renders a voice room's seat panel with one host seat, four numbered mic seats built as
 * VoiceMicSeatView children, and controls for folding the panel, taking or leaving a seat, opening
 * the apply list, and toggling speaker and mute. Room updates arrive through the overridden
 * VoiceHallBaseView callbacks: the seat-binding ones post their work to the UI thread through
 * UiThreadHelper, and the rest update child views directly. Taps go out as requests on the
 * inherited roomData, and seat-state changes go to the SeatCallBack listener. Seat number n maps
 * to child index n - 1, and the host seat uses -1. hostSeatUser is shared by the click handler,
 * getMicNumOfUser and the SVGA finish callback.
 */
package com.module.lantaren.views;

import click.NormalClickListener;

import app.image.ImagePresenter;

import svga.SvgaCallback;

import lantaren.LantaRenPresenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.dialog.ConfirmDialog;
import app.callback3.ActionHandler;
import app.chat.view.UiThreadHelper;
import app.logging.LogSink;
import app.logging.LogUtils;
import app.rtc.RtcVideoManager;
import lantaren.apply.ApplyUserDialog;

import com.braletia.shape.AnsenTextView;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.AvatarFrameInfo;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SeatUserStatus;
import com.app.model.protocol.bean.LantaRen;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.voicehall.views.VoiceHallBaseView;
import com.module.lantaren.R;

/*
* 房间（麦位）界面
* */
public class LantaRenView extends VoiceHallBaseView {
    /**
     * Placeholder image put back on the host avatar by clearHostSeat when the host seat becomes
     * empty.
     */
    public static final int SEAT_ICON_RES = R.mipmap.icon_lantaren_seat;
    public View rootView, foldView;
    public LinearLayout micSeatContainer;
    public AnsenTextView foldTextView;
    public AnsenTextView pickMicView;
    public ImageView speakerIconView;
    public RelativeLayout speakerView;
    public ImageView micIconView;
    public RelativeLayout micView;
    public RelativeLayout applyView;
    public TextView newApplyCountView;
    public ApplyUserDialog applyDialog;
    public ImageView hostAvatarView;
    public TextView hostNicknameView;
    public SVGAImageView hostFrameView;
    public SVGAImageView hostMicStatusView;
    public SVGAImageView hostWavesView;
    /**
     * True from the start of showHostWaves until its SVGA callback reports onFinished; while it is
     * true, further showHostWaves calls return early, so repeated speaking events do not restart
     * the single-loop wave.
     */
    public boolean hostWaveActive;
    /**
     * Null means the host seat is empty. It is set only by updateHostSeat and cleared by
     * clearHostSeat, and the host-avatar click, getMicNumOfUser and svgaCallback.onFinished all
     * branch on it.
     */
    public SeatUser hostSeatUser;
    public Context context;
    public ImagePresenter imageLoader = null;// 图片加载器
    /**
     * Expanded panel height in pixels used when unfolding; it starts at 190dp and is replaced by
     * rootView's measured height the first time the panel is folded (see isAnimatable).
     */
    public int foldHeight = DisplayHelper.dp2px(190.0F);
    public SeatCallBack callBack;

    /**
     * Listener set through setCallBack and also handed to each VoiceMicSeatView when initMicSeats
     * creates it, so seats keep whatever value the field held at that moment; set it before the
     * first room data change.
     */
    public static interface SeatCallBack {
        /*站在麦上*/
        public void onSeatOnMic();

        /*没在麦上*/
        public void onSeatNormal();

        void onSeatUpdated(int micNum, SeatUser seatUser);

        /**
         * Called when the host avatar is tapped while the host seat is occupied, with the current
         * room id and that host's SeatUser.
         */
        void onHostSeatClick(int roomId, SeatUser seatUser);

        void onSeatCleared();
    }

    public LantaRenView(Context context) {
        this(context, null);
    }

    /**
     * Inflation happens in the constructor, so every view field looked up in initView is ready
     * once construction returns.
     */
    public LantaRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view and looks up its children. The initial selection states
     * encode the starting mode: fold label unselected means expanded, pick-mic unselected means
     * not on a mic, and speaker and mic icons selected means open and unmuted. All six controls
     * share clickListener, which dispatches by view id.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View childView = inflater.inflate(R.layout.layout_voice_room, this, true);
        imageLoader = new ImagePresenter(-1);
        micSeatContainer = childView.findViewById(R.id.ll_mics);
        rootView = (View)findViewById(R.id.rl_root);
        foldView = (View)findViewById(R.id.rl_fold);
        foldTextView = findViewById(R.id.tv_fold);
        foldTextView.setSelected(false);
        pickMicView = findViewById(R.id.tv_pick_mic);
        pickMicView.setSelected(false);
        speakerView = findViewById(R.id.rl_speaker);
        speakerIconView = findViewById(R.id.iv_speaker);
        speakerIconView.setSelected(true);
        micView = findViewById(R.id.rl_mic);
        micIconView = findViewById(R.id.iv_mic);
        micIconView.setSelected(true);
        applyView = findViewById(R.id.rl_apply);

        hostAvatarView = findViewById(R.id.iv_host_avatar);
        hostNicknameView = findViewById(R.id.tv_host_nickname);
        hostMicStatusView = findViewById(R.id.iv_host_mic_status);
        hostWavesView = findViewById(R.id.svga_host_waves);
        hostFrameView = findViewById(R.id.svga_host_frame);
        newApplyCountView = findViewById(R.id.tv_new_apply);
        hostAvatarView.setOnClickListener(clickListener);
        foldView.setOnClickListener(clickListener);
        pickMicView.setOnClickListener(clickListener);
        applyView.setOnClickListener(clickListener);
        speakerView.setOnClickListener(clickListener);
        micView.setOnClickListener(clickListener);
    }

    /**
     * Sets the room theme, then creates the four mic seats only once; the child-count guard means
     * later room data changes refresh only the theme and do not rebind the existing seats.
     */
    public final void initMicSeats() {
        TextView themeView = findViewById(R.id.tv_theme);
        if (getLantaRenP() != null) {
            themeView.setText(getLantaRenP().getTheme());
        }
        if (micSeatContainer.getChildCount() >= 4) {
            return;
        }
        // Seats are numbered 1 to 4, and every lookup in this class relies on child index = number
        // - 1.
        for (int i = 1; i <= 4; i++) {
            VoiceMicSeatView micSeatView = new VoiceMicSeatView(context);
            micSeatView.init(i,roomData);
            micSeatView.setCallBack(callBack);
            micSeatContainer.addView(micSeatView);
            // Binding after addView matters: updateMicSeatView checks position < childCount, and
            // for seat i the count is now i while the position is i - 1.
            bindMicSeat(i);
        }
    }

    @Override
    public void onRoomDataChanged() {
        // The panel is made visible on every room data change; a later onSeatUserStatus with
        // status -2 or -1 hides it again.
        showView();
        initMicSeats();
        // This relies on getLantaRenP() being non-null after a room data change. A null room here
        // would throw on getAuth_num().
        updateApplyCount(getLantaRenP().getAuth_num());
    }

    /**
     * Looks up the seat at index mic_num - 1 and binds the user to it. Numbers past the created
     * seats do nothing: mic_num 5 with four children gives position 4, which is not < 4. mic_num 0
     * gives index -1, for which ViewGroup.getChildAt returns null, so the null check covers it.
     */
    public final void updateMicSeatView(int mic_num, SeatUser seatUser) {
        int position = mic_num - 1;
        if (micSeatContainer != null && position < micSeatContainer.getChildCount()) {
            VoiceMicSeatView seatView = (VoiceMicSeatView)micSeatContainer.getChildAt(position);
            if (seatView != null) {
                seatView.bindSeatUser(seatUser);
            }
        }
    }

    /**
     * Returns null for a null user, for number 0 (not seated), for negative numbers (the host's -1
     * becomes index -2), and for numbers beyond the created seats; otherwise it returns the seat
     * view at index number - 1.
     */
    public final VoiceMicSeatView getMicSeatView(SeatUser seatUser) {
        if (seatUser == null) {
            return null;
        }
        if (seatUser.getNumber() == 0) {
            return null;
        }
        int position = seatUser.getNumber() - 1;
        if (position < 0) {
            return null;
        }
        if (micSeatContainer == null) {
            return null;
        }
        if (position < micSeatContainer.getChildCount()) {
            return (VoiceMicSeatView)micSeatContainer.getChildAt(position);
        }
        return null;
    }

    /**
     * Restores the empty host-seat look. Clearing hostSeatUser first makes a still-running status
     * SVGA hide its icon in svgaCallback.onFinished instead of showing it again. It is
     * synchronized with updateHostSeat, so a clear and a bind cannot interleave.
     */
    public final synchronized void clearHostSeat() {
        hostSeatUser = null;
        if (hostAvatarView != null) {
            hostAvatarView.setImageResource(SEAT_ICON_RES);
        }
        hostNicknameView.setVisibility(View.GONE);
        hostMicStatusView.setSelected(true);
        hostMicStatusView.setVisibility(View.GONE);
        hostWavesView.stopAnimation(true);
        hostFrameView.stopAnimation(true);
        hostWavesView.setVisibility(View.GONE);
        hostFrameView.setVisibility(View.GONE);
    }

    /**
     * Returns null until roomData is set; otherwise it casts the room object, so that object must
     * be a FamilyLantaRenP.
     */
    public FamilyLantaRenP getLantaRenP() {
        if (roomData == null) {
            return null;
        }
        return (FamilyLantaRenP)roomData.getRoom();
    }

    /**
     * Any exception during the lookup, such as a null room, a null mic list or an index past the
     * list's end, turns into a null user. That null is still passed on, so a seat with no matching
     * list entry is bound with null.
     */
    public final void bindMicSeat(int mic_num) {
        SeatUser seatUser = null;
        int position = mic_num - 1;
        try {
            seatUser = getLantaRenP().getMics().get(position);
        } catch (Exception e) {
            seatUser = null;
        }
        updateMicSeatView(mic_num, seatUser);
    }

    /**
     * Uses the same number-to-index mapping and bounds check as updateMicSeatView, but calls
     * resetSeatInfo instead of binding a user.
     */
    public final void resetMicSeat(int number) {
        int position = number - 1;
        if (micSeatContainer != null && position < micSeatContainer.getChildCount()) {
            VoiceMicSeatView seatView = (VoiceMicSeatView)micSeatContainer.getChildAt(position);
            if (seatView != null) {
                seatView.resetSeatInfo();
            }
        }
    }

    /*展开收起*/
    public final void animate(final float start, final float end) {
        // The min and max are used so the fade depends on height and not on direction: alpha is 0
        // at the smaller height and 1 at the larger one, whether folding or unfolding.
        final float beginValue = Math.min(start, end);
        final float endValue = Math.max(start, end);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curValue = (Float)animation.getAnimatedValue();
                MLog.d("snn", " value  " + curValue);
                // The cast requires rootView's parent to be a RelativeLayout; the height change is
                // applied on every animation frame.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
                lp.height = (int)curValue;
                rootView.setLayoutParams(lp);
                //透明度
                float alpha = ((curValue - beginValue)) / (endValue - beginValue);
                float pr = alpha * 100;
                // Above 95% progress the unfold layout is shown at full alpha, and below 1% it is
                // removed. In between, its visibility is left as it was and only its alpha
                // changes.
                if (pr > 95) {
                    findViewById(R.id.rl_unfold_layout).setVisibility(View.VISIBLE);
                    alpha = 1;
                } else if (pr < 1) {
                    findViewById(R.id.rl_unfold_layout).setVisibility(View.GONE);
                }
                findViewById(R.id.rl_unfold_layout).setAlpha(alpha);
            }
        });
        valueAnimator.start();
    }

    /**
     * Stays true until the first fold, which stores rootView's current height into foldHeight;
     * after that, every unfold reuses that measured height.
     */
    public boolean isAnimatable = true;//是否尚未记录展开高度

    /**
     * One listener for all controls. If the RTC engine is not joined it first calls
     * rejoinIfNeeded, and then still handles the tap in the same call.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (!RtcVideoManager.getInstance().isJoined()) {
                rejoinIfNeeded();
            }
            //主持位
            if (view.getId() == R.id.iv_host_avatar) {
                if (hostSeatUser != null) {
                    if (callBack != null) {
                        callBack.onHostSeatClick(roomData.getRoomId(), hostSeatUser);
                    }
                } else {
                    // An empty host seat can only be taken by a manager. takeSeat(-1) means the
                    // host seat, which matches the -1 that getMicNumOfUser returns for the
                    // host.
                    if (getLantaRenP() != null) {
                        if (getLantaRenP().isManager()) {
                            roomData.takeSeat(-1);
                        } else {
                            roomData.showToast("只有族长和长老才能入座主持位");
                        }
                    }
                }
                //收起展开
            } else if (view.getId() == R.id.rl_fold) {
                // A selected fold label means the panel is currently folded. The label text names
                // the action the next tap performs.
                if (foldTextView.isSelected()) {
                    foldTextView.setSelected(false);
                    foldTextView.setText("收起");
                    foldView.setBackgroundResource(R.mipmap.bg_lantaren_fold);
                    // Unfolding grows the panel from the collapsed 16dp height back to foldHeight.
                    animate(DisplayHelper.dp2px(16), foldHeight);
                } else {
                    if (isAnimatable) {//首次计算高度
                        isAnimatable = false;
                        // Reading the height before the first collapse captures the laid-out
                        // expanded size; read after any fold, it would be the collapsed 16dp.
                        foldHeight = rootView.getHeight();
                    }
                    foldTextView.setText("展开");
                    foldTextView.setSelected(true);
                    foldView.setBackgroundResource(R.mipmap.bg_lantaren_unfold);
                    animate(foldHeight, DisplayHelper.dp2px(16));
                }
                //上下麦
            } else if (view.getId() == R.id.tv_pick_mic) {
                // Selected means the user is on a mic, as set by onSeatUserStatus for status 2.
                // Leaving sends the self event, sets local status 0 and then leaves the seat.
                // Taking a seat passes 0, unlike the host seat's -1.
                if (pickMicView.isSelected()) {
                    roomData.sendSelfEvent();
                    roomData.updateUserStatus(0);
                    roomData.leaveSeat();
                } else {
                    roomData.takeSeat(0);
                }
            } else if (view.getId() == R.id.rl_apply) {
                showApplyDialog();
                //扬声器
            } else if (view.getId() == R.id.rl_speaker) {
                // The icon and local audio mute change only after the server reports no error. The
                // error reason is toasted whenever checkCallbackData accepts the response, whether
                // or not it succeeded.
                if (speakerIconView.isSelected()) {
                    roomData.closeMic(new RequestDataCallback<BaseProtocol>() {
                        @Override
                        public void dataCallback(BaseProtocol object) {
                            if (roomData.checkCallbackData(object, false)) {
                                if (object.isErrorNone()) {
                                    speakerIconView.setSelected(false);
                                    roomData.muteLocalAudio(true);
                                }
                                roomData.showToast(object.getError_reason());
                            }
                        }
                    });
                } else {
                    roomData.openMic(new RequestDataCallback<BaseProtocol>() {
                        @Override
                        public void dataCallback(BaseProtocol object) {
                            if (roomData.checkCallbackData(object, false)) {
                                if (object.isErrorNone()) {
                                    speakerIconView.setSelected(true);
                                    roomData.muteLocalAudio(false);
                                }
                                roomData.showToast(object.getError_reason());
                            }
                        }
                    });
                }
            } else if (view.getId() == R.id.rl_mic) {
                // Mute is a local toggle with no server request; the icon flips immediately and a
                // toast confirms the new state.
                if (micIconView.isSelected()) {
                    micIconView.setSelected(false);
                    roomData.setMicMuted(true);
                    roomData.showToast("已静音");
                } else {
                    micIconView.setSelected(true);
                    roomData.setMicMuted(false);
                    roomData.showToast("静音已取消");
                }
            }
        }
    };

    @Override
    public void onRoomEntered(LantaRenPresenter presenter) {
        //加入了房间，在麦下
        roomData.updateUserStatus(0);
    }

    public boolean isLantaRenVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onInviteReceived(LantaRen message) {
        // Only invites whose id matches the current room are shown. handle sends accept and
        // returns true, onResult sends reject, and the two buttons are labelled reject and accept.
        if (message != null && roomData != null && message.getId() == roomData.getRoomId()) {
            final LantaRen info = message;
            ConfirmDialog dialog = new ConfirmDialog(context, "", info.getContent(), "", new ActionHandler() {
                @Override
                public boolean handle(Object value) {
                    roomData.sendSeatAction(info.getId(), info.getInviter_id(), "accept");
                    return true;
                }

                @Override
                public void onResult(Object value) {
                    roomData.sendSeatAction(info.getId(), info.getInviter_id(), "reject");
                }
            });
            dialog.setCancelText("拒绝");
            dialog.setConfirmText("接受");
            dialog.show();
        }
    }

    public void setCallBack(SeatCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Plays the mic-status SVGA once, stopping a visible one first. When it finishes, svgaCallback
     * swaps in a static open or closed icon.
     */
    public void startHostMicWave(SeatUser seatUser) {
        if (seatUser == null) {
            return;
        }
        if (hostMicStatusView.getVisibility() == View.VISIBLE) {
            hostMicStatusView.stopAnimation();
        }
        hostMicStatusView.setCallback(svgaCallback);
        hostMicStatusView.setVisibility(View.VISIBLE);
        hostMicStatusView.setLoops(1);
        hostMicStatusView.loadSource("lantaren_micstatus_wave.svga");
    }

    public void stopHostMicWave() {
        // Only stops the animation; the icon's visibility is left for svgaCallback.onFinished to
        // settle.
        MLog.d("shizhe", "stopMicStatusSvga " + (hostSeatUser == null));
        hostMicStatusView.stopAnimation(true);
    }

    /**
     * Shared by startHostMicWave; only onFinished does anything.
     */
    public SvgaCallback svgaCallback = new SvgaCallback() {

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
            // Reads hostSeatUser when the animation ends, not when it started, so a host cleared
            // mid-animation leaves the icon hidden. An open mic (mic_status 1) shows the open
            // icon, and any other value shows the closed one.
            if (hostSeatUser == null) {
                hostMicStatusView.setVisibility(View.GONE);
            } else {
                hostMicStatusView.stopAnimation();
                hostMicStatusView.setVisibility(View.VISIBLE);
                if (hostSeatUser.getMic_status() == 1) {
                    //麦开
                    hostMicStatusView.setImageResource(R.mipmap.icon_mic_voice_open);
                } else {
                    //麦闭
                    hostMicStatusView.setImageResource(R.mipmap.icon_mic_voice_close);
                }
            }
        }
    };

    @Override
    public void rejoinIfNeeded() {
        if (roomData == null) {
            return;
        }
        rejoinVoiceChannel();
    }

    @Override
    public int getMicNumOfUser(int userId) {
        if (hostSeatUser != null && userId == hostSeatUser.getUser_id()) {
            return -1;
        }
        if (micSeatContainer == null || micSeatContainer.getChildCount() < 1) {
            return 0;
        }
        for (int i = 0; i < micSeatContainer.getChildCount(); i++) {
            VoiceMicSeatView seatView = (VoiceMicSeatView) micSeatContainer.getChildAt(i);
            if (seatView != null && seatView.getSeatUser() != null && seatView.getSeatUser().getUser_id() == userId) {
                return seatView.getMicNum();
            }
        }
        return 0;
    }

    /**
     * Status -1 falls in onSeatUserStatus's hide branch.
     */
    public void resetSeatStatus() {
        if (roomData != null) {
            roomData.updateUserStatus(-1);
        }
    }

    public void clearSeatStatus() {
        if (roomData == null) {
            return;
        }
        roomData.updateUserStatus(0);
    }

    /**
     * Reapplies the status roomData already holds. getUserStatus must not return null, or
     * getStatus throws.
     */
    public synchronized void refreshSeatStatus() {
        if (roomData == null) {
            return;
        }
        SeatUserStatus userStatus = roomData.getUserStatus();
        roomData.updateUserStatus(userStatus.getStatus());
    }

    @Override
    public void showEmptyHostSeat(SeatUser seatUser) {
        UiThreadHelper.runOnUi(this, new Runnable() {
            @Override
            public void run() {
                clearHostSeat();
            }
        });
    }

    @Override
    public void bindMicSeat(SeatUser seatUser) {
        UiThreadHelper.runOnUi(this, new Runnable() {
            @Override
            public void run() {
                updateMicSeatView(seatUser.getNumber(), seatUser);
            }
        });
    }

    @Override
    public void bindHostSeat(SeatUser seatUser) {
        UiThreadHelper.runOnUi(this, new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because updateHostSeat touches views and may be reached
                // from a non-UI thread.
                updateHostSeat(seatUser);
            }
        });
    }

    @Override
    public void showEmptyMicSeat(SeatUser seatUser) {
        UiThreadHelper.runOnUi(this, new Runnable() {
            @Override
            public void run() {
                // The seat is reset by number only; the rest of the user's data is not used.
                resetMicSeat(seatUser.getNumber());
            }
        });
    }

    @Override
    public void setSeatSpeaking(SeatUser seatUser, boolean isSpeaking) {
        // The host seat is handled separately because it is not among the four child seats, and
        // getMicSeatView returns null for its number. For ordinary seats, unknown or unseated
        // users are ignored.
        if (seatUser != null && seatUser.isHostSeat()) {//主持位
            if (isSpeaking) {
                showHostWaves(seatUser);
                startHostMicWave(seatUser);
            } else {
                hideHostWaves();
                stopHostMicWave();
            }
            return;
        }
        VoiceMicSeatView seatView = getMicSeatView(seatUser);
        if (seatView == null) {
            return;
        }
        if (isSpeaking) {
            seatView.playSeatWave(seatUser);
            seatView.playMicStatusWave(seatUser);
        } else {
            seatView.stopWaveFrame();
            seatView.stopMicStatusSvga();
        }
    }

    // 状态：-2/-1 隐藏，0 正常，1 申请等待中，2 在麦上
    @Override
    public synchronized void onSeatUserStatus(SeatUserStatus userStatus) {
        FamilyLantaRenP room = getLantaRenP();
        if (room == null) {
            return;
        }
        int status = userStatus.getStatus();
        showView();
        if (status == -2 || status == -1) {
            MLog.d("shizhe", "SeatUserStatus STATUS_HIDE ");
            hideView();
        } else if (status == 0) {
            MLog.d("shizhe", "SeatUserStatus STATUS_NORMAL ");
            // Off a mic: the pick-mic button reads as take, the apply entry is shown only to
            // managers, and the speaker control is swapped for the mute control.
            pickMicView.setSelected(false);
            pickMicView.setVisibility(View.VISIBLE);
            if (room.isManager()) {
                findViewById(R.id.rl_apply).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_apply).setVisibility(View.GONE);
            }
            findViewById(R.id.rl_speaker).setVisibility(View.GONE);
            findViewById(R.id.rl_mic).setVisibility(View.VISIBLE);
            if (callBack != null) {
                callBack.onSeatNormal();
            }
        } else if (status == 1) {
            MLog.d("shizhe", "SeatUserStatus STATUS_APPLY_WAITING ");
            // Managers keep the pick-mic button and see the badge only when applications are
            // pending (INVISIBLE keeps its space). Other users lose both while waiting, but the
            // apply entry is shown to everyone.
            if (room.isManager()) {
                pickMicView.setSelected(false);
                pickMicView.setVisibility(View.VISIBLE);
                newApplyCountView.setVisibility(room.getAuth_num() > 0 ? View.VISIBLE : View.INVISIBLE);
            } else {
                pickMicView.setSelected(false);
                newApplyCountView.setVisibility(View.GONE);
                pickMicView.setVisibility(View.GONE);
            }
            findViewById(R.id.rl_apply).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_speaker).setVisibility(View.GONE);
            findViewById(R.id.rl_mic).setVisibility(View.VISIBLE);
        } else if (status == 2) {
            MLog.d("shizhe", "SeatUserStatus STATUS_ON_MIC ");
            // On a mic: the pick-mic button reads as leave, and the speaker control replaces the
            // mute control. Both icons reset to selected, the open and unmuted state.
            pickMicView.setSelected(true);
            pickMicView.setVisibility(View.VISIBLE);
            if (room.isManager()) {
                findViewById(R.id.rl_apply).setVisibility(View.VISIBLE);
                newApplyCountView.setVisibility(room.getAuth_num() > 0 ? View.VISIBLE : View.INVISIBLE);
            } else {
                findViewById(R.id.rl_apply).setVisibility(View.GONE);
            }
            speakerView.setVisibility(View.VISIBLE);
            speakerIconView.setSelected(true);
            micView.setVisibility(View.GONE);
            micIconView.setSelected(true);
            if (callBack != null) {
                callBack.onSeatOnMic();
            }
        }
    }

    /**
     * Hiding also dismisses an open apply dialog, so it does not stay on screen over a hidden
     * panel.
     */
    public void hideView() {
        setVisibility(GONE);
        if (applyDialog != null) {
            applyDialog.dismiss();
        }
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void hideHostWaves() {
        hostWavesView.stopAnimation(true);
    }

    /**
     * @param seatUser 麦位
     */
    public void showHostWaves(SeatUser seatUser) {
        if (seatUser == null) {
            return;
        }
        if (hostWaveActive) {
            return;
        }
        hostWavesView.stopAnimation();
        // Only onFinished changes this view's state; clearing hostWaveActive there lets the next
        // speaking event start a new wave.
        hostWavesView.setCallback(new LogSink() {
            @Override
            public void onRepeat() {
                LogUtils.configure(this);
            }

            @Override
            public void onStep(int frame, double percentage) {
                LogUtils.applyThreshold(this, frame, percentage);
            }

            @Override
            public void onPause() {
                LogUtils.flush(this);
            }

            @Override
            public void onFinished() {
                hostWaveActive = false;
            }
        });
        // The flag is set before loading, so a second speaking event while this one loads or plays
        // returns early.
        hostWaveActive = true;
        hostWavesView.setLoops(1);
        hostWavesView.setVisibility(View.VISIBLE);
        if (seatUser.getNoble_level() >= 8) {
            hostWavesView.loadSource("lantaren_seat_wave_noble_eight_side.svga");
        } else if (seatUser.getSex() == 1) {
            //男
            hostWavesView.loadSource("lantaren_seat_wave_boy.svga");
        } else {
            hostWavesView.loadSource("lantaren_seat_wave_girl.svga");
        }
    }

    @Override
    public void onSpeakerStateChanged(boolean isEnabled) {
        // The icon's selected state is the inverse of isEnabled.
        speakerIconView.setSelected(!isEnabled);
    }

    /**
     * Goes through performClick, so it takes the same path as a tap, including the rejoin check
     * and the open or close request.
     */
    public void clickSpeakerView() {
        if (speakerView != null) {
            speakerView.performClick();
        }
    }

    /**
     * ApplyCountHelper is updated even without a room; the badge text and visibility change only
     * once room data exists. A count of 0 makes the badge INVISIBLE, so it keeps its space.
     */
    @Override
    public void updateApplyCount(int auth_num) {
        applycount.ApplyCountHelper.updateCount(this,auth_num);
        if (getLantaRenP() != null) {
            if (newApplyCountView != null) {
                newApplyCountView.setText(String.valueOf(auth_num));
                newApplyCountView.setVisibility(auth_num > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void showApplyDialog() {
        // The dialog is created once with the room at that time; each later show passes the
        // current room again.
        if (applyDialog == null) {
            applyDialog = new ApplyUserDialog(getContext(),getLantaRenP());
        }
        applyDialog.showWithRoom(getLantaRenP());
    }

    /**
     * Binds the host seat: stores the user first so svgaCallback and getMicNumOfUser see them,
     * then shows a static mic icon. An open mic (status 1) shows the open icon and any other value
     * the closed one. A null user is ignored and does not clear the seat; that is clearHostSeat's
     * job.
     */
    public final synchronized void updateHostSeat(SeatUser user) {
        if (user == null) {
            return;
        }
        hostSeatUser = user;
        hostMicStatusView.stopAnimation();
        hostMicStatusView.setVisibility(View.VISIBLE);
        if (user.getMic_status() == 1) {
            hostMicStatusView.setImageResource(R.mipmap.icon_mic_voice_open);
        } else {
            hostMicStatusView.setImageResource(R.mipmap.icon_mic_voice_close);
        }
        if (TextUtils.isEmpty(user.getNickname())) {
            hostNicknameView.setVisibility(View.GONE);
        } else {
            hostNicknameView.setText(user.getNickname());
            hostNicknameView.setVisibility(View.VISIBLE);
        }
        imageLoader.displayImageAsync(user.getAvatar_url(), hostAvatarView);
        AvatarFrameInfo frame = user.getAvatar_frame_info();
        // The frame is shown only when it has a square tag URL and is either an image or an SVGA.
        // Any other case stops the frame animation and hides the frame view, so a previous host's
        // frame does not linger.
        if (frame == null || TextUtils.isEmpty(frame.getSquare_tag_url())) {
            hostFrameView.stopAnimation(true);
            hostFrameView.setVisibility(View.GONE);
        } else {
            if (frame.isImage()) {
                hostFrameView.setVisibility(View.VISIBLE);
                imageLoader.displayImageAsync(frame.getSquare_tag_url(), hostFrameView);
            } else if (frame.isSvga()) {
                hostFrameView.setVisibility(View.VISIBLE);
                hostFrameView.loadUrl(frame.getSquare_tag_url());
            } else {
                hostFrameView.stopAnimation(true);
                hostFrameView.setVisibility(View.GONE);
            }
        }
    }
}
