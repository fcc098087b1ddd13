package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.draviria.family.chat.GalnoRioWidget;

import k.i.w.i.m.assemble.R;

/**
 * 家族聊天
 */

public class KiwiGalnoRioActivity extends BaseActivity {




	/**
	 * This field stays null until onCreateWidget runs; onBackPressed checks it for null.
	 */
	public GalnoRioWidget widget;

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_family_chat);
		super.onCreateContent(savedInstanceState);

		setShowAd(false);
		StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
		StatusBarHelper.setStatusBarDarkMode(this);

	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}

	@Override
	public boolean hideKeyboard(View v, MotionEvent event) {
		return false;
	}

	/**
	 * When the widget exists, leaving is up to onBackClick and the base back handling is skipped;
	 * without a widget, the activity closes normally.
	 */
	@Override
	public void onBackPressed() {
		if (widget != null) {
			widget.onBackClick();
		} else {
			super.onBackPressed();
		}
	}
}
