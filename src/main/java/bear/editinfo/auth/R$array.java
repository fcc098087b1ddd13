/*
 * Holds one int resource ID, with type byte 0x03, for an array resource.
 */
package bear.editinfo.auth;

public final class R$array {
	public static final int array_takepic = 0x7f030001;

	private R$array() {
	}
}
