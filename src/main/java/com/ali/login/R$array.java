/*
 * Holds one integer identifier, for the array_takepic array resource.
 */
package com.ali.login;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
