/*
 * Holds the single array resource ID, under type 0x03, with entry index 0x0001.
 */
package k.i.w.i.m.realnameauth;

public final class R$array {
  public static final int array_takepic = 0x7F030001;

  private R$array() {
  }
}
