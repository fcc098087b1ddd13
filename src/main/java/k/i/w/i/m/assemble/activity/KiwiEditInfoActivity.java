/*
 * Hosts profile editing. The EditInfoWidgetKiwi is kept in a field, and after creation the title
 * bar is set according to whether the widget carries another user. The back icon and the back key
 * route through the widget's confirmExit, while onBackPressed saves through submitEdit before
 * closing.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.editinfo.EditInfoWidgetKiwi;
import click.NormalClickListener;

public class KiwiEditInfoActivity extends BaseActivity {

	public EditInfoWidgetKiwi widget;

	/**
	 * Returns null until onCreateWidget has stored the widget, so callers check it first.
	 */
	public static EditInfoWidgetKiwi widgetOf(KiwiEditInfoActivity editInfoActivity) {
		return editInfoActivity.widget;
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);

		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				if (widgetOf(KiwiEditInfoActivity.this) != null) {
					widgetOf(KiwiEditInfoActivity.this).confirmExit();
				}
			}
		});

		if (widget != null) {
			User user = widget.getOtherUser();
			// When getOtherUser is null, the own profile is being edited and a save label calling
			// submitEdit is added. Otherwise the title shows that user's nickname and no save
			// label appears.
			if (user == null) {
				setTitle(R.string.title_edit_info);
				setRightText(R.string.title_edit_save, new NormalClickListener() {
					@Override
					public void onNormalClick(View v) {
						if (widgetOf(KiwiEditInfoActivity.this) != null) {
							widgetOf(KiwiEditInfoActivity.this).submitEdit();
						}
					}
				});
				// The color is read from resources, and the text size is 14.
				setRightTextColor(getResources().getColor(R.color.main_button_bg_end), 14.0F);
			} else {
				setTitle(user.getNickname());
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Any pending edit is submitted before the base back handling closes the screen.
		if (widget != null) {
			widget.submitEdit();
		}
		super.onBackPressed();
	}


	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_editinfo);
		super.onCreateContent(savedInstanceState);
		setShowAd(false);
	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back-key ACTION_DOWN triggers confirmExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (widget != null) {
					widget.confirmExit();
				}
			}
		}
		// Returns false for every key, and super.onKeyDown is not called.
		return false;
	}
}
