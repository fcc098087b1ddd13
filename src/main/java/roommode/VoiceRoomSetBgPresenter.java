package roommode;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.LantaRenModeP;
import com.app.model.protocol.bean.RoomMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景设置分页: 按分页地址分页加载装扮, 确认后把选中的装扮设为房间背景
 */
public class VoiceRoomSetBgPresenter extends AppBasePresenter {

    public VoiceRoomSetBgView view;
    public LantaRenApi lantaRenApi;
    public String url;
    public int lantaRenId;
    public LantaRenModeP pageInfo;
    public List<RoomMode> modes = new ArrayList<>();

    public VoiceRoomSetBgPresenter(VoiceRoomSetBgView view) {
        this.view = view;
        this.lantaRenApi = ApiFacade.getVoiceApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLantaRenId(int lantaRenId) {
        this.lantaRenId = lantaRenId;
    }

    public int getLantaRenId() {
        return lantaRenId;
    }

    public List<RoomMode> getModes() {
        return modes;
    }

    public LantaRenModeP getPageInfo() {
        return pageInfo == null ? new LantaRenModeP() : pageInfo;
    }

    public void refresh() {
        pageInfo = null;
        load();
    }

    public void loadMore() {
        if (pageInfo != null && pageInfo.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        load();
    }

    private void load() {
        lantaRenApi.fetchLantaRenDecoratesFromUrl(lantaRenId, url, pageInfo, new RequestDataCallback<LantaRenModeP>(this) {
            @Override
            public void dataCallback(LantaRenModeP result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        if (pageInfo == null) {
                            modes.clear();
                        }
                        pageInfo = result;
                        if (result.getProduct_list() != null) {
                            modes.addAll(result.getProduct_list());
                        }
                        view.refreshModeList();
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    public void confirmSelect(int decorateId) {
        lantaRenApi.updateLantaRenDecorate(lantaRenId, decorateId, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        view.finishDelayed();
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }
}
