package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

/**
 * 生日当天首页蛋糕图标点开的祝福
 */
public class BirthdayDialog extends BaseDialog {

    public BirthdayDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_birthday);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        User user = BaseRuntimeData.getInstance().getUser();
        ((TextView) findViewById(R.id.tv_birthday_name)).setText(context.getString(R.string.birthday_wish, user.getNickname()));
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
