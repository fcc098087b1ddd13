/*
 * Bottom dialog with two panels that share one title and frame: a visitor-mode switch and a choice
 * between two mic modes. Callers open it through showVisitorMode or showMicMode, which swap which
 * panel and buttons are visible. A switch flip goes to MicModeListener at once as 1 or 0. A
 * mic-mode pick is only kept in selectedMicMode and is reported when confirm is tapped.
 */
package lantaren.mode;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.module.lantaren.R;

public class ChangeMicModeDialog extends BaseDialog {

    public int visitorModeType = 1;
    public int micModeType = 0;

    public TextView titleView;
    public SwitchButton visitorSwitch;

    public ImageView freedomModeIcon;
    public ImageView numberModeIcon;

    public TextView confirmView;
    public TextView cancelView;

    public MicModeListener listener;

    /**
     * Holds "mic_free" or "mic_sequence" once a row is tapped; it starts empty, and confirm
     * reports it as it stands.
     */
    public String selectedMicMode = "";

    public ChangeMicModeDialog(Context context, MicModeListener listener) {
        super(context, R.style.bottom_dialog);
        this.listener = listener;
        setContentView(R.layout.dialog_voice_room_change_mic_mode);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.tv_title);
        visitorSwitch = findViewById(R.id.visitor_sb_mode);
        freedomModeIcon = findViewById(R.id.iv_freedom_mode);
        numberModeIcon = findViewById(R.id.iv_number_mode);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        // clickListener and checkedListener are field initializers, which run before this
        // constructor body, so they are already set here even though they are declared further
        // down.
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);

        findViewById(R.id.tv_close).setOnClickListener(clickListener);
        findViewById(R.id.rl_freedom_mode).setOnClickListener(clickListener);
        findViewById(R.id.rl_number_mode).setOnClickListener(clickListener);
        visitorSwitch.setOnCheckedChangeListener(checkedListener);
    }

    // only the two known visitor mode values switch the dialog to visitor mode
    public void showVisitorMode(int type) {
        if (type == visitorModeType || type == micModeType) {
            titleView.setText("游客模式");
            cancelView.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            findViewById(R.id.ll_visitor_mode).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_mic_mode).setVisibility(View.GONE);

            // setCheckedNoEvent sets the switch without firing checkedListener, so opening the
            // dialog reports no change; type 1 shows it on, type 0 off.
            visitorSwitch.setCheckedNoEvent(type == visitorModeType);
        }
    }

    public void showMicMode(String selectedMicMode) {
        this.selectedMicMode = selectedMicMode;
        titleView.setText("上麦模式");
        cancelView.setVisibility(View.VISIBLE);
        confirmView.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_visitor_mode).setVisibility(View.GONE);
        findViewById(R.id.ll_mic_mode).setVisibility(View.VISIBLE);

        // Any value other than the two known ones, such as the empty default, leaves both check
        // icons hidden.
        setViewVisible(freedomModeIcon, TextUtils.equals("mic_free", selectedMicMode));
        setViewVisible(numberModeIcon, TextUtils.equals("mic_sequence", selectedMicMode));
    }


    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Cancel and close dismiss without calling the listener, so a pick made since
            // showMicMode is dropped.
            if (v.getId() == R.id.tv_cancel
                    || v.getId() == R.id.tv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                // Reports the pick even if no row was tapped, in which case it is the value given
                // to showMicMode.
                if (listener != null) listener.onMicModeSelected(selectedMicMode);
                dismiss();
            } else if (v.getId() == R.id.rl_freedom_mode) {
                // Row taps only move the selection and check icon; nothing is reported until
                // confirm.
                setMicMode("mic_free");
            } else if (v.getId() == R.id.rl_number_mode) {
                setMicMode("mic_sequence");
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires on each user flip; 1 for on and 0 for off match visitorModeType and
            // micModeType, so the value can be passed back to showVisitorMode.
            if (buttonView.getId() == R.id.visitor_sb_mode && listener != null) {
                listener.onVisitorModeChanged(isChecked ? 1 : 0);
            }
        }
    };

    public void setMicMode(String micMode) {
        this.selectedMicMode = micMode;
        setViewVisible(freedomModeIcon, TextUtils.equals("mic_free", micMode));
        setViewVisible(numberModeIcon, TextUtils.equals("mic_sequence", selectedMicMode));
    }

    public interface MicModeListener {

        void onMicModeSelected(String type);

        /**
         * Receives 1 when the visitor switch is turned on and 0 when it is turned off.
         */
        void onVisitorModeChanged(int type);
    }
}
