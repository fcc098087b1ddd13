/*
 * Shows a centered popup reporting a family level upgrade: the new level, a score-gap text, and a
 * day rank line and a total rank line. The info must be stored with setUpgradeInfo before
 * initContentView runs, because that is the only place the fields are copied into the views. If it
 * is still null, the views are only looked up and keep their layout contents. Back presses and
 * outside taps are turned off, so the close view, which calls dismiss, is the way out shown here.
 */
package k.i.w.i.m.upgrade_remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.LevelUpgradeInfo;
import com.app.util.BaseUtil;
import com.app.views.LevelView;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyUpgradeRemindDialog extends BaseDialog2 {

    public LevelView levelView;
    public TextView activeValue;
    public TextView weekRank;
    public TextView allRank;

    public LevelUpgradeInfo upgradeInfo;


    public FamilyUpgradeRemindDialog(Context context) {
        super(context, R.style.base_dialog, Gravity.CENTER, -1, -1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        this.bindClick(this.findViewById(R.id.tv_close), new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                FamilyUpgradeRemindDialog.this.dismiss();

            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initContentView() {
        super.initContentView();
        View view = this.findViewById(R.id.lv_family);
        this.levelView = (LevelView) view;
        view = this.findViewById(R.id.tv_week_rank);
        this.weekRank = (TextView) view;
        view = this.findViewById(R.id.tv_all_rank);
        this.allRank = (TextView) view;
        view = this.findViewById(R.id.tv_level_text_value);
        this.activeValue = (TextView) view;

        if (upgradeInfo != null) {
            levelView.setLevel(upgradeInfo.getLevel_info());
            activeValue.setText(upgradeInfo.getDiffer_score_text());
            // Builds a two-line span: the rank value, a line break, then the day-board label. The
            // rank part is #FFB08ED8 when the rank equals the literal "未上榜", compared null-safely
            // by Intrinsics.areEqual, and #FFA329FF otherwise. The label always uses #FFC99DFB.
            // For example, a rank of "8" yields "8\n日榜" with "8" in #FFA329FF.
            weekRank.setText(
                    BaseUtil.getShipString(upgradeInfo.getDay_rank() + "\n",
                            "日榜",
                            Intrinsics.areEqual("未上榜", upgradeInfo.getDay_rank()) ? "#FFB08ED8" : "#FFA329FF",
                            "#FFC99DFB",
                            25,
                            12,
                            true,
                            false)

            );
            // Same scheme as the day rank, applied to the total rank and the total-board label.
            allRank.setText(
                    BaseUtil.getShipString(upgradeInfo.getTotal_rank() + "\n",
                            "总榜",
                            Intrinsics.areEqual("未上榜", upgradeInfo.getTotal_rank()) ? "#FFB08ED8" : "#FFA329FF",
                            "#FFC99DFB",
                            25,
                            12,
                            true,
                            false)
            );
        }
    }


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_family_upgrade_remind;
    }

    /**
     * Only stores the reference, so it has an effect only if called before initContentView reads
     * it.
     */
    public final void setUpgradeInfo(LevelUpgradeInfo info) {
        this.upgradeInfo = info;

    }
}
