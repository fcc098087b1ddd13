package com.module.voiceroom.newviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.SeatUserStatus;
import com.module.lantaren.newviews.LantaRenView1;

import app.rtc.RtcVideoManager;

import lantaren.LantaRenPresenter;
import view.SeatStatusListener;

/**
 * The voice room's bottom bar: apply for / leave a seat, the own mic switch, the mic applicants'
 * count, the unread private chats, the gift panel and the room settings.
 */
public class LantaRenSettingView extends LinearLayout implements SeatStatusListener, View.OnClickListener {
    public LantaRenPresenter presenter;
    public SettingCallback callBack;
    public TextView tv_pick_mic;
    public TextView tv_apply_count;
    public TextView tv_chat_unread;
    public ImageView iv_mic;

    public LantaRenSettingView(Context context) {
        this(context, null);
    }

    public LantaRenSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_lantaren_setting, this, true);
        tv_pick_mic = findViewById(R.id.tv_pick_mic);
        tv_apply_count = findViewById(R.id.tv_apply_count);
        tv_chat_unread = findViewById(R.id.tv_chat_unread);
        iv_mic = findViewById(R.id.iv_mic);
        tv_pick_mic.setOnClickListener(this);
        findViewById(R.id.rl_mic).setOnClickListener(this);
        findViewById(R.id.iv_gift).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.rl_apply).setOnClickListener(this);
    }

    public void setPresenter(LantaRenPresenter presenter) {
        this.presenter = presenter;
        refreshSeatStatus();
    }

    public void setCallBack(SettingCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gift) {
            if (callBack != null) callBack.onSendGiftClick();
        } else if (v.getId() == R.id.iv_setting) {
            if (callBack != null) callBack.onDetailSettingClick();
        } else if (presenter == null) {
            return;
        } else if (v.getId() == R.id.tv_pick_mic) {
            //未上麦时申请上麦
            if (!presenter.isOnMicStatus() && !presenter.isAuthorized()) {
                presenter.takeSeat(0);
            }
        } else if (v.getId() == R.id.rl_apply) {
            //麦位申请列表
            if (presenter.hallView instanceof LantaRenView1) ((LantaRenView1) presenter.hallView).initMicAdapter();
        } else if (v.getId() == R.id.rl_mic) {
            //开关自己的麦克风
            presenter.muteLocalAudio(!RtcVideoManager.getInstance().isMicMuted());
            refreshMicStatus();
        }
    }

    public void refreshSeatStatus() {
        if (presenter != null && presenter.getUserStatus() != null) {
            onSeatUserStatus(presenter.getUserStatus());
        }
    }

    public void refreshMicStatus() {
        onSpeakerStateChanged(!RtcVideoManager.getInstance().isMicMuted());
    }

    public void refreshChatUnreadCount() {
        int count = ChatListDM.getChatUnreadCount();
        tv_chat_unread.setText(String.valueOf(count));
        tv_chat_unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setApplyVisible(boolean visible) {
        tv_pick_mic.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSeatUserStatus(SeatUserStatus userStatus) {
        // 2 在麦上, 1 申请中
        if (userStatus.getStatus() == 2) {
            tv_pick_mic.setText(R.string.voice_room_on_mic);
            findViewById(R.id.rl_mic).setVisibility(View.VISIBLE);
            if (callBack != null) callBack.onSeatOnMic();
        } else {
            tv_pick_mic.setText(userStatus.getStatus() == 1 ? R.string.voice_room_applying : R.string.voice_room_pick_mic);
            findViewById(R.id.rl_mic).setVisibility(View.GONE);
            if (callBack != null) callBack.onSeatNormal();
        }
    }

    @Override
    public void onSpeakerStateChanged(boolean isEnabled) {
        iv_mic.setSelected(isEnabled);
    }

    @Override
    public void updateApplyCount(int auth_num) {
        tv_apply_count.setText(String.valueOf(auth_num));
        tv_apply_count.setVisibility(auth_num > 0 ? View.VISIBLE : View.GONE);
    }

    public interface SettingCallback {
        void onSendGiftClick();

        void onDetailSettingClick();

        void onSeatOnMic();

        void onSeatNormal();
    }
}
