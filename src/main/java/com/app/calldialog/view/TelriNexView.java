/*
 * Fills a speed-dating match card with the partner's and the current user's avatars and nicknames,
 * a heart animation and match texts taken from the dialog. bindDialog first sets visibility from
 * the dialog's fr value and call flags. It then picks the partner by comparing the receiver's id
 * with the current user's id. It fills the views only when both the partner and the matching info
 * exist.
 */
package com.app.calldialog.view;

import click.NormalClickListener;

import app.image.ImagePresenter;

import app.analytics.ApiFacade;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;

/**
 * 快速匹配双方信息
 */
public class TelriNexView extends RelativeLayout {
    public TextView inviteText;
    public TextView tipText;
    public TextView matchText;
    public TextView leftNickname;
    public TextView rightNickname;
    public ImageView leftAvatar;
    public ImageView rightAvatar;
    public SVGAImageView heartView;
    public ImagePresenter imageLoader = null;
    public TelriNexCallback callBack = null;
    public User partner;

    public TelriNexView(Context context) {
        this(context, null);
    }

    public TelriNexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 点击监听器只被创建，没有绑定到任何控件
        new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                v.getId();
                if (null == callBack) return;
            }
        };
        initView(context);
    }

    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) return;
        if (TextUtils.equals(dialog.getFr(), "fast") && dialog.isICall()) {
            // 我发出呼叫  不显示通知布局
            setVisibility(GONE);
        } else if (TextUtils.equals(dialog.getFr(), "fast") && dialog.isCall()) {
            // 双方已确认呼叫
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        User user = ApiFacade.getWishApi().getCurrentUser();
        AgoraDialog.MatchingInfo matchingInfo = dialog.getMatching_info();
        if (null != dialog.getReceiver() &&
                dialog.getReceiver().getId() == user.getId()) {//我是被呼叫方
            partner = dialog.getSender();
        } else {
            partner = dialog.getReceiver();
        }

        if (partner == null || matchingInfo == null) return;

        // The partner goes on the left and the current user on the right, and each falls back to a
        // default avatar chosen by sex.
        imageLoader.displayImageWithDefault(partner.getAvatar_url(), leftAvatar, BaseUtil.getDefaultAvatar(partner.getSex()));

        imageLoader.displayImageWithDefault(user.getAvatar_url(), rightAvatar, BaseUtil.getDefaultAvatar(user.getSex()));

        leftNickname.setText(partner.getNickname());
        rightNickname.setText(user.getNickname());
        heartView.loadSource("heart_speed_dating.svga");
        // The invite title is read from string resources, choosing the audio or the video text by
        // call type.
        inviteText.setText(dialog.isAudio() ? getResString(R.string.audio_invite) : getResString(R.string.video_invite));
        tipText.setText(matchingInfo.getContent());
        matchText.setText(matchingInfo.getMatching_text());
    }

    public final String getResString(int resId) {
        return getContext().getString(resId);
    }

    public void setCallBack(TelriNexCallback callBack) {
        this.callBack = callBack;
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_speed_dating, this, true);
        imageLoader = new ImagePresenter(-1);
        inviteText = view.findViewById(R.id.tv_telrinex_title);
        heartView = view.findViewById(R.id.svga_heart);
        matchText = view.findViewById(R.id.tv_match);
        leftAvatar = view.findViewById(R.id.iv_left_avatar);
        rightAvatar = view.findViewById(R.id.iv_right_avatar);
        leftNickname = view.findViewById(R.id.tv_left_nickname);
        rightNickname = view.findViewById(R.id.tv_right_nickname);
        tipText = view.findViewById(R.id.tv_telrinex_tip);
    }

    /**
     * Declares no methods, so setCallBack only stores the instance.
     */
    public interface TelriNexCallback {
    }
}
