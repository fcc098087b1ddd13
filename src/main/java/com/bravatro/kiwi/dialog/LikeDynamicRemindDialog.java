package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.app.dialog.BaseDialog;
import com.bravatro.kiwi.R;

/**
 * Told once to a man who liked a dynamic (AppRouter.notifyInteraction): what a like on a dynamic
 * does; the button closes it.
 */
public class LikeDynamicRemindDialog extends BaseDialog {

    public LikeDynamicRemindDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_like_dynamic_remind);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
