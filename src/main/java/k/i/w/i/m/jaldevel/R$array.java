/*
 * Holds one int ID, 0x7f030001, for a single array entry.
 */
package k.i.w.i.m.jaldevel;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
