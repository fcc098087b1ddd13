/*
 * Declares a final class with an empty body that implements TY3_2.
 */
package alpha.player.map;

public final class PlayerListenerStub implements com.ss.ugc.android.alpha_player.player.tu0_2.TY3_2 {
}
