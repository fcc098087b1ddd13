package k.i.w.i.m.dynamiclist;

/**
 * Holds the IDs of array resources in type 0x03.
 */
public final class R$array {
  /**
   * The entry index is 0x0001, and entry 0x0000 has no field in this class.
   */
  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
