/*
 * A fragment for a user's profile data sections; taps on each section go through one shared click
 * listener. The listener does nothing until `user` is set. It chooses a route by the tapped view's
 * id and by `isSelf`: your own profile leads to editing and verification, and another user's
 * profile leads to their detail, live room or noble page. `getPresenter` creates the presenter and
 * `pageState` on first use and returns the same presenter after that. `onCreateContent` sets the
 * layout.
 */
package k.i.w.i.m.userdata;

import click.NormalClickListener;

import app.image.ImagePresenter;
import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.form.UserForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;
import com.bravatro.kiwi.view.TagGroup;

import java.util.ArrayList;
import java.util.List;

import app.chat.view.ChatViewUtils;

import k.i.w.i.m.live.dialog.LivePrepareDialogKiwi;

import app.userdetail.R;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

public class UserDataFragmentKiwi extends BaseFragment implements BaseListView {
    /**
     * True when the profile belongs to the viewer; it decides between the edit page and the
     * user-detail page, blocks the live-room jump, and allows the verification route.
     */
    public boolean isSelf;
    public BaseListPresenter presenter;
    public User user;
    public LivePrepareDialogKiwi livePrepareDialog;
    public ImagePresenter pageState;



    @Override
    public void addViewAction() {
        super.addViewAction();
        // Every listed id shares `clickListener`, which tells the taps apart by view id, so a new
        // tappable section needs both a registration here and a branch there.
        setViewClickListener(R.id.rl_personal_info, clickListener);
        setViewClickListener(R.id.rl_personal_tag, clickListener);
        setViewClickListener(R.id.rl_hobbies, clickListener);
        setViewClickListener(R.id.rl_live, clickListener);
        setViewClickListener(R.id.rl_authentication, clickListener);
        setViewClickListener(R.id.rl_noble, clickListener);
        setViewClickListener(R.id.tv_copy_uid, clickListener);
        setViewClickListener(R.id.rl_family, clickListener);
        setViewClickListener(R.id.view_medal_top_click, clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // Taps that arrive before `user` is assigned are ignored, which keeps every branch
            // below from dereferencing a null user.
            if (user == null) {
                return;
            }
            if (id == R.id.rl_personal_info || id == R.id.rl_personal_tag || id == R.id.rl_hobbies) {
                if (isSelf) {
                    presenter.getRouter().openEditInfo();
                } else {
                    if (id == R.id.rl_personal_tag || id == R.id.rl_hobbies) {
                        // Only for the tag and hobbies rows on someone else's profile, this flag
                        // is stored before the detail page opens; the personal-info row opens the
                        // same page without it.
                        presenter.getAppController().putStorage("AutoScroolPosition", true);
                    }
                    presenter.getRouter().openUserDetail(user.getId());
                }
            } else if (id == R.id.rl_live) {
                // Your own profile never opens a live room from here; for another user, the user
                // is turned into a single Room and the router opens a live room with a one-item
                // list.
                if (isSelf) {
                    return;
                }
                if (!isSelf) {
                    List<Room> rooms = new ArrayList<>();
                    rooms.add(user.toRoom());
                    LiveRoomP roomP = new LiveRoomP();
                    roomP.setRooms(rooms);
                    presenter.getRouter().openLiveRoom(roomP);
                    return;
                }
                if (livePrepareDialog != null) {
                    livePrepareDialog.close();
                    livePrepareDialog = null;
                }
                livePrepareDialog = new LivePrepareDialogKiwi(getContext());
                livePrepareDialog.show();
            } else if (id == R.id.rl_authentication) {
                if (isSelf) {
                    // The verification page opens only for your own profile, and only when the
                    // status is -1 or 2; other statuses make the tap a no-op.
                    if (user.getReal_person_status() == -1|| user.getReal_person_status() == 2) {
                        presenter.getRouter().toRealPersonAuth();
                    }
                }
            } else if (id == R.id.rl_noble) {
                // Your own profile always opens the fixed my-noble route; another user's noble
                // page opens only when that user has a non-empty noble URL.
                if (isSelf) {
                    presenter.getRouter().openUrl("url://m/users/my_noble");
                } else {
                    if (!TextUtils.isEmpty(user.getNoble_client_url())) {
                        presenter.getRouter().openUrl(user.getNoble_client_url());
                    }
                }
            } else if (id == R.id.tv_copy_uid) {
                // The numeric id is turned into a string before it is copied, and the toast
                // confirms the copy.
                ChatViewUtils.copyToClipboard(user.getId() + "");
                showToast(R.string.copy_success);
            } else if (id == R.id.rl_family) {
                //跳转家族
                if(user.getFamily()!=null) {
                    // The family id is passed to the router as a string.
                    presenter.getRouter().openFamilyDetail(String.valueOf(user.getFamily().getId()));
                }
            }
            else if(v.getId() == R.id.view_medal_top_click){
                // The medal wall gets a `UserForm` holding the user's id, sex, nickname and avatar
                // URL.
                UserForm form = new UserForm();
                form.setUserid(user.getId());
                form.setSex(user.getSex());
                form.setNickName(user.getNickname());
                form.setAvatar_url(user.getAvatar_url());

                presenter.getRouter().openMedalWall(form);
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // The presenter and `pageState` are built only on first call, so repeated calls return the
        // same presenter instance.
        if(presenter == null){
            presenter = new BaseListPresenter(this);
        }
        if(pageState==null){
            pageState=new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before any `findViewById` call below, since those ids resolve
        // inside this layout.
        setContentView(R.layout.fragment_user_data_kiwi);
        TextView tvFamilyName = findViewById(R.id.tv_family_name);
        TagGroup tagGroup = findViewById(R.id.personal_info_tags);
        TagGroup hobbiesGroup = findViewById(R.id.tag_hobbies);
        RecyclerView giftList = findViewById(R.id.gift_recyclerview);
        SVGAImageView svg_live_status = findViewById(R.id.svga_live_status);
        LevelView familyLevel = findViewById(R.id.iv_family_level);
        AutoSvgaImageView headTag = findViewById(R.id.svga_tag);

        SVGAImageView ivUid = findViewById(R.id.svga_uid_tag);
        ImageView ivStatus = findViewById(R.id.iv_voice_room_status);
        RecyclerView mRvMedal = findViewById(R.id.rv_medal);
    }

}
