/*
 * Callback reporting a new scale value after scaling changes.
 */
package crop.callback;

public interface ScaleCallback {
    void onScaleChanged(float scaleValue);
}
