/*
 * Fetches the emoticon list for one room and sends a chosen emoticon to it, reporting results to
 * an EmoticonView. Both requests use the room id from setRoomId, which is 0 until it is set. The
 * emoticons field holds the last non-empty list received, and getEmoticons returns it to the
 * dialog.
 */
package lantaren.emoticon;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.bean.EmoticonImage;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPresenter extends AppBasePresenter {

    public EmoticonView view;
    public LantaRenApi api;

    public int roomId;
    /**
     * Starts empty, and each successful non-empty load replaces it rather than adding to it.
     */
    public List<EmoticonImage> emoticons;

    public EmoticonPresenter(EmoticonView v) {
        this.view = v;
        this.api = ApiFacade.getVoiceApi();
        emoticons = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<EmoticonImage> getEmoticons() {
        return emoticons;
    }

    /**
     * 设置房间ID
     * @param roomId
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     *  加载表情包通道
     */
    public void loadEmoticons() {
        api.fetchEmoticons(roomId, new RequestDataCallback<EmoticonListP>(false, true, this) {
            @Override
            public void dataCallback(EmoticonListP emoticonListP) {
                // Called first for every response that reaches this callback, before the data is
                // checked.
                view.requestDataFinish();
                if (checkCallbackData(emoticonListP, true)) {
                    if (emoticonListP.isSuccess()) {
                        // A successful but missing or empty list keeps the previous list and sends
                        // no callback, so the dialog keeps its current pages.
                        if (emoticonListP.getEmoticons() != null && emoticonListP.getEmoticons().size() > 0) {
                            emoticons = emoticonListP.getEmoticons();
                            view.onEmoticonsLoaded(getEmoticons());
                        }
                    } else {
                        view.showToast(emoticonListP.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 发送表情包消息
     * @param eid
     */
    public void sendEmoticon(String eid) {
        api.sendMicEmoticon(roomId, eid, new RequestDataCallback<BarrageMessage>(false, true, this) {
            @Override
            public void dataCallback(BarrageMessage message) {
                view.requestDataFinish();
                if (checkCallbackData(message, true)) {
                    if (message.isSuccess()) {
                        view.onEmoticonSent(message);
                    } else {
                        // On failure only the server's reason is shown, and onEmoticonSent is not
                        // called.
                        view.showToast(message.getError_reason());
                    }
                }
            }
        });
    }
}
