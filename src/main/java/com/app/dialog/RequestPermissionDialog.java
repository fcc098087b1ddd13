/*
 * Shows a full-screen, non-cancelable prompt asking the user to grant a permission, with an open
 * button and two close controls. Clicks go to the PermissionListener in listenerTarget, and only
 * the close and cancel controls dismiss the dialog.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;

public class RequestPermissionDialog extends BaseDialog {
    public PermissionListener listenerTarget;
    public View permissionLayout;

    public RequestPermissionDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public RequestPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_request_permission);
        Window window = this.getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Starts the open button in the selected state, which state-list drawables in the layout
        // can key on.
        this.findViewById(R.id.tv_open_start).setSelected(true);
        TextView contentView = findViewById(R.id.tv_content);
        TextView contentLocationView = findViewById(R.id.tv_content_location);
        permissionLayout = findViewById(R.id.ll_phone_permission);
        this.findViewById(R.id.tv_open_start).setOnClickListener(clickListener);
        this.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        this.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener every click is ignored, including close. Because the dialog is not
            // cancelable, it then stays up until dismissed in code.
            if (listenerTarget == null) {
                return;
            }
            if (v.getId() == R.id.tv_open_start) {
                // Opening does not dismiss the dialog. The listener decides whether to close it.
                listenerTarget.onOpenStart();
                //开启系统权限
            } else if (v.getId() == R.id.iv_close || v.getId() == R.id.tv_cancel) {
                listenerTarget.close();
                dismiss();
            }
        }
    };

    public interface PermissionListener {
        void close();

        void onOpenStart();
    }
}
