/*
 * Binds each pending applicant in the presenter's user list to a row, and picks which action
 * buttons appear from the room and the current user. Rows read users by position through the
 * presenter. One shared click listener reads the row index back from the button's tag and sends
 * accept, reject or cancel requests to that same presenter. Tag and nameplate images are loaded
 * either as SVGA animations or as static images, chosen by the tag's flag or by the URL's suffix.
 */
package lantaren.apply;

import android.text.TextUtils;
import android.view.View;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import com.module.lantaren.R;

public class ApplyUserAdapter extends BaseAdapter2<BaseViewHolder> {

    public ApplyUserPresenter presenter;
    public ImagePresenter imageLoader;

    public ApplyUserAdapter(ApplyUserPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder h, int position) {
        // getUserAt returns null for an index outside the list, so a row whose position went stale
        // after a reload is left unbound instead of throwing.
        User user = presenter.getUserAt(position);
        if (user == null) {
            return;
        }
        h.setText(R.id.tv_nickname, user.getNickname());
        h.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        ((LevelView) h.findView(R.id.lv_user_level)).setLevel(user.getFortune_level_info());
        h.setVisible(R.id.tv_is_visitor, user.isIs_visitor());
        h.setVisible(R.id.iv_auth, user.isRealAuthPerson());

        // Button visibility is set only when a room is known; with a null room the buttons keep
        // whatever state the recycled view last had.
        FamilyLantaRenP room = presenter.getRoom();
        if (room != null) {
            // A manager sees accept and reject on every row; otherwise only the row whose id
            // matches presenter.getUser2() shows cancel, and all other rows show no buttons.
            if (room.isManager()) {
                h.setVisible(R.id.tv_accept, true);
                h.setVisible(R.id.tv_reject, true);
                h.setVisible(R.id.tv_cancel_apply, false);
            } else if (user.getId() == presenter.getUser2().getId()) {
                h.setVisible(R.id.tv_accept, false);
                h.setVisible(R.id.tv_reject, false);
                h.setVisible(R.id.tv_cancel_apply, true);
            } else {
                h.setVisible(R.id.tv_accept, false);
                h.setVisible(R.id.tv_reject, false);
                h.setVisible(R.id.tv_cancel_apply, false);
            }
        }

        // The click handler reads the index back with v.getTag(v.getId()), so each button's
        // position must be stored as an Integer under that button's own id, and it is refreshed on
        // every bind.
        h.setTaggedClickListener(R.id.tv_accept, clickListener, position);
        h.setTaggedClickListener(R.id.tv_reject, clickListener, position);
        h.setTaggedClickListener(R.id.tv_cancel_apply, clickListener, position);
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            h.setVisible(R.id.iv_noble, false);
        } else {
            h.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
            h.setVisible(R.id.iv_noble, true);
        }
        TagInfo info = user.getTag();
        AutoSvgaImageView svga = (AutoSvgaImageView) h.findView(R.id.svga_tag);
        // The tag view starts invisible on every bind and becomes visible only when the user has a
        // tag and the view exists, so a recycled row never keeps an earlier user's tag.
        h.setVisibility(R.id.svga_tag, View.INVISIBLE);
        if (info != null) {
            if (svga != null) {
                h.setVisible(R.id.svga_tag, true);
                if (info.isSvga()) {
                    svga.loadUrl(info.getTag_url());
                } else {
                    imageLoader.displayImageAsync(info.getTag_url(), svga);
                }
            }
        }
        SVGAImageView vNameplate = (SVGAImageView) h.findView(R.id.svga_nameplate_tag);
        loadNameplate(vNameplate, user.getNameplate_url());

    }


    @Override
    public int getItemCount() {
        return presenter.getUserList().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_voice_room_apply_user;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The index comes from the tag set in bindItem and is checked again through getUserAt,
            // because the list can change between binding and clicking.
            int index = (Integer) v.getTag(v.getId());
            if (v.getId() == R.id.tv_accept) {
                if (presenter.getUserAt(index) != null) {
                    // The accept button sends agree flag 1 and the reject button sends 0, both for
                    // the applicant's id.
                    presenter.auditApply(presenter.getUserAt(index).getId(), 1);
                }
            } else if (v.getId() == R.id.tv_reject) {
                if (presenter.getUserAt(index) != null) {
                    presenter.auditApply(presenter.getUserAt(index).getId(), 0);
                }
            } else if (v.getId() == R.id.tv_cancel_apply) {
                // Cancel needs no index, since cancelApply sends only the room id.
                presenter.cancelApply();
            }
        }
    };

    /**
     * A null view is ignored. An empty URL hides the view, and a URL containing .svga is played as
     * an animation. Any other URL stops the view's animation and then loads a static image into
     * the same view.
     */
    public final void loadNameplate(SVGAImageView view, String nameplate_url) {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(nameplate_url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

            if (nameplate_url.contains(".svga")) {
                view.loadSource(nameplate_url);
            } else {
                // Stopping first keeps an animation left from a recycled row from running under
                // the static image.
                view.stop();
                imageLoader.displayImageAsync(nameplate_url, view);
            }
        }
    }
}
