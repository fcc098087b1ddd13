/*
 * Shows the cover-video screen: the layout's KiwiCoverVideoWidget is started with this activity
 * and returned as the screen widget, and the title bar gets a title and a back icon that finishes
 * the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.covervideo.KiwiCoverVideoWidget;
import click.NormalClickListener;

public class KiwiCoverVideoActivity extends BaseActivity {

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kiwi_cover_video);
		super.onCreateContent(savedInstanceState);

	}

	@Override
	public CoreWidget onCreateWidget() {
		KiwiCoverVideoWidget coverVideoWidget = findViewById(R.id.widget);
		coverVideoWidget.start(this);
		return coverVideoWidget;
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		// Assigned before super.onAfterCreate runs, so anything reading className inside it sees
		// this value.
		className = "CoverVideoActivity";
		super.onAfterCreate(savedInstanceState);

		setTitle("封面视频");
		setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				finish();
			}
		});
	}



}
