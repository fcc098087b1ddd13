package prompt;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.module.lantaren.R;

/**
 * Asks the user for a line of text (a room's password) under the tip the server sent.
 */
public class InputTextDialog extends BaseDialog {

    public InputTextCallback callback;
    public TextView tipView;
    public EditText inputView;

    public InputTextDialog(Context context, InputTextCallback callback) {
        super(context, R.style.base_dialog);
        this.callback = callback;
        setContentView(R.layout.dialog_voice_room_input_text);
        tipView = (TextView) findViewById(R.id.tv_tip);
        inputView = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String text = inputView.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            dismiss();
            if (this.callback != null) {
                this.callback.onTextInput(text);
            }
        });
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public interface InputTextCallback {
        void onTextInput(String text);
    }
}
