/*
 * Shows the in-call control bar with minimize, switch camera, mute video, mute audio, speaker and
 * gift buttons, and forwards each click to a VideoControlListener registered through setCallBack.
 * The constructor runs initViews, which finds every button and attaches the one shared click
 * listener. updateView mirrors the dialog's state: the selected flags follow the mute and speaker
 * state, and visibility depends on whether the call is accepted and whether it is audio or video.
 */
package com.app.calldialog.view;

import click.NormalClickListener;

import app.analytics.ApiFacade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenImageView;
import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

public class VideoFunctionView extends RelativeLayout {
    public AnsenImageView narrowView;
    public AnsenImageView switchCameraView;
    public AnsenImageView muteVideoView;
    public AnsenImageView muteAudioView;
    public AnsenImageView speakerView;
    public SVGAImageView giftView;
    /**
     * This stays null until setCallBack is called, and until then every click is dropped.
     */
    public VideoControlListener controlListener = null;
    public VideoFunctionView(Context context) {
        this(context,null);
    }

    public VideoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context context) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_video_function, this,true);
        narrowView = layoutView.findViewById(R.id.iv_dialog_narrow);
        switchCameraView = layoutView.findViewById(R.id.iv_switch_camera);
        muteVideoView = layoutView.findViewById(R.id.iv_mute_video);
        muteAudioView = layoutView.findViewById(R.id.iv_mute_audio);
        speakerView = layoutView.findViewById(R.id.iv_speaker);
        giftView = layoutView.findViewById(R.id.svga_gift_send);
        narrowView.setOnClickListener(clickListener);
        switchCameraView.setOnClickListener(clickListener);
        muteVideoView.setOnClickListener(clickListener);
        muteAudioView.setOnClickListener(clickListener);
        speakerView.setOnClickListener(clickListener);
        giftView.setOnClickListener(clickListener);
    }

    /**
     * Each button id maps to exactly one listener method; clicks from any other id do nothing.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (controlListener == null) {
                return;
            }

            if (id == R.id.iv_dialog_narrow) {
                controlListener.onNarrow();

            } else if (id == R.id.iv_switch_camera) {
                controlListener.switchCamera();

            } else if (id == R.id.iv_mute_video) {
                controlListener.onMuteVideo();

            } else if (id == R.id.iv_mute_audio) {
                controlListener.onMuteAudio();

            } else if (id == R.id.iv_speaker) {
                controlListener.onSpeakerToggle();

            } else if (id == R.id.svga_gift_send) {
                controlListener.onGiftSend();

            }
        }
    };

    public void setCallBack(VideoControlListener listener) {
        this.controlListener = listener;
    }

    /**
     * The selected states are refreshed on every call, even before acceptance. Before acceptance
     * all six buttons are INVISIBLE, so they keep their layout space. After acceptance, minimize
     * is visible and the gift button is visible unless the host's isAuthBlockDistrict flag is set.
     * An audio call shows mute audio and the speaker and removes the camera switch and mute video,
     * and a video call does the reverse. For example, an accepted audio call leaves the camera
     * switch and mute video GONE and mute audio and the speaker VISIBLE.
     */
    public void updateView(AgoraDialog dialog) {
        if (dialog == null) {
            return;
        }
        MLog.d("lihua", "updateView isMuteVideo() " + dialog.isMuteVideo());
        muteVideoView.setSelected(dialog.isMuteVideo());
        muteAudioView.setSelected(dialog.isMuteAudio());
        speakerView.setSelected(dialog.isSpeakerOpen());
        if (dialog.isAccept()) {
            narrowView.setVisibility(VISIBLE);
            if(ApiFacade.getAppHost().isAuthBlockDistrict()){
                giftView.setVisibility(INVISIBLE);
            }else{
                giftView.setVisibility(VISIBLE);
            }

            if (dialog.isAudio()) {
                switchCameraView.setVisibility(GONE);
                muteVideoView.setVisibility(GONE);
                muteAudioView.setVisibility(VISIBLE);
                speakerView.setVisibility(VISIBLE);

            } else {
                switchCameraView.setVisibility(VISIBLE);
                muteVideoView.setVisibility(VISIBLE);
                muteAudioView.setVisibility(GONE);
                speakerView.setVisibility(GONE);

            }
        } else {
            narrowView.setVisibility(INVISIBLE);

            switchCameraView.setVisibility(INVISIBLE);
            muteVideoView.setVisibility(INVISIBLE);
            muteAudioView.setVisibility(INVISIBLE);
            speakerView.setVisibility(INVISIBLE);
            giftView.setVisibility(INVISIBLE);
        }
    }

    /**
     * These callbacks are invoked on the click listener's thread, one per button, and carry no
     * arguments, so implementations must read the current call state themselves.
     */
    public interface VideoControlListener {
        void onNarrow();

        void switchCamera();

        void onMuteVideo();

        void onMuteAudio();

        void onSpeakerToggle();

        void onGiftSend();
    }
}
