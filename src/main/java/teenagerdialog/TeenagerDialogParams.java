package teenagerdialog;

import param.PasswordParam;

/**
 * The teenager-mode status page's request to the password page: set a password (turns the mode
 * on), verify it (turns the mode off) or change it.
 */
public class TeenagerDialogParams extends PasswordParam {

    public static final int TYPE_SET_PWD = MODE_SET;
    public static final int TYPE_VERIFY_PWD = MODE_CLOSE;
    public static final int TYPE_EDIT_PWD = MODE_UPDATE;

    public void setType(int type) {
        setMode(type);
    }
}
