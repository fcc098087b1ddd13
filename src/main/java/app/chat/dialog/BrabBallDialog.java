/*
 * Shows a full-screen invite popup built from an InterAction, with its title, content and avatar,
 * and cannot be cancelled by back or an outside touch. Each show() starts a countdown of the
 * action's duration in seconds, and the dialog dismisses itself when it ends. Tapping the response
 * area asks for audio and camera permissions and, only when they are granted, tells the
 * AgoraDialogPresenter to accept the invite by its dialog id; tapping close dismisses. initView
 * reads imageLoader, which getPresenter creates along with the presenter, so getPresenter must
 * have run before the constructor reaches initView. The dialog is handed to the presenter as its
 * DismissView, and onDismiss closes it.
 */
package app.chat.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.presenter.AgoraDialogPresenter;
import app.presenter.view.DismissView;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.InterAction;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

import java.util.List;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

public class BrabBallDialog extends BaseDialog implements DismissView {

    public View responseView;
    public AnsenImageView avatarView;
    public TextView priceView;
    public TextView titleView;
    public ImagePresenter imageLoader;
    /**
     * Read by the click handler and by show(). It stays null when the constructor was given none,
     * and then show() does nothing.
     */
    public InterAction action;
    public View closeView;
    public AgoraDialogPresenter presenter;
    public CountDownTimer countDownTimer;

    public BrabBallDialog(Context context, InterAction action) {
        super(context, R.style.base_dialog);
        initView(context, action);
    }

    public final void initView(Context context, InterAction action) {
        setContentView(R.layout.dialog_brab_ball);
        // A null action dismisses at once and returns before any view lookup or listener binding,
        // so every view field stays null.
        if (action == null) {
            dismiss();
            return;
        }
        this.action = action;
        responseView = findViewById(R.id.ll_response);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        priceView = (TextView) findViewById(R.id.tv_dialog_price);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = findViewById(R.id.iv_close);
        Window window = this.getWindow();
        // Without a window the method stops here, so no listeners are bound and no title, price or
        // avatar is filled in.
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Neither back nor an outside touch closes the dialog; it closes through the close view,
        // the countdown or a direct dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both views share one listener, which tells them apart by view id.
        bindClick(responseView, responseClickListener);
        bindClick(closeView, responseClickListener);
        titleView.setText(action.getTitle());
        priceView.setText(action.getContent());
        imageLoader.displayImageWithDefault(action.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
    }

    public View.OnClickListener responseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_response) {
                // The dialog stays open during and after the permission request; a denial is only
                // logged, and the user can tap again.
                PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        // Sends the invite's dialog id with the literal reply "accept"; nothing
                        // here dismisses the dialog afterwards.
                        presenter.respondInvite(action.getDialog_id(), "accept");
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {
                        MLog.e("抢绣球", "权限拒绝");
                    }

                    @Override
                    public void onForceDenied(int requestCode) {
                        MLog.e("抢绣球", "权限拒绝");
                    }
                });
            } else {
                dismiss();
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        super.dismiss();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AgoraDialogPresenter(this);
        }
        // Each call builds a new ImagePresenter and replaces the earlier one, while the presenter
        // itself is created only once.
        imageLoader = new ImagePresenter();
        return presenter;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public synchronized void show() {
        // A dialog built without an action is neither shown nor timed.
        if (action == null) return;
        super.show();
        int duration = action.getDuration();
        // The duration is read as seconds: a duration of 15 gives a 15000 ms timer with 1000 ms
        // ticks. onTick is empty, so only onFinish has any effect, and each show() creates and
        // starts a new timer.
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();

    }
}
