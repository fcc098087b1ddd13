/*
 * Holds one tag's display text and its selection flag, which the presenter flips when the tag is
 * tapped.
 */
package app.edit.tags;

public class TagItem {
    public String tagName;
    public boolean selected;

    public TagItem(String name, boolean selected) {
        this.tagName = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTagName() {
        return tagName;
    }
}
