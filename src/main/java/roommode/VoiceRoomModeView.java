package roommode;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.LantaRenModeP;

/**
 * 语音房背景设置弹窗: 装扮分类加载后建立分页
 */
public interface VoiceRoomModeView extends BaseView {

    void onModesLoaded(LantaRenModeP modes);
}
