package video.codec;

/**
 * Marker interface.
 */
public interface MediaMarker {
}
