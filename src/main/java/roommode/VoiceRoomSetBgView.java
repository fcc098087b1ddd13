package roommode;

import app.view.contract.BaseView;

/**
 * 背景设置的一个分页
 */
public interface VoiceRoomSetBgView extends BaseView {

    void refreshModeList();

    /**
     * 背景已切换, 稍后关闭弹窗
     */
    void finishDelayed();
}
