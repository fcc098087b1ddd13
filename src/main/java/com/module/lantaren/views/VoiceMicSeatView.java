/*
 * Shows one microphone seat of a voice room. init inflates the layout, caches its child views and
 * resets the seat to empty. bindSeatUser then fills in the avatar, mic-state icon, nickname, frame
 * and score, and resetSeatInfo clears them back. Two one-shot SVGA effects run on top: a speaking
 * wave guarded by waveRunning, and a mic-state wave whose finish callback restores the static mic
 * icon. A tap on the root goes to the seat callback when the seat is occupied. Otherwise it takes
 * the seat directly for a manager or authorized user, or asks through a confirm dialog whose
 * confirm also calls takeSeat.
 */
package com.module.lantaren.views;

import app.image.ImagePresenter;

import svga.SvgaCallback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.dialog.ConfirmDialog;

import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AvatarFrameInfo;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.SeatUser;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.module.lantaren.R;

import app.callback3.ActionHandler;

import app.logging.LogSink;
import app.logging.LogUtils;

import lantaren.LantaRenPresenter;

/**
 *  麦位信息
 */
public class VoiceMicSeatView extends LinearLayout implements View.OnClickListener {
    public ImageView avatarView;
    public TextView nicknameText;
    public TextView numText;
    public AnsenTextView heartText;
    public ImagePresenter imageLoader = null;
    public ConfirmDialog applyDialog;
    public SVGAImageView waveSvga;
    public LinearLayout rootLayout;
    /**
     * Kept from the constructor because init inflates the layout with it.
     */
    public Context context;
    /**
     * Seat number shown in numText, sent to takeSeat, and used in the dialog text.
     */
    public int micNum;
    public LantaRenPresenter roomController;
    /**
     * Null while the seat is empty. bindSeatUser sets it and resetSeatInfo clears it, and both
     * onClick and svgaCallback branch on it.
     */
    public SeatUser seatUser;
    public LantaRenView.SeatCallBack seatClickListener;
    public SVGAImageView frameSvga;
    public SVGAImageView micStatusSvga;

    public VoiceMicSeatView(Context context) {
        this(context, null);
    }

    public VoiceMicSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 初始化麦位视图
     *
     * @param micNum 麦位编号
     */
    public void init(int micNum, LantaRenPresenter presenter) {
        // Must run before any other method, because every view field is assigned here.
        this.micNum = micNum;
        this.roomController = presenter;
        imageLoader = new ImagePresenter(-1);

        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_mic, this, true);
        // The weight of 1 lets sibling seats share the parent's space equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        setGravity(Gravity.CENTER);

        //初始化麦位 UI
        waveSvga = findViewById(R.id.svga_voice_wave);
        avatarView = findViewById(R.id.iv_mic_avatar);
        frameSvga = findViewById(R.id.iv_frame);
        micStatusSvga = findViewById(R.id.iv_mic_status);
        nicknameText = findViewById(R.id.tv_mic_nickname);
        numText = findViewById(R.id.tv_mic_num);
        rootLayout = findViewById(R.id.ll_voice_root);
        heartText = findViewById(R.id.tv_seat_heart);

        view.setLayoutParams(params);

        resetSeatInfo();
        bindClickListener();
    }


    /**
     * 重置麦位
     */
    public void resetSeatInfo() {
        MLog.d("seatlog", "resetSeatInfo ");
        avatarView.setImageResource(R.mipmap.icon_lantaren_seat);
        waveSvga.stopAnimation(true);
        frameSvga.stopAnimation(true);
        waveSvga.setVisibility(GONE);
        frameSvga.setVisibility(GONE);
        micStatusSvga.setVisibility(GONE);
        micStatusSvga.setSelected(true);
        nicknameText.setText("等待上麦");
        numText.setText(String.valueOf(micNum));
        heartText.setText(String.valueOf(0));
        seatUser = null;
    }

    /**
     * 显示上麦用户信息
     */

    public void bindSeatUser(SeatUser seatUser) {
        // A null user is ignored rather than clearing the seat; resetSeatInfo does the clearing.
        if (seatUser == null) return;
        imageLoader.displayImageAsync(seatUser.getAvatar_url(), avatarView);

        micStatusSvga.stopAnimation();
        micStatusSvga.setVisibility(VISIBLE);
        // mic_status 1 shows the open icon, and any other value shows the closed one.
        if (seatUser.getMic_status() == 1) {
            micStatusSvga.setImageResource(R.mipmap.icon_mic_voice_open);
        } else {
            micStatusSvga.setImageResource(R.mipmap.icon_mic_voice_close);
        }

        if (!TextUtils.isEmpty(seatUser.getNickname()))
            nicknameText.setText(Html.fromHtml(seatUser.getNickname()));
        else
            nicknameText.setText("");
        AvatarFrameInfo avatarFrameInfo = seatUser.getAvatar_frame_info();

        // The frame is an image or an SVGA according to the info's type. A missing info, an empty
        // URL, or neither type hides it.
        if (avatarFrameInfo == null || TextUtils.isEmpty(avatarFrameInfo.getSquare_tag_url())) {
            frameSvga.stopAnimation(true);
            frameSvga.setVisibility(GONE);
        } else {
            if (avatarFrameInfo.isImage()) {
                frameSvga.setVisibility(VISIBLE);
                imageLoader.displayImageAsync(avatarFrameInfo.getSquare_tag_url(), frameSvga);
            } else if (avatarFrameInfo.isSvga()) {
                frameSvga.setVisibility(VISIBLE);
                frameSvga.loadUrl(avatarFrameInfo.getSquare_tag_url());
            } else {
                frameSvga.stopAnimation(true);
                frameSvga.setVisibility(GONE);
            }
        }

        // Stored only after the views are filled, and it is what the click and wave callbacks
        // read.
        this.seatUser = seatUser;
        if (!TextUtils.isEmpty(seatUser.getScore_text())) {
            heartText.setText(seatUser.getScore_text());
        } else {
            heartText.setText("0");
        }

    }

    /**
     * True from the start of playSeatWave until that wave's onFinished.
     */
    public boolean waveRunning = false;
    /**
     * Shared finish callback for the mic-state wave. After its single loop it restores the static
     * icon from the current seatUser, or hides the icon if the seat was emptied during playback.
     */
    public SvgaCallback svgaCallback = new SvgaCallback() {
        @Override
        public void onFinished() {
            if (seatUser == null) {
                micStatusSvga.setVisibility(GONE);
                return;
            }
            micStatusSvga.stopAnimation();
            micStatusSvga.setVisibility(VISIBLE);
            if (seatUser.getMic_status() == 1) {
                micStatusSvga.setImageResource(R.mipmap.icon_mic_voice_open);
            } else {
                micStatusSvga.setImageResource(R.mipmap.icon_mic_voice_close);
            }
        }

        @Override
        public void onStep(int i, double v) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }
    };

    //声音状态
    public void playMicStatusWave(SeatUser seatUser) {
        // The argument is only null-checked. The icon restored afterwards comes from the seatUser
        // field.
        if (seatUser == null) return;
        if (micStatusSvga.getVisibility() == View.VISIBLE) {
            micStatusSvga.stopAnimation();
        }
        micStatusSvga.setCallback(svgaCallback);
        micStatusSvga.setVisibility(View.VISIBLE);
        // One loop, so onFinished fires after a single play and swaps the static icon back in.
        micStatusSvga.setLoops(1);
        micStatusSvga.loadSource("lantaren_micstatus_wave.svga");
    }

    //播放声波
    public void playSeatWave(SeatUser seatUser) {
        // Calls are ignored while a wave is running, so repeated speaking events do not restart
        // it.
        if (seatUser == null || waveRunning) return;
        waveSvga.stopAnimation();
        waveSvga.setCallback(new LogSink() {
            @Override
            public void onFinished() {
                waveRunning = false;
            }

            @Override
            public void onStep(int i, double v) {
                LogUtils.applyThreshold(this, i, v);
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

        waveRunning = true;
        waveSvga.setVisibility(VISIBLE);
        waveSvga.setLoops(1);
        // Noble level 8 or above uses the noble asset regardless of sex. Otherwise sex 1 selects
        // the boy file and any other value the girl file.
        if (seatUser.getNoble_level() >= 8) {
            waveSvga.loadSource("lantaren_seat_wave_noble_eight_side.svga");
        } else {
            if (seatUser.getSex() == 1) {
                waveSvga.loadSource("lantaren_seat_wave_boy.svga");
            } else {
                waveSvga.loadSource("lantaren_seat_wave_girl.svga");
            }
        }
    }

    public void stopMicStatusSvga() {
        MLog.d("seatlog", "stopMicStatusSvga " + (seatUser == null));
        micStatusSvga.stopAnimation(true);
    }

    public int getMicNum() {
        return micNum;
    }

    public SeatUser getSeatUser() {
        return seatUser;
    }

    public void stopWaveFrame() {
        MLog.d("seatlog", "stopWaveFrame " + (seatUser == null));
        waveSvga.stopAnimation(true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_voice_root) {
            // An occupied seat is handed to the callback with the room id. With no callback set,
            // the tap falls through to the seat-taking logic below.
            if (seatUser != null && null != seatClickListener) {
                seatClickListener.onSeatUpdated(roomController.getRoomId(), seatUser);
                return;
            }

            FamilyLantaRenP room = (FamilyLantaRenP) roomController.getRoom();
            if (room == null) return;
            //判断是不是管理员
            if (room.isManager() || roomController.isAuthorized()) {
                roomController.takeSeat(micNum);
            } else {
                //判断是否是上麦状态
                if (roomController.isOnMicStatus()) {
                    // A user already on the mic gets onSeatCleared instead of the dialog, but only
                    // when a callback is set.
                    if (null != seatClickListener) {
                        seatClickListener.onSeatCleared();
                        return;
                    }
                }
                // The dialog is created once and reused. Its text is built with micNum at creation
                // time.
                if (applyDialog == null) {
                    applyDialog = new ConfirmDialog(RuntimeData.getInstance().getCurrentActivity(), "", "是否要申请" + micNum + "号麦", "", dialogCallback);
                }
                applyDialog.setCancelText("取消");
                applyDialog.setConfirmText("确认");
                applyDialog.show();
            }

        }
    }

    public final void bindClickListener() {
        rootLayout.setOnClickListener(this);
    }

    /**
     * handle takes the seat and returns false. onResult dismisses the dialog.
     */
    public ActionHandler dialogCallback = new ActionHandler() {
        @Override
        public void onResult(Object content) {
            if (applyDialog != null) {
                applyDialog.dismiss();
            }
        }

        @Override
        public boolean handle(Object content) {
            roomController.takeSeat(micNum);
            return false;
        }
    };

    //设置点击回调
    public void setCallBack(LantaRenView.SeatCallBack callback) {
        this.seatClickListener = callback;
    }

}
