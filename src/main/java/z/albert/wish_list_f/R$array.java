/*
 * Holds the one array resource ID, with type byte 0x03 and entry index 1.
 */
package z.albert.wish_list_f;

public final class R$array {
  public static final int array_takepic = 0x7f030001;
  
  private R$array() {}
}
