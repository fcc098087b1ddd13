/*
 * Form with a box type and count; isMailBox matches only "mail_box" and gives false for null.
 */
package app.user.form;

import android.text.TextUtils;

import com.app.model.form.Form;

public class MailBoxForm extends Form {
    public String boxType;
    public int count;

    public boolean isMailBox() {
        return TextUtils.equals(this.boxType, "mail_box");
    }
}
