/*
 * Holds one menu entry, where text is what the row shows; the two-argument constructor takes value
 * before text.
 */
package easypopup;

public class MenuItem {
    public String text;
    public String value;

    public MenuItem() {
    }


    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public MenuItem(String value, String text) {
        this.text = text;
        this.value = value;
    }
}
