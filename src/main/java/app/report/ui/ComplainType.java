/*
 * One selectable complaint category: a display name, the value sent to the server, and a selected
 * flag that ReportPresenter.selectType switches.
 */
package app.report.ui;

public class ComplainType {

    public String name;
    public boolean selected;
    public String value;

    public ComplainType(String name, boolean selected, String value) {
        this.name = name;
        this.selected = selected;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Leaves name and value null and selected false.
     */
    public ComplainType() {

    }



    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }
}
