/*
 * Edits a family's join conditions. The back icon and the back key both go through confirmExit.
 * That method asks the widget whether the limits changed and either finishes at once or shows a
 * ConfirmDialog whose confirm finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.dialog.ConfirmDialog;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.familyjoincondition.FamilyJoinConditionWidget;
import click.NormalClickListener;
import listener.ConfirmDialogListener;

/**
 * 更改入族条件
 */

public class KiwiFamilyJoinConditionActivity extends BaseActivity {





	/**
	 * Set by onCreateWidget and read by confirmExit. confirmExit therefore needs onCreateWidget to
	 * have run first.
	 */
	public FamilyJoinConditionWidget widget;

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		className = "FamilyJoinConditionActivity";
		super.onAfterCreate(savedInstanceState);

		setTitle("更改家族条件");
		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				KiwiFamilyJoinConditionActivity.checkExit(KiwiFamilyJoinConditionActivity.this);
			}
		});
	}

	/**
	 * A static entry that simply calls confirmExit on the given activity.
	 */
	public static void checkExit(KiwiFamilyJoinConditionActivity familyJoinConditionActivity) {
		familyJoinConditionActivity.confirmExit();
	}

	public final void confirmExit() {
		// Unchanged limits close the screen at once. Changed limits require confirmation before
		// the edits are dropped.
		if (widget.isLimitChanged()) {
			ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "退出更改家族加入条件",
					"确认放弃对家族加入条件的修改吗？");
			confirmDialog.setCancelText(R.string.cancel);
			confirmDialog.setConfirmText(getString(R.string.confirm));
			confirmDialog.setCallback(confirmListener);
			confirmDialog.show();
		} else {
			finish();
		}
	}

	/**
	 * Only confirm is overridden here, and it finishes the activity.
	 */
	public ConfirmDialogListener confirmListener = new ConfirmDialogListener(){
		@Override
		public void confirm(Dialog dialog) {
			finish();
		}
	};


	/**
	 * super.onBackPressed is not called, so the back key never closes the screen without going
	 * through confirmExit.
	 */
	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_family_join_condition);
		super.onCreateContent(savedInstanceState);
	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}
}
