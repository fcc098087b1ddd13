/*
 * Hosts the common-phrases screen: the layout is inflated, the KiwiCommonWordsWidget inside it is
 * started with this activity, and the title bar gets a back icon, an add label and a title.
 * Tapping the add label does not open the add screen directly. It first sends
 * ApiFacade.getWishApi().requestDefault, and the add screen opens only once the response passes
 * the presenter checks and reports success.
 */
package k.i.w.i.m.assemble.activity;

import app.image.BasePresenter;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.widget.CoreWidget;

import app.analytics.ApiFacade;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.commonwords.KiwiCommonWordsWidget;
import click.NormalClickListener;

public class KiwiCommondWordsActivity extends BaseActivity{

	public static BasePresenter presenterFor(KiwiCommondWordsActivity activity) {
		return activity.getPresenter();
	}

	/**
	 * Returns the same presenter as presenterFor. The response callback uses this one for its null
	 * check and presenterFor for the checkCallbackData call.
	 */
	public static BasePresenter presenterOf(KiwiCommondWordsActivity activity) {
		return activity.getPresenter();
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		// The layout has to be set before onCreateWidget runs, or findViewById cannot locate
		// R.id.widget.
		setContentView(R.layout.activity_kiwi_commonwords);
		super.onCreateContent(savedInstanceState);

	}

	@Override
	public CoreWidget onCreateWidget() {
		KiwiCommonWordsWidget coverVideoWidget = findViewById(R.id.widget);
		coverVideoWidget.start(this);
		return coverVideoWidget;
	}



	@Override
	public void addViewAction() {
		setLeftPic(R.mipmap.icon_back_black, topLeftListener);

		setRightText(R.string.add_commonwords, new NormalClickListener() {
			@Override
			public void onNormalClick(View v) {
				final RequestDataCallback<BaseProtocol> distributionLevelCallBack = new RequestDataCallback<BaseProtocol>() {
					@Override
					public void dataCallback(BaseProtocol hostProtocol) {
						// The null check runs first, so checkCallbackData is never called on a
						// missing presenter. A response it rejects is dropped silently, while an
						// accepted but unsuccessful one shows getError_reason as a toast.
						if (presenterOf(KiwiCommondWordsActivity.this) != null && presenterFor(KiwiCommondWordsActivity.this).checkCallbackData(hostProtocol, true)) {
							if (hostProtocol.isSuccess()) {
								goTo(KiwiCommonWordsAddActivity.class);
							} else {
								showToast(hostProtocol.getError_reason());
							}
						}
					}
				};
				ApiFacade.getWishApi().requestDefault(distributionLevelCallBack);
			}
		});
		setRightTextColor(getBaseContext().getResources().getColor(R.color.title_color), 14.0F);
		setTitle("常用语");
	}

	public NormalClickListener topLeftListener = new NormalClickListener() {
		@Override
		public void onNormalClick(View v) {
			// Finishes only when the tapped view is the top-left bar view.
			if (v.getId() == R.id.view_top_left) {
				finish();
			}
		}
	};
}
