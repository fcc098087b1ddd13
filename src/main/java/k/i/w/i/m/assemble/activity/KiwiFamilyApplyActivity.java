/*
 * Shows the review list for family join requests. It starts a FamilyApplyWidget, sets a title, and
 * adds a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.family.apply.FamilyApplyWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 * 家族入族申请审核列表
 */

public class KiwiFamilyApplyActivity extends BaseActivity {





	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_family_apply);
		super.onCreateContent(savedInstanceState);

	}

	@Override
	public CoreWidget onCreateWidget() {
		FamilyApplyWidget widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		// Assigned before super.onAfterCreate, so the base call sees this name.
		className = "FamilyApplyActivity";
		super.onAfterCreate(savedInstanceState);
		setTitle("审核");
		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				finish();
			}
		});
	}
}
