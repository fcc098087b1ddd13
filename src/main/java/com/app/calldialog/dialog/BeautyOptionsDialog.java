/*
 * Shows beauty settings as a full-width sheet at the bottom of the screen, with a horizontal tab
 * list and a seek bar. The seek bar starts from the presenter's stored smoothness and sends the
 * user's drags to the presenter. The presenter calls back through the ProgressView methods, either
 * to move the bar or to pass a min, value and max range on to the RTC video manager.
 */
package com.app.calldialog.dialog;

import app.image.BasePresenter;

import com.warkiz.widget.SeekParams;
import com.warkiz.widget.OnSeekChangeListener;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agora.view.ProgressView;

import com.app.calldialog.R;
import com.app.dialog.BaseDialog;
import beautyadapter.BeautyAdapter;
import app.beauty.presenter.BeautyPresenter;
import com.warkiz.widget.IndicatorSeekBar;

import app.rtc.RtcVideoManager;

/**
 * 美颜设置
 */
public class BeautyOptionsDialog extends BaseDialog implements ProgressView {

    public BeautyPresenter presenter;
    public RecyclerView tabList;
    public IndicatorSeekBar seekBar;

    public BeautyOptionsDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public BeautyOptionsDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_beauty_options);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        // A dim amount of zero leaves whatever is behind the dialog undimmed.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tabList = findViewById(R.id.recycleview_tab);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabList.setAdapter(new BeautyAdapter(context, presenter));
        seekBar = findViewById(R.id.seekbar);
        seekBar.setProgress(presenter.loadSmoothness());
        seekBar.setOnSeekChangeListener(seekListener);
    }

    public OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onProgressChanged(SeekParams seekParams) {
            // Only changes made by the user are forwarded, so moving the bar through setProgress2
            // does not echo back into the presenter.
            if (seekParams != null && seekParams.fromUser) {
                presenter.setCurrentValue(seekParams.progress);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter on the first request and returns the same instance on later calls.
        if (null == presenter) {
            presenter = new BeautyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setProgress2(float progress) {
        // Called through ProgressView to move the bar without the user touching it.
        seekBar.setProgress(progress);
    }

    @Override
    public void setRange(int min, int progress, int max) {
        // Forwards the three values unchanged to the RtcVideoManager singleton.
        RtcVideoManager.getInstance().setBeautyOptions(min, progress, max);
    }
}
