/*
 * Static entry points for chat input actions: emoji and more panels, album, camera, gifts, game
 * emoticons, text, emoticons, quick replies and gift animations. Each takes an InputCallback and
 * sometimes a payload. Every body is empty, so no method reads its arguments or touches the
 * callback. A null argument raises no error, and each call returns at once with no effect.
 */
package app.chat.input;

import android.view.View;

import com.braletia.chatinput.ChatInput2.InputCallback;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;

/**
 * {@code InputCallback} 各回调的空实现。
 */
public final class ChatInputActions {

    public static void showEmojiPanel(InputCallback inputCallback) {
    }


    public static void hideEmojiPanel(InputCallback inputCallback) {
    }

    public static void openAlbum(InputCallback inputCallback) {
    }

    public static void openCamera(InputCallback inputCallback) {
    }

    public static void sendGift(InputCallback inputCallback) {
    }

    public static void sendGameEmoticon(InputCallback inputCallback) {
    }

    public static void showMorePanel(InputCallback inputCallback) {
    }

    public static void hideMorePanel(InputCallback inputCallback) {
    }

    /**
     * The view is not stored or attached anywhere, so the caller keeps full ownership of it.
     */
    public static void attachView(InputCallback inputCallback, View view) {

    }

    public static void closePanels(InputCallback inputCallback) {
    }

    public static void resetPanels(InputCallback inputCallback) {
    }

    public static void prepareInput(InputCallback inputCallback) {
    }

    public static void clearInput(InputCallback inputCallback) {
    }

    public static void hideKeyboard(InputCallback inputCallback) {
    }

    public static void showPanel(InputCallback inputCallback) {
    }


    /**
     * The text is neither checked nor sent, so empty or null text ends the same way as any other
     * value.
     */
    public static void sendText(InputCallback inputCallback, CharSequence text) {

    }

    public static void sendEmoticon(InputCallback inputCallback, EmoticonImage emoticon) {

    }


    /**
     * The quickReply is not read, so any field on it, or a null reference, has no effect.
     */
    public static void sendQuickReply(InputCallback inputCallback, QuickReply quickReply) {

    }


    /**
     * svgaImageView is neither started nor stopped here, so any animation already on it keeps its
     * current state.
     */
    public static void showGiftAnimation(InputCallback inputCallback, SVGAImageView svgaImageView) {
    }

}
