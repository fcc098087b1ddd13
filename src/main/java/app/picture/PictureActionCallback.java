package app.picture;

/**
 * 动作完成回调。
 */
public interface PictureActionCallback {
    /**
     * 动作完成后回调。
     */
    void onComplete();
}
