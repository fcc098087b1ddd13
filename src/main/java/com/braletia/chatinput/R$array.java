/*
 * Maps the array resource name array_takepic to its integer identifier, with no instances.
 */
package com.braletia.chatinput;

public final class R$array {
  public static final int array_takepic = 0x7f030001;
  private R$array() {}
}
