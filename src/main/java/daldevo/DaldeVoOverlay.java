/*
 * Overlays the activity's content view with a TextureView on which a DaldeVoAnimator draws falling
 * packets, while a CountDownTimer updates a countdown label. start5 blocks re-entry through
 * running, stores the duration and listener, then show wires the views, touch and close handlers
 * and starts the animator and the countdown. A touch that the animator hit-tests to a packet
 * notifies the listener, removes that packet, plays a sound and vibrates. When the countdown ends,
 * the rain is stopped. The close button or the animator's close request leads to close, which
 * tears the views down on the UI thread and releases the vibrator and sound pool.
 */
package daldevo;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.ixveto.daldevo.R;

import java.io.IOException;

/**
 * <p><b>礼物雨覆盖层</b></p>
 *
 * <p>叠加在 Activity 内容区之上，负责倒计时、红包点击、音效与震动。</p>
 */
public class DaldeVoOverlay {
    /**
     * onStart fires in start5 before the views exist, onClick fires once per tapped packet,
     * onDismissed fires after the overlay is removed, and onCompleted fires only for a
     * user-finished close.
     */
    public  interface DaldeVoListener {
        public  void onStart();
        public  void onDismissed();
        public  void onCompleted();
        public void onClick();
    }
    public ViewGroup overlayView;
    public ViewGroup contentParent;
    public ImageView closeButton;
    public AnsenTextView timeText;
    public TextureView rainView;
    public CountDownTimer countDownTimer;
    public DaldeVoAnimator animator;
    /**
     * dismiss passes false, so the close button ends in activity.finish() rather than onCompleted.
     */
    public NormalClickListener closeClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.iv_close_top) {
                dismiss();
            }
        }
    };

    public DaldeVoListener listener;
    public Activity activity;

    /**
     * Returns true so the texture consumes every event. Only ACTION_DOWN is hit-tested, with raw
     * screen coordinates truncated to int (120.7 becomes 120). A negative index means no packet
     * was hit.
     */
    private boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getRawX();
            float y = event.getRawY();
            int hitIndex = animator.hitTest((int)x, (int)y);
            if (hitIndex >= 0) {
                onPacketTapped(hitIndex);
            }
        }
        return true;
    }

    /**
     * Only the activity and vibrator are set here; the views, animator and timer are created in
     * show.
     */
    public DaldeVoOverlay(Activity activity) {
        this.activity = activity;

        vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
    }
    public DaldeVoAnimator.DaldeVoAnimatorListener animatorListener = new DaldeVoAnimator.DaldeVoAnimatorListener() {
        private void showAndStart() {
            rainView.setVisibility(View.VISIBLE);
        }
        @Override
        public void onReady() {
            if (rainView == null || activity == null || activity.isFinishing()) {
                return;
            }
            // onReady may arrive off the UI thread, so the visibility change is posted to it.
            activity.runOnUiThread(() -> showAndStart());
        }
        @Override
        public void onCloseRequested(boolean fromUser) {
            close(fromUser);
        }
    };

    public final void show() {
        contentParent = (ViewGroup) activity.findViewById(android.R.id.content);

        // The layout is inflated and attached only on the first show. Later calls reuse it but
        // still look up the views and create a fresh animator.
        if (overlayView == null) {
            overlayView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_daldevo_view, null);
            contentParent.addView(overlayView);
        }

        closeButton = overlayView.findViewById(R.id.iv_close_top);
        timeText = overlayView.findViewById(R.id.tv_time_down);

        rainView = (TextureView) overlayView.findViewById(R.id.texture_daldevo);

        closeButton.setOnClickListener(closeClickListener);
        rainView.setOnTouchListener((v, event) -> onTouch(v, event));

        //设置透明背景
        rainView.setOpaque(false);

        animator = new DaldeVoAnimator(activity.getResources());
        animator.setAnimatorListener(animatorListener);
        // The animator receives the TextureView's surface callbacks, so it can draw once the
        // surface exists.
        rainView.setSurfaceTextureListener(animator);

        animator.start();

        // Shows the full duration before the first tick arrives.
        updateTimeText(durationSeconds);
        startCountdown();
    }
    public final void close(final boolean finishByUser) {
        // After the first close, activity is null, so any repeated close returns here.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            dismissInternal(finishByUser);
        });
        activity = null;
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    private void dismissInternal(boolean finishByUser) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // View teardown runs only while rainView is set, so a second pass skips it.
        if (rainView != null) {
            rainView.setVisibility(View.GONE);
            rainView.setSurfaceTextureListener(null);

            contentParent.removeView(overlayView);
            listener.onDismissed();

            rainView = null;
            animator = null;

            // Clearing running lets start5 succeed again.
            running = false;
        }

        if (listener != null && finishByUser) {
            listener.onCompleted();
        } else {
            activity.finish();
        }
    }
    public final void startCountdown() {
        // The timer runs one second longer than durationSeconds: 30 gives 31000 ms. Because ticks
        // divide by 1000 with truncation, a tick at 30999 ms shows 30.
        countDownTimer = new CountDownTimer((durationSeconds + 1) * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long tempSeconds = millisUntilFinished / 1000;
                updateTimeText(tempSeconds);
            }

            @Override
            public void onFinish() {
                // Finishing the countdown only stops the rain; it does not close the overlay.
                if (animator != null) {
                    animator.stopRain();
                }
            }
        }.start();
    }
    public void dismiss() {
        close(false);
    }


    public void updateTimeText(long tempSeconds) {
        //更新文本样式
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format("倒计时: %ds", tempSeconds));
        // Index 5 is the first digit after the five-character prefix "倒计时: ", so for 12 both spans
        // cover 5 to 7.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                5, //开始分割的位置
                5 + String.valueOf(tempSeconds).length(), //结束分割的位置
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //分割后同时更改颜色与大小

        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(19, true),
                5, //开始分割的位置
                5 + String.valueOf(tempSeconds).length(), //结束分割的位置
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //分割后同时更改颜色与大小

        timeText.setText(spannableStringBuilder);
    }


    public boolean running;
    public int durationSeconds = 30;

    /**
     * Returns false without side effects while a run is active. The listener must be non-null
     * because onStart is called directly.
     */
    public boolean start5(int durationSeconds, DaldeVoListener listener) {
        if (running) {
            return false;
        }
        running = true;
        this.durationSeconds = durationSeconds;
        this.listener = listener;
        listener.onStart();
        show();
        return true;
    }

    public Vibrator vibrator;
    public SoundPool soundPool ;
    /**
     * Each call builds a new pool with room for 20 streams, replaces soundPool, loads the asset
     * and plays it once loading reports status 0.
     */
    public void initSound() throws IOException {
        // SoundPool.Builder needs Lollipop; older devices use the constructor with the same 20
        // streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频个数
            builder.setMaxStreams(20);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        }
        AssetFileDescriptor assetFileDescriptor = RuntimeData.getInstance().getContext().getAssets().openFd("redpacket_rain_sonud.mp3");
        final int soundId = soundPool.load(assetFileDescriptor, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    try {
                        // Plays at full volume on both channels, priority 1, no loop, normal rate.
                        soundPool.play(soundId, 1, 1, 1, 0, 1);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public final void onPacketTapped(int index) {
        // Taps arriving after teardown are ignored because dismissInternal nulls the animator.
        if (animator == null) {
            return;
        }
        listener.onClick();
        animator.removePacket(index);
        // Sound or vibration errors, such as a missing asset, are swallowed so the tap still
        // counts; vibration lasts 100 ms.
        try {
            initSound();
            vibrator.vibrate(100);
        } catch (Exception e) {

        }
    }
}
