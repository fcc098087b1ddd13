/*
 * Shows a centred dialog that cannot be cancelled. It counts down from ten seconds, then closes
 * itself and calls an optional listener. show starts the timer and each tick rewrites the label.
 * dismiss cancels the timer and drops it, so once this instance is dismissed it does not count
 * down again if shown again.
 */
package k.i.w.i.m.livingcertif;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;

public class CounterDownDialogBear extends BaseDialog {




    public CloseListener listener;
    public TextView timeText;

    // Counts down ten seconds, then closes the dialog and notifies the listener
    public CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long l) {
            if (timeText != null) {
                // Integer division floors the remaining time, so 9400 ms left displays as 9s.
                timeText.setText(String.format("%ds", (l / 1000)));
            }
        }

        @Override
        public void onFinish() {
            dismiss();
            if(timer!=null){
                timer.cancel();
                timer=null;
            }
            // The listener runs after the dialog has been dismissed, so it sees a closed dialog.
            if (listener != null) {
                listener.close();
            }
        }
    };

    public CounterDownDialogBear(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_counter_down_kiwi);

        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Neither the back key nor a touch outside closes it; only the end of the timer or an
        // explicit dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        timeText = findViewById(R.id.tv_time);
        timeText.setText("10s");

    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        if(timer!=null){
            timer.start();
        }
    }

    public interface CloseListener {
        public void close();
    }

}
