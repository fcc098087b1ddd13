/*
 * Declares an interface with no methods.
 */
package app.parcel;

public interface ParcelMarker {
}
