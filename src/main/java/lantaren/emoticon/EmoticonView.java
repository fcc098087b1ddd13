/*
 * Callbacks through which EmoticonPresenter hands the loaded emoticon list and a successful send
 * result back to its screen, in addition to the shared BaseView calls.
 */
package lantaren.emoticon;

import app.view.contract.BaseView;

import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.EmoticonImage;

import java.util.List;

public interface EmoticonView extends BaseView {

    /**
     * 接口回调：表情列表加载完成
     * @param emoticonImages
     */
    void onEmoticonsLoaded(List<EmoticonImage> emoticonImages);

    /**
     * 接口回调：选择表情发送结果
     * @param message
     */
    void onEmoticonSent(BarrageMessage message);

}
