package exitroom;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Family;
import com.module.lantaren.R;

/**
 * Leaving a voice room: keep it running in the floating window, close the family's room, or exit.
 * Every choice closes the sheet after the callback.
 */
public class ExitRoomDialog extends BaseDialog {

    public ExitCallback callback;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                if (v.getId() == R.id.tv_minimize) {
                    callback.onMinimize();
                } else if (v.getId() == R.id.tv_close_room) {
                    callback.close();
                } else if (v.getId() == R.id.tv_exit) {
                    callback.onExit();
                }
            }
            dismiss();
        }
    };

    public ExitRoomDialog(Context context, ExitCallback callback) {
        super(context, R.style.base_dialog);
        this.callback = callback;
        setContentView(R.layout.dialog_voice_room_exit);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_minimize).setOnClickListener(clickListener);
        findViewById(R.id.tv_close_room).setOnClickListener(clickListener);
        findViewById(R.id.tv_exit).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    /**
     * A family's room can be closed from here; without a family the choice stays hidden.
     */
    public void setFamily(Family family) {
        findViewById(R.id.tv_close_room).setVisibility(family != null ? View.VISIBLE : View.GONE);
    }

    public interface ExitCallback {
        void onMinimize();

        void close();

        void onExit();
    }
}
