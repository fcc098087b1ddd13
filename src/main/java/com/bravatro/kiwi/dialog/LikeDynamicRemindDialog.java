package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.view.View;

import com.app.dialog.BaseDialog;
import com.bravatro.kiwi.R;

/**
 * The note AppRouter.showLikeDynamicRemind shows a male user once: what liking a dynamic does. Its
 * button closes it.
 */
public class LikeDynamicRemindDialog extends BaseDialog {

    public LikeDynamicRemindDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_like_dynamic_remind);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
