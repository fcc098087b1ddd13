/*
 * Shows the hang-up and answer buttons of a call screen and passes their taps to a callback set by
 * the caller. The constructor inflates the layout and wires both buttons to one shared listener.
 * bindDialog then picks the answer icon by call type and shows or hides each button from the
 * dialog's call flags, its fr value and its id.
 */
package com.app.calldialog.view;

import click.NormalClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.svga.SVGAImageView;

/**
 * 呼叫接通界面，调用者需处理点击事件
 */
public class CallAnswerView extends RelativeLayout {
    public ImageView hangUpView;
    public SVGAImageView answerView;
    public CallAnswerCallback callBack = null;

    public CallAnswerView(Context context) {
        this(context, null);
    }

    public CallAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // Taps are ignored until setCallBack has supplied a callback.
            if (null == callBack) return;
            if (id == R.id.iv_hang_up) {
                callBack.onHangUp();
            } else if (id == R.id.svga_answer) {
                callBack.onAnswer();
            }
        }
    };

    public void hideAnswer() {
        if (answerView != null) {
            answerView.setVisibility(GONE);
        }
    }

    public boolean isAnswerVisible() {
        if (answerView == null) return false;
        return answerView.getVisibility() == VISIBLE;
    }

    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) return;
        // The icon is set before the visibility branches, so it changes even when the answer
        // button ends up hidden.
        if (dialog.isAudio()) {
            answerView.setImageResource(R.mipmap.icon_call_answer_audio);
        } else {
            answerView.setImageResource(R.mipmap.icon_call_answer_video);
        }
        if (dialog.isCall() && (!dialog.isICall() || TextUtils.equals(dialog.getFr(), "opposite"))) {
            // 双方已确认呼叫、对方呼叫我
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(VISIBLE);
        } else if (dialog.isCall() && dialog.isICall()) {
            // 双方已确认呼叫、我呼叫对方
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(GONE);
        } else if (TextUtils.isEmpty(dialog.getId()) && dialog.isICall()) {
            // 我呼叫对方，未产生Dialog对象
            hangUpView.setVisibility(VISIBLE);
            answerView.setVisibility(GONE);
        } else {
            hangUpView.setVisibility(GONE);
            answerView.setVisibility(GONE);
        }
    }

    public void setCallBack(CallAnswerCallback callBack) {
        this.callBack = callBack;
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_call_answer, this, true);
        hangUpView = view.findViewById(R.id.iv_hang_up);
        answerView = view.findViewById(R.id.svga_answer);
        hangUpView.setOnClickListener(clickListener);
        answerView.setOnClickListener(clickListener);
    }

    public interface CallAnswerCallback {

        void onHangUp();//挂断
        void onAnswer();//接听
    }
}
