/*
 * Holds the single array resource identifier, array_takepic, as 2130903041.
 */
package k.i.w.i.m.live;

public final class R$array {

	private R$array() {
	}

	public static final int array_takepic = 2130903041;
}
