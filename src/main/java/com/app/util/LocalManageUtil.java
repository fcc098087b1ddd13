/*
 * Static facade over LanguageUtil for reading and switching the app language, with deprecated
 * entry points kept as thin stubs. After a switch, the two switching methods push the current
 * language into HTTPCaller's common request fields, so later requests carry it.
 */
package com.app.util;

import language.LanguageChangeListener;
import language.LanguageUtil;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;

import java.util.Locale;

/**
 * 国际化工具
 *
 */
public class LocalManageUtil {

	public static Context attach(Context context) {
		return LanguageUtil.attach(context);
	}

	@Deprecated
	public static Context setLocal(Context context) {
		// Kept for old callers; behaves exactly like attach.
		return LanguageUtil.attach(context);
	}

	/**
	 * 获取系统当前语言
	 */
	public static Locale getSystemLanguage() {
		return LanguageUtil.getSystemLocale();
	}

	/**
	 * 获取app当前语言
	 */
	public static Locale getAppLanguage() {
		return LanguageUtil.getCurrentLocale();
	}

	@Deprecated
	public static Context setApplicationLanguage(Context mContext) {
		// Returns the context unchanged; no locale is applied.
		return mContext;
	}

	/**
	 * 资源更新本地语言
	 */
	public static void updateAppLanguage(Resources res) {
		LanguageUtil.updateResources(res);
	}

	/**
	 * 是否系统语言
	 */
	public static boolean isSystemLanguage() {
		return LanguageUtil.isFollowSystem();
	}

	/**
	 * 设置系统语言
	 */
	public static boolean setSystemLanguage(Context context) {
		boolean switched = LanguageUtil.followSystem(context);
		// 切换后同步一次 lang 公共参数
		updateCommonFieldLang();
		return switched;
	}

	/**
	 * 设置app语言
	 */
	public static boolean setAppLanguage(Context context, Locale pLocale) {
		boolean switched = LanguageUtil.setLanguage(context, pLocale);
		// As in setSystemLanguage, the lang field is synced even when switched is false.
		updateCommonFieldLang();
		return switched;
	}

	/**
	 * 判断两个语言是否一致
	 */
	public static boolean equalsLanguage(Locale targetLocale, Locale curLocale) {
		return LanguageUtil.isSameLanguage(targetLocale, curLocale);
	}
	
	/**
	 * 初始化
	 */
	public static void init(Application application){
		LanguageUtil.init(application);
	}

	// ===== 兼容旧方法 =====

	@Deprecated
	public static String getLocalSaveLanguage(Context context) {
		// Ignores the context and reads the language from RuntimeData.
		return RuntimeData.getInstance().getLang();
	}

	@Deprecated
	public static void saveSelectLanguage(Context context, int pos) {
		// no-op
	}
	
	public interface OnLanguageListener extends LanguageChangeListener {

		@Override
		void onAppLocaleChange(Locale oldLocale, Locale newLocale);

		@Override
		void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
	}

	/**
	 * 设置语言切换监听器
	 */
	public static void setOnLanguageListener(OnLanguageListener setLanListener) {
		LanguageUtil.setLanguageListener(setLanListener);
	}

	/**
	 * 同步语言公共参数
	 */
	private static void updateCommonFieldLang() {
		RuntimeData.getInstance().getContext().getApplicationContext();
		// Sends the key lang with whatever value RuntimeData reports at this moment.
		HTTPCaller.Instance().updateCommonField("lang", RuntimeData.getInstance().getLang());
	}
}
