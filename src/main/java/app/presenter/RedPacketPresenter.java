/*
 * Loads, grabs, sends and closes red packets for one RedPacket held as state. setRedPacket must
 * run before any request method, because all of them read scene, from, scene id or id from it. A
 * successful grab replaces the held packet with the server's copy, keeping the original id, so
 * later calls still use that id. Results go to RedPacketView through dedicated show and hide
 * methods.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.presenter.view.RedPacketView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;
import com.app.util.MLog;

public class RedPacketPresenter extends AppBasePresenter {

    public AppConfigApi service;
    public RedPacketView view;
    /**
     * Read by every request method; left null until setRedPacket is called.
     */
    public RedPacket redPacket;

    public RedPacketPresenter(RedPacketView view) {
        this.view = view;
        this.service = ApiFacade.getGiftApi();
        ApiFacade.getFamilyApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }

    public RedPacket getRedPacket() {
        return redPacket;
    }

    /**
     * A null reply is ignored. A reply that passes validation is shown as opened. One that fails
     * hides the packet.
     */
    public void loadPacket() {
        service.getRedPacketOptions(redPacket.getScene(), redPacket.getFrom(), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket object) {
                if (object != null) {
                    if (checkCallbackData(object, false)) {
                        view.showRedPacketOpened(object);
                    } else {
                        view.hideRedPacket();
                    }
                }
            }
        });
    }

    public void receivePacket() {
        // The id is sent as a decimal string, for example id 42 becomes "42".
        service.grabRedPacket(String.valueOf(redPacket.getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket object) {
                if (object != null) {
                    if (checkCallbackData(object, false)) {
                        // The grab reply may not carry the id, so the held one is copied onto it
                        // before it replaces redPacket. deletePacket then still closes the same
                        // packet.
                        object.setId(redPacket.getId());
                        redPacket = object;
                        view.showRedPacketGrabbed(object);
                    } else {
                        view.showRedPacketDetail(object);
                    }
                } else {
                    // A null reply still opens the detail view, with null as its argument.
                    view.showRedPacketDetail(object);
                }
            }

            @Override
            public void dataCallback(int status, RedPacket object) {
                // The inherited two-argument handling runs first. The status is then logged, and
                // status -1 also opens the detail view with null.
                super.dataCallback(status, object);
                MLog.e("RedPacketDialog", "RedPacketDialog status : " + status);
                if (status == -1) {
                    view.showRedPacketDetail(null);
                }
            }
        });
    }

    /**
     * Default 0. It is sent unchanged as part of every sendRedPacket request.
     */
    public int packetType = 0;

    public void setPacketType(int type) {
        packetType = type;
    }

    public void openPacket(int count, int sum, String message) {
        // sum is sent before count, the reverse of this method's parameter order. Both are turned
        // into decimal strings, so count 5 and sum 100 go out as "100" then "5".
        service.sendRedPacket(
                redPacket.getScene(),
                redPacket.getScene_id(),
                redPacket.getFrom(),
                String.valueOf(sum),
                String.valueOf(count),
                message, packetType,
                new RequestDataCallback<RedPacket>() {
                    @Override
                    public void dataCallback(RedPacket object) {
                        if (object != null) {
                            if (checkCallbackData(object, false)) {
                                view.showRedPacketError(object);
                            }

                            // A non-null reply always shows its error reason, whether or not
                            // validation passed.
                            view.showToast(object.getError_reason());
                        }

                        // Runs for every reply, including null.
                        view.showNoRedPacket();
                    }
                });

    }

    public void deletePacket() {
        // The reply is ignored; the view is not told whether the close succeeded.
        service.closeRedPacket(String.valueOf(redPacket.getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket object) {

            }
        });
    }
}
