package updatefamily;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;

/**
 * 修改家族昵称、简介, 解散家族
 */
public class UpdateFamilyPresenter extends AppBasePresenter {

    public UpdateFamilyView view;
    public FamilyApi familyApi;
    public Family family;

    public UpdateFamilyPresenter(UpdateFamilyView view) {
        this.view = view;
        this.familyApi = ApiFacade.getFamilyApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    /**
     * 空的字段不修改; 简介不为空时才按简介提交
     */
    public void updateInfo(int familyId, String avatarUrl, String name, String descriptions) {
        view.showProgress();
        familyApi.updateFamilyProfile(String.valueOf(familyId), avatarUrl, name, descriptions,
                TextUtils.isEmpty(descriptions) ? "" : "descriptions", new RequestDataCallback<Family>(this) {
                    @Override
                    public void dataCallback(Family result) {
                        view.requestDataFinish();
                        if (checkCallbackData(result, true)) {
                            if (result.isSuccess()) {
                                view.onSubmit();
                            } else {
                                view.showToast(result.getError_reason());
                            }
                        }
                    }
                });
    }

    public void dissolve(int familyId, String reason) {
        view.showProgress();
        familyApi.disbandFamily(String.valueOf(familyId), reason, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        view.onSubmit();
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }
}
