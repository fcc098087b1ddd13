package roommode;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.LantaRenModeP;

/**
 * 语音房背景设置: 按房间加载装扮分类
 */
public class VoiceRoomModePresenter extends AppBasePresenter {

    public VoiceRoomModeView view;
    public FamilyLantaRenP roomBean;

    public VoiceRoomModePresenter(VoiceRoomModeView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setParam(FamilyLantaRenP roomBean) {
        this.roomBean = roomBean;
    }

    public FamilyLantaRenP getRoomBean() {
        return roomBean;
    }

    public void loadModes() {
        ApiFacade.getVoiceApi().fetchLantaRenDecorateDetail(roomBean.getVoice_room_id(), new RequestDataCallback<LantaRenModeP>(this) {
            @Override
            public void dataCallback(LantaRenModeP modes) {
                if (checkCallbackData(modes, true)) {
                    if (modes.isSuccess()) {
                        view.onModesLoaded(modes);
                    } else {
                        view.showToast(modes.getError_reason());
                    }
                }
            }
        });
    }
}
