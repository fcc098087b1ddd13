/*
 * Hosts the profile-editing screen around an EditInfoWidgetAuthBear kept in a field. The toolbar
 * back icon and the back key-down both go to widget.handleBackPressed, while onBackPressed calls
 * submitChanges before closing. onAfterCreate picks the toolbar from getOtherUser: with no user it
 * shows the edit title and a save action, and with a user it shows that user's nickname as the
 * title.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import bear.editinfo.auth.editinfo.EditInfoWidgetAuthBear;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class EditInfoActivityAuthBear extends BaseActivity {

	public EditInfoWidgetAuthBear widget;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN) {
			if (widget != null)
			    widget.handleBackPressed();
		}
		// false is returned for every key, so this method never reports a key as consumed, and
		// super.onKeyDown is not called.
		return false;
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);

		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {

			@Override
			public void onNormalClick(View view) {
				if (widget != null)
					widget.handleBackPressed();
			}
		});

		// If onCreateWidget has not assigned widget by this point, neither branch runs and the
		// page gets no title and no save action.
		if (widget != null) {
		    User data = widget.getOtherUser();
		    if (data == null) {
		        setTitle(R.string.title_edit_info);
                setRightText(R.string.title_edit_save, new NormalClickListener() {
                    @Override
                    public void onNormalClick(View view) {
                        if (widget != null)
                            widget.submitChanges();
                    }
                });
                setRightTextColor(Color.parseColor("#FF5F97"), 14.0F);
            }else {
		        setTitle(data.getNickname());
            }
		}
	}

	@Override
	public void onBackPressed() {
		if (widget != null) {
			widget.submitChanges();
		}
		super.onBackPressed();
	}
	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_editinfo_auth);
		super.onCreateContent(savedInstanceState);
		setShowAd(false);

	}

	@Override
	public CoreWidget onCreateWidget() {
		widget = findViewById(R.id.widget);
		widget.start(this);
		return widget;
	}
}
