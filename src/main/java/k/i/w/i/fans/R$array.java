/*
 * Holds the single array resource ID, with type byte 0x03 and entry index 0x0001.
 */
package k.i.w.i.fans;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
