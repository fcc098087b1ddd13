/*
 * Holds the one array resource ID here, with type byte 0x03 and entry 1.
 */
package com.dordabex.goddess.setting;

public final class R$array {
  public static final int array_takepic = 0x7f030001;
  private R$array() {}
}
