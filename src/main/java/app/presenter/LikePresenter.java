/*
 * Sends like and favorite requests for the item a gallery-style view is showing, and reports
 * results back through ItemView. setTarget must be called first: likeAt and favoriteTarget do
 * nothing while target is null. likeAt routes on the target's name string to either a dynamic like
 * or an avatar like. The two favorite requests share ringCallback.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.presenter.view.ItemView;
import app.user.form.AlbumForm;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;

public class LikePresenter extends AppBasePresenter {
    public UserApi service;
    public ItemView view;
    /**
     * Shared by both branches of favoriteTarget. An error code of 0 counts as success and calls
     * showDone. Any other code shows the server's error reason.
     */
    public RequestDataCallback<Ring> ringCallback = new RequestDataCallback<Ring>() {
        @Override
        public void dataCallback(final Ring object) {
            if (!checkCallbackData(object, true)) {
                return;
            }

            if (object.getError_code() == 0) {
                view.showDone();
            } else {
                view.showToast(object.getError_reason());
            }
        }
    };

    /**
     * Its name field selects the like and favorite routes. Its albums list is indexed by the
     * position the view passes in.
     */
    public AlbumForm target;

    public LikePresenter(ItemView view) {
        this.view = view;
        this.service = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setTarget(AlbumForm target) {
        this.target = target;
    }

    /**
     * For "from_dynamic" the target's own id is liked whatever the position. For "from_album" the
     * Album at that position is inspected: an avatar goes to likeAvatar, anything else to
     * likeDynamic. Any other name sends nothing.
     */
    public void likeAt(final int position) {
        if (target == null) return;

        try {
            if ("from_dynamic".equals(target.getName())) {

                likeDynamic(target.getId(), position);

            } else if ("from_album".equals(target.getName())) {
                if (((Album) target.getAlbums().get(position)).isAvatar()) {
                    likeAvatar(((Album) target.getAlbums().get(position)).getId(), position);
                } else {
                    likeDynamic(((Album) target.getAlbums().get(position)).getId(), position);
                }
            }
        } catch (Exception e) {
            // A bad position or a list element that is not an Album throws inside the try. The
            // exception is printed and no request is sent, so the view gets no callback.
            e.printStackTrace();
        }

    }

    public final void likeDynamic(String id, final int position) {
        // Passes target.getName() as the source, so target must be set even when this is called
        // directly. Success reports the reply's like_num for the given position.
        service.likeDynamic(id, target.getName(), new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(final Like object) {
                if (!checkCallbackData(object, false)) {
                    return;
                }

                if (object.isSuccess()) {
                    view.showItem(object.getLike_num(), position);
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public final void likeAvatar(String id, final int position) {
        // Likes a user with the fixed kind "avatar". Success reports avatar_like_num rather than
        // like_num, so the view gets the avatar's own count.
        service.likeUser(id, "avatar", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(final Like object) {
                if (!checkCallbackData(object, false)) {
                    return;
                }

                if (object.isSuccess()) {
                    view.showItem(object.getAvatar_like_num(), position);
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public void favoriteTarget() {
        if (target == null) return;

        // "from_dynamic" asks for the ring of type "feed" using both user id and item id.
        // "from_album" asks only by user id with kind "album". Other names send nothing.
        if ("from_dynamic".equals(target.getName())) {
            service.fetchRingByType("feed", target.getUserId(), target.getId(), ringCallback);

        } else if ("from_album".equals(target.getName())) {
            service.fetchRingList("album", target.getUserId(), ringCallback);

        }
    }
}
