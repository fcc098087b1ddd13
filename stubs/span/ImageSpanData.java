package span;

/**
 * Stand-in for the image placeholder span of the app's HtmlSpanner build (not served): where an
 * img stands in the text, its address and the size and corner radius to show it at.
 */
public class ImageSpanData {
    private final String url;
    private final int width;
    private final int height;
    private final int radius;
    private final int start;
    private final int end;

    public ImageSpanData(String url, int width, int height, int radius, int start, int end) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.start = start;
        this.end = end;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
