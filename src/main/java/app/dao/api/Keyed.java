package app.dao.api;

/**
 * A marker interface representing basic type of api
 *
 * @param <T> the key type
 */
public interface Keyed<T> extends Marker {

}
