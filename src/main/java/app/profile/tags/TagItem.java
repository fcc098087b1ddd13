/*
 * Mutable pair of a tag's text and its checked flag; the presenter flips the flag and the adapter
 * reads it while binding a row.
 */
package app.profile.tags;

/**
 *  标签
 */
public class TagItem {
    public String tagName;
    public boolean selected;

    public TagItem(String tagName, boolean selected) {
        this.tagName = tagName;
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
