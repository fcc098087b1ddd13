package k.i.w.i.m.yuanfen;

/** Application resources (raw) */
public final class R$raw {

	/**
	 * Private so the class is never instantiated; it only groups static int ids of raw resources,
	 * each sharing the 0x7f10 type prefix.
	 */
	private R$raw() {
	}

	/** Raw resource */
	public static final int anchor_chat_tip = 0x7f100000;

	/** Raw resource */
	public static final int dialog_connecting = 0x7f100001;

	/** Raw resource */
	public static final int message_chat_tip = 0x7f100002;

	/** Raw resource */
	public static final int notify_sound = 0x7f100003;

	/** Raw resource */
	public static final int picture_music = 0x7f100004;
}
