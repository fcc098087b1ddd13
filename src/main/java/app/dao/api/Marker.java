/*
 * An empty interface with no members; Keyed extends it.
 */
package app.dao.api;

public interface Marker {}
