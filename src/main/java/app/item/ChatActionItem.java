package app.item;

/**
 * One entry of the chat input's more panel: its key, icon and text resources. The no-arg
 * constructor leaves the key null and both resources 0.
 */
public class ChatActionItem {
    public String label;
    public int width;
    public int height;

    public ChatActionItem() {
    }

    public int getTextRes() {
        return height;
    }

    public String getKey() {
        return label;
    }

    public int getIconRes() {
        return width;
    }

    public ChatActionItem(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
