/*
 * Shows read-only notice text in a full-screen, undimmed dialog that closes on the close icon, the
 * back key or a touch outside. The text view scrolls so long notices stay readable.
 */
package app.garratia;

import click.NormalClickListener;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.module.lantaren.R;

public class NoticeDialog extends BaseDialog {

    public NormalClickListener closeListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            dismiss();
        }
    };

    public NoticeDialog(Context context, String content) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_voice_room_notice);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions fill the screen, and dimAmount 0 leaves the content behind the dialog
        // undarkened.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView textView = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.iv_close).setOnClickListener(closeListener);
        textView.setText(content);
        // ScrollingMovementMethod lets the TextView scroll its own content without a surrounding
        // ScrollView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
