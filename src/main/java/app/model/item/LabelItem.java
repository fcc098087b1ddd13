/*
 * Adapts a plain title record to ValueProvider: getTitle returns title, getType returns the id
 * field and getCount returns the position field. Both fields are public and stay zero until a
 * caller sets them.
 */
package app.model.item;

import app.callback2.ValueProvider;

public class LabelItem implements ValueProvider {
    public String title;
    public int id;
    public int position;

    public LabelItem(String title) {
        this.title = title;
    }

    public LabelItem(String title, String suffix) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return id;
    }

    @Override
    public int getCount() {
        return position;
    }

}
