/*
 * Loads pages of air-drop users for a search keyword and filter, and hands each response to the
 * view. loadPage sends the current keyword, filter and page number through the user API with one
 * shared callback. That callback stores the response as the result and, on success, replaces or
 * empties the user list, then shows the list; on failure it shows a toast with the error reason.
 * hasMore reads the stored result, so it reflects the last response received, successful or not.
 */
package airdrop;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.AirDropUser;

import java.util.ArrayList;
import java.util.List;

public final class AirDropPresenter extends AppBasePresenter {

    public AirDropActivities activities;

    public final UserApi controller;

    public String filter;

    public String keyword;

    public final AirDropListener view;

    public AirDropListP result;

    public List<AirDropUser> users;

    /**
     * Created once in the constructor and reused by every loadPage call, so every response lands
     * in the same result and users fields.
     */
    public final RequestDataCallback<AirDropListP> callback;

    public AirDropPresenter(final AirDropListener view) {
        Intrinsics.checkNotNullParameter(view, "iView");
        this.view = view;
        this.keyword = "";
        this.filter = "";
        this.activities = new AirDropActivities();
        this.users = new ArrayList<>();
        this.result = new AirDropListP();
        final UserApi userController = ApiFacade.getWishApi();
        Intrinsics.checkNotNullExpressionValue(userController, "BaseControllerFactory.getUserController()");
        this.controller = userController;

        callback = new RequestDataCallback<AirDropListP>() {

            @Override
            public void dataCallback(AirDropListP obj) {
                // A response rejected by the base presenter's check is dropped, leaving result,
                // users and the view untouched.
                if (!checkCallbackData(obj, true)) {
                    return;
                }
                if (obj != null) {
                    // Stored before the success test, so a failed response still replaces result
                    // and changes what hasMore returns.
                    setResult(obj);
                    if (obj.isSuccess()) {
                        if (obj.getUsers() != null && !obj.getUsers().isEmpty()) {
                            List<AirDropUser> it = obj.getUsers();
                            Intrinsics.checkNotNullExpressionValue(it, "it.users");
                            // Keeps the response's list object itself rather than appending to it,
                            // so each page replaces the previous users.
                            setUsers(it);
                        } else {
                            // A null or empty user list clears the current list object, which also
                            // empties it for any caller that got it earlier from getUsers.
                            getUsers().clear();
                        }
                        view.showAirDropList(obj);
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }

        };

    }

    @Override
    public AirDropListener getIView() {
        return view;
    }

    public final AirDropActivities getActivities() {
        return this.activities;
    }

    public final List<AirDropUser> getUsers() {
        return this.users;
    }

    public final void setResult(AirDropListP airDropListP) {
        Intrinsics.checkNotNullParameter(airDropListP, "<set-?>");
        this.result = airDropListP;
    }

    public final void setActivities(AirDropActivities airDropActivities) {
        Intrinsics.checkNotNullParameter(airDropActivities, "<set-?>");
        this.activities = airDropActivities;
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.keyword = str;
    }

    public final void setFilter(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.filter = str;
    }

    public final void setUsers(List<AirDropUser> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.users = list;
    }

    public final void loadPage(int i) {
        this.controller.loadAirDropList(this.keyword, this.filter, String.valueOf(i), this.callback);
    }

    public final boolean hasMore() {
        // Pages remain while the stored progress is below 100: a progress of 40 gives true, and
        // 100 or more gives false.
        return this.result.getProgress_bar() < 100;
    }

    public final AirDropListP getResult() {
        return this.result;
    }
}
