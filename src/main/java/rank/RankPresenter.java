package rank;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.image.AppBasePresenter;
import app.presenter.PkEventType;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads who gave what to one side of a PK fight: the own room's side or the opponent's.
 */
public class RankPresenter extends AppBasePresenter {
    public RankView view;
    public LiveRoomApi roomApi;
    public PkEventType pkEventType;
    public LiveFight fight;
    public boolean myRank = true;
    public List<User> users = new ArrayList<>();

    public RankPresenter(RankView view) {
        this.view = view;
        roomApi = ApiFacade.getLiveRoomApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setPkEventType(PkEventType pkEventType) {
        this.pkEventType = pkEventType;
    }

    public void setFight(LiveFight fight, boolean myRank) {
        this.fight = fight;
        this.myRank = myRank;
    }

    public LiveFight getFight() {
        return fight;
    }

    public void setMyRank(boolean myRank) {
        this.myRank = myRank;
    }

    public boolean isMyRank() {
        return myRank;
    }

    /** The fight is in its PK phase (not yet punishing or over). */
    public boolean isInPk() {
        return pkEventType != null && pkEventType.getType() == PkEventType.STATE_PK;
    }

    /** The room of the side shown. */
    public String getRoomId() {
        if (fight == null) {
            return "";
        }
        return String.valueOf(myRank ? fight.getRoom_id() : fight.getOther_room_id());
    }

    /** How many users gave to the side shown. */
    public int getGiftCount() {
        return users.size();
    }

    /** Gifts count for a side only while the fight is on. */
    public boolean canSendGift() {
        return fight != null && isInPk();
    }

    public List<User> getUsers() {
        return users;
    }

    public void loadRanking() {
        users.clear();
        if (fight == null) {
            view.setEmptyVisible(true);
            return;
        }
        roomApi.fetchLiveFightRanking(getRoomId(), null, new RequestDataCallback<UserListP>(this) {
            @Override
            public void dataCallback(UserListP p) {
                if (checkCallbackData(p, true) && p.isErrorNone() && p.getUsers() != null) {
                    users.clear();
                    users.addAll(p.getUsers());
                }
                view.setEmptyVisible(users.isEmpty());
            }
        });
    }
}
