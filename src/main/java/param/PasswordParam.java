package param;

import com.app.model.form.Form;

/**
 * What the teenager-mode password page is opened for, and the first entry of a new password while
 * it waits to be typed again (both as MD5 hashes).
 */
public class PasswordParam extends Form {

    /** 设置密码 */
    public static final int MODE_SET = 1;
    /** 确认设置的密码 */
    public static final int MODE_CONFIRM_SET = 2;
    /** 修改密码: 输入当前密码 */
    public static final int MODE_UPDATE = 3;
    /** 修改密码: 输入新密码 */
    public static final int MODE_UPDATE_NEW = 4;
    /** 修改密码: 确认新密码 */
    public static final int MODE_CONFIRM_NEW = 5;
    /** 关闭青少年模式 */
    public static final int MODE_CLOSE = 6;

    private int mode = MODE_SET;
    private String tempPassword;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTempPassword() {
        return tempPassword;
    }

    public void setTempPassword(String tempPassword) {
        this.tempPassword = tempPassword;
    }
}
