/*
 * Holds one array resource identifier, array_takepic, as a compile-time constant.
 */
package k.i.w.i.m.livingcertif;

/** Resource type.
 *  array
 *  */
public final class R$array {
  
  public static final int array_takepic=0x7f030001;
  
  private R$array() {}
  
}
