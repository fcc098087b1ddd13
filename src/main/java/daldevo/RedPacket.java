/*
 * Holds the position, image, type and frame counter of one red packet, with a hit test that widens
 * its box by 50 pixels on each side.
 */
package daldevo;

import com.app.util.MLog;

public class RedPacket {
	public int typeIndex;
	public static int[] speedValues = {10, 11, 12, 13, 14, 15};
	public int speed;
	public int index = -1;

    public int x, y, imageRes;

    /**
     * 大于8表示炸了
     */
    public int mType = 9;

    public void setIndex(int index){
        this.index = index;
    }

    /**
     * typeIndex restarts at 0 only when the type actually changes. Setting the same type again
     * keeps the current frame count.
     */
    public void setType(int type){
        if (mType != type){
            typeIndex = 0;
        }
        mType = type;
    }

    /**
     * The test uses strict bounds. For example, with x=100 and width=80, a hit needs 50 < mx <
     * 230.
     */
    public boolean hitTest(int mx, int my, int width, int height) {
        MLog.d("acme" + toString() + " x:" + mx + " y:" + my + " w:" + width + " h:" + height);

        boolean hitx = false, hity = false;
        int hitMargin = 50;
        if (mx > x - hitMargin && mx < x + width + hitMargin) {
            hitx = true;
        }

        if (my > y - hitMargin && my < y + height + hitMargin) {
            hity = true;
        }

        return hitx && hity;
    }

    public int getType() {
        return mType;
    }

    public RedPacket() {
    }

    public RedPacket(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Moves the packet by v pixels and returns the new coordinate. A negative v moves it up or
     * left.
     */
    public int moveY(int v){
        y += v;
        return y;
    }
    public int moveX(int v){
        x += v;
        return x;
    }

    public void setImageRes(int resId) {
        imageRes = resId;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getIndex(){
        return index;
    }

    public boolean isBomb() {
        return mType > 8;
    }

    /**
     * Advances the frame counter by v and returns the new value. The counter has no upper limit.
     */
    public int advanceTypeIndex(int v){
        typeIndex += v;
        return typeIndex;
    }

    @Override
    public String toString() {
        return "RedPacket{" +
                "mIndex=" + index +
                ", mX=" + x +
                ", mY=" + y +
                ", mImageRes=" + imageRes +
                ", mType=" + mType +
                ", speed=" + speed +
                ", mTypeIndex=" + typeIndex +
                '}';
    }
}
