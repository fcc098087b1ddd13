/*
 * A single-field editor for a Family, whose mode comes from getUpdate_type: "update_name" (10
 * characters), "update_desc" (50) or "family_dissolve" (a 50-character reason). onAfterCreate sets
 * the title, length filter, initial text and counter for that mode. The commit click checks the
 * input and calls presenter.updateInfo or presenter.dissolve. The onSubmit callback then either
 * opens the main page or returns the text as the activity result. A text watcher keeps the counter
 * in step with the field.
 */
package com.draviria.family.update;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import updatefamily.UpdateFamilyPresenter;
import updatefamily.UpdateFamilyView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

/**
 * 编辑家族资料
 */
public class  UpdateFamilyWidget extends BaseWidget implements UpdateFamilyView {

    public EditText contentEdit;
    public TextView lengthView;
    public TextView commitView;
    public UpdateFamilyPresenter presenter;
    public ImagePresenter pageParams;
    public Family family;


    public UpdateFamilyWidget(Context context) {
        super(context);
    }


    public UpdateFamilyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public UpdateFamilyWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSubmit() {
        // A dissolved family's pages no longer apply, so the main page opens; other types return
        // the edited text as the activity result.
        if (TextUtils.equals("family_dissolve", family.getUpdate_type())) {
            presenter.getRouter().openMain(true, "", null, null);
        } else
            mActivity.setResult(String.valueOf(contentEdit.getText()));
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_commit, clickListener);
        setViewOnClick(R.id.view_top_left, clickListener);


        contentEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UpdateFamilyPresenter(this);
        }
        if (pageParams == null) {
            pageParams = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Focus is cleared before the field is filled, so the editor does not open already
        // focused.
        contentEdit.clearFocus();
        // Without a Family param there is nothing to edit, so the widget closes.
        this.family = (Family) getParam();
        if (family == null) {
            finish();
            return;
        }
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        // The presenter gets the family before any submit can reach it.
        presenter.setFamily(family);
        //根据类型显示内容
        int maxLength = 50;
        if (TextUtils.equals("update_name", family.getUpdate_type())) {
            // Name mode caps input at 10 characters with a filter, pre-fills the current name and
            // uses the plain text input class.
            lengthView.setText("0/10");
            maxLength = 10;
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            contentEdit.setFilters(new InputFilter[]{filter});
            setText(R.id.txt_top_center, "家族昵称");
            contentEdit.setText(TextUtils.isEmpty(family.getName()) ? "" : family.getName());
            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (TextUtils.equals("update_desc", family.getUpdate_type())) {
            lengthView.setText("0/50");
            contentEdit.setHint("写点什么吧～");
            setText(R.id.txt_top_center, "家族简介");
            maxLength = 50;

            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            contentEdit.setFilters(new InputFilter[]{filter});
            // Description mode pre-fills the current description. The commit check lets an empty
            // description through, and it is sent as "".
            contentEdit.setText(TextUtils.isEmpty(family.getDescriptions()) ? "" : family.getDescriptions());
        } else if (TextUtils.equals("family_dissolve", family.getUpdate_type())) {
            // Dissolve mode starts empty and relabels the commit button, because the text is a
            // reason and not a field value.
            lengthView.setText("0/50");
            commitView.setText("提交");
            contentEdit.setHint("写点什么吧～");
            setText(R.id.txt_top_center, "解散家族");
            maxLength = 50;
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            contentEdit.setFilters(new InputFilter[]{filter});
        }
        // Pre-filled text gets an accurate counter right away from its trimmed length. For
        // example, the description "hello" shows "5/50".
        if (!TextUtils.isEmpty(contentEdit.getText())) {
            lengthView.setText(String.format("%d/%d", contentEdit.getText().toString().trim().length(), maxLength));
        }

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_update_family);
        contentEdit = findViewById(R.id.edt_content);
        lengthView = findViewById(R.id.tv_length);
        commitView = findViewById(R.id.tv_commit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the widget just like the top-left view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWidget();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭小部件
     */
    public void closeWidget() {
        finish();
    }

    public NormalClickListener clickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View v) {
            int i = v.getId();
            if (i == R.id.view_top_left) {
                closeWidget();
            } else if (i == R.id.tv_commit) {
                String content = String.valueOf(contentEdit.getText());
                // Empty input is rejected only for a name change or a dissolve; a description may
                // be blank.
                if (TextUtils.isEmpty(content)) {
                    if (TextUtils.equals("update_name", family.getUpdate_type())) {
                        showToast("请输入家族昵称");
                        return;
                    } else if (TextUtils.equals("family_dissolve", family.getUpdate_type())) {
                        showToast("请填写解散原因");
                        return;
                    }
                }

                if (TextUtils.equals("update_name", family.getUpdate_type())) {
                    // For a name change the content goes in the third updateInfo argument, and for
                    // a description in the fourth. The other slots are passed as empty strings.
                    presenter.updateInfo(family.getId(), "", content, "");
                } else if (TextUtils.equals("update_desc", family.getUpdate_type())) {
                    presenter.updateInfo(family.getId(), "", "", content);
                } else if (TextUtils.equals("family_dissolve", family.getUpdate_type())) {
                    // Dissolving sends the family id and the typed reason; onSubmit then sends the
                    // user to the main page.
                    presenter.dissolve(family.getId(), content);
                }
            }
        }
    };


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afters) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the trimmed length against 10 in name mode and 50 otherwise. The
            // length filter counts untrimmed characters, so "  ab  " is stopped at six characters
            // but shows "2/10".
            lengthView.setText(s.toString().trim().length() + "/" + (TextUtils.equals("update_name", family.getUpdate_type()) ? 10 : 50));
        }
    };


}
