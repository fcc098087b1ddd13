/*
 * Shows a family's details full screen. The layout's FamilyDetailWidget is started and returned,
 * and className is recorded after creation.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.draviria.family.detail.FamilyDetailWidget;

import k.i.w.i.m.assemble.R;

public class KiwiFamilyDetailActivity extends BaseActivity {





	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		// Assigned after super.onAfterCreate, so the base call still sees the earlier value.
		className = "FamilyDetailActivity";
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_family_detail);
		super.onCreateContent(savedInstanceState);
		// Full-screen mode is applied after super.onCreateContent.
		StatusBarHelper.fullScreen(this);
	}

	@Override
	public CoreWidget onCreateWidget() {
		FamilyDetailWidget widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}


}
