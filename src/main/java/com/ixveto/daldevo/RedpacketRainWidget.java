/*
 * Runs a red-packet rain session. onAfterCreate reads the InterAction parameter, asks the
 * presenter to load the rain info, then either plays a one-shot SVGA intro or shows a ready
 * countdown. When they complete, both paths, and an intro that fails to load, reach
 * startRainPhase. That call starts a DaldeVoOverlay for the packet duration and forwards its taps
 * and its end to the presenter. The presenter's showResult opens the result dialog, and dismissing
 * that dialog finishes the widget. onDestroy cancels the countdown and dismisses the overlay.
 */
package com.ixveto.daldevo;

import app.image.BasePresenter;

import com.alibaba.fastjson.JSONObject;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RedPacket;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;

import daldevo.DaldeVoHelper;
import daldevo.DaldeVoOverlay;

import svga.SvgaCallback;

import app.threadpool.ThreadManager;

import redpacket.RedpacketRainPresenter;
import redpacket.RedpacketRainView;

public class RedpacketRainWidget extends BaseWidget implements RedpacketRainView {

    /**
     * Created lazily by getPresenter; the other members read this field directly.
     */
    public RedpacketRainPresenter presenter;
    public AnsenTextView countDownText;
    public SVGAImageView svgaStartView;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    public CountDownTimer readyCountDownTimer;
    /**
     * Set when the rain phase starts; onDestroy dismisses it if present.
     */
    public DaldeVoOverlay rainController;

    public RedpacketRainWidget(Context context) {
        super(context);
    }

    public RedpacketRainWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedpacketRainWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RedpacketRainPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showResult(RedPacket redPacket) {
        // A null result means the rain ended without usable data, so the widget closes instead of
        // showing a dialog.
        if (redPacket == null) {
            MLog.i(mActivity.getClassName(), "showResult: 红包雨结束，接口异常，关闭页面");
            finish();
            return;
        }
        // Passing this::finish as the dismiss listener makes any closing of the dialog also end
        // this widget.
        RedPacketResultDialog redPacketResultDialog = new RedPacketResultDialog(mActivity, redPacket, this::finish);
        redPacketResultDialog.show();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Without the parameter there is no packet id or duration to run with, so the widget
        // finishes at once.
        InterAction param = (InterAction) getParam();
        if (param == null) {
            finish();
            return;
        }
        // Reads the presenter field directly, so getPresenter must already have created it. The
        // rain info loads while the intro or the countdown plays.
        presenter.loadRainInfo(String.valueOf(param.getRed_packet_id()));
        // 配置动画
        if (!TextUtils.isEmpty(param.getSvga_url())) {
            prepareSvgaStart(param);
        } else {
            // The countdown path shows the countdown text and the top background; onFinish hides
            // both again.
            setVisibility(R.id.tv_time_down, View.VISIBLE);
            setVisibility(R.id.iv_top_bg, View.VISIBLE);
            startCountdown(param);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_kiwi_repacket_rain);
        countDownText = (AnsenTextView) findViewById(R.id.tv_time_down);
        svgaStartView = (SVGAImageView) findViewById(R.id.svga_start_red_rain);
    }



    public final void prepareSvgaStart(InterAction param) {
        // Returns early when the intro view is missing or there is no URL.
        if (svgaStartView == null || TextUtils.isEmpty(param.getSvga_url())) {
            return;
        }
        // The size is read from the URL. When none is found, the view covers the full real window
        // size; otherwise the size is taken as dp and converted to pixels.
        Size imageSizeByUrl = BaseUtil.getImageSizeByUrl(param.getSvga_url());
        int width = DisplayHelper.getWindowRealWidth(mActivity);
        int height = DisplayHelper.getWindowRealHeight(mActivity);
        if (imageSizeByUrl != null) {
            width = DisplayHelper.dp2px(imageSizeByUrl.getWidth());
            height = DisplayHelper.dp2px(imageSizeByUrl.getHeight());
        }
        // The cast requires the intro view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaStartView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        svgaStartView.setLayoutParams(layoutParams);
        // The download result object is not used; only the URL is passed on for playback.
        DownloadUtil.load(param.getSvga_url(), (url, result) -> playOnWorkerThread(param, url, result));
    }

    private void playOnWorkerThread(InterAction param, String url, JSONObject result) {
        // Playback starts from a pooled executor thread rather than directly in the download
        // callback.
        ThreadManager.getInstance().getExecutor().execute(() ->
                playRedPacketAnimation(url, param));
    }

    private void playRedPacketAnimation(String svgaUrl, InterAction param) {
        // An empty URL skips the intro and goes straight to the countdown.
        if (!TextUtils.isEmpty(svgaUrl)) {
            playSvgaOnce(param, svgaStartView, svgaUrl);
        } else {
            startCountdown(param);
        }

    }

    public final void playSvgaOnce(InterAction param, SVGAImageView startView, String url) {
        // Without a view to play in, the intro is skipped and the countdown runs instead.
        if (startView == null) {
            startCountdown(param);
            return;
        }
        // Any earlier animation and image are cleared before the new callback and source are set.
        startView.stopAnimation(true);
        startView.setImageDrawable(null);
        startView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                // Clears the finished intro and resets the tag to 0 before handing over to the
                // rain phase.
                startView.stopAnimation(true);
                startView.setImageDrawable(null);
                startView.setTag(0);
                startRainPhase(RedpacketRainWidget.this, param);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
        // Tag values: 1 while playing, 0 when cleared, and 2 makes the next load callback clear
        // the view.
        startView.setTag(1);
        // A single loop, so onFinished fires after one play and starts the rain.
        startView.setLoops(1);
        startView.loadFromNetwork(url, result -> onSvgaLoaded(startView, param, result));
    }

    private void onSvgaLoaded(SVGAImageView startView, InterAction param, int result) {
        // -1 marks a failed load: the tag is reset to 0 and the countdown replaces the intro.
        // Because of that reset, the clearing branch below never acts on a failed load.
        if (result == -1) {
            startView.setTag(0);
            startCountdown(param);
        } else {
            startView.setVisibility(View.VISIBLE);
        }
        // If the tag reads 2 when the load returns, the loaded animation is stopped and cleared
        // instead of being left on screen.
        if (startView.getTag() != null) {
            int preResult = (int) startView.getTag();
            if (preResult == 2) {
                startView.stopAnimation(true);
                startView.setImageDrawable(null);
                startView.setTag(0);
            }
        }
    }


    public final void startRainController(InterAction param){
        rainController = new DaldeVoOverlay(mActivity);
        // The overlay runs for the packet duration; taps go to the presenter's onRainClick and the
        // end goes to onRainEnd.
        rainController.start5(param.getRed_packet_duration(), new DaldeVoOverlay.DaldeVoListener() {

            @Override
            public void onClick() {
                getRainPresenter(RedpacketRainWidget.this).onRainClick();
            }
            @Override
            public void onCompleted() {
                getRainPresenter(RedpacketRainWidget.this).onRainEnd();
            }

            @Override
            public void onStart() {
                // The listener is registered with DaldeVoHelper when the overlay starts and
                // removed when it is dismissed, so it stays registered only while the overlay is
                // up.
                DaldeVoHelper.attachListener(this);
            }

            @Override
            public void onDismissed() {
                DaldeVoHelper.detachListener(this);
            }
        });
    }

    public final void startCountdown(InterAction param) {
        // The extra second lets the shown value start at the ready duration. With 3, the timer
        // runs 4000 ms in 1000 ms steps, and the first tick, with just under 4000 ms left, shows 3
        // after integer division.
        readyCountDownTimer = new CountDownTimer((param.getReady_duration() + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCountDownText(RedpacketRainWidget.this).setText(String.valueOf(millisUntilFinished / 1000));
                // Each tick pops the new number from scale 0 to 4 over 500 ms, slowing toward the
                // end, within its one-second step.
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(getCountDownText(RedpacketRainWidget.this), "scaleY", 0, 4f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(getCountDownText(RedpacketRainWidget.this), "scaleX", 0, 4f);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setDuration(500);
                animatorSet.start();
            }

            @Override
            public void onFinish() {
                // Hides the countdown visuals before the overlay starts.
                setTopBgVisibility(RedpacketRainWidget.this, R.id.iv_top_bg, View.GONE);
                setTimeDownVisibility(RedpacketRainWidget.this, R.id.tv_time_down, View.GONE);
                startRainPhase(RedpacketRainWidget.this, param);
            }

        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so onFinish cannot start the rain after the widget is
        // destroyed.
        if (readyCountDownTimer != null) {
            readyCountDownTimer.cancel();
            readyCountDownTimer = null;
        }
        if (rainController != null) {
            rainController.dismiss();
        }
    }

    /**
     * These static helpers let the anonymous callbacks reach the widget's fields and methods
     * through an explicit instance.
     */
    public static AnsenTextView getCountDownText(RedpacketRainWidget redpacketRainWidget) {
        return redpacketRainWidget.countDownText;
    }

    public static RedpacketRainPresenter getRainPresenter(RedpacketRainWidget redpacketRainWidget) {
        return redpacketRainWidget.presenter;
    }

    public static void setTimeDownVisibility(RedpacketRainWidget redpacketRainWidget, int id, int visibility) {
        redpacketRainWidget.setVisibility(id, visibility);
    }

    public static void setTopBgVisibility(RedpacketRainWidget redpacketRainWidget, int id, int visibility) {
        redpacketRainWidget.setVisibility(id, visibility);
    }

    public static void startRainPhase(RedpacketRainWidget redpacketRainWidget, InterAction param) {
        redpacketRainWidget.startRainController(param);
    }
}
