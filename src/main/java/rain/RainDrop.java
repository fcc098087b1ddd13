package rain;

import android.graphics.Bitmap;

/**
 * One falling bitmap: its position in px, its step per frame and its scale.
 */
public class RainDrop {
    public Bitmap bitmap;
    public int x;
    public int y;
    public int speedX;
    public int speedY;
    public float scale;
}
