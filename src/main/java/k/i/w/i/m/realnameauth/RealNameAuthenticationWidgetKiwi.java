/*
 * Runs the real-name verification form: the user enters a name and an ID number and picks two
 * photos, a hand-held ID photo and a portrait of themselves. The picked images are decoded to
 * bitmaps and shown. Submit checks every field and passes the trimmed text and both file paths to
 * the presenter. The presenter reports back through showAuthResult, whose dialog can close the
 * page. Call order matters: onCreateContent must find the views before addViewAction attaches
 * listeners to them, and getPresenter must create the presenter before onAfterCreate or any click
 * handler uses it.
 */
package k.i.w.i.m.realnameauth;

import realname.RealNamePresenter;
import realname.RealNameView;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

public class RealNameAuthenticationWidgetKiwi extends BaseWidget implements RealNameView {

    /**
     * Created lazily in getPresenter; onAfterCreate, the click listener and submitAuthentication
     * dereference it without a null check.
     */
    public RealNamePresenter presenter;
    /**
     * Decoded from the picked file in onActivityResult; the previous bitmap is released before it
     * is replaced, and again in onDestroy.
     */
    public Bitmap holdIdentityBitmap;
    public Bitmap avatarBitmap;
    /**
     * Submit requires both this path and the matching bitmap to be set, so a photo only counts
     * once it has been picked and decoded.
     */
    public String holdIdentityPath;
    /**
     * 认证的头像路径
     */
    public String avatarPath;

    public EditText    nameEdit;//名称
    public EditText    idCardEdit;//身份证号
    public ImageView   holdIdentityImage;//手持身份证
    public ImageView   avatarImage;//本人头像
    /**
     * Last result given to showAuthResult; confirmDialogListener reads it when the dialog is
     * confirmed.
     */
    public UploadIdCard    idCardInfo;

    public RealNameAuthenticationWidgetKiwi(Context context) {
        super(context);
    }

    public RealNameAuthenticationWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealNameAuthenticationWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_commit,viewClickListener);//提交按钮
        setViewOnClick(R.id.rl_hold_identity_authentication,viewClickListener);//手持身份证
        setViewOnClick(R.id.rl_identity_authentication_avatar,viewClickListener);//本人头像
        setViewOnClick(R.id.tv_online_service,viewClickListener);//在线客服
        // idCardEdit must already have been found in onCreateContent, otherwise this throws a
        // NullPointerException.
        idCardEdit.addTextChangedListener(idCardTextWatcher);//身份证
        findViewById(R.id.iv_idcard_close).setOnClickListener(viewClickListener);
    }

    //显示认证结果
    @Override
    public void showAuthResult(UploadIdCard uploadIdCard) {
        // Stored before the auth check, so even a result of -1 replaces the previous one, though
        // no dialog is shown for it.
        this.idCardInfo = uploadIdCard;

        if(uploadIdCard.getAuth()==-1){
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),uploadIdCard.getDescription());
        // For auth 0 or 1 the button reads "got it" and confirming closes the page; any other
        // value except -1 shows the description with the dialog's default button, and confirming
        // leaves the page open.
        if (uploadIdCard.getAuth()==0 || uploadIdCard.getAuth()==1){
            confirmDialog.setConfirmText(getString(R.string.got_it));
        }
        confirmDialog.setCallback(confirmDialogListener);
        confirmDialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        if(this.presenter==null){
            presenter = new RealNamePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 23 and 24 are the ones the click listener passes to openPictureSelector. With
        // several results, each earlier bitmap is released, so the last item wins; an empty result
        // changes nothing.
        if(requestCode == 23){//手持身份证
            for (LocalMedia localMedia:PictureSelectUtil.getSelectResult(data)){
                ImageUtil.releaseBitmap(holdIdentityBitmap);
                holdIdentityBitmap = ImageUtil.getRightBitmap(localMedia.getPath());
                holdIdentityImage.setImageBitmap(holdIdentityBitmap);
                holdIdentityPath = localMedia.getPath();
            }
        }else if(requestCode == 24){//本人头像
            for (LocalMedia localMedia:PictureSelectUtil.getSelectResult(data)){
                ImageUtil.releaseBitmap(avatarBitmap);
                avatarBitmap = ImageUtil.getRightBitmap(localMedia.getPath());
                avatarImage.setImageBitmap(avatarBitmap);
                avatarPath = localMedia.getPath();
            }
        }
    }

    /**
     * 关于身份我认证的介绍说明
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Picks the introduction text for the live or non-live case; presenter must already exist
        // here.
        if(presenter.isLive()){
            setText(R.id.tv_realnameauth_introduce,R.string.why_need_realnameauth_introduce_live);
        }else{
            setText(R.id.tv_realnameauth_introduce,R.string.why_need_realnameauth_introduce_nolive);
        }

        presenter.loadInfo();

        presenter.setAuthType("photo");
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_realname_authentication_kiwi);//加载布局
        getParamStr();
        holdIdentityImage = findViewById(R.id.iv_hold_identity_authentication);//手持身份
        avatarImage = findViewById(R.id.iv_identity_authentication_avatar);//头像
        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_idcard);
        setupTextViews();
    }

    @Override
    public void onDestroy() {
        // Skips null or already recycled bitmaps so each is released at most once, before the base
        // class tears down.
        if(holdIdentityBitmap!=null&&!holdIdentityBitmap.isRecycled()){
            ImageUtil.releaseBitmap(holdIdentityBitmap);
        }
        if(avatarBitmap!=null&&!avatarBitmap.isRecycled()){
            ImageUtil.releaseBitmap(avatarBitmap);
        }
        super.onDestroy();
    }

    /**
     * 打开相册
     * requestCode 请求代码
     */
    public void openPictureSelector(int requestCode){
        // The requestCode comes back to onActivityResult and decides which photo slot the result
        // fills.
        PictureSelectUtil.selectImage(1,true,false,true,requestCode);
    }

    /**
     * 设置各个文本view的内容
     */
    public void setupTextViews() {
        MLog.i("realname"," authType: RealNameAuthenticationWidget");
        setText(R.id.tv_online_service,Html.fromHtml(getString(R.string.had_problem_contact_online_service)));//设置文本
        setText(R.id.tv_commit,R.string.commit_audit);//设置文本
    }

    //监听身份证号输入框
    public TextWatcher idCardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The clear icon shows only while the ID field has text; clearing it through
            // iv_idcard_close fires this with empty text and hides the icon again.
            if(TextUtils.isEmpty(charSequence)){
                setVisibility(R.id.iv_idcard_close,View.GONE);
            }else{
                setVisibility(R.id.iv_idcard_close,View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    //监听按钮
    public NormalClickListener viewClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if(v.getId() == R.id.tv_commit){//提交
                submitAuthentication();
            }else if(v.getId()==R.id.rl_hold_identity_authentication){//手持身份证
                openPictureSelector(23);
            }else if(v.getId() == R.id.rl_identity_authentication_avatar){//本人头像
                openPictureSelector(24);
            }else if(v.getId() == R.id.tv_online_service){//在线客服
                presenter.getRouter().openUrl("url://m/articles/help");
            }else if(v.getId()==R.id.iv_idcard_close){//删除身份证输入框内容
                idCardEdit.setText("");
            }
        }
    };

    //提交资料
    public void submitAuthentication() {
        // Checks run in order, and the first failure shows its toast and stops. An ID number of 14
        // trimmed characters is rejected, while 15 or 18 pass; there is no upper limit or format
        // check.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {//名称
            showToast(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(idCardEdit.getText().toString().trim())) {//身份证号
            showToast(R.string.please_input_id_number);
            return;
        }
        if(idCardEdit.getText().toString().trim().length()<15){
            showToast(R.string.id_number_is_wrong);
            return;
        }
        if (TextUtils.isEmpty(holdIdentityPath) || holdIdentityBitmap == null) {//手持身份证
            showToast(R.string.please_select_hold_identity_authentication_avatar);
            return;
        }
        if (TextUtils.isEmpty(avatarPath) || avatarBitmap == null) {//本人头像
            showToast(R.string.please_select_identity_authentication_avatar);
            return;
        }

        MLog.i("realname", "自己上传身份证认证");
        presenter.submit(nameEdit.getText().toString().trim(),idCardEdit.getText().toString().trim(),holdIdentityPath,avatarPath);
    }

    //弹出框
    public ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            // idCardInfo is the result stored by showAuthResult before the dialog opened; only
            // auth 0 or 1 finishes the page.
            if(idCardInfo.getAuth()==0||idCardInfo.getAuth()==1){//关闭身份证认证页面
                finish();
            }
        }
    };
}
