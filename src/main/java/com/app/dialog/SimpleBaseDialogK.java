/*
 * Gives every subclass the bottom dialog style, bottom gravity and the size arguments -1 and -2.
 */
package com.app.dialog;

import android.content.Context;
import android.view.Gravity;

import com.app.core.R;

public abstract class SimpleBaseDialogK extends BaseDialog2 {
    public SimpleBaseDialogK(Context context) {
        super(context, R.style.base_bottom_dialog, Gravity.BOTTOM, -1, -2);
    }

}
