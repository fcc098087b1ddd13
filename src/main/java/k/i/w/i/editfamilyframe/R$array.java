/*
 * Holds one array resource ID, 0x7f030001: package 0x7f, type 0x03, entry 0x0001.
 */
package k.i.w.i.editfamilyframe;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
