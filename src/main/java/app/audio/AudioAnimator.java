/*
 * Animates a sound icon by cycling three image frames while audio plays. startAnimation stops any
 * earlier run, stores the target view, side and color, then starts a Timer whose task posts
 * message 1 every 500 ms and advances frameIndex. frameHandler draws the current frame for message
 * 1. stopAnimation posts message 100, which leaves the view on the third, full frame, and cancels
 * the task and the timer, so only one timer runs at a time.
 */
package app.audio;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.app.base.R;
import com.app.util.MLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放时的挥动动画
 */
public class AudioAnimator {
    public ImageView targetView;
    public boolean isRightSide;
    public boolean useWhiteIcon;
    /**
     * Left frames also set the cycle length for all three arrays, so each array needs at least as
     * many entries as this one.
     */
    public int[] leftIcons = {R.mipmap.icon_sound_left_1, R.mipmap.icon_sound_left_2, R.mipmap.icon_sound_left_3};
    public int[] leftWhiteIcons = {R.mipmap.icon_sound_left_1_white, R.mipmap.icon_sound_left_2_white, R.mipmap.icon_sound_left_3_white};
    public int[] rightIcons = {R.mipmap.icon_sound_right_1, R.mipmap.icon_sound_right_2, R.mipmap.icon_sound_right_3};
    public Timer timer = null;
    public TimerTask animTask = null;
    /**
     * Not reset on start, so a new run begins at the frame where the last one stopped.
     */
    public int frameIndex = 0;
    public Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (targetView == null) {
                return;
            }
            if (msg.what == 1) {
                Log.i("milo", "开始播放 index:" + frameIndex + " mIvAudio:" + targetView);
                // Views with a foreground drawable get the frame as their image; views without one
                // get it as background, and that path has no white variant.
                if (targetView.getDrawable() != null) {
                    targetView.setImageResource(!isRightSide ? (useWhiteIcon ? leftWhiteIcons[frameIndex] : leftIcons[frameIndex]) : rightIcons[frameIndex]);
                } else {
                    targetView.setBackgroundResource(!isRightSide ? leftIcons[frameIndex] : rightIcons[frameIndex]);
                }
            } else if (msg.what == 100) {
                if (targetView.getDrawable() != null) {
                    targetView.setImageResource(!isRightSide ? (useWhiteIcon ? R.mipmap.icon_sound_left_3_white : R.mipmap.icon_sound_left_3) : R.mipmap.icon_sound_right_3);
                } else {
                    targetView.setBackgroundResource(!isRightSide ? R.mipmap.icon_sound_left_3 : R.mipmap.icon_sound_right_3);
                }
                removeCallbacks(null);
            }
        }
    };

    public AudioAnimator(AudioPlayer.PlayListener listener) {
    }

    /**
     * 开始播放时的挥动动画
     *
     * @param imageView    播放动画的View
     * @param isRight      动画播放方向 如果为true，则为向右播放
     * @param useWhiteIcon 是否使用白色图标
     */
    public void startAnimation(ImageView imageView, boolean isRight, boolean useWhiteIcon) {
        stopAnimation();
        targetView = imageView;
        isRightSide = isRight;
        this.useWhiteIcon = useWhiteIcon;
        animTask = new TimerTask() {
            @Override
            public void run() {
                MLog.i("milo", "startAudioAnim index:" + frameIndex);
                frameHandler.sendEmptyMessage(1);
                // With three frames the index runs 0, 1, 2, 0 and so on, one step per 500 ms tick.
                frameIndex = (frameIndex + 1) % leftIcons.length;
            }
        };
        timer = new Timer();
        timer.schedule(animTask, 0, 500);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (frameHandler != null) {
            frameHandler.sendEmptyMessage(100);
        }
        if (animTask != null) {
            animTask.cancel();
            animTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
