/*
 * Shows an incoming PK invitation with the other side's name and avatar, and lets the user accept
 * it, refuse it or let it expire. bindFight stores the fight and fills the views. show then builds
 * a countdown from the fight's duration and starts it, and dismiss cancels that countdown. Each
 * outcome reaches the ConfirmListener with the same fight, and the dialog closes after a handled
 * click or when the countdown ends.
 */
package k.i.w.i.m.live.dialog.pk_invite;

import app.image.ImagePresenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.LiveFight;
import com.app.util.MLog;

import k.i.w.i.m.live.R;

public class LiveInviteConfirmDialog extends BaseDialog {

    private TextView acceptView, refuseView;
    private TextView nameView;
    private AnsenImageView avatarView;
    private ImageView closeView;
    private LiveFight fight;
    private ImagePresenter avatarLoader;
    private CountDownTimer countDownTimer;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onRefuse(LiveFight fight);

        void onAccept(LiveFight fight);

        void onTimeout(LiveFight fight);
    }


    private View.OnClickListener clickListener = v -> {
        int id = v.getId();
        // With no listener or no bound fight, the click returns here and the dialog stays open,
        // because the dismiss call below is skipped.
        if (listener == null || fight == null) {
            return;
        }
        if (id == R.id.tv_accept) {
            listener.onAccept(fight);
        } else if (id == R.id.tv_refuse) {
            listener.onRefuse(fight);
        } else if (id == R.id.iv_close) {
            listener.onRefuse(fight);
        }
        dismiss();
    };

    public LiveInviteConfirmDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_live_pk_invite_confirm);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.dimAmount = 0f;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Back press and outside taps are disabled, so the dialog ends only through a button, the
        // close icon or the timeout.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        acceptView = findViewById(R.id.tv_accept);
        refuseView = findViewById(R.id.tv_refuse);
        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_avatar);
        closeView = findViewById(R.id.iv_close);
        acceptView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        refuseView.setOnClickListener(clickListener);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier timer but does not start the new one, since show does that. The length
     * is seconds times 1000 ms with one tick per second, so 15 gives 15000 ms.
     */
    public void startCountdown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long l) {
                // remaining seconds are shown on the refuse button
                if (refuseView != null) {
                    // Integer division drops the fraction, so 14999 ms left shows as 14.
                    refuseView.setText(String.format("拒绝(%d)", l / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (null != listener) {
                    MLog.d("xiaoyu", " onFinish " + fight.getFight_id());
                    listener.onTimeout(fight);
                }
                // The dialog closes on timeout whether or not a listener was set.
                dismiss();
            }
        };
    }

    @Override
    public synchronized void show() {
        super.show();
        // A countdown is built only when a fight with a positive duration was bound before show.
        // Otherwise start runs only on a timer left by an earlier direct startCountdown call.
        if (fight != null && fight.getDuration() > 0) {
            startCountdown(fight.getDuration());
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public synchronized void dismiss() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            // Clearing the field makes the next show build a fresh timer instead of reusing the
            // cancelled one.
            countDownTimer = null;
        }
        super.dismiss();
    }

    public void bindFight(LiveFight fight) {
        this.fight = fight;
        // A new loader is made on every bind, created with the default avatar resource.
        avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
        nameView.setText(this.fight.getOther_nickname());
        avatarLoader.displayImageAsync(this.fight.getOther_avatar_url(), avatarView);
    }
}
