/*
 * Collects a room title, cover and type through setters, then createRoom sends them with a
 * description, gender and age to the API from ApiFacade.getVoiceApi(), turning the numbers into
 * strings. Fields are read when createRoom is called, so the setters must run first. The callback
 * clears running, stores the new id under "lantaren_create_local" on success or 0 on failure,
 * tells the view only on success, and shows the error reason as a toast either way.
 */
package app.cybeza;

import app.analytics.ApiFacade;
import app.analytics.LantaRenApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.FamilyLantaRenP;

public class LantaRenCreatePresenter extends AppBasePresenter {
    public String roomTitle ;
    public String roomCover ;
    /**
     * Sent as "normal" unless setRoomType replaces it before createRoom.
     */
    public String roomType = "normal";
    public LantaRenView view;
    public LantaRenApi lantaRenModel;
    /** 创建请求进行中 */
    public boolean running;


    public LantaRenCreatePresenter(LantaRenView view) {
        this.view = view;
        lantaRenModel = ApiFacade.getVoiceApi();
        ApiFacade.getWishApi();
    }


    /**
     * 设置roomCover
     */
    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    /**
     * 设置roomTitle
     */
    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    /**
     * 设置roomType
     */
    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 创建语音房
     */
    public void createRoom(String roomDescriprion, int gender, int age) {
        // Set before the request and cleared only when the callback arrives.
        running = true;
        lantaRenModel.createLantaRen(roomTitle, roomDescriprion, gender + "", age+"", roomCover, roomType, FamilyLantaRenP.class, new RequestDataCallback<FamilyLantaRenP>() {
            @Override
            public void dataCallback(FamilyLantaRenP bean) {
                running = false;
                // Storage and the view are touched only if checkCallbackData accepts the bean.
                if(checkCallbackData(bean, true)){
                    if(bean.isSuccess()){
                        getAppController().putStorage("lantaren_create_local", bean.getId());
                        view.onRoomCreated(bean);
                    }else{
                       getAppController().putStorage("lantaren_create_local", 0);
                    }
                    // Runs for both outcomes, so the server's message is shown after success too.
                    view.showToast(bean.getError_reason());
                }

            }
        });
    }
}
