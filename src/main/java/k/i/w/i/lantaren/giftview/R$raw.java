/*
 * Holds integer identifiers for three raw resources in a non-instantiable class.
 */
package k.i.w.i.lantaren.giftview;

public final class R$raw {
  public static final int anchor_chat_tip=0x7f100000;
  public static final int notify_sound=0x7f100003;
  public static final int picture_music=0x7f100004;

  private R$raw() {}
}
