/*
 * A popup for a system red packet. A tap on the open button starts a server request to open the
 * packet and, at the same time, a short pulse animation that leads into a Y-axis spin. After the
 * spin, or after a delay once the server answers, the unopened layout is swapped for the opened or
 * expired layout. The dialog shares mutable state between the UI and network callbacks: redPacket,
 * which is replaced by the server's reply, animator, which always holds the animation currently
 * running, the opening guard, and message 0 on autoCloseHandler, which is the pending auto-close.
 * Each dismiss reports the packet as closed unless its status is 1, cancels the animation, and
 * calls fetchGeneralOld. onReleased rebuilds the same packet on the current activity.
 */
package app.chat.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import click.NormalClickListener;
import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.threadpool.ThreadManager;

import com.app.dialog.BaseDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.html.HtmlText;

public class SystemRedPacketDialog extends BaseDialog {

    public TextView outsideTitleView;

    public TextView titleView;
    public TextView valueView;
    public TextView unitView;
    public HtmlText statusView;

    public View noOpenLayout;

    public View openLayout;

    public ImageView openButton;

    public ImageView closeButton;

    public ObjectAnimator animator;

    public RedPacket redPacket;

    public ImageView expiredIcon;

    public View valueLayout;

    /**
     * Counts spin repeats and is never reset.
     */
    public int repeatCount;

    /**
     * Set on the first tap so that repeated taps do not send more open requests. Only a null or
     * unsuccessful server reply clears it again, so after a successful open, or after a network
     * error, further taps are ignored.
     */
    public boolean opening;

    public SystemRedPacketDialog(Context context, RedPacket redPacket) {
        super(context, R.style.base_dialog);
        // This inherited flag starts out true. Each close path that this class drives itself
        // clears it before dismissing: the null packet, the close button, the auto-close and an id
        // of 0.
        releaseOnDismiss = true;
        setContentView(R.layout.dialog_system_red_packet_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dimAmount of 0 leaves the screen behind the popup undimmed.
        params.dimAmount = 0f;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A null packet is only logged and dismissed here, and construction stops.
        if (redPacket == null) {
            releaseOnDismiss = false;
            if(context != null) {
                MLog.i("shizhe", "activity: " + context.getClass().getSimpleName());
            }
            MLog.i("shizhe", "SystemRedPacketDialog: redPacket null");
            dismiss();
            return;
        }

        this.redPacket = redPacket;

        // redPacket is non-null here.
        MLog.i("SystemRedPacketDialog", "创建红包弹框：" + redPacket.getId() + " status:" + redPacket.getStatus());

        // 标题
        outsideTitleView = (TextView) findViewById(R.id.tv_red_packet_outside_title);
        titleView = (TextView) findViewById(R.id.tv_red_packet_title);
        // 数值
        valueView = (TextView) findViewById(R.id.tv_red_packet_value);
        // 单位
        unitView = (TextView) findViewById(R.id.tv_red_packet_unit);
        // 状态
        statusView = (HtmlText) findViewById(R.id.tv_red_packet_status);
        TextView outsideStatusView = (TextView) findViewById(R.id.tv_red_packet_outside_status);

        // 未开启布局
        noOpenLayout = findViewById(R.id.rl_no_open);
        // 已开启布局
        openLayout = findViewById(R.id.rl_open);
        // 开启按钮
        openButton = (ImageView) findViewById(R.id.iv_open);
        // 关闭按钮
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // 已过期
        expiredIcon = (ImageView) findViewById(R.id.iv_expired);
        // 红包数值布局
        valueLayout = findViewById(R.id.rl_value);

        openButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        bindData();
    }

    /**
     * Only iv_open and iv_close get this listener.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.iv_open) {
                if (opening) return;
                opening = true;
                if (redPacket != null)
                    MLog.i("SystemRedPacketDialog", "打开红包弹框：" + redPacket.getId() + " status:" + redPacket.getStatus());
                // The request and the animation start together. The layout swap waits for the
                // first spin repeat or for the delay scheduled after a successful reply, whichever
                // comes first.
                openRedPacket();
                playOpenAnimation(openButton);
            } else if (view.getId() == R.id.iv_close) {
                releaseOnDismiss = false;
                if (redPacket != null)
                    MLog.i("SystemRedPacketDialog", "手动关闭红包弹框：" + redPacket.getId() + " status:" + redPacket.getStatus());
                notifyClosed();
                // Removing message 0 drops any pending auto-close, so the handler cannot dismiss
                // the dialog a second time.
                autoCloseHandler.removeMessages(0);
                dismiss();
            }
        }
    };

    /**
     * Rotates the open button from 0 to 360 degrees around Y every 700 ms. The repeat count of
     * 1000 is only an upper bound: on the first repeat the listener cancels the animator and calls
     * updateStatusViews, so the button makes one full turn. If the server has not answered by
     * then, the status from the constructor's packet is shown.
     */
    public void startRotateAnimation() {
        animator = ObjectAnimator.ofFloat(openButton, "rotationY",
                0f, 360f);
        animator.setRepeatCount(1000);
        animator.setDuration(700);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {
                repeatCount += 1;
                if (repeatCount > 0) {
                    if (animator != null)
                        animator.cancel();
                    updateStatusViews();

                }
            }
        });
    }

    /**
     * A Handler built with the no-argument constructor uses the looper of the thread that creates
     * the dialog. what == 0 is the only message it handles, and it is posted with a delay of
     * show_seconds * 1000 ms, so 5 seconds gives 5000 ms.
     */
    public Handler autoCloseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (redPacket != null)
                    MLog.i("SystemRedPacketDialog", "自动关闭红包弹框：" + redPacket.getId() + " status:" + redPacket.getStatus());
                releaseOnDismiss = false;
                dismiss();
            }
        }
    };

    /**
     * An id of 0 sends no request and closes the dialog at once. On a successful reply, the reply
     * becomes redPacket and is rebound, and the spin is stopped and the status views are updated
     * show_seconds after the reply. An unsuccessful reply clears opening so the user can retry,
     * and shows the server's reason as a toast.
     */
    public void openRedPacket() {
        if (redPacket.getId() == 0) {
            this.releaseOnDismiss = false;
            notifyClosed();
            autoCloseHandler.removeMessages(0);
            dismiss();
            return;
        }
        ApiFacade.getGiftApi().openRedPacket(String.valueOf(redPacket.getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket object) {
                if (object != null) {
                    if (object.isSuccess()) {
                        redPacket = object;
                        bindData();
                        // The delay comes from the reply's show_seconds. A value of 0 runs the
                        // update without delay, and a value of 3 waits 3000 ms.
                        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (animator != null)
                                    animator.cancel();
                                updateStatusViews();
                            }
                        }, redPacket.getShow_seconds() * 1000);

                    } else {
                        opening = false;
                        showToast(object.getError_reason());
                    }
                } else
                    opening = false;
            }

            @Override
            public void dataCallback(int code, RedPacket object) {
                super.dataCallback(code, object);
                // Code -1 stops the spin and shows a network toast. opening stays set, so the open
                // button stays locked.
                if (code == -1) {
                    if (animator != null)
                        animator.cancel();
                    showToast("网络出问题，请重新领取");
                }
            }
        });
    }

    /**
     * Sends a close request with the response ignored, but only for a non-null packet whose status
     * is not 1 and whose id is not 0. Because dismiss calls this method, every dismissal of an
     * unopened packet reports it as closed.
     */
    public void notifyClosed() {
        if (redPacket != null) {
            if (redPacket.getStatus() != 1) {
                if (redPacket.getId() == 0) {
                    return;
                }
                ApiFacade.getGiftApi().closeRedPacket(String.valueOf(redPacket.getId()), new RequestDataCallback<RedPacket>() {
                    @Override
                    public void dataCallback(RedPacket object) {}
                });
            }
        }
    }

    /**
     * Copies the packet's name, amount, unit and HTML message into the views, and posts the
     * auto-close when show_seconds is above 0. It then adds the amount to the cached user's
     * diamond balance when the unit text equals the diamond label. The amount must parse as an
     * int, or parseInt throws NumberFormatException. For example, a balance of 120 and an amount
     * of "30" give 150. The method runs in the constructor and again after every successful open,
     * and each run adds the amount again.
     */
    public final void bindData() {
        outsideTitleView.setText(redPacket.getName());
        titleView.setText(redPacket.getName());
        valueView.setText(redPacket.getAmount());
        unitView.setText(redPacket.getUnit_text());
        statusView.setHtmlText(redPacket.getMessage());
        if (redPacket.getShow_seconds() > 0) {
            autoCloseHandler.sendEmptyMessageDelayed(0, redPacket.getShow_seconds() * 1000);
        }

        // 增加红包钻石
        User user = BaseRuntimeData.getInstance().getUser();
        if (user.getDiamond_info() != null && !TextUtils.isEmpty(redPacket.getAmount()) && TextUtils.equals(redPacket.getUnit_text(), "钻石")) {
            int value = Integer.parseInt(redPacket.getAmount());
            int end = user.getDiamond_info().getAmount() + value;
            user.getDiamond_info().setAmount(end);
        }
    }

    /**
     * Status 1 shows the opened layout. Status 2 shows it as well, but hides the value and shows
     * the expired icon. Any other status changes nothing. Both handled statuses restart the single
     * auto-close timer.
     */
    public final void updateStatusViews() {
        if (redPacket.getStatus() == 1) {
            noOpenLayout.setVisibility(View.INVISIBLE);
            openLayout.setVisibility(View.VISIBLE);
            if (redPacket.getShow_seconds() > 0) {
                autoCloseHandler.removeMessages(0);
                autoCloseHandler.sendEmptyMessageDelayed(0, redPacket.getShow_seconds() * 1000);
            }
        } else if (redPacket.getStatus() == 2) {
            noOpenLayout.setVisibility(View.INVISIBLE);
            openLayout.setVisibility(View.VISIBLE);
            valueLayout.setVisibility(View.INVISIBLE);
            expiredIcon.setVisibility(View.VISIBLE);
            if (redPacket.getShow_seconds() > 0) {
                autoCloseHandler.removeMessages(0);
                autoCloseHandler.sendEmptyMessageDelayed(0, redPacket.getShow_seconds() * 1000);
            }
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        MLog.i("SystemRedPacketDialog", "dialog显示");
    }

    /**
     * Closure is reported before the animation is stopped. animator is set to null so that the
     * callbacks that check it later do nothing. fetchGeneralOld("red", 0, null) runs on every
     * dismiss, including the early one for a null packet.
     */
    @Override
    public synchronized void dismiss() {
        notifyClosed();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        ServiceFactory.userApi().fetchGeneralOld("red", 0, null);

        super.dismiss();
    }

    /**
     * 开启按钮的缩放渐变动画，结束后开始旋转
     */
    public void playOpenAnimation(View view) {
        PropertyValuesHolder alphaPvh = PropertyValuesHolder.ofFloat("alpha",
                1f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f);

        PropertyValuesHolder scaleXPvh = PropertyValuesHolder.ofFloat("scaleX",
                1f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f);
        PropertyValuesHolder scaleYPvh = PropertyValuesHolder.ofFloat("scaleY",
                1f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f);

        animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaPvh, scaleXPvh, scaleYPvh);
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                startRotateAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    @Override
    public void onReleased() {
        // Builds a new dialog with the same packet on the activity that RuntimeData reports as
        // current, and shows it. If there is no current activity, nothing happens. If construction
        // or show fails, the error is only logged.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            try {
                SystemRedPacketDialog dialog = new SystemRedPacketDialog(activity, redPacket);
                dialog.show();
            } catch (Exception e) {
                MLog.d("cody","tryOnActivityDestroy  " +e.getMessage());
            }
        }
    }
}
