package app.item;

/**
 * Plain holder for a label and a size. The no-arg constructor leaves label null and both sizes 0.
 */
public class ChatActionItem {
    public String label;
    public int width;
    public int height;

    public ChatActionItem() {
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public ChatActionItem(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
