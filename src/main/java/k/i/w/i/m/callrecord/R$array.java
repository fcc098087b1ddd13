/*
 * Holds the ID of one array resource, with type byte 0x03 and entry index 1.
 */
package k.i.w.i.m.callrecord;

public final class R$array {
	public static final int array_takepic = 0x7f030001;

	private R$array() {}
}
