/*
 * Holds the state of a family's member list and sends family API requests, reporting results to a
 * FamilyView. initFamily has to run first to set the family and the mode. refresh and loadMore
 * then fetch members in owner mode or visitors in tourist mode through one shared callback that
 * appends each page to members. pagedFamily carries the paging state between requests: refresh
 * clears its member list, and the callback takes that as the sign to empty members before
 * appending the first page. Member actions take an index into members, call the API, and on
 * success update that entry in place.
 */
package app.family;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberPresenter extends AppBasePresenter {
    protected static final int MODE_OWNER = 1;
    protected static final int MODE_TOURIST = 2;

    /**
     * Starts in owner mode until initFamily sets another mode.
     */
    public int mode = MODE_OWNER;
    public Family family;
    /**
     * Passed to every fetch together with the family id and replaced by each successful response,
     * so the next loadMore continues from the last page received.
     */
    public Family pagedFamily;
    /**
     * Accumulates members across pages; the adapter reads this list directly for counts and rows.
     */
    public List<User> members;
    public FamilyView view;
    public FamilyApi model;

    public FamilyMemberPresenter(FamilyView view) {
        this.view = view;
        members = new ArrayList<>();
        pagedFamily = new Family();
        model = ApiFacade.getFamilyApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public int getMode() {
        return mode;
    }

    public Family getPagedFamily() {
        return pagedFamily;
    }

    public Family getFamily() {
        return family;
    }

    public List<User> getMemberList() {
        return members;
    }

    /**
     * Returns null for a null list or any index outside 0 to size-1; with 5 members, index 5 or -1
     * both give null.
     */
    public User getMember(int memberIndex) {
        if (members == null
                || memberIndex < 0
                || memberIndex >= members.size()) {
            return null;
        }

        return members.get(memberIndex);
    }

    public void refresh() {
        // Does nothing until initFamily has supplied a family with a non-zero id.
        if (family == null || family.getId() == 0) {
            return;
        }

        // A null member list marks a fresh load, so the callback clears members before adding this
        // first page.
        pagedFamily.setMembers(null);
        view.showProgress();
        if (mode == MODE_OWNER) {
            model.fetchFamilyMembers(family.getId(), pagedFamily, familyCallback);
        } else if (mode == MODE_TOURIST) {
            model.fetchFamilyVisitors(family.getId(), pagedFamily, familyCallback);
        }
    }

    /**
     * Continues from the paging state in pagedFamily without clearing members.
     */
    public void loadMore() {
        if (pagedFamily.isLastPaged()) {
            // On the last page no request is sent, but requestDataFinish still runs after a short
            // delay so the view's loading state ends.
            finishLoadingDelayed();
            return;
        }

        if (mode == MODE_OWNER) {
            model.fetchFamilyMembers(family.getId(), pagedFamily, familyCallback);
        } else if (mode == MODE_TOURIST) {
            model.fetchFamilyVisitors(family.getId(), pagedFamily, familyCallback);
        }
    }

    public RequestDataCallback<Family> familyCallback = new RequestDataCallback<Family>(false, true) {
        @Override
        public void dataCallback(Family family) {
            view.requestDataFinish();
            // The parameter family shadows the field of the same name, so in this callback family
            // means the response.
            if (!checkCallbackData(family, true)) {
                return;
            }

            if (family.getError() == 0) {
                // pagedFamily here is still the field from before this response; a null member
                // list means refresh started this load.
                if (pagedFamily.getMembers() == null) {
                    members.clear();
                }
                pagedFamily = family;
                if (family.getMembers() != null) {
                    members.addAll(family.getMembers());
                }
                // Passes -1 instead of a row index, as every full-list update in this class does,
                // together with whether the list is now empty.
                view.refreshMembers(-1, members.isEmpty());
            } else {
                view.showToast(family.getError_reason());
            }
        }
    };

    public void removeMember(int memberIndex) {
        if (getMember(memberIndex) == null || family.getId() == 0) {
            return;
        }

        view.showProgress();
        // memberIndex is captured when the request is sent and checked again for range when the
        // reply arrives.
        model.kickFamilyMember(family.getId(), getMember(memberIndex).getId(), new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                view.requestDataFinish();
                if (!checkCallbackData(protocol, false)) {
                    return;
                }

                if (protocol.isSuccess()) {
                    if (getMember(memberIndex) != null) {
                        getMemberList().remove(memberIndex);
                        // Points pagedFamily's members at the live list, so they are non-null and
                        // the next page callback appends instead of clearing.
                        pagedFamily.setMembers(members);
                        view.refreshMembers(-1, members.isEmpty());
                    }
                    // The server's reason is shown as a toast on success as well as on failure.
                    view.showToast(protocol.getError_reason());
                } else {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public void setMemberRole(int memberIndex, int toRole) {
        if (getMember(memberIndex) == null || family.getId() == 0) {
            return;
        }

        view.showProgress();
        model.setFamilyElder(family.getId(), getMember(memberIndex).getId(), toRole,
                new RequestDataCallback<BaseProtocol>(this) {
                    @Override
                    public void dataCallback(BaseProtocol protocol) {
                        view.requestDataFinish();
                        if (!checkCallbackData(protocol, false)) {
                            return;
                        }

                        if (protocol.isSuccess()) {
                            if (getMember(memberIndex) != null) {
                                // toRole 0 stores role 3 with its matching label; any other value
                                // stores role 2 with the other label, so passing 5 also gives role
                                // 2.
                                getMember(memberIndex).setRole(toRole == 0 ? 3 : 2);
                                getMember(memberIndex).setRole_text(toRole == 0 ? "成员" : "长老");
                                // Refreshes only the changed row, passing its index instead of -1.
                                view.refreshMembers(memberIndex, members.isEmpty());
                            }
                        } else {
                            view.showToast(protocol.getError_reason());
                        }
                    }
                });
    }

    public void forbidMember(int memberIndex) {
        if (getMember(memberIndex) == null || family.getId() == 0) {
            return;
        }

        view.showProgress();
        model.forbidFamilyMember(family.getId(), getMember(memberIndex).getId(), new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                view.requestDataFinish();
                if (!checkCallbackData(protocol, false)) {
                    return;
                }

                if (protocol.isSuccess()) {
                    if (getMember(memberIndex) != null) {
                        // Only the local flag changes; refreshMembers is not called, so the list
                        // is not redrawn.
                        getMember(memberIndex).setForbidden(true);
                    }
                    view.showToast(protocol.getError_reason());
                } else {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public void unforbidMember(int memberIndex) {
        if (getMember(memberIndex) == null || family.getId() == 0) {
            return;
        }

        view.showProgress();
        model.permitFamilyMember(family.getId(), getMember(memberIndex).getId(), new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                view.requestDataFinish();
                if (!checkCallbackData(protocol, false)) {
                    return;
                }

                if (protocol.isSuccess()) {
                    if (getMember(memberIndex) != null) {
                        getMember(memberIndex).setForbidden(false);
                    }
                }

                // Shown for any response that passes checkCallbackData, successful or not.
                view.showToast(protocol.getError_reason());
            }
        });
    }

    public void transferLeader(int memberIndex) {
        if (getMember(memberIndex) == null || family.getId() == 0) {
            return;
        }

        view.showProgress();
        model.transferFamily(family.getId(), getMember(memberIndex).getId(), new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                view.requestDataFinish();
                if (!checkCallbackData(protocol, false)) {
                    return;
                }

                if (protocol.isSuccess()) {
                    // Only a successful transfer tells the view; the toast below goes through
                    // runtime data rather than the view in either case.
                    view.onLeaderTransferred();
                }

                getRuntimeData().showToast(protocol.getError_reason());
            }
        });
    }

    /**
     * Reached only outside tourist mode, because the adapter handles tourist clicks itself.
     */
    public void onMemberClick(int memberIndex) {
        view.showMemberDialog(memberIndex);
    }

    public void finishLoadingDelayed() {
        // A Handler built with no arguments binds to the calling thread's Looper and throws if
        // that thread has none, so this must run on a Looper thread; the callback fires after 200
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200L);
    }

    /**
     * Stores state only and starts no request, so refresh has to follow; mode should be MODE_OWNER
     * or MODE_TOURIST.
     */
    public void initFamily(int mode, Family family) {
        this.family = family;
        this.mode = mode;
    }
}
