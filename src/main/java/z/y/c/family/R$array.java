/*
 * Holds a single array resource id, with type byte 0x03 and entry index 1.
 */
package z.y.c.family;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
