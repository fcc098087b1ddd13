/*
 * Hosts a WebWidget page inside the title-bar activity. onCreateWidget starts the widget and
 * registers a FeeStay object as a JavaScript interface under jsCustomObjectName. After each page
 * finishes, an injected script copies the action and content attributes of the page's meta element
 * named "meet" into that object. A load error swaps the web view for an error view with refresh
 * buttons, and refresh swaps back and reloads. getFile opens a media picker and onActivityResult
 * hands the chosen paths to the stored callback. The title-bar back control steps back through web
 * history before it finishes the activity, and fast taps on the title toggle debug mode.
 */
package com.app.activity;

import app.analytics.ApiFacade;
import app.image.ViewPresenter;
import com.app.model.PayManager;
import app.sdk.SdkManager;

import app.view.contract.SimpleView;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.app.base.R;
import com.app.dialog.FeeStayDialog;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SPManager;
import com.app.webwidget.WebBrowserView;
import com.app.webwidget.WebWidget;
import com.app.widget.CoreWidget;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示网页
 */
public class WebActivity extends BaseActivity implements WebBrowserView,SimpleView {
	/**
	 * Plain holder whose getFeeStay is exposed to page JavaScript; it only stores the two strings
	 * it receives.
	 */
	public class FeeStay{
		private String action;
		private String content;

		public String getAction() {
			return action;
		}

		public String getContent() {
			return content;
		}

		@JavascriptInterface
		public void getFeeStay(String action,String content){
			this.action=action;
			this.content=content;
			MLog.i("ansen","getAction:"+action+"--getContent:"+content);
		}

		public void setAction(String action) {
			this.action = action;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}


	private WebWidget							webWidget					= null;
	private View netErrorView = null;
	private Button 								btnRefresh=null;

	/**
	 * Used both as the interface name in addJsInterface and inside the script built in
	 * onPageFinish, so the two must match.
	 */
	public String jsCustomObjectName="feeStay";
	private RequestDataCallback<List<String>>		selectFileCallback;

	private View.OnClickListener onClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.btn_network_error){
				refresh();
			}else if(v.getId()==R.id.view_top_left){
				// onKeyDown returning false means the widget did not handle back, for example when
				// there is no history, so the activity closes instead.
				if(!webWidget.onKeyDown(KeyEvent.KEYCODE_BACK,null)){
					finish();
				}
			}
		}
	};


	@Override
	public void addViewAction() {
		btnRefresh.setOnClickListener(onClickListener);
		setLeftPic(R.mipmap.icon_title_back, onClickListener);
		// The title gets the fast-tap counter that toggles debug mode.
		txtTitle.setOnClickListener(new OnLogSwitchClickListener());
	}

	@Override
	public void getFile(RequestDataCallback<List<String>> callback,String type) {
		// The callback is kept until onActivityResult delivers the paths; a new call replaces the
		// old one.
		selectFileCallback=callback;
		if("video".equals(type)){
			PictureSelectUtil.selectVideo(1, false, 5, 30, 30);
		}else{
			PictureSelectUtil.selectImage(9, true, false, true, 15);
		}
	}

	@Override
	public WebForm getForm() {
		// Any failure reading or casting the page parameter gives null instead of an exception.
		try{
			return (WebForm) getParam();
		}catch (Exception e){
			return null;
		}
	}

	@Override
	public ViewPresenter getPresenter() {
		if(presenter==null){
			presenter=new ViewPresenter(this);
		}
		return presenter;
	}


	public void getPicture(RequestDataCallback<String> callback) {

	}

	private ViewPresenter presenter;

	private FeeStay feeStay;

	public boolean isPaySuccess(){
		return TextUtils.equals((String) presenter.getAppController().getObjectOption("sdk_result",false),"success");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results with request code 15 or 14 are handled. For each picked item the
		// cropped path is used when it is non-empty and the original path otherwise, and the list
		// goes to the callback saved by getFile.
		if(resultCode==RESULT_OK){
			if(requestCode==15
					||requestCode==14){
			List<LocalMedia> mMediaList = PictureSelectUtil.getSelectResult(data);
			List<String> mediaList=new ArrayList<>();
			for (LocalMedia media : mMediaList){
				String mMediaPath = media.getPath();
				if (!TextUtils.isEmpty(media.getCutPath())) {
					mMediaPath = media.getCutPath();
				}
				MLog.i("ansen","图片或视频路径:"+mMediaPath);
				mediaList.add(mMediaPath);
			}

			if(selectFileCallback!=null){
				selectFileCallback.dataCallback(mediaList);
			}
			}
		}
	}

	@Override
	public void onAfterCreate(Bundle savedInstanceState) {
		className="WebActivity";
		super.onAfterCreate(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		isLazyRuntimeData=false;
		// Statistics run only once the privacy policy dialog has been shown.
		setNeedStatistical(RuntimeData.getInstance().hasShownPrivacyPolicyDialog());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		// enableSlowWholeDocumentDraw has to run before any WebView exists, so it comes before
		// setContentView inflates the widget.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_web);

		super.onCreateContent(savedInstanceState);
		netErrorView = findViewById(R.id.network_error);
		btnRefresh=(Button)findViewById(R.id.btn_network_error);
		setShowAd(false);
	}

	@Override
	public CoreWidget onCreateWidget() {
		webWidget = (WebWidget) findViewById(R.id.widget_web);
		// The widget is started and the JavaScript interface attached before the widget is
		// returned to the base class; the FeeStay object is created only once.
		webWidget.startWidget(this, "", true);
		if(feeStay==null){
			feeStay=new FeeStay();
		}
        webWidget.addJsInterface(feeStay,jsCustomObjectName);
		return webWidget;
	}

	private void openWithBrowser(String linkUrl){
		Uri uri = Uri.parse(linkUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		feeStay=null;
		// Posts a "close" event and calls getObjectOption on "sdk_result" with true, then releases
		// the SDK and payment managers.
		ApiFacade.getAppHost().postEvent("","close");
		presenter.getAppController().getObjectOption("sdk_result",true);
		callBack=null;
		SdkManager.getInstance().onDestroy();
		if (PayManager.getInstance() != null) {
			PayManager.getInstance().onDestroy();
		}
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		webWidget.handleNewIntent();
	}

	@Override
	public void onPageFinish(WebView webview, boolean success,
			boolean isFullPage) {
		MLog.d("shizhe","onPageFinish canGoBack "+webview.canGoBack());
		// A successful full-page load hides the right buttons, including the refresh button that
		// webError may have added.
		if (isFullPage&&success) {//加载完成
			hiddenRight();
		}
		// The script reads the "meet" meta element's action and content and passes them to the
		// FeeStay object; if the page has no such element, querySelector returns null and the
		// script throws before getFeeStay runs.
		webWidget.loadUrlWhenReady("javascript:window." + jsCustomObjectName + ".getFeeStay(document.querySelector('meta[name=\"meet\"]').getAttribute('action'),document.querySelector('meta[name=\"meet\"]').getAttribute('content'));");
	}

	@Override
	public void onWebViewStatus(int state) {
		MLog.d("shizhe","onWebViewStatus:"+state);
	}

	@Override
	public void title(String title) {
		MLog.i("ansen","标题:"+title);
		setTitle(title);
	}

	@Override
	public void webError(WebView webview, boolean isMainFrame) {
		// Both the error view and the right-hand refresh button lead to refresh, which reverses
		// this swap.
		netErrorView.setVisibility(View.VISIBLE);
		webWidget.setVisibility(View.GONE);
		this.showRightRefresh(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		MLog.d("shizhe","webError canGoBack "+webview.canGoBack());
	}

	private FeeStayDialog feeStayDialog;
	private FeeStayDialog.FeeStayListener callBack=new FeeStayDialog.FeeStayListener() {
		@Override
		public void onCancel() {
			finish();
		}

		@Override
		public void onConfirm() {
		}
	};

	private void showFeeStayDialog(String content) {
		// The dialog is built once with the listener whose cancel finishes the activity, then
		// reused with new content text.
		if (feeStayDialog == null) {
			feeStayDialog = new FeeStayDialog(this);
			feeStayDialog.setListener(callBack);
		}
		feeStayDialog.setContentText(content);
		feeStayDialog.show();
	}

	private void refresh(){
		netErrorView.setVisibility(View.GONE);
		webWidget.setVisibility(View.VISIBLE);
		webWidget.reload();
	}
	public class OnLogSwitchClickListener implements android.view.View.OnClickListener{
		private int titleClickCount=0;
		private long lastClickTime = 0;
		@Override
		public void onClick(View v) {
			long curClickTime = System.currentTimeMillis();
			// A tap 500 ms or more after the previous one resets the count to 0; the first tap
			// ever, with lastClickTime 0, counts as 1. Eleven taps each within 500 ms of the last
			// therefore reach 11, which passes the check below.
			if ((curClickTime - lastClickTime) >= 500 && lastClickTime!=0) {
				titleClickCount = 0;
			} else {
				titleClickCount++;
			}
			lastClickTime = curClickTime;

			if (titleClickCount > 10) {
				titleClickCount = 0;
				// Sets debug to the opposite of MLog.debug, then stores MLog.debug under
				// launcher_start_debug and shows a toast for the new state.
				RuntimeData.getInstance().getAppConfig().setDebug(!MLog.debug);
				SPManager.getInstance().putBoolean("launcher_start_debug", MLog.debug);
				if (MLog.debug) {
					showToast("已开启调试模式");
				} else {
					showToast("已关闭调试模式");
				}
			}
		}
	}
}
