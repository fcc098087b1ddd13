/*
 * Edits a user's profile as a list of EditInfoB rows in a RecyclerView, with EditInfoPresenter
 * holding the rows, the form data, per-field scores and routing. A row tap reaches setStatus,
 * which picks a handler by item type: a nickname dialog, a wheel or address picker, a routed
 * editor page, or the avatar tip dialog. Every handler writes the new value into the item and into
 * the presenter's form data, marks the field complete or resets its score, and redraws the row;
 * routed pages report back through onActivityResult. The back key goes through handleBackPressed,
 * which may ask to save, and saving runs through submitChanges, guarded by isFinishing until
 * requestDataFinish. onAfterCreate needs recyclerView from onCreateContent and the presenter made
 * by getPresenter.
 */
package bear.editinfo.auth.editinfo;

import app.analytics.ApiFacade;
import app.editinfo.adapter.EditInfoAdapter;
import app.editinfo.adapter.EditInfoPresenter;
import app.editinfo.adapter.EditInfoView;
import app.image.BasePresenter;

import listener.ConfirmDialogListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bear.editinfo.auth.R;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.app.activity.BaseWidget;
import com.app.dialog.ActionHelper;
import com.app.dialog.AvatarTipDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.EditNicknameDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.User;
import com.app.util.KiwiAddressPicker;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.views.WLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditInfoWidgetAuthBear extends BaseWidget implements EditInfoView {
    public RecyclerView recyclerView;
    public EditInfoAdapter adapter;
    public EditInfoPresenter presenter;
    /**
     * Hidden by showMessage.
     */
    public TextView completePercentView;
    // Guards against submitting twice while a request is running
    public boolean isFinishing = false;
    /**
     * Set when the cover video page is opened from setStatus; onResume clears it and redraws the
     * whole list once.
     */
    public boolean needRefresh0701 = false;
    /**
     * Always sets the current item's text, but records it in form data, marks the field complete
     * and redraws the row only when the item has a key and the nickname differs from formData()'s
     * nickname.
     */
    public EditNicknameDialog.NicknameCallback nicknameCallback = new EditNicknameDialog.NicknameCallback() {
        @Override
        public void onConfirm(String nickname) {
            EditInfoWidgetAuthBear.this.presenter.getCurrentItem().setContent(nickname);
            if (!TextUtils.isEmpty(EditInfoWidgetAuthBear.this.presenter.getCurrentItem().getKey()) && !TextUtils.equals(nickname, EditInfoWidgetAuthBear.this.presenter.formData().getNickname())) {
                EditInfoWidgetAuthBear.this.presenter.getFormData().put(EditInfoWidgetAuthBear.this.presenter.getCurrentItem().getKey(), nickname);
                EditInfoWidgetAuthBear.this.presenter.completeField(EditInfoWidgetAuthBear.this.presenter.getCurrentItem().getKey());
                EditInfoWidgetAuthBear.this.adapter.notifyItemChanged(EditInfoWidgetAuthBear.this.presenter.getPosition());
            }
        }

        @Override
        public void onDismissed(String arg) {
            ActionHelper.handle(this, arg);
        }
    };
    /**
     * Confirming the avatar tip dialog opens avatar selection.
     */
    public ConfirmDialogListener avatartipListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            selectAvatar();
        }
    };
    /**
     * Shared by every dialog made in showConfirmDialog; the type string passed there decides what
     * confirm does.
     */
    public GeneralDialog.ButtonListener dialogListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String type, String tag) {
            // Only the "save_info" dialog submits; confirming "redpaket_info" ("继续编辑") does
            // nothing, so the user stays on the page.
            if (TextUtils.equals(type, "save_info")) {
                submitChanges();
            }
        }

        @Override
        public void onNegative(String tag) {
            // Every dialog's negative button (the sub-title dialog's "放弃") closes without saving.
            finish();
        }

        @Override
        public void onDismiss(String tag) {
            DialogUtils.showSuccess(this, tag);
        }
    };

    /**
     * The branch of onActivityResult that parses PictureSelectUtil results is request code 15.
     */
    public void selectAvatar() {
        PictureSelectUtil.selectAvatar();
    }

    public EditInfoWidgetAuthBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditInfoWidgetAuthBear(Context context) {
        super(context);

    }

    public EditInfoWidgetAuthBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the app controller's "type" option; when it is "avatar", the avatar tip dialog is
        // shown 300 ms later via postDelayed.
        String tag = (String) presenter.getAppController().getObjectOption("type", true);
        if (TextUtils.equals("avatar", tag)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAvatar();
                }
            }, 300);
        }
        // Consumes the flag set when the cover video page was opened, so the list is redrawn only
        // once per visit.
        if (this.adapter != null && this.needRefresh0701) {
            this.needRefresh0701 = false;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addViewAction() {

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A param that is not a User makes the cast throw; finish() is then requested, but the
        // method still goes on to build the adapter.
        try {
            User param = (User) getParam();
            presenter.setUser(param);
        } catch (Exception e) {
            finish();
        }
        this.adapter = new EditInfoAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        // Loads the option lists that showSinglePicker, showAddressPicker and openTempEditor read
        // from the presenter.
        this.presenter.loadUserOption();
        // Scrolls only when the option is Boolean true and the tag section starts past row 0.
        Boolean enable = (Boolean) presenter.getAppController().getObjectOption("AutoScroolPosition", true);
        if (enable != null && enable && this.presenter.getTagStartIndex() > 0) {
            this.recyclerView.scrollToPosition(presenter.getTagStartIndex());
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_editinfo_auth);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        this.completePercentView = findViewById(R.id.tv_complete_percent);
    }

    /**
     * Clears the presenter's position before showing the avatar tip dialog.
     */
    public void refreshAvatar() {
        presenter.resetPosition();
        AvatarTipDialog dialog = new AvatarTipDialog(mActivity);
        dialog.setListener(this.avatartipListener);
        dialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored; only the completion percent label is hidden.
        completePercentView.setVisibility(View.GONE);
    }

    /**
     * Stores the item and the user options under "edit_info_tmp" and "edituser_option_tmp" so the
     * tag page can read them, then routes to it.
     */
    public void openTempEditor(int pos, EditInfoB item) {
        this.presenter.getAppController().putStorage("edit_info_tmp", item);
        this.presenter.getAppController().putStorage("edituser_option_tmp", this.presenter.getUserOption());
        this.presenter.getRouter().openTag();
    }

    /**
     * A non-null result makes handleBackPressed close without asking to save.
     */
    public User getOtherUser() {
        return presenter.getUser5();
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily, once, with this widget as its view; later calls return the same
        // presenter.
        if (presenter == null) {
            this.presenter = new EditInfoPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void refresh() {
        // Sets the activity result only when an activity is attached.
        if (this.mActivity != null) {
            this.mActivity.setResult();
        }
    }

    /**
     * Synchronized with the isFinishing flag: a second call before requestDataFinish returns at
     * once, so a double tap on "保存" sends one request.
     */
    public synchronized void submitChanges() {
        if (isFinishing) {
            return;
        }
        isFinishing = true;
        showProgress();
        // A picked avatar is uploaded first, on the presenter's side; otherwise the form is
        // submitted directly.
        if (this.presenter.hasAvatar()) {
            this.presenter.uploadAvatar();
        } else {
            this.presenter.submitInfo();
        }
    }

    /**
     * Applies a result from a routed editor to the presenter's current item; without a current
     * item nothing happens. resultCode -1 is Activity.RESULT_OK. Each branch except 27 falls
     * through to redraw the current row at the end, as does any unmatched code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String brief;
        if (this.presenter.getCurrentItem() == null) {
            return;
        }
        // Tags come back as one comma-separated string, e.g. "a,b" gives ["a","b"]; an empty
        // string gives an empty list, and the field's score is reset to 0 instead of being marked
        // complete. Nothing is stored if the item has no tag data.
        if (requestCode == 18 && resultCode == -1) {
            String pData = data.getStringExtra("str");
            List<String> pDatas = new ArrayList();
            if (!TextUtils.isEmpty(pData)) {
                pDatas.addAll(Arrays.asList(pData.split(",")));
            }
            if (this.presenter.getCurrentItem().getTagData() != null) {
                this.presenter.getCurrentItem().getTagData().setList(pDatas);
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), pData.trim());
                if (pDatas.size() == 0) {
                    this.presenter.changeScore(this.presenter.getCurrentItem().getKey(), 0);
                } else {
                    this.presenter.completeField(this.presenter.getCurrentItem().getKey());
                }
            }
        } else if (resultCode == -1 && requestCode == 19) {
            brief = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(brief);
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), brief);
                this.presenter.completeField(this.presenter.getCurrentItem().getKey());
            }
        } else if (resultCode == -1 && requestCode == 16) {
            brief = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(brief);
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), brief);
                this.presenter.completeField(this.presenter.getCurrentItem().getKey());
                if (TextUtils.isEmpty(brief)) {
                    this.presenter.changeScore(presenter.getCurrentItem().getKey(), 0);
                } else {
                    this.presenter.completeField(this.presenter.getCurrentItem().getKey());
                }
            }
        } else if (resultCode == -1 && requestCode == 17) {
            String nickname = data.getStringExtra("str");
            this.presenter.getCurrentItem().setContent(nickname);
            if (!TextUtils.isEmpty(this.presenter.getCurrentItem().getKey()) && !TextUtils.equals(nickname, this.presenter.formData().getNickname())) {
                this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), nickname);
                this.presenter.completeField(this.presenter.getCurrentItem().getKey());
            }
        } else if (resultCode == -1 && requestCode == 15) {
            for (LocalMedia pictureModel : PictureSelectUtil.getSelectResult(data)) {
                brief = pictureModel.getPath();
                if (!TextUtils.isEmpty(pictureModel.getCutPath())) {
                    brief = pictureModel.getCutPath();
                }
                MLog.i("corvin", "图片路径:" + brief);
                MLog.i("corvin", "原图路径:" + pictureModel.getPath());
                this.presenter.getCurrentItem().setContent(brief);
                if (!TextUtils.isEmpty(pictureModel.getPath())) {
                    this.presenter.getFormData().put("avatar_original_oss_url", pictureModel.getPath());
                }
                // A failure while storing or scoring is only printed, so the loop goes on with the
                // next picture.
                try {
                    this.presenter.getFormData().put(this.presenter.getCurrentItem().getKey(), brief);
                    this.presenter.completeField(this.presenter.getCurrentItem().getKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == -1 && requestCode == 27) {
            // Reload the user, then update the album score shortly after
            ApiFacade.getWishApi().fetchDefaultUser(new RequestDataCallback<User>() {
                // Nothing happens for a null user. Otherwise, 50 ms later the album list is read
                // and the "albums" score set to its size, e.g. 3 albums give 3 and none gives 0,
                // then the row is redrawn.
                @Override
                public void dataCallback(User result) {
                    if (result != null) {
                        EditInfoWidgetAuthBear.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                List list = EditInfoWidgetAuthBear.this.presenter.getAlbums2();
                                MLog.d("talia", "size " + list.size());
                                if (list.size() == 0) {
                                    EditInfoWidgetAuthBear.this.presenter.changeScore("albums", 0);
                                } else {
                                    EditInfoWidgetAuthBear.this.presenter.changeScore("albums", list.size());
                                }
                                EditInfoWidgetAuthBear.this.adapter.notifyItemChanged(EditInfoWidgetAuthBear.this.presenter.getPosition());
                            }
                        }, 50);
                    }
                }
            });
            // Returns so the generic row redraw below doesn't run; this branch redraws inside the
            // delayed runnable instead.
            return;
        }
        this.adapter.notifyItemChanged(this.presenter.getPosition());
    }

    @Override
    public void onPause() {
        // Audio playing from a row is released before the widget pauses.
        if (this.adapter != null) {
            this.adapter.releaseAudio();
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keycode 4 is KeyEvent.KEYCODE_BACK; every other key goes to the base class, and back is
        // always consumed.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        handleBackPressed();
        return true;
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Clears the submitChanges guard so another submit is allowed.
        isFinishing = false;
    }

    /**
     * Decides whether leaving needs a prompt. Sub titles present, or non-empty form data with
     * changed items, means a prompt unless another user is being viewed, which just closes. Sub
     * titles take precedence over the save prompt. Example: no sub titles and a changed nickname
     * show the save dialog, where "保存" submits and "取消" closes via onNegative. With nothing
     * pending it closes at once.
     */
    public void handleBackPressed() {
        if (hasSubTitles() || (!this.presenter.getFormData().isEmpty() && this.presenter.hasChangedItems())) {
            if (getOtherUser() != null) {
                finish();
            } else if (hasSubTitles()) {
                showConfirmDialog("红包未领取", getString(R.string.confirm_editinfo), "放弃", "继续编辑", "redpaket_info");
            } else {
                showConfirmDialog("", getString(R.string.confirm_saveinfo), "取消", "保存", "save_info");
            }
        } else {
            finish();
        }
    }

    /**
     * True when any one of the four sub title strings is non-empty.
     */
    public final boolean hasSubTitles() {
        return !TextUtils.isEmpty(presenter.formData().getSub_avatar_title()) ||
                !TextUtils.isEmpty(presenter.formData().getSub_album_title()) ||
                !TextUtils.isEmpty(presenter.formData().getSub_audio_title()) ||
                !TextUtils.isEmpty(this.presenter.formData().getSub_base_profile_title());
    }

    /**
     * The last argument is the dialog type that dialogListener.onConfirm compares with
     * "save_info". A title is set and its view made visible (0 is View.VISIBLE) only when
     * non-empty.
     */
    public void showConfirmDialog(String title, String msg, String cancel, String ok, String string) {
        GeneralDialog dialog = new GeneralDialog(getContext(), msg, string, this.dialogListener);
        dialog.setConfirmColor(getContext().getResources().getColor(R.color.main_button_bg_end));
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
            dialog.setViewVisibility(R.id.tv_title, 0);
        }
        dialog.setCancelText(cancel);
        dialog.setConfirmText(ok);
        dialog.show();
    }

    /**
     * m is the tapped row index, and a null item is ignored. Type 3 opens an inline editor chosen
     * by the item's flags; types 4, 5, 2, 6 and 7 open the tag page, avatar tip, audio tag page,
     * album page and cover video page.
     */
    @Override
    public void setStatus(int m) {
        final EditInfoB item = this.presenter.getItem(m);
        if(item == null) {
            return;
        }
        if (item.getType() == 3) {
            if (item.isNickName()) {
                new EditNicknameDialog(getActivity(), this.nicknameCallback).show();
            } else if (item.isMonologue()) {
                this.presenter.getRouter().openMonologue(item.getContent());
            } else if (item.isOccupation()) {
                // The occupation page reads the user options stored under
                // "edituser_occupation_tmp".
                this.presenter.getAppController().putStorage("edituser_occupation_tmp", presenter.getUserOption());
                this.presenter.getRouter().openOccupation();
            } else if (item.isHomeTown()) {
                showAddressPicker(m, item);
            } else {
                showSinglePicker(m, item);
            }
        } else if (item.getType() == 4) {
            openTempEditor(m, item);
        } else if (item.getType() == 5) {
            refreshAvatar();
        } else if (item.getType() == 2) {
            // An audio status of 0 makes the tap do nothing.
            if (this.presenter.formData().getAudio_status() == 0) {
                return;
            }
            this.presenter.getRouter().openAudioTag();
        } else if (item.getType() == 6) {
            this.presenter.getRouter().openAlbumPage();
        } else if (item.getType() == 7) {
            // A cover status of 0 shows a toast instead of opening the page.
            if (this.presenter.formData().getCover_status() != 0) {
                this.needRefresh0701 = true;
                this.presenter.getRouter().openCoverVideo();
                return;
            }
            // 审核中不让点击
            showToast("封面视频审核中");
        }
    }

    /**
     * Needs the loaded user options, since the picker lists their hometown data; before
     * loadUserOption returns, the tap does nothing.
     */
    public final void showAddressPicker(final int pos, final EditInfoB editInfoB) {
        UserOptionP UserOptionP = presenter.getUserOption();
        if (UserOptionP == null) {
            return;
        }
        KiwiAddressPicker picker = new KiwiAddressPicker(getActivity(), UserOptionP.getHometown());
        picker.setLineSpaceMultiplier(3.0f);
        picker.setDividerColor(-5329234);
        picker.setCancelTextColor(-6710887);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(-16748037);
        picker.setTextColor(-13421773);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(-6710887);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                String content = "";
                if (province != null) {
                    content = province.getName();
                    EditInfoWidgetAuthBear.this.presenter.getFormData().put("home_province_name", province.getName());
                }
                if (city != null) {
                    content = content + " " + city.getName();
                    EditInfoWidgetAuthBear.this.presenter.getFormData().put("home_city_name", city.getName());
                }
                editInfoB.setContent(content.trim());
                EditInfoWidgetAuthBear.this.adapter.notifyItemChanged(pos);
                EditInfoWidgetAuthBear.this.presenter.completeField(editInfoB.getKey());
            }
        });
        picker.show();
    }

    /**
     * Shows nothing for items that can't be selected or whose key has no option list.
     */
    public void showSinglePicker(final int position, final EditInfoB item) {
        if (!item.canSelect()) {
            return;
        }
        List<String> pdatas = this.presenter.getOptionList(item.getKey());
        if (pdatas != null && !pdatas.isEmpty()) {
            SinglePicker<String> picker = new SinglePicker<>(this.mActivity, pdatas);
            // findSelectedIndex returns -1 when the current value isn't in the list; the picker
            // then starts at row 0.
            int index = findSelectedIndex(pdatas, item);
            if (index != -1) {
                picker.setSelectedIndex(index);
            } else {
                picker.setSelectedIndex(0);
            }
            picker.setLineSpaceMultiplier(3.0f);
            picker.setDividerColor(-5329234);
            picker.setCancelTextColor(-6710887);
            picker.setCancelVisible(false);
            picker.setSubmitTextColor(-16748037);
            picker.setTextColor(-13421773);
            picker.setTopLineVisible(true);
            picker.setTopLineColor(-6710887);
            picker.setDividerConfig(new WheelView.DividerConfig().setThick(1.0f).setColor(-6710887).setRatio(0.0f));
            picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String value) {
                    item.setContent(value);
                    EditInfoWidgetAuthBear.this.adapter.notifyItemChanged(position);
                    EditInfoWidgetAuthBear.this.presenter.getFormData().put(item.getKey(), value);
                    EditInfoWidgetAuthBear.this.presenter.completeField(item.getKey());
                }
            });
            picker.show();
            // Typeface style 1 is Typeface.BOLD; it is applied after show() inside a try, so a
            // failure is only logged.
            try {
                picker.getSubmitButton().setTypeface(Typeface.defaultFromStyle(1));
            } catch (Exception e) {
                MLog.e("e", "" + e);
            }
        }
    }

    /**
     * Looks up the row's content first, then its default value, else returns 0. Example: list
     * ["A","B"] with content "B" gives 1; empty content with default "C" gives -1.
     */
    public int findSelectedIndex(List<String> list, EditInfoB item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            return list.indexOf(item.getContent());
        }
        return !TextUtils.isEmpty(item.getDefaultValue()) ? list.indexOf(item.getDefaultValue()) : 0;
    }
}
