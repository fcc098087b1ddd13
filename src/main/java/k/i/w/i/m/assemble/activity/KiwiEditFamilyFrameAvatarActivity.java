/*
 * Shows the screen for changing a family's avatar and avatar frame. The started
 * KiwiEditFamilyFrameWidget is kept in a field, the status bar is made transparent, and the back
 * view closes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.editfamilyframe.KiwiEditFamilyFrameWidget;
import k.i.w.i.m.assemble.R;

public class KiwiEditFamilyFrameAvatarActivity extends BaseActivity {

	public KiwiEditFamilyFrameWidget widget;

	@Override
	public void addViewAction() {
		setTitle("更换家族头像/头像框");
		setLeftPic(R.mipmap.icon_back_chat, topLeftClickListener);
		// The same listener is also attached directly to the top-left view with
		// setOnClickListener.
		findViewById(R.id.view_top_left).setOnClickListener(topLeftClickListener);
	}

	/**
	 * Uses a plain View.OnClickListener and finishes only for the top-left view's id.
	 */
	public View.OnClickListener topLeftClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.view_top_left) {
				finish();
			}
		}
	};

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_edit_family_frame);
		super.onCreateContent(savedInstanceState);
		// The status bar is styled after super.onCreateContent has run.
		StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
		StatusBarHelper.setStatusBarDarkMode(this);

	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}
}
