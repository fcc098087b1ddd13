/*
 * Extends UserForm with a text label and an integer ring type, each read and written through its
 * own getter and setter.
 */
package app.user.form;

import com.app.model.form.UserForm;
import com.app.model.protocol.bean.RingPopupInfo;

public class RingPopupForm extends UserForm {
    public String label;
    public int ringType;

    public String getLabel() {
        return this.label;
    }

    public void setRingType(int ringType2) {
        this.ringType = ringType2;
    }

    public void setLabel(String label2) {
        this.label = label2;
    }

    public int getRingType() {
        return this.ringType;
    }

    public void setRingPopupInfo(RingPopupInfo info) {
    }
}
