/*
 * Holds the identifier 0x7f030001 of a single array resource.
 */
package k.i.w.i.m.commonwords;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
