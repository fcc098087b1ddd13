/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package alpha.player.map;

public interface PlayerEventCallback {
}
