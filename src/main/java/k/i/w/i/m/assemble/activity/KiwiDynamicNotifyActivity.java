/*
 * Shows the post-notification list. A KiwiDynamicNotifyWidget is kept in a field, the title bar
 * gets a title and a back icon, and touch-driven keyboard hiding is declined.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.dynamicnotify.KiwiDynamicNotifyWidget;
import click.NormalClickListener;

public class KiwiDynamicNotifyActivity extends BaseActivity {

	public KiwiDynamicNotifyWidget widget;

	/**
	 * Finishes unconditionally, with no check of which view was tapped.
	 */
	public NormalClickListener backClickListener = new NormalClickListener() {
		@Override
		public void onNormalClick(View v) {
			finish();
		}
	};


	@Override
	public void addViewAction() {
		// The base bar setup runs first, and then the title and back icon are applied on top of
		// it.
		super.addViewAction();
		setTitle("动态通知");
		setLeftPic(R.mipmap.icon_back_black, backClickListener);
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		// Assigned before super.onAfterCreate, so the base call sees this name.
		className = "DynamicNotifyActivity";
		super.onAfterCreate(savedInstanceState);
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_dynamic_notify);
		super.onCreateContent(savedInstanceState);
	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}

	/**
	 * Always returns false, whatever view or event arrives.
	 */
	@Override
	public boolean hideKeyboard(View v, MotionEvent event) {
		return false;
	}
}
