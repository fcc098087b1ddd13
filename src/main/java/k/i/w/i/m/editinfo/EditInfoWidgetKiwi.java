/*
 * Profile-editing screen that lists editable entries in a RecyclerView and sends each tap to an
 * editor page, a wheel picker or the presenter. Results come back through onActivityResult or
 * picker listeners. Each one writes the value into the current item's content and into the
 * presenter's form data under the item key, updates the completion score with markScoreDone or
 * changeScore, and then refreshes that row. The back key goes through confirmExit, which either
 * finishes or shows a GeneralDialog whose "save_info" confirm calls submitEdit. The submitting
 * flag blocks repeat saves until requestDataFinish clears it.
 */
package k.i.w.i.m.editinfo;

import listener.ConfirmDialogListener;

import app.image.BasePresenter;

import app.analytics.ApiFacade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.app.activity.BaseWidget;
import com.app.dialog.AvatarTipDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.util.KiwiAddressPicker;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.views.WLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import app.editinfo.AbilitiesView;
import app.editinfo.EditInfoAdapter;
import app.editinfo.EditInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditInfoWidgetKiwi extends BaseWidget implements AbilitiesView {


    /**
     * Created in onAfterCreate and null before it, which is why onPause and onResume check it
     * before use.
     */
    public EditInfoAdapter adapter;
    public RecyclerView recyclerView;
    public EditInfoPresenter presenter;
    /**
     * Filled by showTips with HTML text and hidden when that text is empty.
     */
    public TextView completePercentView;
    /**
     * Set by submitEdit and cleared only in requestDataFinish, so submitEdit does nothing while a
     * save is in flight.
     */
    public boolean submitting = false;
    /**
     * Set just before the cover-video page opens; onResume uses it once to redraw the whole list
     * and then clears it.
     */
    public boolean needRefresh = false;
    /**
     * Confirming the avatar tip dialog opens the avatar picker.
     */
    public ConfirmDialogListener avatarTipListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            pickAvatar();
        }
    };


    public void pickAvatar() {
        PictureSelectUtil.selectAvatar();
    }

    @Override
    public void addViewAction() {
    }

    @Override
    public void onCreateContent() {
        // Only finds the views and sets the layout manager here; the adapter is attached later, in
        // onAfterCreate, after the presenter has the user.
        loadLayout(R.layout.widget_editinfo_kiwi);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        completePercentView = findViewById(R.id.tv_complete_percent);
    }

    public EditInfoWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditInfoWidgetKiwi(Context context, AttributeSet attrs, int dStyle) {
        super(context, attrs, dStyle);
    }

    public EditInfoWidgetKiwi(Context context) {
        super(context);
    }

    /**
     * Every branch reads the presenter's current item, so nothing is done without one. Each
     * matching branch except request 27 falls through to the single row refresh at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter.getCurrentItem() == null) {
            return;
        }
        // Request 18 returns a comma-separated string: "a,b" becomes the tags ["a","b"], and an
        // empty string gives an empty list, which sets the score to 0.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            String strcc = data.getStringExtra("str");
            String[] arrcc;
            List<String> tags = new ArrayList<>();
            if (!TextUtils.isEmpty(strcc)) {
                arrcc = strcc.split(",");
                tags.addAll(Arrays.asList(arrcc));
            }
            // Only an item that has tag data is updated; for any other item just the row refresh
            // runs.
            if (presenter.getCurrentItem().getTagData() != null) {
                presenter.getCurrentItem().getTagData().setList(tags);
                this.presenter.getFormData().put(presenter.getCurrentItem().getKey(), strcc.trim());
                if (tags.size() == 0) {
                    presenter.changeScore(this.presenter.getCurrentItem().getKey(), 0);
                } else {
                    presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            // Request 19 always sets the item text, but writes the form data and the score only
            // when the item has a key.
            String str = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(str);
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), str);
                presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            String str = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(str);
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), str);
                presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
                // For request 16 an empty result resets the score to zero; otherwise the item is
                // marked done.
                if (TextUtils.isEmpty(str)) {
                    presenter.changeScore(this.presenter.getCurrentItem().getKey(), 0);
                } else {
                    presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            String str = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(str);
            // For request 17 the form entry is written only when the new value differs from the
            // form's current nickname, so returning the same name leaves the form data unchanged.
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey())
                    && !TextUtils.equals(str, this.presenter.formData().getNickname())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), str);
                presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            // Request 15 carries the picture selection. Every selected media overwrites the same
            // current item, so with several picks the last one wins.
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);

            for (LocalMedia media : selectList) {
                String path = media.getPath();
                //如果用户裁剪过就把裁剪图展示在UI即可，如果没裁剪就原图展示，但是传给服务器的依然是原图
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    path = media.getCutPath();
                }
                MLog.i("marlo","图片路径:"+path);
                MLog.i("marlo","原图路径:"+media.getPath());
                this.presenter.getCurrentItem().setContent(path);
                // The uncropped path is stored separately under "avatar_original_oss_url", while
                // the item key gets the path that is shown.
                if (!TextUtils.isEmpty(media.getPath())) {
                    this.presenter.getFormData().put("avatar_original_oss_url", media.getPath());
                }
                // An exception while storing one media is only printed, so the loop goes on with
                // the next one.
                try {
                    this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), path);
                    presenter.markScoreDone(this.presenter.getCurrentItem().getKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 27) {
            // Request 27 reloads the user and then, 50 ms later, sets the "albums" score to the
            // album list size and refreshes the row. The early return skips the synchronous
            // refresh below, because the data only arrives in the callback.
            ApiFacade.getWishApi().fetchDefaultUser(new RequestDataCallback<User>() {
                @Override
                public void dataCallback(User user) {
                    if (null != user) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                List infoPhoto = presenter.getAlbumList();
                                MLog.d("tevin", "size " + infoPhoto.size());
                                if (infoPhoto.size() == 0) {
                                    presenter.changeScore("albums", 0);
                                } else {
                                    presenter.changeScore("albums", infoPhoto.size());
                                }
                                adapter.notifyItemChanged(presenter.getPosition());
                            }
                        }, 50L);

                    }

                }
            });

            return;
        }
        adapter.notifyItemChanged(presenter.getPosition());
    }


    /**
     * Shared by every dialog built in showConfirmDialog; type is the tag passed there. Only a
     * "save_info" confirm saves; a confirm on any other tag does nothing here.
     */
    public GeneralDialog.ButtonListener confirmDialogListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String type, String content) {
            if (TextUtils.equals(type, "save_info")) {
                submitEdit();
            }
        }

        // The negative button leaves without saving; for "redpaket_info" it is labelled "放弃".
        @Override
        public void onNegative(String type) {
            finish();
        }

        @Override
        public void onDismiss(String type) {
            DialogUtils.showSuccess(this, type);
        }
    };


    /**
     * Resets the presenter position and then shows the tip dialog; its confirm reaches pickAvatar
     * through avatarTipListener.
     */
    public final void showAvatarTip() {
        presenter.resetPosition();
        AvatarTipDialog avatarTipDialog = new AvatarTipDialog(mActivity);
        avatarTipDialog.setListener(avatarTipListener);
        avatarTipDialog.show();
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        try {
            // The widget param must be a User. A failed cast or an exception in showUser finishes
            // the widget, but setup below still runs.
            final User user = (User) getParam();
            presenter.showUser(user);
        } catch (Exception e) {
            finish();
        }
        adapter = new EditInfoAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadProfile();
        // Auto-scroll happens only when the stored option is true and the presenter reports a
        // section start above 0.
        Boolean isAvatar = (Boolean) presenter.getAppController().getObjectOption("AutoScroolPosition", true);
        if (null != isAvatar && isAvatar && presenter.getSectionStart() > 0) {
            recyclerView.scrollToPosition(presenter.getSectionStart());
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first request and reused, so every handler shares one presenter and its form
        // data.
        if (presenter == null) {
            presenter = new EditInfoPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onLoadFinished() {
        if (mActivity != null) {
            mActivity.setResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; confirmExit decides whether to leave, prompt or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openOptionEditor(int position, EditInfoB info) {
        // The entry and the current profile are handed to the tag page through app storage under
        // temporary keys, not through intent extras.
        presenter.getAppController().putStorage("edit_info_tmp", info);
        presenter.getAppController().putStorage("edituser_option_tmp", presenter.getProfile());
        presenter.getRouter().openTag();
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            // Releases the adapter's audio player before the base pause, so playback does not
            // continue off-screen.
            adapter.releaseAudioPlayer();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "type" of "avatar" triggers an avatar submit after a 300 ms delay.
        String type = (String) presenter.getAppController().getObjectOption("type", true);
        if (TextUtils.equals("avatar", type)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.submitAvatar();
                }
            }, 300L);
        }
        if (null != adapter && needRefresh) {
            needRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on entry type. Type 3 opens the nickname, monologue or occupation page, the
     * hometown address picker, or else a single picker. Type 4 opens the option editor, 5 submits
     * the avatar, 2 opens audio tags, 6 opens the album and 7 opens the cover video. Any other
     * type is ignored.
     */
    @Override
    public void onStatusChanged(int position) {
        EditInfoB info = presenter.getItem(position);
        if (info == null) {
            return;
        }
        if (info.getType() == 3) {
            if (info.isNickName()) {
                presenter.getRouter().openNickName(presenter.getProfile(), info.getContent());
                return;
            } else if (info.isMonologue()) {
                presenter.getRouter().openMonologue(info.getContent());
                return;
            } else if (info.isOccupation()) {
                // The occupation page reads the profile from storage under this key.
                presenter.getAppController().putStorage("edituser_occupation_tmp", presenter.getProfile());
                presenter.getRouter().openOccupation();
                return;
            } else if (info.isHomeTown()) {
                pickHometown(position, info);
            } else {
                showSinglePicker(position, info);
            }
        } else if (info.getType() == 4) {
            openOptionEditor(position, info);
        } else if (info.getType() == 5) {
            presenter.submitAvatar();
        } else if (info.getType() == 2) {
            // audio status 0 means it cannot be edited right now
            if (presenter.formData().getAudio_status() == 0) {
                return;
            }
            presenter.getRouter().openAudioTag();
        } else if (info.getType() == 6) {
            presenter.getRouter().openAlbumPage();
        } else if (info.getType() == 7) {
            // A cover status of 0 shows a toast and keeps the page closed; only the other path
            // sets needRefresh.
            if (presenter.formData().getCover_status() == 0) {
                showToast("封面视频审核中");
            } else {
                needRefresh = true;
                presenter.getRouter().openCoverVideo();
            }
        }
    }


    /**
     * Synchronized together with the flag, so concurrent or repeated calls start only one save.
     * With an avatar present, the OSS upload starts and saveProfile is not called from here.
     */
    public synchronized void submitEdit() {
        if (submitting) {
            return;
        }
        submitting = true;
        showProgress();
        if (presenter.hasAvatar()) {
            presenter.uploadAvatarToOss();
            return;
        }
        presenter.saveProfile();
    }

    public final void pickHometown(final int position, final EditInfoB info) {
        final UserOptionP profile = presenter.getProfile();
        // Without a loaded profile there is nothing to preselect, so no picker is shown.
        if (profile == null) {
            return;
        }
        KiwiAddressPicker picker = new KiwiAddressPicker(getActivity(), profile.getHometown());
        picker.setLineSpaceMultiplier(3f);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff0071fb);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The address is built as province, a space, then city, and trimmed. For example,
                // province "A" with city "B" gives "A B", and city "B" alone gives "B". A missing
                // city clears home_city_name, while a missing province leaves home_province_name
                // as it was.
                String address = "";
                if (province != null) {
                    address = address + province.getName();
                    presenter.getFormData().put("home_province_name", province.getName());
                }
                if (city != null) {
                    address = address + " " + city.getName();
                    presenter.getFormData().put("home_city_name", city.getName());
                } else {
                    presenter.getFormData().put("home_city_name", "");
                }
                info.setContent(address.trim());
                adapter.notifyItemChanged(position);
                presenter.markScoreDone(info.getKey());

            }
        });
        picker.show();
    }


    /**
     * Looks up the item content first and falls back to its default value. It returns -1 when the
     * chosen text is not in the list, and 0 when both are empty.
     */
    public int indexOfValue(List<String> list, EditInfoB info) {
        if (!TextUtils.isEmpty(info.getContent())) {
            return list.indexOf(info.getContent());
        } else if (!TextUtils.isEmpty(info.getDefaultValue())) {
            return list.indexOf(info.getDefaultValue());
        }
        return 0;
    }

    public void showSinglePicker(final int position, final EditInfoB info) {
        if (!info.canSelect()) {
            return;
        }
        // The options come from the item key; the picker is skipped when there are none.
        final List<String> list = presenter.getListByName(info.getKey());
        if (list == null || list.isEmpty()) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<String>(mActivity, list);
        int index = indexOfValue(list, info);
        // A value not found in the list (-1) falls back to the first option.
        if (index != -1) {
            picker.setSelectedIndex(index);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setLineSpaceMultiplier(3f);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff0071fb);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        WheelView.DividerConfig divider = new WheelView.DividerConfig();
        divider.setThick(1f);
        divider.setColor(0xff999999);
        divider.setRatio(0f);
        picker.setDividerConfig(divider);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int pos, String str) {
                info.setContent(str);
                adapter.notifyItemChanged(position);
                // A picked value updates the shown row, the form data under the item key and the
                // score, in that order.
                presenter.getFormData().put(info.getKey(), str);
                presenter.markScoreDone(info.getKey());
            }
        });
        picker.show();
        // The submit button is styled only after show; any failure there is just logged, and the
        // picker stays open.
        try {
            picker.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } catch (Exception e) {
            MLog.e("e", "" + e);
        }
    }

    public void confirmExit() {
        // Without sub titles, an empty form or no changes finishes at once without asking.
        if (!hasSubTitle()) {
            if (presenter.getFormData().isEmpty() || !presenter.hasChanges()) {
                finish();
                return;
            }
        }
        User otherUser = getOtherUser();
        // When the presenter has an editing user, leaving never prompts.
        if (otherUser != null) {
            finish();
            return;
        }
        // With sub titles the dialog is tagged "redpaket_info"; otherwise it is tagged
        // "save_info", whose confirm saves.
        if (hasSubTitle()) {
            showConfirmDialog("红包未领取", getString(R.string.confirm_editinfo), "放弃", "继续编辑", "redpaket_info");
        } else {
            showConfirmDialog("", getString(R.string.confirm_saveinfo), "取消", "保存", "save_info");
        }
    }

    /**
     * True when any of the four sub titles (avatar, album, audio, base profile) is non-empty. It
     * also decides which exit dialog is shown.
     */
    public final boolean hasSubTitle() {
        return !TextUtils.isEmpty(presenter.formData().getSub_avatar_title()) || !TextUtils.isEmpty(presenter.formData().getSub_album_title())
                || !TextUtils.isEmpty(presenter.formData().getSub_audio_title())
                || !TextUtils.isEmpty(presenter.formData().getSub_base_profile_title());
    }

    public void showConfirmDialog(final String title, final String message, final String cancel, final String confirmation, final String tags) {
        // The tags value becomes the type that confirmDialogListener receives. The title view is
        // shown only when a title is given.
        GeneralDialog gener = new GeneralDialog(getContext(), message, tags, confirmDialogListener);
        gener.setConfirmColor(getContext().getResources().getColor(R.color.main_button_bg_end));
        if (!TextUtils.isEmpty(title)) {
            gener.setTitle(title);
            gener.setViewVisibility(R.id.tv_title, VISIBLE);
        }
        gener.setCancelText(cancel);
        gener.setConfirmText(confirmation);
        gener.show();
    }

    @Override
    public void showTips(String percent) {
        if (completePercentView == null) {
            return;
        }
        if (!TextUtils.isEmpty(percent)) {
            // The percent text is parsed as HTML, so markup sent in it is rendered.
            completePercentView.setText(Html.fromHtml(percent));
            completePercentView.setVisibility(VISIBLE);
        } else {
            completePercentView.setVisibility(GONE);
        }
    }

    public User getOtherUser() {
        return presenter.getEditingUser();
    }

    /**
     * A successful abilities check shows the avatar tip, and a failed one shows the server's error
     * reason as a toast.
     */
    @Override
    public void showAbilities(AbilitiesP abilitiesP) {
        if (abilitiesP.isSuccess()) {
            showAvatarTip();
        } else {
            this.showToast(abilitiesP.getError_reason());
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Clearing the flag here lets the next submitEdit run once the request has completed.
        submitting = false;
    }
}
