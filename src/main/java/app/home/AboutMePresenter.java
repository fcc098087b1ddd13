/*
 * Runs three independent requests: product channels via ApiFacade.getGiftApi(), user info via
 * ApiFacade.getLiveFightApi(), and an update check via getRuntimeData().fetchUpdate. Each callback
 * first passes the result through checkCallbackData, then applies its own success test and sends a
 * passing result to the matching view method. A failing result becomes a toast with the error
 * reason. The calls share no state beyond the view, so any order works.
 */
package app.home;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.UserListApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.User;

public class AboutMePresenter extends AppBasePresenter{

    public AboutMeView view;
    public AppConfigApi channelModel;
    public UserListApi userModel ;

    public AboutMePresenter(AboutMeView view){
        this.view = view;
        channelModel = ApiFacade.getGiftApi();
        userModel = ApiFacade.getLiveFightApi();
    }


    public void loadChannels(){
        channelModel.getProductChannels(new RequestDataCallback<ProductChannels>() {
            @Override
            public void dataCallback(ProductChannels bean) {
                if(checkCallbackData(bean, true)){
                    // Channels count as successful through isErrorNone, not isSuccess as in
                    // loadUser.
                    if(bean.isErrorNone()){
                        view.onChannelsLoaded(bean);
                    }else{
                        view.showToast(bean.getError_reason());
                    }
                }
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void loadUser(String uid){
        userModel.getUserInfo(uid,new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User bean) {
                if(checkCallbackData(bean, true)){
                    // The uid is passed through unchanged, and a successful User goes straight to
                    // the view.
                    if(bean.isSuccess()){
                        view.onUserLoaded(bean);
                    }else{
                        view.showToast(bean.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        // Lets the base presenter reach the same view that receives results.
        return view;
    }

    /**
     * 检测更新
     */
    public void checkUpdate(){
        getRuntimeData().fetchUpdate(false, new RequestDataCallback<UpdateP>() {
            @Override
            public void dataCallback(UpdateP p) {
                if(checkCallbackData(p, true)){
                    // Success here means an error code of exactly 0.
                    if(p.getError() == 0){
                        view.onUpdateChecked(p);
                    }else{
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }
}
