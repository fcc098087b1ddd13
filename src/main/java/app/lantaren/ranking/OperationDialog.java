/*
 * A full-width dialog pinned to the top of the window offers close, minimize and leaveRoom
 * actions, and forwards each one to the OperationListener given at construction. One click
 * listener serves all three buttons and the root layout. It calls the matching listener method
 * when a listener is set, then dismisses the dialog. updateCloseVisibility shows the close action
 * only when the given Family reports isManager.
 */
package app.lantaren.ranking;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Family;
import com.module.lantaren.R;

public class OperationDialog extends BaseDialog {
    public TextView closeView;
    /**
     * Shared by tv_close, tv_min, tv_out and ll_root. A tap on ll_root matches none of the ids, so
     * it only dismisses the dialog.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_close) {
                if (OperationDialog.listenerOf(OperationDialog.this) != null) {
                    OperationDialog.listenerOf(OperationDialog.this).close();
                }
            } else if (id == R.id.tv_min) {
                if (OperationDialog.listenerOf(OperationDialog.this) != null) {
                    OperationDialog.listenerOf(OperationDialog.this).minimize();
                }
            } else if (id == R.id.tv_out && OperationDialog.listenerOf(OperationDialog.this) != null) {
                OperationDialog.listenerOf(OperationDialog.this).leaveRoom();
            }
            // Reached after every branch, so the dialog closes even when no listener was supplied.
            OperationDialog.this.dismiss();
        }
    };
    public OperationListener listener;
    public TextView minView;
    public TextView outView;

    public interface OperationListener {
        void close();

        void leaveRoom();

        void minimize();
    }

    public OperationDialog(Context context, OperationListener operationListener) {
        super(context, R.style.base_dialog);
        this.listener = operationListener;
        setContentView(R.layout.dialog_voice_room_operation);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Gravity 48 is Gravity.TOP, so the dialog
        // spans the full width at the top of the screen.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 48;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.closeView = (TextView) findViewById(R.id.tv_close);
        this.minView = (TextView) findViewById(R.id.tv_min);
        this.outView = (TextView) findViewById(R.id.tv_out);
        this.closeView.setOnClickListener(this.clickListener);
        this.outView.setOnClickListener(this.clickListener);
        this.minView.setOnClickListener(this.clickListener);
        findViewById(R.id.ll_root).setOnClickListener(this.clickListener);
    }

    public static OperationListener listenerOf(OperationDialog dialog) {
        return dialog.listener;
    }

    public void updateCloseVisibility(Family family) {
        if (family.isManager()) {
            // 0 is View.VISIBLE and 8 is View.GONE. The family argument must not be null.
            this.closeView.setVisibility(0);
        } else {
            this.closeView.setVisibility(8);
        }
    }
}
