package prompt;

import android.content.Context;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.module.lantaren.R;

/**
 * A message the room's server pushed, shown until the user taps it away.
 */
public class ToastDialog extends BaseDialog {

    public ToastDialog(Context context, String message) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.toast_msg);
        setCanceledOnTouchOutside(true);
        TextView text = (TextView) findViewById(R.id.txt_toast_message);
        text.setText(message);
        text.setOnClickListener(v -> dismiss());
    }
}
