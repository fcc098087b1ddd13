/*
 * Extends Form with an integer index and a text value, plus numeric type codes for date, input,
 * number, label, check and select fields.
 */
package app.form;

import com.app.model.form.Form;

public class FormField extends Form {
    public static int TYPE_DATE = 30;
    public static int TYPE_INPUT = 21;
    public static int TYPE_NUMBER = 20;
    public static int TYPE_LABEL = 10;
    public static int TYPE_CHECK = 22;
    public static int TYPE_SELECT = 11;
    /**
     * Stays 0 until setIndex is called.
     */
    public int index = 0;
    public String text;

    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setText(String data) {
        text = data;
    }
    public String getText() {
        return text;
    }


}
