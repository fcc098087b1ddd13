/*
 * Fetches a room's mode list and sends mode changes through the voice API, handing results back to
 * ChangeRoomModeView. selectedMode is set only by loadModes, so it stays null until a list
 * arrives. Both callbacks first call requestDataFinish, then act only when checkCallbackData
 * passes.
 */
package lantaren.mode;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;

import app.view.contract.BaseView;

import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RoomMode;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.model.protocol.bean.LantaRenModeP;

import java.util.ArrayList;
import java.util.List;

public class ChangeRoomModePresenter extends AppBasePresenter {

    public ChangeRoomModeView view;
    public int roomId;
    /**
     * Holds the first listed mode flagged is_selected; the dialog treats it as the current mode.
     */
    public RoomMode selectedMode;
    public LantaRenApi roomRepository = ApiFacade.getVoiceApi();
    public ChangeRoomModePresenter(ChangeRoomModeView view) {
        this.view = view;
    }

    public void setRoomId(int id) {
        roomId = id;
    }

    public RoomMode getSelectedMode() {
        return selectedMode;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadModes() {
        roomRepository.fetchLantaRenModeList(roomId, new RequestDataCallback<LantaRenModeP>(false, true, this) {
            @Override
            public void dataCallback(LantaRenModeP argData) {
                view.requestDataFinish();
                if (ChangeRoomModePresenter.this.checkCallbackData(argData, true)) {
                    if (argData.isSuccess()) {
                        List<RoomMode> items = new ArrayList<>();
                        // A null list from the server is shown as an empty grid.
                        if (argData.getRoom_modes() != null) {
                            items = argData.getRoom_modes();
                        }
                        for (RoomMode item : items) {
                            // If no item is flagged, selectedMode keeps the value from an earlier
                            // load.
                            if (item.isIs_selected()) {
                                selectedMode = item;
                                break;
                            }
                        }
                        view.showModes(items);
                    } else {
                        // On a failed load the grid is not replaced, and the server's reason is
                        // shown as a toast.
                        view.showToast(argData.getError_reason());
                    }
                }
            }
        });
    }

    public void changeMode(String mode) {
        roomRepository.changeLantaRenMode(roomId, mode, new RequestDataCallback<LantaRenBaseP>(false, true, this) {
            @Override
            public void dataCallback(LantaRenBaseP argData) {
                view.requestDataFinish();
                if (ChangeRoomModePresenter.this.checkCallbackData(argData, true)) {
                    if (argData.isSuccess()) {
                        view.onModeChangeSucceeded();
                    } else {
                        view.onModeChangeFailed();
                    }
                    // The server's message is shown after both success and failure; selectedMode
                    // is not updated here, only by the next loadModes.
                    view.showToast(argData.getError_reason());
                }
            }
        });
    }

}
