/*
 * Shows a family blacklist screen. It starts a TeltaDorWidget from the layout, sets a title, and
 * adds a back icon that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.teltador.TeltaDorWidget;
import click.NormalClickListener;

/**
 * 家族黑名单
 */

public class KiwiTeltaDorActivity extends BaseActivity {





	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_family_black);
		super.onCreateContent(savedInstanceState);

	}

	@Override
	public CoreWidget onCreateWidget() {
		TeltaDorWidget widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		// Assigned before super.onAfterCreate, so the base call sees this name.
		className = "TeltaDorActivity";
		super.onAfterCreate(savedInstanceState);
		setTitle("家族黑名单");
		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				finish();
			}
		});
	}
}
