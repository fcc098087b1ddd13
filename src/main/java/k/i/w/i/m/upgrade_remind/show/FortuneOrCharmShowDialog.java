/*
 * Shows a centered dialog that cannot be cancelled by the back key or an outside tap, for one
 * level record: its level number, its value and its description. The text and colors use one of
 * two themes, picked by `charmMode`. A caller sets `currentLevel` and `charmMode` and then calls
 * `show()`. If `LevelValidator` rejects the level, `show()` dismisses instead of showing;
 * otherwise it shows the dialog and fills the views stored by `initContentView`. The close icon is
 * wired in `initViewAction`. Dismissing always clears `currentLevel`, so every showing needs a
 * fresh level.
 */
package k.i.w.i.m.upgrade_remind.show;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.Level;

import k.i.w.i.m.upgrade_remind.R;

import ui.util.ColorParser;
import util.LevelValidator;
import ui.util.TextSpanHelper;

public final class FortuneOrCharmShowDialog extends BaseDialog2 {

    /**
     * The record rendered by `show()`; it must be assigned before each `show()` because
     * `dismiss()` sets it back to null.
     */
    public Level currentLevel;

    /**
     * True selects the charm theme (purple accent, 魅力 labels); false selects the fortune theme
     * (gold accent, 财富 labels); `show()` reads it for every styled view.
     */
    public boolean charmMode = true;

    public AnsenImageView topBgView;
    public AnsenImageView headView;
    public TextView levelTitleText;
    public TextView levelText;
    public TextView valueText;
    public View dividerView;
    public TextView levelNameText;


    public FortuneOrCharmShowDialog(Context context) {
        super(context, R.style.base_dialog, Gravity.CENTER, -1, -1);
        Intrinsics.checkNotNullParameter(context, "context");
        enableDebugLog();
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        // Click callback for the close icon
        final class DismissOnClick extends Lambda implements Function1 {
            DismissOnClick() {
                super(1);
            }

            void dismissOnClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                FortuneOrCharmShowDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                dismissOnClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // With cancelling disabled in `initContentView`, this close icon is the only user action
        // that dismisses the dialog.
        setOnDebouncedClickById(R.id.iv_close, new DismissOnClick());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Back-press and outside-touch dismissal are both turned off, so the dialog stays up until
        // the close icon is tapped or code calls `dismiss()`.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View findViewById = findViewById(R.id.iv_top_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_top_bg)");
        topBgView = (AnsenImageView) findViewById;

        View findViewById2 = findViewById(R.id.iv_head);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_head)");
        headView = (AnsenImageView) findViewById2;

        View findViewById3 = findViewById(R.id.tv_level_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_level_title)");
        levelTitleText = (TextView) findViewById3;

        View findViewById4 = findViewById(R.id.tv_level);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_level)");
        levelText = (TextView) findViewById4;

        View findViewById5 = findViewById(R.id.tv_value);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_value)");
        valueText = (TextView) findViewById5;

        View findViewById6 = findViewById(R.id.v_line);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.v_line)");
        dividerView = findViewById6;

        View findViewById7 = findViewById(R.id.tv_level_name);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_level_name)");
        levelNameText = (TextView) findViewById7;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss so a reused dialog never shows a stale level.
        this.currentLevel = null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_fortune_or_charm_show;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void show() {
        // A rejected level never reaches the screen: the dialog is dismissed, which also clears
        // `currentLevel`, and nothing is filled.
        if (LevelValidator.isInvalid(this.currentLevel)) {
            dismiss();
            return;
        }
        super.show();
        Level currentLevel = this.currentLevel;
        if (currentLevel != null) {
            ImageView view = topBgView;
            if (topBgView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivTopBg");
            }
            // The background and head images take the selected state in charm mode and the
            // unselected state in fortune mode.
            view.setSelected(this.charmMode);

            if (headView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivHead");
            }
            headView.setSelected(this.charmMode);

            if (levelTitleText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLevelTitle");
            }
            levelTitleText.setText(this.charmMode ? "魅力等级" : "财富等级");

            if (levelText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLevel");
            }
            // For a level of 5 this reads "LV.5".
            levelText.setText("LV." + currentLevel.level);

            // Parallel per-segment arrays shared by both styled texts: index 0 styles the first
            // segment (the accent color, size 25, bold) and index 1 styles the label line (a
            // translucent dark gray, size 12, regular).
            int[] textColors = {
                    this.charmMode ? ColorParser.toColorInt("#783AFF") : ColorParser.toColorInt("#B29149"),
                    ColorParser.toColorInt("#48333333")};
            int[] textSizes = {25, 12};
            boolean[] fakeBoldFlags = {true, false};
            if (valueText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvValue");
            }
            // Two segments: for a charm value of 1200 the view shows "1200" large, bold and
            // purple, then the label 魅力值 small and gray on the next line, since the label begins
            // with '\n'.
            TextSpanHelper.setStyledText(valueText, new String[]{String.valueOf(currentLevel.value),
                    '\n' + (this.charmMode ? "魅力值" : "财富值")}, textColors, fakeBoldFlags, textSizes);

            if (levelNameText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLevelName");
            }
            // Same two-segment layout as the value view, with the level's description above the
            // 魅力称号 or 财富称号 label.
            String[] textArr = {currentLevel.describe,
                    '\n' + (this.charmMode ? "魅力称号" : "财富称号")};
            TextSpanHelper.setStyledText(levelNameText, textArr, textColors, fakeBoldFlags, textSizes);

            if (dividerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vLine");
            }
            // The divider uses the same accent color as the first text segment, so it matches the
            // theme.
            dividerView.setBackgroundColor(this.charmMode ? ColorParser.toColorInt("#783AFF") : ColorParser.toColorInt("#B29149"));
        }
    }
}
