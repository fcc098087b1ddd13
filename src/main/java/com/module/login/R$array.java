/*
 * Holds one int identifier for an array resource used by this package.
 */
package com.module.login;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
