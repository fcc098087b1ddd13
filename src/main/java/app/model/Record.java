/*
 * Plain data holder for a list entry with a title, label, subtitle, an untyped extra object, a
 * sort key and a position. Each constructor fills a different subset and leaves the rest at their
 * defaults.
 */
package app.model;

public class Record {
    public String title;
    public String label;
    public String subtitle;
    public Object extra;
    /**
     * -1 marks both sortKey and position as unset; a constructor that does not take them keeps -1,
     * so Record("A", 2) has sortKey 2 and position -1.
     */
    public int sortKey = -1;
    public int position = -1;
    /**
     * True by default, and every constructor keeps it true; there is no setter, so only direct
     * field assignment turns it off.
     */
    public boolean enabled = true;

    public Object getExtra() {
        return extra;
    }

    public void setLabel(String mLabel) {
        label = mLabel;
    }

    public String getLabel() {
        return label;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Leaves every string and the extra object null, with the numeric defaults above.
     */
    public Record() {
    }

    public Record(String title) {
        this.title = title;
    }

    public Record(String title, String label) {
        this.title = title;
        this.label = label;
        this.enabled = true;
    }

    public Record(String title, int sortKey, int position) {
        this.title = title;
        this.sortKey = sortKey;
        this.position = position;
        this.enabled = true;
    }

    public Record(String title, int sortKey) {
        this.title = title;
        this.sortKey = sortKey;
        this.enabled = true;
    }

    public Record(String title, int sortKey, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.sortKey = sortKey;
        this.enabled = true;
    }

    public Record(String title, String label, int sortKey) {
        this.title = title;
        this.label = label;
        this.sortKey = sortKey;
        this.enabled = true;
    }

    public Record(String title, String label, int sortKey, String subtitle) {
        this.title = title;
        this.label = label;
        this.sortKey = sortKey;
        this.subtitle = subtitle;
        this.enabled = true;
    }

    /**
     * Only this constructor sets extra, which getExtra returns as a plain Object for the caller to
     * cast.
     */
    public Record(String title, String label, int sortKey, Object extra) {
        this.title = title;
        this.label = label;
        this.sortKey = sortKey;
        this.extra = extra;
        this.enabled = true;
    }

}
