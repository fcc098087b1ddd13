/*
 * Drives the personal settings screen: a fixed set of rows with their own click handling, plus a
 * presenter-loaded menu list shown in a RecyclerView. The adapter is built around the presenter
 * and notified whenever the presenter reports changes through refreshList. On create, the menus
 * are loaded and the image cache size is measured on the IO executor, then written to its label
 * through a second executor. Menu taps come back through onMenuClick, which handles phone and
 * WeChat binding itself and hands every other URL to the router.
 */
package k.i.w.i.m.mysetting;

import click.NormalClickListener;

import app.image.BasePresenter;

import com.alibaba.fastjson.JSONObject;

import app.menu.SettingAdapter;
import app.menu.SettingPresenter;
import app.menu.SettingView;

import app.threadpool.ThreadManager;

import wechat.WeChatApi;

import callback.DownloadCallback;

import app.chat.dialog.FinishDialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Menu;
import com.app.util.FileUtil;

/**
 * 个人设置Widget（视图层，用于实现个人设置功能）
 */
public class MySettingWidgetKiwi extends BaseWidget implements SettingView {

	/**
	 * Lets onResume skip its refresh on the first resume, right after onAfterCreate has already
	 * loaded and refreshed the list.
	 */
	public boolean isFirstResume = true;
	/**
	 * Fetched lazily on the first WeChat bind attempt and then reused.
	 */
	public WeChatApi weChatApi;
	public SettingPresenter presenter;
	public SettingAdapter adapter;
    public RecyclerView recyclerView;
	
	public MySettingWidgetKiwi(Context context) {
		super(context);
	}

	public MySettingWidgetKiwi(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySettingWidgetKiwi(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addViewAction() {
		setViewOnClick(R.id.rl_help_center, clickListener);
		setViewOnClick(R.id.rl_account_setting, clickListener);
		setViewOnClick(R.id.rl_blacklist, clickListener);
		setViewOnClick(R.id.rl_beaty, clickListener);
		setViewOnClick(R.id.rl_feedback, clickListener);
		setViewOnClick(R.id.rl_noble_setting, clickListener);
		setViewOnClick(R.id.rl_privacy_setting, clickListener);
		setViewOnClick(R.id.rl_about_me, clickListener);
		setViewOnClick(R.id.tv_logout, clickListener);
		setViewOnClick(R.id.rl_teenager, clickListener);
		setViewOnClick(R.id.rl_general,clickListener);
	}

	@Override 
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new SettingPresenter(this);
		}
		return presenter;
	}

	@Override
	public void refreshList() {
		// Guards calls that arrive before onCreateContent has created the adapter.
		if (adapter == null) {
			return;
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onAfterCreate() {
		super.onAfterCreate();
		presenter.loadSettingMenus();
		refreshList();
		// Measuring the cache size reads files, so it runs on the IO executor; the result is
		// passed to getExecutor for the setText call.
		ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
			@Override public void run() {
				final String cacheSize = FileUtil.getCurrentAppCacheSize(FileUtil.getImageCachePath());
				ThreadManager.getInstance().getExecutor().execute(new Runnable() {
					@Override public void run() {
						setText(R.id.tv_cache_size, cacheSize);
					}
				});
			}
		});
	}
	
	@Override
	public void onCreateContent() {
        loadLayout(R.layout.widget_my_setting_kiwi);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter as its data source, so the presenter must already
        // exist when the layout is built.
        adapter = new SettingAdapter(presenter);
        recyclerView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared on every resume, so every resume after the first refreshes the list.
		if (!isFirstResume) {
			refreshList();
		}
		isFirstResume = false;
	}
	
	/**
	 * 监听器
	 * */
	public NormalClickListener clickListener = new NormalClickListener() {
		@Override
		public void onNormalClick(View v) {
			if (v.getId() == R.id.rl_about_me) {
				presenter.getRouter().toAboutMe();
			} else if (v.getId() == R.id.tv_logout) {
				// Logout first shows a dialog. Continuing opens a chat with the type the dialog
				// reports, and only finishing signs out.
				new FinishDialog(getContext(), new FinishDialog.FinishCallback() {
					@Override public void onContinue(int type) {
						presenter.getRouter().openChat(type);
					}

					@Override public void onFinish() {
						presenter.signOut();
					}
				}).show();
			} else if (v.getId() == R.id.rl_privacy_setting) {
				presenter.getRouter().toPrivacySetting();
			} else if (v.getId() == R.id.rl_blacklist) {
				presenter.getRouter().toBlacklist();
			} else if (v.getId() == R.id.rl_beaty) {
				presenter.openBeauty();
			} else if (v.getId() == R.id.rl_feedback) {
				presenter.getRouter().toFeedback();
			} else if (v.getId() == R.id.rl_teenager) {
				presenter.getRouter().toTeenagerMode();
			} else if (v.getId() == R.id.rl_account_setting) {
				presenter.getRouter().toAccountSetting();
			} else if (v.getId() == R.id.rl_help_center) {
				presenter.getRouter().openUrl("url://m/articles/help");
			} else if (v.getId() == R.id.rl_noble_setting) {
				presenter.getRouter().toNobleSetting();
			} else if (v.getId() == R.id.rl_general) {
				presenter.getRouter().toGeneralSetting();
			}
		}
	};

	@Override
	public void onMenuClick(Menu menu) {
		if (TextUtils.equals(menu.getUrl(), "app://users/bind_mobile")) {
			// A user whose phone is already bound gets a toast and is not routed to binding again.
			if (presenter.getUser2().isIs_bind_mobile()) {
				showToast(R.string.binded);
				return;
			}
			presenter.getRouter().toBindPhone();
		} else if (TextUtils.equals(menu.getUrl(), ("app://users/bind_weixin"))) {
			if (presenter.getUser2().isIs_bind_weixin()) {
				showToast(R.string.binded);
				return;
			}
			if (weChatApi == null) {
				weChatApi = WeChatApi.getInstance(getContext());
			}
			//1.初始化ApI
			weChatApi.setForLogin(false);
			//2.设置回调
			weChatApi.login(weChatLoginListener);
		} else {
			presenter.getRouter().openUrl(menu.getUrl());
		}
	}
	
	/** 微信登录授权监听 */
	public DownloadCallback weChatLoginListener = new DownloadCallback() {
		@Override public void onResult(String url, JSONObject result) {
			// Reads the token, openid and appid from the authorization result. They are passed to
			// bindWeChat in the order token, appid, openid, which differs from the order in which
			// they are read.
			String weChat_token = result.getString("access_token");
			String openid = result.getString("openid");
			String app_id = result.getString("appid");
			presenter.bindWeChat(weChat_token, app_id, openid);
		}
	};
}
