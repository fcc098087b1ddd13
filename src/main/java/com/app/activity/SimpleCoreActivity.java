/*
 * Base activity that runs the shared top title bar: it finds the left and right text or image
 * buttons, their container views and the centre title by fixed ids, then shows, hides, labels and
 * wires them. View lookups go through a per-activity id cache, and the buttons are loaded lazily
 * the first time a setter needs them. onCreateContent binds the title and tints the bar from the
 * theme, so subclasses must call setContentView before calling super.onCreateContent. The class
 * also routes toasts through ToastHelper and forwards onActivityResult to a list of registered
 * listeners, which onDestroy drops along with the view references.
 */
package com.app.activity;

import app.detect.ServiceProbe;
import ui.ToastHelper;
import app.image.BasePresenter;
import app.view.contract.ActivityResultListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类,负责顶部栏的一些操作。
 */
@SuppressLint("Override")
public abstract class SimpleCoreActivity extends CoreActivity {
	/**
	 * Filled lazily by setTitleBackgroundColor and setTitleBackgroundResource from layout_title;
	 * no other method assigns it.
	 */
	public View viewTitle = null;// 标题布局
	public TextView btnLeft = null;// 左边按钮
	public TextView btnRight = null;// 右边按钮
	public ImageView ivLeft = null;// 左边按钮（图片）
	public ImageView ivRight = null;// 右边按钮（图片）
	/**
	 * The container rows around the buttons; the load methods set them together with their button,
	 * and the set*Pic and set*Text methods give them the same listener as the button, so the whole
	 * row reacts to taps.
	 */
	public View viewLeft = null;// 左边布局
	public View viewRight = null;// 右边布局
	public TextView txtTitle = null;// 头部标题
	/**
	 * Keyed by view id and read only through the findViewById override below.
	 */
	public SparseArray<View> viewCaches = new SparseArray<>();


	/**
	 * The cache is checked first, and a miss asks the framework and stores the answer. A null
	 * answer is stored too, but it reads back as a miss, so an id missing from the layout is
	 * searched again on every call. The cast to T is unchecked, so asking for the wrong view type
	 * fails with ClassCastException in the caller.
	 */
	@Override
	public <T extends View> T findViewById(int id) {
		View view = viewCaches.get(id);
		if (view == null) {
			view = super.findViewById(id);
			viewCaches.put(id, view);
		}
		return (T) view;
	}

	/**
	 * 启动请求数据
	 */
	public void startRequestData() {

	}

	/**
	 * 获取右边按钮
	 */
	public TextView getBtnRight() {
		return btnRight;
	}

	/**
	 * 获取当前的presenter
	 */
	public BasePresenter getCurrentPresenter(){
		// Delegates to getPresenter, which subclasses such as WebActivity and UserPolicyActivity
		// create on first call.
		return getPresenter();
	}

	public ImageView getIvRight() {
		return ivRight;
	}


	public Drawable getLeftBackgroudDrawable() {
		if (btnLeft != null) {
			return btnLeft.getBackground();
		}
		return null;
	}

	public Drawable getRightBackgroudDrawable() {
		if (btnRight != null) {
			return btnRight.getBackground();
		}
		return null;
	}

	/**
	 * 布局title drawable
	 */
	public Drawable getTitleBackgroudDrawable() {
		if (txtTitle != null) {
			return txtTitle.getBackground();
		}
		return null;
	}


	/**
	 * 隐藏左边按钮
	 */
	public void hiddenLeft() {
		// Only hides the text button; its click listener and the left image are left unchanged.
		if (btnLeft != null) {
			btnLeft.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏左边图片按钮
	 */
	public void hiddenLeftImage() {
		if (ivLeft != null) {
			ivLeft.setVisibility(View.GONE);
			ivLeft.setOnClickListener(null);
		}
	}

	/**
	 * 隐藏右边按钮
	 */
	public void hiddenRight() {
		// Hides both the text and the image form of the right button and clears the container
		// listener, so the hidden area stops reacting to taps; WebActivity calls this when a full
		// page finishes loading.
		MLog.i("ansen","hiddenRight btnRight:"+btnRight);
		if (btnRight != null) {
			btnRight.setVisibility(View.GONE);
			btnRight.setOnClickListener(null);
			viewRight.setOnClickListener(null);
		}
		if (ivRight != null) {
			ivRight.setVisibility(View.GONE);
			viewRight.setOnClickListener(null);
		}
	}

	/**
	 * 隐藏右边图片按钮
	 */
	public void hideRightImage() {
		// Unlike hiddenRight, this leaves btnRight and the image's own listener untouched and only
		// clears the container listener.
		if (ivRight != null) {
			ivRight.setVisibility(View.GONE);
			if (viewRight != null) {
				viewRight.setOnClickListener(null);
			}
		}
	}


	/**
	 * 隐藏右边按钮
	 */
	public void hideRightText() {
		if (btnRight != null) {
			btnRight.setVisibility(View.GONE);
			if (viewRight != null) {
				viewRight.setOnClickListener(null);
			}
		}
	}

	/**
	 * 加载左边按钮
	 */
	public void loadLeftButton() {
		// The lookup runs only while btnLeft is null, so once found the button is never looked up
		// again; viewLeft is assigned only when the button exists.
		if (btnLeft == null) {
			View view = findViewById(R.id.btn_top_left);
			if (view != null) {
				btnLeft = (TextView) view;
				viewLeft = findViewById(R.id.view_top_left);
			}
		}
	}

	/**
	 * 加载左边图片按钮
	 */
	public void loadLeftImageView() {
		if (ivLeft == null) {
			View view = findViewById(R.id.iv_top_left);
			if (view != null) {
				ivLeft = (ImageView) view;
				viewLeft = findViewById(R.id.view_top_left);
			}
		}
	}


	/**
	 * 加载右边按钮
	 */
	public void loadRightButton() {
		// Unlike the left side, this looks the views up on every call; the id cache makes repeat
		// calls cheap.
		View view = findViewById(R.id.btn_top_right);
		if (view != null) {
			btnRight = (TextView) view;
			viewRight = findViewById(R.id.view_top_right);
		}
	}

	/**
	 * 加载右边按钮图片
	 */
	public void loadRightImageView() {
		View view = findViewById(R.id.iv_top_right);
		if (view != null) {
			ivRight = (ImageView) view;
			viewRight = findViewById(R.id.view_top_right);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Listeners run in registration order after the superclass handles the result. Iterating a
		// copy lets a listener unregister itself from inside its callback without a
		// ConcurrentModificationException.
		if (iActivityResults != null) {
			for (ActivityResultListener iActivityResult : new ArrayList<>(iActivityResults)) {
				iActivityResult.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onCreateContent(Bundle savedInstanceState) {
		// The keep-screen-on flag is set before the superclass builds the content.
		if (RuntimeData.getInstance().getAppConfig().isKeepScreenOn) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		super.onCreateContent(savedInstanceState);

		// txtTitle is assigned only here; if the layout has no txt_top_center, every setTitle
		// overload does nothing.
		View view = findViewById(R.id.txt_top_center);
		if (view != null) {
			txtTitle = (TextView) view;
		}
		View layoutTitle = findViewById(R.id.layout_title);
		if (layoutTitle != null) {
			// Colors layout_title with the theme color; Color.parseColor throws on a malformed color
			// string.
			if (RuntimeData.getInstance().getThemeConfig() != null && !TextUtils.isEmpty(RuntimeData.getInstance().getThemeConfig().getTheme().getThemeColor())) {
				layoutTitle.setBackgroundColor(Color.parseColor(RuntimeData.getInstance().getThemeConfig().getTheme().getThemeColor()));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		viewTitle = null;
		btnLeft = null;
		btnRight = null;
		viewLeft = null;
		viewRight = null;
		txtTitle = null;
		// With the list nulled, onActivityResult stops forwarding; a later registerActivityResult
		// starts a fresh list.
		iActivityResults = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void callBack() {
	}

	/**
	 * 请求失败，关闭对话框并提示
	 */
	public void requestDataFail(String message) {
		// The progress indicator is always hidden, but a toast appears only for a non-empty
		// message, so a null or "" message fails silently.
		hideProgress();
		if (!TextUtils.isEmpty(message)) {
			showToast(message);
		}
	}


	/**
	 * 设置左边按钮背景
	 */
	public void setLeftBackgroudResourceId(int resourceId) {
		if (btnLeft != null) {
			btnLeft.setBackgroundResource(resourceId);
		}
	}

	/**
	 * 设置左边按钮图片及点击事件
	 *
	 * @param resourceId
	 * @param listener
	 */
	public void setLeftPic(int resourceId, OnClickListener listener) {
		// The image is applied as the view background, not as its source drawable. A null listener
		// keeps whatever listener was set before instead of clearing it.
		loadLeftImageView();
		if (ivLeft != null) {
			ivLeft.setVisibility(View.VISIBLE);
			ivLeft.setBackgroundResource(resourceId);
			if (listener != null) {
				ivLeft.setOnClickListener(listener);
				viewLeft.setOnClickListener(listener);
			}
		}
	}

	/**
	 * 设置左边按钮的文本
	 *
	 * @param text
	 */
	public void setLeftText(int text) {
		setLeftText(getResString(text));
	}

	/**
	 * 设置右边按钮背景
	 *
	 * @param resourceId
	 */
	public void setRightBackgroudResourceId(int resourceId) {
		if (btnRight != null) {
			btnRight.setBackgroundResource(resourceId);
		}
	}

	/**
	 * 设置右边按钮图片及点击事件
	 *
	 * @param resourceId
	 * @param listener
	 */
	public void setRightPic(int resourceId, OnClickListener listener) {
		loadRightImageView();
		if (ivRight != null) {
			ivRight.setVisibility(View.VISIBLE);
			ivRight.setBackgroundResource(resourceId);
			if (listener != null) {
				ivRight.setOnClickListener(listener);
				viewRight.setOnClickListener(listener);
			}
		}
	}

	/**
	 * 设置右边按钮的文本
	 *
	 * @param text
	 */
	public void setRightText(int text) {
		setRightText(getResString(text));
	}

	/**
	 * size goes through TextView.setTextSize(float), so it is in scaled pixels, while the
	 * four-argument setRightText uses dip.
	 */
	public void setRightTextColor(int color, float size) {
		if (btnRight == null) {
			loadRightButton();
		}
		btnRight.setTextColor(color);
		btnRight.setTextSize(size);
		btnRight.getPaint().setFakeBoldText(false);// 去掉粗体
	}

	/**
	 * 设置标题，在TextView
	 *
	 * @param text
	 */
	@Override
	public void setTitle(int text) {
		if (txtTitle != null) {
			txtTitle.setText(text);
		}
	}

	public void setTitleBackgroudResourceId(int resourceId) {
		if (txtTitle != null) {
			txtTitle.setBackgroundResource(resourceId);
		}
	}

	/**
	 * 设置标题背景色
	 *
	 * @param color
	 */
	public void setTitleBackgroundColor(int color) {
		// layout_title is looked up once and kept in viewTitle for later calls.
		if(viewTitle==null){
			viewTitle =findViewById(R.id.layout_title);
		}
		if (viewTitle != null) {
			viewTitle.setBackgroundColor(color);
		}

	}

	/**
	 * 设置标题背景
	 *
	 * @param backgroundRes
	 */
	public void setTitleBackgroundResource(int backgroundRes) {
		if(viewTitle==null){
			viewTitle =findViewById(R.id.layout_title);
		}
		if (viewTitle != null) {
			viewTitle.setBackgroundResource(backgroundRes);
		}
	}


	public void setTitleTextColor(int color) {
		if (txtTitle != null) {
			txtTitle.setTextColor(color);
		}

	}

	/**
	 * size is in scaled pixels; isfakeBoldText switches synthetic bold on the paint.
	 */
	public void setTitleTextSize(float size, boolean isfakeBoldText) {
		if (txtTitle != null) {
			txtTitle.setTextSize(size);
			txtTitle.getPaint().setFakeBoldText(isfakeBoldText);// 是否粗体
		}
	}

	/**
	 * 显示左边按钮为返回示例按钮
	 */
	public void showLeftBack(OnClickListener listener) {
		setLeftPic(R.mipmap.icon_title_back, listener);
	}

	/**
	 * 显示左边按钮为关闭示例按钮
	 */
	public void showLeftClose(OnClickListener listener) {
		setLeftPic(R.mipmap.close_icon_white, listener);
	}

	/**
	 * 显示右边按钮为刷新示例按钮
	 */
	public void showRightRefresh(OnClickListener listener) {
		setRightPic(R.mipmap.refresh, listener);
	}

	@Override
	public void showToast(int resid) {
		showToast(getResources().getString(resid));
	}

	public void showToastBottom(String msg) {
		showToastBottom(msg, -1, -1);
	}

	public void showToastTop(String msg) {
		showToastTop(msg, -1, -1);
	}

	/**
	 * Removes one matching entry; nothing happens if the listener was never registered or after
	 * onDestroy has nulled the list.
	 */
	public void unregisterActivityResult(ActivityResultListener iActivityResult) {
		if (iActivityResults != null) {
			iActivityResults.remove(iActivityResult);
		}
	}

	public final void setSelected(int id, boolean enable) {
		setSelected(findViewById(id), enable);
	}

	/**
	 * The bottom, top and centre toast methods differ only in gravity; each uses the application
	 * context with the toast_msg layout and its txt_toast_message text view, passing x and y
	 * through as offsets.
	 */
	public void showToastBottom(String msg, int x, int y) {
		ToastHelper.getInstance().showToast(getApplicationContext(), msg,
				R.layout.toast_msg, R.id.txt_toast_message, Gravity.BOTTOM, x, y);
	}

	public void showToastTop(String msg, int x, int y) {
		ToastHelper.getInstance().showToast(getApplicationContext(), msg,
				R.layout.toast_msg, R.id.txt_toast_message, Gravity.TOP, x, y);
	}

	/**
	 * 设置左边按钮的文本
	 *
	 * @param text
	 */
	public void setLeftText(String text) {
		setLeftText(text, null);
	}

	/**
	 * 设置右边按钮的文本
	 *
	 * @param text
	 */
	public void setRightText(String text) {
		setRightText(text, null);
	}

	/**
	 * 设置标题
	 *
	 * @param text
	 */
	public void setTitle(SpannableString text) {
		if (txtTitle != null) {
			txtTitle.setText(text);
		}
	}

	public void setTitle(String text) {
		if (txtTitle != null) {
			txtTitle.setText(text);
		}
	}

	public final void setViewOnClick(int viewId, OnClickListener listener,
							   boolean isSetAccessibility) {
		setViewOnClick(findViewById(viewId), listener, isSetAccessibility);
	}

	@Override
	public void showToast(String text) {
		showToast(text, -1, -1);

	}

	public void setLeftText(int text, OnClickListener listener) {
		setLeftText(getResString(text), listener);
	}

	public void setRightText(int text, OnClickListener listener) {
		setRightText(getResString(text), listener);

	}

	public final void setText(TextView view, CharSequence sequence) {
		if (view != null) {
			view.setText(sequence);
		}
	}


	/**
	 * Ids that are missing or that do not name a TextView are ignored.
	 */
	public final void setText(int viewId, CharSequence sequence) {
		View view = findViewById(viewId);
		if (view instanceof TextView) {
			setText((TextView) view, sequence);
		}

	}

	public void showToast(String text, int x, int y) {
		MLog.d("ansen","显示toast CustomToast :"+text);
		ToastHelper.getInstance().showToast(getApplicationContext(), text,
				R.layout.toast_msg, R.id.txt_toast_message, Gravity.CENTER, x, y);
	}


	public final void setViewOnClick(int viewId, OnClickListener listener) {
		setViewOnClick(findViewById(viewId), listener, false);
	}

	public final void setSelected(View view, boolean enable) {
		if (view != null) {
			view.setSelected(enable);
		}
	}

	public void setLeftText(String text, OnClickListener listener) {
		// Loads the button lazily and makes it visible before setting the text; a null listener
		// keeps any earlier listener on the button and its row.
		loadLeftButton();
		if (btnLeft != null) {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText(text);
			if (listener != null) {
				btnLeft.setOnClickListener(listener);
				viewLeft.setOnClickListener(listener);
			}
		}
	}

	/**
	 * textColor is a color resource id resolved through getColor, and textSize is in dip, so 14
	 * gives 14dp. The text and listener are applied first through setRightText, which loads
	 * btnRight.
	 */
	public void setRightText(int text, int textColor, int textSize, OnClickListener listener) {
		setRightText(getResString(text), listener);
		btnRight.setTextColor(getResources().getColor(textColor));
		btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		btnRight.getPaint().setFakeBoldText(false);// 去掉粗体
	}

	public final void setViewOnClick(View view, OnClickListener listener) {
		setViewOnClick(view, listener, false);

	}

	public final void setVisibility(int viewId, int visibility) {
		View view = findViewById(viewId);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	public void setRightText(String text, OnClickListener listener) {
		// Same flow as setLeftText, except that loadRightButton repeats its lookup each time.
		loadRightButton();
		if (btnRight != null) {
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText(text);
			if (listener != null) {
				btnRight.setOnClickListener(listener);
				viewRight.setOnClickListener(listener);
			}
		}
	}

	/**
	 * A null listener clears the click handler. The accessibility delegate is installed only when
	 * isSetAccessibility is true, and every overload without that flag passes false.
	 */
	public final void setViewOnClick(final View view, final OnClickListener listener, boolean isSetAccessibility) {
		if (view != null) {
			view.setOnClickListener(listener);
			if (isSetAccessibility) {
				ServiceProbe.getInstance().installAccessibilityDelegate(view);
			}
		}
	}

	/**
	 * Created on the first registerActivityResult and reset to null in onDestroy.
	 */
	private List<ActivityResultListener> iActivityResults;

	public void registerActivityResult(ActivityResultListener iActivityResult) {
		if (iActivityResults == null) {
			iActivityResults = new ArrayList<>();
		}
		iActivityResults.add(iActivityResult);
	}
}
