/*
 * Loads the daily sign-in table and performs the sign-in request for a view. loadSignInList
 * replaces the cached entries and the list reply, which getSignIn, getCount and isComplete then
 * read. signIn uses the cached entries to give its result the active icon of the day it reports,
 * so the table must be loaded first for that icon to be filled.
 */
package app.presenter;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.presenter.view.SignInView;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.SignIn;

import java.util.ArrayList;
import java.util.List;

public class SignInPresenter extends AppBasePresenter {

    private UserApi signInApi;

    private SignInView view;

    private List<SignIn> signIns;

    private SignInListP signInList;

    /**
     * Returns 0 when the reply supplied no daily entries.
     */
    public int getCount(){
        return signIns==null?0:signIns.size();
    }
    public SignInPresenter(SignInView view) {
        this.view = view;
        this.signIns= new ArrayList<>();
        signInList = new SignInListP();
        signInApi=ApiFacade.getWishApi();
    }

    /**
     * 签到
     */
    public void signIn(){
        view.showProgress();
        signInApi.signIn(new RequestDataCallback<SignIn>() {
            @Override
            public void dataCallback(SignIn obj) {
                view.requestDataFinish();
                if(!checkCallbackData(obj, true))
                    return;
                if(obj.getError()==0){//成功
                    //使用列表中对应天的点亮图标
                    if (getSignIn(obj.getNum()-1)!=null){
                        obj.setActive_icon(getSignIn(obj.getNum()-1).getActive_icon());
                    }
                    view.showSignIn(obj);
                }else{
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }
    /**
     * Before any successful load this reads the empty default object created in the constructor.
     */
    public boolean isComplete(){
        return signInList.isIs_complete();
    }
    /**
     * 加载调用
     */
    public void loadSignInList(){
        signInApi.requestSignIn(new RequestDataCallback<SignInListP>(false, false, this) {
            @Override
            public void dataCallback(SignInListP obj) {
                if (!checkCallbackData(obj, true))
                    return;
                if(obj.getError()==0){//成功
                    // The old list is emptied before it is replaced by the reply's list, which may
                    // be null.
                    if (signIns != null)
                        signIns.clear();
                    signIns=obj.getDaily_bonus();
                    signInList=obj;
                    view.showSignInList(obj);

                }else{
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }
    public SignIn getSignIn(int pos){
        if(signIns!=null&&signIns.size()>pos&&pos>=0)
            return signIns.get(pos);
        return null;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
