/*
 * Screen contract for InterAction objects: showing one, its detail or its result, and showing a
 * chat message. It also clears interactions and hides the interaction.
 */
package app.view.contract;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.InterAction;

public interface InteractionView extends BaseView {
    void showInteractionResult(InterAction interAction);
    void showInteractionDetail(InterAction interAction);
    void showInteraction(InterAction interAction);
    void showChatMessage(ChatMsgDM chatMsgDM);

    void clearInteractions();

    void hideInteraction();
}
