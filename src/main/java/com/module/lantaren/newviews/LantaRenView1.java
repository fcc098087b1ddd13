/*
 * Shows a voice-room seat panel: a host seat, a guest seat that is visible only in birthday mode,
 * and eight ordinary mic seats. The eight ordinary seats are VoiceMicSeatView1 children of
 * micsLayout, laid out in a four-by-two grid. Room events from the base class arrive through
 * onRoomDataChanged and the bind and showEmpty methods. The bind and showEmpty methods post their
 * work to the view's message queue, update the widgets (and, for host and guest, the room model),
 * then report through SeatCallback.onSeatChanged. Taps on the host or guest avatar either report
 * the current occupant or try to take that seat, using -1 for host and -2 for guest. The host and
 * guest fields hold the current occupants and are read by the click handler, seat lookup and seat
 * map, so they must stay in step with the widgets.
 */
package com.module.lantaren.newviews;

import lantaren.apply.ApplyUserDialog;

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

import app.chat.dialog.ConfirmDialog;

import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AvatarFrameInfo;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.LantaRen;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.voicehall.views.VoiceHallBaseView;
import com.module.lantaren.R;

import app.callback3.ActionHandler;

import app.chat.view.UiThreadHelper;

import app.logging.LogSink;
import app.logging.LogUtils;

import svga.SvgaCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rtc.RtcVideoManager;

/**
 * Depends on roomData and rejoinVoiceChannel, which are inherited from VoiceHallBaseView. Every
 * widget field is null until initViews runs in the constructor.
 */
public class LantaRenView1 extends VoiceHallBaseView {
    public Context context;
    public RelativeLayout micsLayout;
    public ImageView hostAvatar;
    public TextView hostNickname;
    public SVGAImageView hostMicStatus;
    public SVGAImageView hostWaves;
    public SVGAImageView hostFrame;
    public AnsenTextView hostScoreText;
    public SVGAImageView hostEmoticons;
    public ImageView guestAvatar;
    public TextView guestNickname;
    public SVGAImageView guestMicStatus;
    public SVGAImageView guestWaves;
    public SVGAImageView guestFrame;
    public AnsenTextView guestScoreText;
    public SVGAImageView guestEmoticon;
    /**
     * Null while the host seat is empty. clearHostSeat resets it and setHostSeat fills it;
     * getSeatMap stores it under key -1.
     */
    public SeatUser host;//1号位
    /**
     * Null while the guest seat is empty, and stored under key -2 in getSeatMap. Only setGuestSeat
     * and clearGuestSeat change it.
     */
    public SeatUser guest;//2号位
    /**
     * Created in initViews and used for avatars, image frames and non-SVGA emoticons.
     */
    public ImagePresenter imageLoader = null;
    public static final int emptySeatIcon = R.mipmap.icon_lantaren_seat_new;//未上麦的头像
    public SeatCallback callBack;//麦位状态回调
    /**
     * Built lazily on the first guest-seat application, then reused for later taps.
     */
    public ConfirmDialog dialog;
    public View rootLayout;
    /**
     * Container of the whole guest seat; initSeats and setBirthdayMode show it only in birthday
     * mode.
     */
    public View guestRoot;

    /**
     * Filled by initSeats: the eight seat views in mic order (indices 0 to 7), then the host
     * avatar and guest avatar if present.
     */
    public List<View> locationViews = new ArrayList<>();
    //座位点击事件
    public NormalClickListener seatClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The voice channel is rejoined before the tap is handled, but only while the engine is
            // in no channel.
            if (!RtcVideoManager.getInstance().isJoined()) {
                rejoinIfNeeded();
            }
            // Host seat: if it is occupied, the occupant goes to onSeatClick. If it is empty, only
            // managers may sit (takeSeat(-1)); everyone else gets a toast.
            if (v.getId() == R.id.iv_host_avatar) {//1号位置点击
                if (host != null) {//判断用户是否在1号位，点击大头像使用
                    if (callBack != null && roomData != null) {
                        callBack.onSeatClick(roomData.getRoomId(), host);
                    }
                } else if (roomData != null && getLantaRenP() != null) {
                    if (getLantaRenP().isManager()) {//家族长和长老
                        roomData.takeSeat(-1);
                    } else {
                        roomData.showToast("只有族长和长老才能入座主持位");
                    }
                }
            } else if (v.getId() == R.id.iv_guest_avatar) {
                if (guest != null) {
                    if (callBack != null && roomData != null) {
                        callBack.onSeatClick(roomData.getRoomId(), guest);
                    }
                } else if (roomData != null && getLantaRenP() != null) {
                    // Guest seat: managers and authorized users take seat -2 directly. Other users
                    // are either already on a mic, which triggers onRefresh, or are asked to
                    // confirm an application.
                    if (getLantaRenP().isManager() || roomData.isAuthorized()) {
                        roomData.takeSeat(-2);
                    } else {
                        // A user already on a mic is not offered the application dialog; the
                        // callback is asked to refresh instead.
                        if (roomData.isOnMicStatus()) {
                            if (callBack == null) {
                                return;
                            }
                            if (callBack != null) {
                                callBack.onRefresh();
                            }
                            return;
                        }
                        // The dialog is created once with dialogCallback. Its button texts are set
                        // again before each show.
                        if (dialog == null) {
                            dialog = new ConfirmDialog(RuntimeData.getInstance().getCurrentActivity(), "", "是否要申请嘉宾麦位", "", dialogCallback);
                        }
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("确认");
                        dialog.show();
                    }
                }

            }
        }
    };
    /**
     * Created on the first initMicAdapter call with the room at that moment, then reused.
     */
    public ApplyUserDialog micAdapter;

    public LantaRenView1(Context context) {
        this(context, null);
    }

    public LantaRenView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SvgaCallback() {
            @Override
            public void onFinished() {
                if (host == null) {
                    hostMicStatus.setVisibility(GONE);
                    return;
                }
                hostMicStatus.stopAnimation();
                hostMicStatus.setVisibility(VISIBLE);
                if (host.getMic_status() == 1) {
                    hostMicStatus.setImageResource(R.mipmap.icon_mic_voice_open_new);
                } else {
                    hostMicStatus.setImageResource(R.mipmap.icon_mic_voice_close_new);
                }
            }

            @Override
            public void onStep(int arg, double arg1) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        };
        // Must run in the constructor: every widget field, the image loader and both avatar click
        // listeners are set up there.
        initViews(context);
    }

    /**
     * Confirming the guest-seat dialog requests seat -2 in handle; onResult closes the dialog.
     */
    public ActionHandler dialogCallback = new ActionHandler() {
        @Override
        public boolean handle(Object data) {
            if (roomData != null) {
                roomData.takeSeat(-2);
            }
            return false;
        }

        @Override
        public void onResult(Object data) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    //对界面需要的麦位数进行填充
    public final void initSeats() {
        // Nothing is built without room data, because seat views need roomData in setupView and
        // loadSeat reads the room's mic list.
        if (roomData == null || roomData.getRoom() == null) {
            return;
        }
        //生日房功能
        guestRoot.setVisibility(roomData.getRoom().isBirthdayMode() ? VISIBLE : GONE);
        // Seat views are built only once. Once eight children exist, later calls only update the
        // guest visibility, so repeated onRoomDataChanged calls do not add duplicate seats or
        // duplicate locationViews entries.
        if (micsLayout.getChildCount() >= 8) {
            return;
        }
        locationViews.clear();
        // Index runs from 1 to 8 and is the mic number. Index minus one gives a row of four: for
        // index 6, number is 5, row 1, column 1, so the left margin is a quarter of the screen
        // width and the top margin is 112dp.
        for (int index = 1; index < 9; index++) {
            VoiceMicSeatView1 seatView = new VoiceMicSeatView1(context);
            seatView.setupView(index, roomData);
            seatView.setCallBack(callBack);
            int number = index - 1;
            int nextRow = number / 4;
            int nextNum = number % 4;
            // The cast requires setupView to have given the seat RelativeLayout.LayoutParams;
            // otherwise a ClassCastException is thrown here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatView.getLayoutParams();
            layoutParams.setMargins(nextNum * DisplayHelper.getWidthPixels() / 4, nextRow * DisplayHelper.dp2px(112), 0, 0);
            seatView.setLayoutParams(layoutParams);
            micsLayout.addView(seatView);
            locationViews.add(seatView);
            // Binds the occupant from the room's mic list right after the view is attached, so a
            // seat is filled as soon as it exists.
            loadSeat(index);
        }
        // The host and guest avatars come after the eight seats, at indices 8 and 9 when both
        // exist.
        if (hostAvatar != null) {
            locationViews.add(hostAvatar);
        }
        if (guestAvatar != null) {
            locationViews.add(guestAvatar);
        }
    }

    /**
     * 获取麦位View
     **/
    public final VoiceMicSeatView1 findMicSeatView(SeatUser user) {
        // Only ordinary seats resolve here: a null user or a number of 0 or below returns null,
        // and callers handle host and guest beforehand. Number 3 maps to child index 2.
        if (user == null) {
            return null;
        } else if (user.getNumber() == 0) {
            return null;
        }
        int seat = user.getNumber() - 1;
        if (seat < 0) {
            return null;
        }
        // A number beyond the children built so far returns null, for example before initSeats has
        // run.
        if (micsLayout != null && seat < micsLayout.getChildCount()) {
            return (VoiceMicSeatView1) micsLayout.getChildAt(seat);
        } else {
            return null;
        }
    }


    //房间信息更新
    @Override
    public void onRoomDataChanged() {
        // Makes the panel visible first, then builds the seats if they are missing.
        showView();
        initSeats();
    }

    public boolean isSelfHost() {
        if (host == null) {
            return false;
        }
        // The user id is turned into a String because RuntimeData supplies the current user id as
        // text; an empty host seat is never the current user.
        return TextUtils.equals(String.valueOf(host.getUser_id()), RuntimeData.getInstance().getUserId());

    }

    //隐藏麦位上面的波纹。
    public void hideGuestWaves() {
        guestWaves.stopAnimation(true);
    }


    //清除麦位
    @Override
    public void showEmptyMicSeat(final SeatUser user) {
        // Runs later on the UI thread. It empties the ordinary seat by number, then reports the
        // change with a null user.
        post(new Runnable() {
            @Override
            public void run() {
                resetSeatInfo(user.getNumber());
                if (callBack != null) {
                    callBack.onSeatChanged(user.getNumber(), null);
                }
            }
        });


    }

    //设置2号位的数据
    public final synchronized void setGuestSeat(SeatUser user) {
        // A null user is ignored; emptying the seat goes through clearGuestSeat.
        if (user == null) {
            return;
        }
        guest = user;
        // Writes the occupant back into the room model so that getLantaRenP().getGuest_mics
        // matches the view. This needs roomData to be set, or getLantaRenP returns null.
        getLantaRenP().setGuest_mics(guest);
        guestMicStatus.stopAnimation();
        guestMicStatus.setVisibility(VISIBLE);
        if (guest.getMic_status() == 1) {
            guestMicStatus.setImageResource(R.mipmap.icon_mic_voice_open_new);
        } else {
            guestMicStatus.setImageResource(R.mipmap.icon_mic_voice_close_new);
        }
        // The occupant is stored as a tag keyed by the avatar's own id; clearGuestSeat sets it
        // back to null.
        guestAvatar.setTag(guestAvatar.getId(), guest);
        imageLoader.displayImageAsync(user.getAvatar_url(), guestAvatar);
        if (guest == null || TextUtils.isEmpty(guest.getNickname())) {
            guestNickname.setVisibility(GONE);
        } else {
            guestNickname.setText(guest.getNickname());
            guestNickname.setVisibility(VISIBLE);
        }
        AvatarFrameInfo entity = user.getAvatar_frame_info();
        // No frame or an empty frame URL hides the frame view. A static image loads through
        // imageLoader, SVGA loads by URL, and any other type is hidden.
        if (entity == null || TextUtils.isEmpty(entity.getRound_tag_url())) {
            guestFrame.stopAnimation(true);
            guestFrame.setVisibility(GONE);
        } else {
            if (entity.isImage()) {
                guestFrame.setVisibility(VISIBLE);
                imageLoader.displayImageAsync(entity.getRound_tag_url(), guestFrame);
            } else if (entity.isSvga()) {
                guestFrame.setVisibility(VISIBLE);
                guestFrame.loadUrl(entity.getRound_tag_url());
            } else {
                guestFrame.stopAnimation(true);
                guestFrame.setVisibility(GONE);
            }
        }
        // An empty score text shows "0", matching what clearGuestSeat writes.
        if (!TextUtils.isEmpty(user.getScore_text())) {
            guestScoreText.setText(user.getScore_text());
        } else {
            guestScoreText.setText("0");
        }
    }


    //麦位的播放动画
    @Override
    public void setSeatSpeaking(SeatUser user, boolean isSpeaking) {
        // Host and guest speaking states drive their own wave views. Other users are matched to an
        // ordinary seat view by number; unmatched users are ignored.
        if (user != null && user.isHostSeat()) {
            if (isSpeaking) {
                startHostWave(user);
            } else {
                hideHostWaves();
            }
            return;
        } else if (user != null && user.isGuestMics()) {
            if (isSpeaking) {
                startGuestWave(user);
            } else {
                hideGuestWaves();
            }
            return;
        }
        VoiceMicSeatView1 seatView = findMicSeatView(user);
        if (seatView == null) {
            return;
        }
        if (isSpeaking) {
            seatView.playWave(user);
        } else {
            seatView.stopWave();
        }
    }

    /**
     * Always empties the guest seat first, so switching mode never leaves an old guest shown. Only
     * the exact mode "birthday" shows the guest area.
     */
    public void setBirthdayMode(String lantaRenMode) {
        clearGuestSeat();
        if (TextUtils.equals("birthday", lantaRenMode)) {
            guestRoot.setVisibility(VISIBLE);
        } else {
            guestRoot.setVisibility(GONE);
        }
    }


    @Override
    public void bindMicSeat(final SeatUser seat) {
        post(new Runnable() {
            @Override
            public void run() {
                // setSeatUser ignores numbers outside 1 to the child count, but onSeatChanged is
                // still reported for them.
                setSeatUser(seat.getNumber(), seat);
                if (callBack != null) {
                    callBack.onSeatChanged(seat.getNumber(), seat);
                }
            }
        });

    }


    public void hideHostWaves() {
        hostWaves.stopAnimation(true);
    }

    public void startHostWave(SeatUser seatUser) {

        MLog.d("lihua", "startHostWaveFrame " + (seatUser == null));
        if (seatUser == null) {
            return;
        }
        MLog.d("lihua", "startHostWaveFrame " + seatUser.getUser_id());
        // While a host wave is playing, further speaking events are dropped. The flag clears only
        // in onFinished of the callback set below, after the single loop ends.
        if (hostWaveActive) {
            return;
        }
        hostWaves.stopAnimation();
        hostWaves.setCallback(new LogSink() {
            @Override
            public void onFinished() {
                hostWaveActive = false;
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
            public void onRepeat() {
                LogUtils.configure(this);
            }
        });
        hostWaveActive = true;
        // One loop per start, so a speaker who keeps talking gets a new wave each time the
        // previous one finishes and another speaking event arrives.
        hostWaves.setLoops(1);
        hostWaves.setVisibility(VISIBLE);

        // Noble level 8 and above takes precedence over sex when choosing the asset. Sex 1 picks
        // the first asset; every other value, including unknown, falls to the last.
        if (seatUser.getNoble_level() >= 8) {
            hostWaves.loadSource("lantaren_seat_wave_noble_eight_circle.svga");
        } else if (seatUser.getSex() == 1) {
            hostWaves.loadSource("lantaren_seat_wave_boy_new.svga");
        } else {
            hostWaves.loadSource("lantaren_seat_wave_girl_new.svga");
        }

    }

    /**
     * Forwards the invitation data unchanged to the callback; nothing happens without a callback.
     */
    @Override
    public void onInviteReceived(LantaRen lantaRenBean) {
        if (callBack != null) {
            callBack.onRoomUpdated(lantaRenBean);
        }
    }

    //显示麦位上的表情动画
    @Override
    public void onSeatUserUpdated(SeatUser seat) {
        // Emoticons follow the same routing as waves: the host and guest have dedicated views, and
        // ordinary seats are looked up by number.
        if (seat != null && seat.isHostSeat()) {//1号位
            showHostEmoticon(seat);
            return;
        } else if (seat != null && seat.isGuestMics()) {//2号位
            showGuestEmoticon(seat);
            return;
        }
        VoiceMicSeatView1 seatView = findMicSeatView(seat);
        if (seatView == null) {
            return;
        }
        seatView.playEmoticon(seat);

    }

    //清除麦位1
    @Override
    public void showEmptyHostSeat(final SeatUser user) {
        post(new Runnable() {
            @Override
            public void run() {
                // Empties the host widgets and the host field, then reports the number with a null
                // user.
                clearHostSeat();
                if (callBack != null) {
                    callBack.onSeatChanged(user.getNumber(), null);
                }
            }
        });

    }

    //重置麦位
    public final void resetSeatInfo(int seat) {
        // Seat number n maps to child n - 1. Numbers past the children built so far are ignored.
        MLog.i("lihua", "resetSeatInfo " + seat);
        int n = seat - 1;
        if (micsLayout != null && n < micsLayout.getChildCount()) {
            VoiceMicSeatView1 view = (VoiceMicSeatView1) micsLayout.getChildAt(n);
            if (view != null) {
                view.resetSeat();
            }
        }
    }

    @Override
    public int getMicNumOfUser(int userId) {
        // Returns -1 for the host and the seat view's mic number for an ordinary seat. It returns
        // 0 when the user is on neither, or when no seats are built yet.
        if (host != null && userId == host.getUser_id()) {
            return -1;                    //主持位
        }
        if (micsLayout == null || micsLayout.getChildCount() < 1) {
            return 0;
        }
        for (int i = 0; i < this.micsLayout.getChildCount(); i++) {
            VoiceMicSeatView1 seat = (VoiceMicSeatView1) this.micsLayout.getChildAt(i);
            if (seat != null && seat.getSeatUser() != null && seat.getSeatUser().getUser_id() == userId) {
                return seat.getMicNum();
            }
        }
        return 0;

    }

    public List<View> getLocationViews() {
        return locationViews;
    }

    public FamilyLantaRenP getLantaRenP() {
        // Returns null without room data, so callers that chain methods on the result need
        // roomData set first.
        if (roomData == null) {
            return null;
        } else {
            // The room is cast to FamilyLantaRenP, so this view expects family room data.
            return (FamilyLantaRenP) roomData.getRoom();
        }
    }

    //清除2号位
    @Override
    public void showEmptyGuestSeat(final SeatUser guest) {
        // Same flow as showEmptyHostSeat, but for the guest seat.
        post(new Runnable() {
            @Override
            public void run() {
                clearGuestSeat();
                if (callBack != null) {
                    callBack.onSeatChanged(guest.getNumber(), null);
                }
            }
        });

    }

    @Override
    public void bindGuestSeat(final SeatUser seat) {
        // Posted so that the widget work runs on the UI thread even when the seat update arrives
        // from elsewhere.
        post(new Runnable() {
            @Override
            public void run() {
                setGuestSeat(seat);
                if (callBack != null) {
                    callBack.onSeatChanged(seat.getNumber(), seat);
                }
            }
        });

    }

    @Override
    public void bindHostSeat(final SeatUser seat) {
        post(new Runnable() {
            @Override
            public void run() {
                setHostSeat(seat);
                if (callBack != null) {
                    callBack.onSeatChanged(seat.getNumber(), seat);
                }
            }
        });

    }

    /**
     * Mic number num reads list index num - 1. Any exception, such as no room, no list or a short
     * list, passes null to setSeatUser for that seat.
     */
    public final void loadSeat(int num) {
        SeatUser user = null;
        try {
            user = getLantaRenP().getMics().get(num - 1);
        } catch (Exception e) {
            user = null;
        }
        setSeatUser(num, user);
    }

    public void initMicAdapter() {
        if (micAdapter == null) {
            // Created with the room at first use; showWithRoom then passes the current room on
            // every call.
            micAdapter = new ApplyUserDialog(getContext(), getLantaRenP());
        }
        micAdapter.showWithRoom(getLantaRenP());
    }


    public final void setSeatUser(int number, SeatUser seatUser) {
        int index = number - 1;
        // Indices outside the built children are ignored silently.
        if (micsLayout != null && index >= 0 && index < micsLayout.getChildCount()) {
            VoiceMicSeatView1 seat = (VoiceMicSeatView1) micsLayout.getChildAt(index);
            if (seat != null) {
                seat.bindSeatUser(seatUser);
            }
        }
    }


    //设置1号位
    public final synchronized void setHostSeat(SeatUser user) {

        if (user == null) {
            return;
        }
        this.host = user;
        // Mirrors setGuestSeat: the room model's host is updated as well, which needs getLantaRenP
        // to be non-null.
        getLantaRenP().setHost(host);
        hostMicStatus.stopAnimation();
        hostMicStatus.setVisibility(VISIBLE);
        if (host.getMic_status() == 1) {
            hostMicStatus.setImageResource(R.mipmap.icon_mic_voice_open_new);
        } else {
            hostMicStatus.setImageResource(R.mipmap.icon_mic_voice_close_new);
        }
        hostAvatar.setTag(hostAvatar.getId(), host);
        imageLoader.displayImageAsync(user.getAvatar_url(), hostAvatar);
        if (host == null || TextUtils.isEmpty(host.getNickname())) {
            hostNickname.setVisibility(GONE);
        } else {
            hostNickname.setText(host.getNickname());
            hostNickname.setVisibility(VISIBLE);
        }
        AvatarFrameInfo entity = user.getAvatar_frame_info();
        // Same frame rules as the guest seat: a missing URL or an unknown type hides the frame and
        // stops its animation.
        if (entity == null || TextUtils.isEmpty(entity.getRound_tag_url())) {
            hostFrame.stopAnimation(true);
            hostFrame.setVisibility(GONE);
        } else {
            if (entity.isImage()) {
                hostFrame.setVisibility(VISIBLE);
                imageLoader.displayImageAsync(entity.getRound_tag_url(), hostFrame);
            } else if (entity.isSvga()) {
                hostFrame.setVisibility(VISIBLE);
                hostFrame.loadUrl(entity.getRound_tag_url());
            } else {
                hostFrame.stopAnimation(true);
                hostFrame.setVisibility(GONE);
            }
        }
        if (!TextUtils.isEmpty(user.getScore_text())) {
            hostScoreText.setText(user.getScore_text());
        } else {
            hostScoreText.setText("0");
        }
    }


    //显示房间
    public void showView() {
        setVisibility(VISIBLE);
    }


    //播放2号位
    public void showGuestEmoticon(SeatUser user) {

        if (user != null) {
            // A visible emoticon is stopped first, so a new one replaces it instead of
            // overlapping. A URL containing ".svga" plays once as animation; anything else loads
            // as an image.
            if (guestEmoticon.getVisibility() == VISIBLE) {
                guestEmoticon.stopAnimation();
            }
            guestEmoticon.setVisibility(VISIBLE);
            if (user.getEmoticon_url().contains(".svga")) {
                guestEmoticon.setLoops(1);
                guestEmoticon.loadUrl(user.getEmoticon_url());
            } else {
                imageLoader.displayImageAsync(user.getEmoticon_url(), guestEmoticon);
            }
        }
    }


    //清除2号位的数据
    public final synchronized void clearGuestSeat() {
        // 清除麦位信息 2
        guest = null;
        // Resets the guest seat to the placeholder icon and clears the avatar tag, so the click
        // handler and getSeatMap see it as empty. It also hides the nickname, mic status, waves,
        // frame and emoticon, and sets the score to 0.
        if (guestAvatar != null) {
            guestAvatar.setImageResource(emptySeatIcon);
            guestAvatar.setTag(guestAvatar.getId(), null);
        }
        guestNickname.setVisibility(GONE);
        guestMicStatus.setSelected(true);
        guestMicStatus.setVisibility(GONE);
        guestWaves.stopAnimation(true);
        guestFrame.stopAnimation(true);
        guestWaves.setVisibility(GONE);
        guestFrame.setVisibility(GONE);
        guestEmoticon.setVisibility(GONE);
        guestScoreText.setText(String.valueOf(0));
    }

    /**
     * Seat views receive the callback only when initSeats builds them, so this should be called
     * before the seats exist for ordinary seats to report through it.
     */
    public void setCallBack(SeatCallback callBack) {
        this.callBack = callBack;
    }


    public void startGuestWave(SeatUser seatUser) {
        MLog.d("lihua", "startGuestWaveFrame " + (seatUser == null));
        if (seatUser == null) {
            return;
        }
        MLog.d("lihua", "startGuestWaveFrame " + seatUser.getUser_id());
        // Same one-at-a-time rule as the host wave, using guestWaveActive, which is cleared when
        // the single loop finishes.
        if (guestWaveActive) {
            return;
        }
        guestWaves.stopAnimation();
        guestWaves.setCallback(new LogSink() {
            @Override
            public void onFinished() {
                guestWaveActive = false;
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
            public void onRepeat() {
                LogUtils.configure(this);
            }
        });
        guestWaveActive = true;
        guestWaves.setLoops(1);
        guestWaves.setVisibility(VISIBLE);
        // The asset choice matches the host wave: noble level first, then sex.
        if (seatUser.getNoble_level() >= 8) {
            guestWaves.loadSource("lantaren_seat_wave_noble_eight_circle.svga");
        } else if (seatUser.getSex() == 1) {
            guestWaves.loadSource("lantaren_seat_wave_boy_new.svga");
        } else {
            guestWaves.loadSource("lantaren_seat_wave_girl_new.svga");
        }

    }

    //1号位波纹动画播放中
    public boolean hostWaveActive;
    //清楚1号位
    public final synchronized void clearHostSeat() {
        // 清除麦位信息 1
        host = null;
        // Restores the placeholder and clears the tag, so the host seat reads as empty for clicks,
        // isSelfHost and getSeatMap.
        if (hostAvatar != null) {
            hostAvatar.setImageResource(emptySeatIcon);
            hostAvatar.setTag(hostAvatar.getId(), null);
        }
        hostEmoticons.setVisibility(GONE);
        hostNickname.setVisibility(GONE);
        hostMicStatus.setSelected(true);
        hostMicStatus.setVisibility(GONE);
        hostWaves.stopAnimation(true);
        hostFrame.stopAnimation(true);
        hostWaves.setVisibility(GONE);
        hostFrame.setVisibility(GONE);
        hostScoreText.setText(String.valueOf(0));
    }

    //播放1号位图片
    public void showHostEmoticon(SeatUser user) {
        if (user != null) {
            // Same rule as the guest emoticon: a running emoticon is stopped before the new URL is
            // shown.
            if (hostEmoticons.getVisibility() == VISIBLE) {
                hostEmoticons.stopAnimation();
            }
            hostEmoticons.setVisibility(VISIBLE);
            if (user.getEmoticon_url().contains(".svga")) {
                hostEmoticons.setLoops(1);
                hostEmoticons.loadUrl(user.getEmoticon_url());
            } else {
                imageLoader.displayImageAsync(user.getEmoticon_url(), hostEmoticons);
            }
        }
    }


    //2号位波纹动画播放中
    public boolean guestWaveActive;

    public void initViews(Context context) {
        this.context = context;
        // Inflates into this view with attach set to true, so the later findViewById calls search
        // this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_voice_room_new, this, true);
        imageLoader = new ImagePresenter(-1);
        micsLayout = view.findViewById(R.id.ll_mics);
        //1号位
        rootLayout = findViewById(R.id.rl_root);
        guestRoot = findViewById(R.id.rl_guest);
        hostAvatar = findViewById(R.id.iv_host_avatar);
        hostNickname = findViewById(R.id.tv_host_nickname);
        hostMicStatus = findViewById(R.id.iv_host_mic_status);
        hostWaves = findViewById(R.id.svga_host_waves);
        hostFrame = findViewById(R.id.svga_host_frame);
        hostScoreText = findViewById(R.id.tv_host_seat_heart);
        hostEmoticons = findViewById(R.id.svga_host_emticons);
        //2号位
        guestAvatar = findViewById(R.id.iv_guest_avatar);
        guestNickname = findViewById(R.id.tv_guest_nickname);
        guestMicStatus = findViewById(R.id.iv_guest_mic_status);
        guestWaves = findViewById(R.id.svga_guest_waves);
        guestFrame = findViewById(R.id.svga_guest_frame);
        guestScoreText = findViewById(R.id.tv_guest_seat_heart);
        guestEmoticon = findViewById(R.id.svga_guest_emoticon);
        // Both avatars share one listener, which tells them apart by view id.
        hostAvatar.setOnClickListener(seatClickListener);
        guestAvatar.setOnClickListener(seatClickListener);
    }

    //获取座位列表
    public Map<Integer, SeatUser> getSeatMap() {
        // Keys are -1 for host, -2 for guest and each seat's mic number. Values are null for empty
        // seats. For example, an empty host seat with a user on mic 2 gives -1 to null and 2 to
        // that user.
        Map<Integer, SeatUser> map = new HashMap<>();
        map.put(-1, host);//1号位
        map.put(-2, guest);//2号位
        if (micsLayout != null && micsLayout.getChildCount() > 0) {
            for (int index = 0; index < micsLayout.getChildCount(); index++) {
                VoiceMicSeatView1 seat = (VoiceMicSeatView1) micsLayout.getChildAt(index);
                if (seat != null) {
                    map.put(seat.getMicNum(), seat.getSeatUser());
                }
            }
        }
        return map;
    }

    @Override
    public void rejoinIfNeeded() {

        // Does nothing until room data exists; the rejoin itself is done by the inherited
        // rejoinVoiceChannel.
        if (roomData == null) {
            return;
        }
        rejoinVoiceChannel();
    }

    /**
     * Callback for seat events from this panel. onSeatChanged receives a null user whenever a seat
     * is emptied, and onRefresh is used when a user who is already on a mic taps the empty guest
     * seat.
     */
    public interface SeatCallback {
        void onSeatSelected(int index, SeatUser user);

        void onSeatChanged(int index, SeatUser user);

        void onSeatClick(int roomId, SeatUser user);

        void onRoomUpdated(LantaRen lantaRenBean);

        void onRefresh();

    }
}
