/*
 * Holds the one array resource id, with type byte 0x03.
 */
package k.i.w.i.main;

public final class R$array {

  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
