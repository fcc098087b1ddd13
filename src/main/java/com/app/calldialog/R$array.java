/*
 * Holds one named int constant that identifies an array resource.
 */
package com.app.calldialog;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  /**
   * Private constructor, so nothing outside can create an instance.
   */
  private R$array() {}
}
