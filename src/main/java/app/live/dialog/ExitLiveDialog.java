/*
 * Confirmation dialog shown when leaving a live room, with exit, follow-and-exit and cancel
 * buttons. One shared click listener maps each button id to the matching Callback method and then
 * dismisses the dialog. If the room is already followed, the constructor hides the follow button
 * and its divider and swaps the prompt text; setFollowVisible can change that later. The text and
 * color setters skip any view that was not found in the layout.
 */
package app.live.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Room;

import k.i.w.i.m.live.R;

public class ExitLiveDialog extends BaseDialog {

    public TextView contentView;
    public TextView exitView;
    public TextView cancelView;

    public Callback callback;
    /**
     * Each branch checks callback for null, so clicks before setCallback only close the dialog.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_exit) {
                if (null != callback) {
                    callback.onExit();
                }
            }else if (v.getId() == R.id.tv_follow_exit) {
                if (null != callback) {
                    callback.onFollowExit();
                }
            }else if (v.getId() == R.id.tv_cancel_exit) {
                if (null != callback) {
                    callback.onCancelExit();
                }
            }
            // Runs after any click on the three buttons, whichever branch matched and whether or
            // not a callback is set.
            dismiss();
        }
    };


    public ExitLiveDialog(Context context, Room livingRoom) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_exit_live_kiwi);

        Window window = getWindow();

        // Stretches the window to full screen width while letting its height follow the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contentView = findViewById(R.id.tv_content);
        exitView = findViewById(R.id.tv_exit);
        cancelView = findViewById(R.id.tv_cancel_exit);
        // A null room is treated like a room not yet followed, so the follow option and default
        // prompt stay.
        if (livingRoom != null && livingRoom.isFollowing()) {
            findViewById(R.id.tv_follow_exit).setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.GONE);
            contentView.setText("确定要退出吗？\n要不再看一会儿吧！");
        }

        // Listeners are attached even to a hidden follow button, so making it visible again later
        // needs no rebinding.
        findViewById(R.id.tv_exit).setOnClickListener(clickListener);
        findViewById(R.id.tv_follow_exit).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel_exit).setOnClickListener(clickListener);

    }

    public void setExitTextColor(int color) {
        if (exitView != null) {
            exitView.setTextColor(color);
        }
    }

    /**
     * Button and divider are always toggled together so the line never shows without the follow
     * option.
     */
    public void setFollowVisible(boolean show) {
        if (show) {
            findViewById(R.id.tv_follow_exit).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tv_follow_exit).setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.GONE);
        }
    }

    public void setExitText(String text) {
        if (exitView != null) {
            exitView.setText(text);
        }
    }

    public void setContentText(String text) {
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    public void setCancelText(String text) {
        if (cancelView != null) {
            cancelView.setText(text);
        }
    }

    public void setCancelTextColor(int color) {
        if (cancelView != null) {
            cancelView.setTextColor(color);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the user's choice; exactly one method fires per click before the dialog closes.
     */
    public interface Callback {
        void onExit();

        void onFollowExit();

        void onCancelExit();
    }
}
