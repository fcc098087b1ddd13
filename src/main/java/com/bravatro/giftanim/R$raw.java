/*
 * Holds int identifiers for three raw resources as static constants, reached by field name.
 */
package com.bravatro.giftanim;

public final class R$raw {
  public static final int anchor_chat_tip = 2131755008;
  public static final int notify_sound = 2131755011;
  public static final int picture_music = 2131755012;

  private R$raw() {
  }
}
