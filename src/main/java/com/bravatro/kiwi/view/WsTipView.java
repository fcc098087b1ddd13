/*
 * Shows a connection-status banner whose text and tap action follow the state code passed to
 * setTipState. A state of 2 hides it, 1 shows a tip that opens settings, and any other value shows
 * the reconnect tip. Each of the three paths sets or clears the click listener itself, so the tap
 * action matches the latest state.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.Util;
import com.bravatro.kiwi.R;

/**
 * 连接状态
 */
public class WsTipView extends LinearLayout {

    public TextView tipText;
    public TextView netInfoText;

    public WsTipView(Context context) {
        this(context, null);
    }

    public WsTipView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WsTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public WsTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.ws_connect_tip, this, true);

        ImageView ivWarning = view.findViewById(R.id.iv_warn);
        tipText = view.findViewById(R.id.tv_ws_tip);
        netInfoText = view.findViewById(R.id.tv_net_info);
    }

    public final void showSettingTip(int msgId) {
        setVisibility(VISIBLE);

        // Only a positive resource id replaces the text, and an exception from setText is
        // swallowed; in both cases the previous text stays.
        if (msgId > 0) {
            try {
                tipText.setText(msgId);
            } catch (Exception exc) {
            }
        }

        netInfoText.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openSetting(-1);
            }
        });
    }

    public final void showReconnectTip(int msgId) {
        setVisibility(VISIBLE);
        tipText.setText(R.string.ws_connect_tip_reconnect);
        // A msgId of -1 hides the text and leaves the banner without a tap action; any other id
        // replaces the reconnect text set just above and makes a tap open settings.
        if (msgId == -1) {
            tipText.setVisibility(GONE);
            setOnClickListener(null);
        } else {
            tipText.setText(msgId);
            tipText.setVisibility(VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.openSetting(-1);
                }
            });
        }
    }

    /**
     * msgId is not used when hiding.
     */
    public final void hideTip(int msgId) {
        setVisibility(GONE);
        setOnClickListener(null);
    }

    public void setTipState(int state, int msgId) {
        if (2 == state) {
            hideTip(msgId);
        } else if (1 == state) {
            showSettingTip(msgId);
        } else {
            showReconnectTip(msgId);
        }
    }

}
