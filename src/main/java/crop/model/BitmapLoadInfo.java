package crop.model;

/**
 * What was learnt while loading a bitmap, handed to BitmapLoadCallback.onBitmapLoaded.
 */
public class BitmapLoadInfo {
}
