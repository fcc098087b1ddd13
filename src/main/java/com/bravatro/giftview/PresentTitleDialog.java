/*
 * Dialog for giving a title (Designation) that is built entirely in its constructor. It loads the
 * title's background image, gradient colors, show time, description, price and button text from
 * the Designation passed in. One click listener handles the close and confirm buttons. A text
 * watcher copies each edit of the name field into the designation's name and into the preview, so
 * confirming passes the listener that same, updated Designation object.
 */
package com.bravatro.giftview;

import app.image.ImagePresenter;
import click.NormalClickListener;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Designation;
import com.y.c.m.giftview.R;

/**
 * 赠送称号弹框
 */
public class PresentTitleDialog extends BaseDialog{

    private ImagePresenter avatarLoader;

    private AnsenEditText nameEditText;
    private AnsenTextView designationText;
    private ImageView designationBg;

    private TextView showTimeText;
    private TextView explainText;
    private TextView amountText;// 赠送价格
    private AnsenTextView confirmButton;

    private TitleConfirmListener listener;

    private Designation designation;

    public interface TitleConfirmListener {
        void onConfirm(Designation designation);
    }

    public PresentTitleDialog(Context context, Designation designation, TitleConfirmListener listener) {
        // The dialog spans the full width, wraps its height and is centered. Back presses and
        // outside touches are disabled, so the close button is the only way out shown here.
        super(context, R.style.base_dialog);

        setContentView(R.layout.dialog_present_title);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);

        this.designation = designation;

        nameEditText = findViewById(R.id.ed_title_name_value);
        designationText = findViewById(R.id.tv_designation_value);
        designationBg = findViewById(R.id.iv_designation_bg);

        showTimeText = findViewById(R.id.tv_show_time_value);

        explainText = findViewById(R.id.tv_explain);

        amountText = findViewById(R.id.tv_amount);
        confirmButton = findViewById(R.id.tv_confirm);
        this.listener = listener;

        findViewById(R.id.rootview).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        nameEditText.addTextChangedListener(nameTextWatcher);

        avatarLoader.displayImageAsync(designation.getImage(), designationBg);

        // A custom title starts with no preview text; the preview is filled from what the user
        // types.
        if (!designation.isCustom()) {
            designationText.setText(designation.getName());
        }

        // Each gradient stop is set only when its color string is non-empty. applyShape runs after
        // all three so the shape is built with them.
        if (!TextUtils.isEmpty(designation.getStart_color())) {
            designationText.setStartColor(Color.parseColor(designation.getStart_color()));
        }
        if (!TextUtils.isEmpty(designation.getEnd_color())) {
            designationText.setEndColor(Color.parseColor(designation.getEnd_color()));
        }
        if (!TextUtils.isEmpty(designation.getCenter_color())) {
            designationText.setCenterColor(Color.parseColor(designation.getCenter_color()));
        }

        designationText.applyShape();

        showTimeText.setText(designation.getShow_time());
        explainText.setText(designation.getDescription());
        // With a total of 100, the amount reads "100钻石". The button reads 覆盖称号 when is_cover is
        // true, otherwise 赠送称号.
        amountText.setText(String.format("%s钻石", designation.getTotal_amount()));
        confirmButton.setText(designation.isIs_cover() ? "覆盖称号" : "赠送称号");

        // Only custom titles show the name label and the input field.
        if (designation.isCustom()) {
            setViewVisibilityById(R.id.tv_title, View.VISIBLE);
            setViewVisibilityById(R.id.ed_title_name_value, View.VISIBLE);
        }
    }

    private NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Clicks on the root view match neither branch, so they are absorbed with no action.
            // Close hides the soft keyboard using the clicked view's window token, then dismisses.
            if (v.getId() == R.id.iv_close) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                String content = nameEditText.getText().toString();
                // A custom title needs a non-empty name. An empty field shows a toast and stops
                // before the listener is called.
                if (designation != null && designation.isCustom() && TextUtils.isEmpty(content)) {
                    showToast("请输入您要自定义的称号名称");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(designation);
                }
            }
        }
    };

    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (designation != null) {
                // The typed text is written into the Designation on every change. When char_length
                // is positive, the filters are replaced with a length limit of that many
                // characters (for example, 8 allows at most 8) and the field is set to plain text.
                designation.setName(s.toString());
                if (designation.getChar_length() > 0) {
                    nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(designation.getChar_length())});
                }
            }
            // Removes any drawables on the field, then mirrors the typed text into the title
            // preview.
            nameEditText.setCompoundDrawables(null, null, null, null);
            designationText.setText(s.toString());
        }
    };

}
