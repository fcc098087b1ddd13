/*
 * Holds the resource identifier of the wave bitmap that drawPercent decodes.
 */
package com.braletia.circleimageview;

public final class R$mipmap {
  public static final int percent_wave=0x7f0e04e0;

  private R$mipmap() {}
}
