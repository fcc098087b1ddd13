/*
 * Client configuration returned by the server, built on the version data from AuthVersion. It
 * holds menus for several screens, background images, domains, plugin descriptors, third-party
 * auth entries, push context and feature flags. Apart from plain accessors, loadPlugins is the
 * only behavior: it hands the plugin list to the PluginManager singleton, so it must be called
 * after the fields have been filled.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.PushContext;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.ThirdAuth;
import com.app.plugin.PluginB;

import java.util.List;

import app.plugin.PluginManager;

public class ClientConfigP extends AuthVersion {

	private List<TabMenu>  home_menus;
	private String  home_bg_url;
	private List<TabMenu>  main_menus;
	private List<TabMenu>  feed_menus;
	private List<String>  domains;
	private List<PluginB> plugins;
	private List<String> register_flying_images;
	private PushContext push_context;
	private List<ThirdAuth> third_auths;

	private List<TabMenu> home_top_menus;
	private String self_bg_url;
	/**
	 * Primitive flags and counts fall back to false or 0 when the JSON lacks the key, because no
	 * other initial value is given.
	 */
	private boolean is_birthday;
	private boolean is_support_tv;

	private boolean is_support_live;
	private int user_num;
	private boolean is_support_family_tourist;
	private List<String> emoticon_keywords;

			/** 是否支持抛球  default:false*/
	private boolean is_support_throw_ball		= false;

	private String rank_client_url;
	/**
	 * Stays 0 if the server sends no value; nothing here checks that it is positive.
	 */
	private int keyword_max_length;

	/**
	 * List getters return the stored reference, or null when the key was absent, so callers must
	 * null-check before iterating.
	 */
	public List<String> getDomains() {
		return domains;
	}

	public List<String> getEmoticon_keywords() {
		return emoticon_keywords;
	}

	public List<TabMenu> getFeed_menus() {
		return feed_menus;
	}

	public String getHome_bg_url() {
		return home_bg_url;
	}

	public List<TabMenu> getHome_menus(){
		return home_menus;
	}

	public List<TabMenu> getHome_top_menus() {
		return home_top_menus;
	}

	public int getKeyword_max_length() {
		return keyword_max_length;
	}

	public List<TabMenu> getMain_menus(){
		return main_menus;
	}

	public List<PluginB> getPlugins() {
		return plugins;
	}

	public PushContext getPush_context() {
		return push_context;
	}

	public String getRank_client_url() {
		return rank_client_url;
	}

	public List<String> getRegister_flying_images() {
		return register_flying_images;
	}

	public String getSelf_bg_url() {
		return self_bg_url;
	}

	public int getUser_num() {
		return user_num;
	}

	/**
	 * The doubled prefix in isIs_ makes the bean property decapitalize to is_birthday, matching
	 * the field and JSON key; the same holds for the other isIs_ accessors.
	 */
	public boolean isIs_birthday() {
		return is_birthday;
	}

	public boolean isIs_support_family_tourist() {
		return is_support_family_tourist;
	}

	public boolean isIs_support_live() {
		return is_support_live;
	}

	public boolean isIs_support_throw_ball() {
		return is_support_throw_ball;
	}

	public boolean isIs_support_tv() {
		return is_support_tv;
	}

	public void loadPlugins(){
		// A null or empty plugin list skips initialization entirely, so PluginManager is not
		// called; for example, a config with plugins = [] leaves its state as it was.
		if(null!=plugins&&0!=plugins.size())
			PluginManager.getInstance().init(plugins);
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	public void setEmoticon_keywords(List<String> emoticon_keywords) {
		this.emoticon_keywords = emoticon_keywords;
	}

	public void setFeed_menus(List<TabMenu> feed_menus) {
		this.feed_menus = feed_menus;
	}

	public void setHome_bg_url(String home_bg_url) {
		this.home_bg_url = home_bg_url;
	}

	public void setHome_menus(List<TabMenu> home_menus) {
		this.home_menus = home_menus;
	}

	public void setHome_top_menus(List<TabMenu> home_top_menus) {
		this.home_top_menus = home_top_menus;
	}

	public void setIs_birthday(boolean is_birthday) {
		this.is_birthday = is_birthday;
	}

	public void setIs_support_family_tourist(boolean is_support_family_tourist) {
		this.is_support_family_tourist = is_support_family_tourist;
	}

	public void setIs_support_live(boolean is_support_live) {
		this.is_support_live = is_support_live;
	}

	public void setIs_support_throw_ball(boolean is_support_throw_ball) {
		this.is_support_throw_ball = is_support_throw_ball;
	}

	public void setIs_support_tv(boolean is_support_tv) {
		this.is_support_tv = is_support_tv;
	}

	public void setKeyword_max_length(int keyword_max_length) {
		this.keyword_max_length = keyword_max_length;
	}

	public void setMain_menus(List<TabMenu> main_menus) {
		this.main_menus = main_menus;
	}

	/**
	 * Setting the list does not load anything; loadPlugins must run afterward.
	 */
	public void setPlugins(List<PluginB> plugins) {
		this.plugins = plugins;
	}

	public void setPush_context(PushContext push_context) {
		this.push_context = push_context;
	}

	public void setRank_client_url(String rank_client_url) {
		this.rank_client_url = rank_client_url;
	}

	public void setRegister_flying_images(List<String> register_flying_images) {
		this.register_flying_images = register_flying_images;
	}

	public void setSelf_bg_url(String self_bg_url) {
		this.self_bg_url = self_bg_url;
	}

	public void setUser_num(int user_num) {
		this.user_num = user_num;
	}

	public List<ThirdAuth> getThird_auths() {
		return third_auths;
	}

	public void setThird_auths(List<ThirdAuth> third_auths) {
		this.third_auths = third_auths;
	}
}
