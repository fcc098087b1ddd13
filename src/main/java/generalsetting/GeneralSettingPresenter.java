package generalsetting;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.GeneralMenu;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The general settings rows (a switch each) and their saving with /api/users/update.
 */
public class GeneralSettingPresenter extends AppBasePresenter {

    /** The effect mode row: on is the smooth ("dim") mode, off the HD ("vivid") one. */
    public static final int TYPE_EFFECT_MODE = 2;

    public InviteLinkAdapter view;
    public UserApi userApi;
    public List<GeneralMenu> menus = new ArrayList<>();

    public GeneralSettingPresenter(InviteLinkAdapter view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public User getUser() {
        return getUser2();
    }

    public void addMenu(GeneralMenu menu) {
        menus.add(menu);
    }

    public int getMenuCount() {
        return menus.size();
    }

    public GeneralMenu getMenu(int position) {
        return menus.get(position);
    }

    /**
     * Cupid matchmaking is only for users the server gave it to.
     */
    public boolean isChatMatchingAvailable() {
        User user = getUser();
        return user != null && user.getMatchmaker_matching() == 1;
    }

    public void switchMenu(final int position, final boolean on) {
        final GeneralMenu menu = getMenu(position);
        Map<String, String> form = new HashMap<>();
        final String value = menu.getType() == TYPE_EFFECT_MODE ? (on ? "dim" : "vivid") : (on ? "1" : "0");
        form.put(menu.getKey(), value);
        userApi.submitUserForm(form, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true) && user.isSuccess()) {
                    menu.setStatus(on ? 1 : 0);
                    if (menu.getType() == TYPE_EFFECT_MODE) {
                        getUser().setSpecial_effects_type(value);
                    }
                } else if (user != null) {
                    view.showToast(user.getError_reason());
                }
                view.onItemChanged(position);
            }
        });
    }
}
