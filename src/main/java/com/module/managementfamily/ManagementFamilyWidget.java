/*
 * A family settings screen that shows or hides its menu rows by the viewer's role and forwards row
 * taps and switch changes to a GalnoRioSettingsPresenter. onCreateContent loads the layout, finds
 * the three switches and registers on the EventBus. onAfterCreate then binds the Family passed as
 * the screen parameter to the presenter and calls updateMenuByRole. The presenter reports back
 * through onQuitSuccess and onSubmitSuccess. An integer bus event of 49 changes a patriarch's role
 * and redraws the menu, and onDestroy drops the bus registration.
 */
package com.module.managementfamily;

import app.image.BasePresenter;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Family;
import com.app.util.PictureSelectUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import allanix.GalnoRioSettingsPresenter;
import allanix.GalnoRioSettingsView;

import app.model.Record;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagementFamilyWidget extends BaseWidget implements GalnoRioSettingsView, View.OnClickListener {

    /**
     * Created lazily by getPresenter, and every other method dereferences it without a null check.
     */
    public GalnoRioSettingsPresenter presenter;
    public SwitchButton messageTopSwitch;
    public SwitchButton noDisturbSwitch;
    public SwitchButton touristSwitch;
    /**
     * Passed to showEditFamily as the request code. onActivityResult reacts only to 15, so results
     * for 20 and 22 do nothing here.
     */
    public int editNicknameRequestCode = 20;
    public int dissolveRequestCode = 22;

    public ManagementFamilyWidget(Context context) {
        super(context);
    }

    public ManagementFamilyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagementFamilyWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The role checks run in order: patriarch, elder, member, then a fallback, and only the first
     * match applies. Each branch touches only the rows it names, so a row hidden by an earlier
     * call stays hidden unless the new branch sets it VISIBLE. A null family leaves the layout
     * unchanged.
     */
    public void updateMenuByRole(Family f){
        if(null==f){
            return;
        }
        if(f.isPatriarch()) {
            findViewById(R.id.rl_report).setVisibility(GONE);
            findViewById(R.id.rl_exit).setVisibility(GONE);
            findViewById(R.id.view_dissolution_family).setVisibility(GONE);
            findViewById(R.id.rl_transfer_family).setVisibility(VISIBLE);
            findViewById(R.id.rl_apply_setting).setVisibility(VISIBLE);
            findViewById(R.id.rl_black_list).setVisibility(VISIBLE);
            findViewById(R.id.rl_family_join_condition).setVisibility(VISIBLE);
            // This check reads the decorate URL from the presenter's bound family, not from the
            // argument, so bindFamily must already have run.
            if (!TextUtils.isEmpty(presenter.getFamily().getDecorate_url())) {
                findViewById(R.id.rl_edit_frame_avatar).setVisibility(VISIBLE);
            } else {
                findViewById(R.id.rl_edit_frame_avatar).setVisibility(GONE);
            }
        }else if(f.isElder()){
            findViewById(R.id.rl_edit_avatar).setVisibility(GONE);
            findViewById(R.id.rl_edit_nickname).setVisibility(GONE);
            findViewById(R.id.rl_dissolution_family).setVisibility(GONE);
            findViewById(R.id.rl_transfer_family).setVisibility(GONE);
            findViewById(R.id.rl_black_list).setVisibility(VISIBLE);
            findViewById(R.id.rl_family_join_condition).setVisibility(VISIBLE);
            findViewById(R.id.rl_edit_frame_avatar).setVisibility(GONE);
        }else if(f.isInFamily()) {
            findViewById(R.id.rl_review).setVisibility(GONE);
            findViewById(R.id.rl_edit_avatar).setVisibility(GONE);
            findViewById(R.id.rl_edit_nickname).setVisibility(GONE);
            findViewById(R.id.rl_dissolution_family).setVisibility(GONE);
            setVisibility(R.id.rl_tourist, GONE);
            findViewById(R.id.rl_transfer_family).setVisibility(GONE);
            findViewById(R.id.rl_edit_frame_avatar).setVisibility(GONE);
        }else{
            findViewById(R.id.rl_review).setVisibility(GONE);
            findViewById(R.id.rl_edit_avatar).setVisibility(GONE);
            findViewById(R.id.rl_edit_nickname).setVisibility(GONE);
            findViewById(R.id.rl_message_top).setVisibility(GONE);
            findViewById(R.id.rl_no_disturb).setVisibility(GONE);
            findViewById(R.id.rl_dissolution_family).setVisibility(GONE);
            findViewById(R.id.rl_exit).setVisibility(GONE);
            findViewById(R.id.rl_report).setVisibility(VISIBLE);
            findViewById(R.id.view_report).setVisibility(GONE);
            setVisibility(R.id.rl_tourist, GONE);
            findViewById(R.id.rl_transfer_family).setVisibility(GONE);
            findViewById(R.id.rl_edit_frame_avatar).setVisibility(GONE);
        }

        // No branch makes the tourist row visible, so this check can only add hiding on top of
        // what the role chose.
        if(!presenter.isFamilyTouristSupported()){
            setVisibility(R.id.rl_tourist, GONE);
        }
        // setCheckedNoEvent syncs the switch without firing its listener, so redrawing the menu
        // never sends setTop, cancelTop or visitor-pattern requests.
        touristSwitch.setCheckedNoEvent(f.isOpenTourist());
        // For a role of -1 the top and no-disturb switches keep whatever state they had.
        if(f.getRole()!=-1) {
            messageTopSwitch.setCheckedNoEvent(presenter.isTop());
            noDisturbSwitch.setCheckedNoEvent(presenter.isDontDisturb2());
        }

    }

    @Override
    public void onQuitSuccess() {
        // 发送广播
        EventBus.getDefault().post(53);


        // The family id must parse as an int, otherwise parseInt throws and the user's family is
        // not cleared.
        ChatListDM.deleteByUserId(Integer.parseInt(presenter.getFamilyId()));
        // 删除家族的消息
        ChatListDM.deleteByUserId(3);
        // The user's family link is cleared only after both chat-list deletions succeed.
        presenter.getUser2().setFamily(null);
        presenter.getUser2().setFamilyId("");
    }


    @Override
    public void addViewAction() {
        // Every row routes to onClick. The top and no-disturb rows are registered but do nothing
        // there, because their switches carry the action.
        findViewById(R.id.rl_review).setOnClickListener(this);
        findViewById(R.id.rl_edit_avatar).setOnClickListener(this);
        findViewById(R.id.rl_edit_frame_avatar).setOnClickListener(this);
        findViewById(R.id.rl_edit_nickname).setOnClickListener(this);
        findViewById(R.id.rl_message_top).setOnClickListener(this);
        findViewById(R.id.rl_no_disturb).setOnClickListener(this);
        findViewById(R.id.rl_dissolution_family).setOnClickListener(this);
        findViewById(R.id.rl_report).setOnClickListener(this);
        findViewById(R.id.rl_exit).setOnClickListener(this);
        findViewById(R.id.rl_transfer_family).setOnClickListener(this);
        findViewById(R.id.rl_apply_setting).setOnClickListener(this);
        findViewById(R.id.rl_black_list).setOnClickListener(this);
        findViewById(R.id.rl_family_join_condition).setOnClickListener(this);
        // Needs the switches found in onCreateContent first, otherwise these calls hit null.
        messageTopSwitch.setOnCheckedChangeListener(messageTopListener);
        noDisturbSwitch.setOnCheckedChangeListener(noDisturbListener);
        touristSwitch.setOnCheckedChangeListener(touristListener);
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns the same instance on every later call.
        if (null == presenter)
            presenter = new GalnoRioSettingsPresenter(this);
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (Activity.RESULT_OK != resultCode)
            return;
        // 图片选择结果回调
        if (15 == requestCode) {
            // Each selected item is uploaded separately, so selecting several images triggers one
            // uploadImage call per image.
            for (LocalMedia media : PictureSelectUtil.getSelectResult(data)) {
                String url = media.getPath();
                // A cropped path wins over the original. For example, an item with both a path and
                // a cut path uploads the cut path.
                if (!TextUtils.isEmpty(media.getCutPath()))
                    url = media.getCutPath();
                presenter.uploadImage(url);
            }
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The screen parameter must be a Family. If it is null, the screen closes before anything
        // is bound.
        Family f = (Family) getParam();
        if (null == f) {
            finish();
            return;
        }

        // 绑定群资料
        presenter.bindFamily(f);

        updateMenuByRole(f);

        // An auth_type of 0 shows the auto-adopt text, and any other value shows the manager-auth
        // text. This matches the "0" and "1" labels offered in onClick.
        setText(R.id.tv_apply_setting, f.getAuth_type() == 0 ? R.string.auto_adopt : R.string.manager_auth);
    }

    @Override
    public void onClick(View view) {
        // 审核
        if (view.getId() == R.id.rl_review) {
            presenter.getRuntimeData().openFamilyApply(presenter.getFamilyId());
        } else if (view.getId() == R.id.rl_edit_avatar) {  // 更换头像
            selectAvatarWithPermission();
        } else if (view.getId() == R.id.rl_edit_frame_avatar) {  // 编辑头像框
            presenter.getRuntimeData().openUrl(presenter.getFamily().getDecorate_url());
        } else if (view.getId() == R.id.rl_edit_nickname) {  // 更改名称
            if (null == presenter.getFamily())
                return;
            // Tags the presenter's shared Family object before handing it to the editor, so the
            // same object carries "update_name" or "family_dissolve" depending on the row tapped.
            presenter.getFamily().setUpdate_type("update_name");
            presenter.getRuntimeData().showEditFamily(presenter.getFamily(), editNicknameRequestCode);
        } else if (view.getId() == R.id.rl_message_top || view.getId() == R.id.rl_no_disturb) {  // 消息置顶、免打扰由开关处理
        } else if (view.getId() == R.id.rl_dissolution_family) {  // 解散家族
            if (null == presenter.getFamily())
                return;
            presenter.getFamily().setUpdate_type("family_dissolve");
            presenter.getRuntimeData().showEditFamily(presenter.getFamily(), dissolveRequestCode);
        } else if (view.getId() == R.id.rl_report) {// 举报
            UserForm ff = new UserForm();
            ff.setFamily_id(presenter.getFamilyId());
            ff.setFrom("report_family");
            presenter.getRuntimeData().openReport(ff);
        } else if (view.getId() == R.id.rl_exit) {// 退出家族
            showExitDialog();
        } else if (view.getId() == R.id.rl_transfer_family) { // 移交家长
            // Marks the family with the "transfer" action, opens the member list and closes this
            // screen.
            presenter.getFamily().setAction("transfer");
            presenter.getRuntimeData().openMemberList(presenter.getFamily());
            finish();
        } else if (view.getId() == R.id.rl_apply_setting) { // 申请设置
            // Labels "1" and "0" are the values sent to the presenter. Picking one updates the row
            // text at once, before any server response.
            List<Record> account = new ArrayList<Record>();
            account.add(new Record(getString(R.string.manager_auth), "1"));
            account.add(new Record(getString(R.string.auto_adopt), "0"));
            CategorySelectDialog dg = new CategorySelectDialog(getContext(), account);
            dg.setListener(new CategorySelectDialog.ItemClickListener() {
                @Override
                public void onItemClick(int position, Record category) {
                    setText(R.id.tv_apply_setting, category.getTitle());
                    presenter.reportFamily(category.getLabel());
                }
            });
            dg.show();
        } else if (view.getId() == R.id.rl_black_list) {  // 黑名单
            presenter.getRuntimeData().showTeltaDorList(presenter.getFamilyId());
        } else if (view.getId() == R.id.rl_family_join_condition) { // 入族条件
            if (null == presenter.getFamily())
                return;
            presenter.getRuntimeData().showFamilyJoinCondition(presenter.getFamily());
        }
    }


    @Override
    public void onCreateContent() {
        // The layout must load before any findViewById call below can find the switches.
        loadLayout(R.layout.widget_management_family);
        messageTopSwitch = findViewById(R.id.sb_message_top);
        noDisturbSwitch = findViewById(R.id.sb_no_disturb);
        touristSwitch = findViewById(R.id.sb_tourist);
        // Paired with unregister in onDestroy so the bus does not keep delivering events to a
        // destroyed widget.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer actionType) {
        // Only 49 is handled, and other integers on the bus are ignored. The Integer is unboxed
        // for the comparison.
        if(actionType == 49){
            Family f = presenter.getFamily();
            // A patriarch's role is set to 3 on the shared family object. The redraw then takes
            // whichever branch matches that role, while rows the patriarch branch showed stay
            // visible unless that branch hides them.
            if(f != null && f.isPatriarch()) {
                f.setRole(3);
            }
            // A null family reaches updateMenuByRole, which simply returns.
            updateMenuByRole(f);
        }
    }

    public final void showExitDialog () {
        // The dialog id "exit" is what exitDialogListener matches on to call quitFamily.
        GeneralDialog dialog = new GeneralDialog(mActivity, "确定要退出家族吗？本家族贡献记录会被清零哦", "exit", exitDialogListener);
        dialog.setContentHtml("确定要退出家族吗？本家族贡献记录会被清零哦");
        dialog.setCancelText("取消");
        dialog.setContent("exit");
        dialog.show();
    }

    public void selectAvatarWithPermission () {
        // Only a granted storage permission opens the avatar picker. Both denial callbacks are
        // empty, so a refusal leaves the screen as it was.
        PermissionHelper.getHelper().requestStorage(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                PictureSelectUtil.selectAvatar();
            }

            @Override
            public void onForceDenied(int requestCode) {

            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {

            }
        }, true);
    }

    /**
     * Fires only on changes the user makes, since menu syncing uses setCheckedNoEvent. Checked
     * calls setTop and unchecked calls cancelTop.
     */
    public CompoundButton.OnCheckedChangeListener messageTopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(b){
                presenter.setTop();
            }else{
                presenter.cancelTop();
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener noDisturbListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Passes the switch state straight through, with true meaning do-not-disturb on.
            presenter.setDontDisturb2(b);
        }
    };

    public CompoundButton.OnCheckedChangeListener touristListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Maps the switch to an int for the presenter. For example, turning it on sends 1 and
            // off sends 0.
            presenter.setVisitorPattern( b ? 1 : 0);
        }
    };

    public GeneralDialog.ButtonListener exitDialogListener = new GeneralDialog.ButtonListener() {

        @Override
        public void onConfirm(String dialogId, String title) {
            // Dispatches on the dialog id. Only "exit" does anything, and cancelling through
            // onNegative has no effect.
            if (TextUtils.equals(dialogId, "family_dissolve")) {

            } else if ("exit".equals(dialogId)) {
                presenter.quitFamily();
            }
        }

        @Override
        public void onNegative(String dialogId) {

        }
    };
}
