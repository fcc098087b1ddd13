/*
 * Shows one numbered microphone seat in a voice room: the occupant's avatar, nickname, mic state,
 * avatar frame and score, plus a speaking wave and emoticons played over it. setupView must run
 * first, because it inflates the layout, finds the child views and creates the image loader that
 * the other methods use, then empties the seat. bindSeatUser fills the seat from a SeatUser and
 * resetSeat empties it. The click handler and the animation callbacks read seatUser to decide what
 * to show or do. Taps either report an occupied seat to the callback or try to take the empty seat
 * through the presenter.
 */
package com.module.lantaren.newviews;

import app.image.ImagePresenter;

import svga.SvgaCallback;

import lantaren.LantaRenPresenter;

import app.callback3.ActionHandler;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.dialog.ConfirmDialog;

import com.braletia.shape.AnsenTextView;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AvatarFrameInfo;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.SeatUser;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.module.lantaren.R;

import app.logging.LogSink;
import app.logging.LogUtils;

public class VoiceMicSeatView1 extends LinearLayout implements View.OnClickListener {
    public Context context;
    /**
     * Seat number shown in the labels and passed to presenter.takeSeat.
     */
    public int micNum;
    /**
     * Current occupant, or null when the seat is empty; bindSeatUser sets it and resetSeat clears
     * it.
     */
    public SeatUser seatUser;
    public View rootView;
    public ImagePresenter imageLoader = null;
    public ImageView avatarView;
    public TextView nicknameView;
    public SVGAImageView frameView;
    public SVGAImageView waveView;
    public SVGAImageView statusView;
    public ConfirmDialog confirmDialog;
    public LantaRenPresenter presenter;//调用presenter接口
    public LantaRenView1.SeatCallback callBack;
    public TextView numView;
    public SVGAImageView emoticonView;
    public AnsenTextView heartView;
    /**
     * Placeholder avatar shown by an empty seat.
     */
    public static final int seatIconRes = R.mipmap.icon_lantaren_seat_new;


    public VoiceMicSeatView1(Context context) {
        this(context, null);
    }

    public VoiceMicSeatView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Shows the avatar frame only when status is 0 and the occupant's noble level is 6 or 7; any
     * other status, or an empty seat, hides it.
     */
    private CustomerCallback customerCallback = new CustomerCallback() {
        @Override
        public void customerCallback(int status) {
            if (status == 0) {
                if (seatUser == null) {
                    frameView.setVisibility(View.GONE);
                } else {
                    if (seatUser.getNoble_level() == 6 || seatUser.getNoble_level() == 7) {
                        frameView.setVisibility(View.VISIBLE);
                    } else {
                        frameView.setVisibility(View.GONE);
                    }
                }
            } else {
                frameView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Confirm action of the seat request dialog, which asks the presenter to put the user on this
     * seat number.
     */
    public ActionHandler dialogCallback = new ActionHandler() {
        @Override
        public boolean handle(Object viewObject) {
            if (presenter != null) presenter.takeSeat(micNum);
            return false;
        }

        @Override
        public void onResult(Object viewObject) {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        }
    };


    /**
     * Returns the seat to its empty look: placeholder avatar, wave and frame stopped and hidden,
     * emoticon and mic status hidden, score 0. seatUser is cleared last, so later callbacks treat
     * the seat as empty.
     */
    public void resetSeat() {
        MLog.d("jdoe", "resetSeatInfo ");
        avatarView.setImageResource(seatIconRes);
        waveView.stopAnimation(true);
        frameView.stopAnimation(true);
        waveView.setVisibility(GONE);
        frameView.setVisibility(GONE);
        emoticonView.setVisibility(GONE);
        statusView.setVisibility(GONE);
        statusView.setSelected(true);
        // Label reads as seat N, for example 3号麦位 when micNum is 3.
        nicknameView.setText(micNum + "号麦位");
        numView.setText(String.valueOf(micNum));
        heartView.setText(String.valueOf(0));
        seatUser = null;
    }


    /**
     * Runs when a one-loop emoticon ends and shows the mic status icon again: open when mic_status
     * is 1, closed otherwise. An empty seat just hides it.
     */
    public SvgaCallback seatCallback = new SvgaCallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onStep(int i, double v) {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onFinished() {
            if (VoiceMicSeatView1.this.seatUser == null) {
                statusView.setVisibility(GONE);
                return;
            }
            statusView.stopAnimation();
            statusView.setVisibility(VISIBLE);
            if (seatUser.getMic_status() == 1) {
                statusView.setImageResource(R.mipmap.icon_mic_voice_open_new);
            } else {
                statusView.setImageResource(R.mipmap.icon_mic_voice_close_new);
            }

        }
    };

    /**
     * A running emoticon is stopped first so the new one replaces it. URLs containing .svga go to
     * the SVGA player and anything else is shown as a still image. seatCallback is attached so
     * that the end of an SVGA restores the status icon.
     */
    public void playEmoticon(SeatUser seatUser) {
        if (seatUser != null) {
            if (emoticonView.getVisibility() == View.VISIBLE) {
                emoticonView.stopAnimation();
            }
            emoticonView.setCallback(seatCallback);
            emoticonView.setVisibility(View.VISIBLE);
            emoticonView.setLoops(1);
            if (seatUser.getEmoticon_url().contains(".svga")) {
                emoticonView.setLoops(1);
                emoticonView.loadUrl(seatUser.getEmoticon_url());
            } else {
                imageLoader.displayImage(seatUser.getEmoticon_url(), emoticonView);
            }
        }
    }

    /**
     * A null user leaves the current display untouched. The nickname is parsed as HTML and an
     * empty score shows 0. The frame is shown as a still image or as an SVGA according to the
     * frame info's type; otherwise it is stopped and hidden.
     */
    public void bindSeatUser(SeatUser seatUser) {
        if (seatUser == null) {
            return;
        }
        this.seatUser = seatUser;
        imageLoader.displayImage(this.seatUser.getAvatar_url(), avatarView);
        statusView.stopAnimation();
        statusView.setVisibility(VISIBLE);
        if (this.seatUser.getMic_status() == 1) {
            statusView.setImageResource(R.mipmap.icon_mic_voice_open_new);
        } else {
            statusView.setImageResource(R.mipmap.icon_mic_voice_close_new);
        }
        if (!TextUtils.isEmpty(this.seatUser.getNickname())) {
            CharSequence nick = Html.fromHtml(this.seatUser.getNickname());
            nicknameView.setText(nick);
        } else {
            nicknameView.setText("");
        }
        AvatarFrameInfo avatarFrameInfo = this.seatUser.getAvatar_frame_info();
        if (avatarFrameInfo != null && !TextUtils.isEmpty(avatarFrameInfo.getRound_tag_url())) {
            if (avatarFrameInfo.isImage()) {
                frameView.setVisibility(VISIBLE);
                imageLoader.displayImage(avatarFrameInfo.getRound_tag_url(), frameView);
            } else if (avatarFrameInfo.isSvga()) {
                frameView.setVisibility(VISIBLE);
                frameView.loadUrl(avatarFrameInfo.getRound_tag_url());
            } else {
                frameView.stopAnimation(true);
                frameView.setVisibility(GONE);
            }
        } else {
            frameView.stopAnimation(true);
            frameView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(this.seatUser.getScore_text())) {
            heartView.setText(this.seatUser.getScore_text());
        } else {
            heartView.setText("0");
        }
    }


    /**
     * 设置监听
     */
    public final void setClickListeners() {
        rootView.setOnClickListener(this);
    }


    /**
     * Must run once before any other method. It sizes the inflated layout to a quarter of the
     * screen width and 112 dp high, so a 1080 px wide screen gives 270 px wide seats.
     */
    public void setupView(int micNum, LantaRenPresenter presenter) {
        this.micNum = micNum;
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_mic_new, this, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (DisplayHelper.getWidthPixels() / 4);
        params.height = DisplayHelper.dp2px(112);
        setGravity(Gravity.CENTER);
        view.setLayoutParams(params);
        waveView = findViewById(R.id.svga_voice_wave);
        avatarView = findViewById(R.id.iv_mic_avatar);
        frameView = findViewById(R.id.iv_frame);
        statusView = findViewById(R.id.iv_mic_status);
        nicknameView = findViewById(R.id.tv_mic_nickname);
        numView = findViewById(R.id.tv_mic_num);
        heartView = findViewById(R.id.tv_seat_heart);
        rootView = findViewById(R.id.rl_mic_root);
        emoticonView = findViewById(R.id.svga_mic_emticons);
        // Runs after the lookups, so every seat starts empty with its number shown.
        resetSeat();
        setClickListeners();
    }


    /**
     * Set while a wave plays so that repeated speaking events don't restart it; only the wave
     * callback's onFinished clears it.
     */
    public boolean waveRunning = false;

    /**
     * Plays one loop of the speaking wave. Noble level 8 or above gets the noble asset; otherwise
     * sex 1 gets the boy asset and any other value the girl asset.
     */
    public void playWave(SeatUser seatUser) {
        if (seatUser != null) {
            if (waveRunning) return;
            waveView.stopAnimation();
            waveView.setCallback(new LogSink() {
                @Override
                public void onRepeat() {
                    LogUtils.configure(this);
                }

                @Override
                public void onFinished() {
                    waveRunning = false;
                }

                @Override
                public void onPause() {
                    LogUtils.flush(this);
                }

                @Override
                public void onStep(int threshold, double value) {
                    LogUtils.applyThreshold(this, threshold, value);
                }
            });
            waveRunning = true;
            waveView.setVisibility(View.VISIBLE);
            waveView.setLoops(1);
            if (seatUser.getNoble_level() >= 8) {
                waveView.loadSource("lantaren_seat_wave_noble_eight_circle.svga");
            } else if (seatUser.getSex() == 1) {
                waveView.loadSource("lantaren_seat_wave_boy_new.svga");
            } else {
                waveView.loadSource("lantaren_seat_wave_girl_new.svga");
            }
        }
    }

    public int getMicNum() {
        return micNum;
    }

    public SeatUser getSeatUser() {
        return seatUser;
    }

    /**
     * Stops the wave without touching waveRunning, which is left to the wave callback.
     */
    public void stopWave() {
        MLog.d("jdoe", "stopWaveFrame " + (seatUser == null));
        waveView.stopAnimation(true);
    }


    /**
     * When callBack is set, an occupied seat is reported to it with the room id. Otherwise
     * managers and authorized users take the seat directly. Other users already on a mic trigger
     * callBack.onRefresh. Everyone else gets a confirmation dialog, created once and reused, that
     * runs takeSeat on confirm.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_mic_root) {
            if (presenter == null) {
                MLog.i("full_vocie_room", "VoiceMicSeatView1 presenter = null 了");
                return;
            }
            if (seatUser != null && callBack != null) {
                callBack.onSeatClick(presenter.getRoomId(), seatUser);
                return;
            }
            // With no room, the tap is ignored.
            FamilyLantaRenP room = (FamilyLantaRenP) presenter.getRoom();
            if (room == null) return;
            if (room.isManager() || presenter.isAuthorized()) {
                this.presenter.takeSeat(micNum);
            } else {
                // If callBack is null, this case falls through to the dialog.
                if (presenter.isOnMicStatus()) {
                    if (callBack != null) {
                        callBack.onRefresh();
                        return;
                    }
                }
                //普通用户处理
                if (confirmDialog == null) {
                    Activity activity = RuntimeData.getInstance().getCurrentActivity();
                    confirmDialog = new ConfirmDialog(activity, "", "是否要申请" + micNum + "号麦", "", dialogCallback);
                }
                confirmDialog.setCancelText("取消");
                confirmDialog.setConfirmText("确认");
                confirmDialog.show();
            }
        }
    }


    /**
     * 设置CallBack
     */
    public void setCallBack(LantaRenView1.SeatCallback callBack) {
        this.callBack = callBack;
    }
}
