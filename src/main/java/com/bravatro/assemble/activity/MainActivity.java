package com.bravatro.assemble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.chat.list.ChatListFragmentAuth;

import com.app.activity.BaseActivity;
import com.app.model.form.TabbarForm;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.TabMenu;
import com.draviria.personauth.PersonBearAuthFragment;
import com.lorlato.tcxl.R;

import f.i.w.i.m.auth.fragment.DynamicFragmentBearAuth;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import k.i.w.i.m.KiwiDynamicTabFragment;
import k.i.w.i.m.callrecord.KiwiCallRecordFragment;
import k.i.w.i.m.live.tab.LiveTabsFragmentKiwi;
import k.i.w.i.m.person.PersonFragmentBear;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;
import k.i.w.i.m.yuanfen.auth.YuanFenTabFragmentAuth;

/**
 * 首页: 底部tab(缘分/动态/直播/消息/通话/我的), tab来自客户端配置的main_menus(按style), 审核地区用Auth版本的页面;
 * 打开时可带tab名(字符串参数, 或tabbar://name&k=v的TabbarForm)切到对应tab
 */
public class MainActivity extends BaseActivity {
    public static final String TAB_HOME = "home";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String TAB_LIVE = "live";
    public static final String TAB_CHAT = "chat";
    public static final String TAB_CALL_RECORD = "call_record";
    public static final String TAB_ME = "me";

    public List<TabMenu> tabMenus = new ArrayList<>();
    public LinearLayout tabBar;
    public TabMenu currentMenu;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        tabBar = findViewById(R.id.ll_main_tabs);
        loadTabMenus();
        for (final TabMenu menu : tabMenus) {
            TextView tab = new TextView(this);
            tab.setText(menu.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(menu.getStyle());
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(tabFromIntent(getIntent()));
        keepClientUrl(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(tabFromIntent(intent));
        keepClientUrl(intent);
    }

    /**
     * 点击通知打开时(NotificationHelper的client_url): 交给BaseActivity.onResume打开(push_notify_url)
     */
    public final void keepClientUrl(Intent intent) {
        String clientUrl = intent.getStringExtra("client_url");
        if (!TextUtils.isEmpty(clientUrl)) {
            ServiceFactory.userApi().putStorage("push_notify_url", clientUrl);
        }
    }

    /**
     * 消息tab正在显示(此时不弹新消息提示)
     */
    public boolean isChatTabSelected() {
        return currentMenu != null && TAB_CHAT.equals(currentMenu.getStyle());
    }

    /**
     * 配置了main_menus时按配置, 否则用默认的tab; 不支持直播时没有直播tab
     */
    public final void loadTabMenus() {
        ClientConfigP config = ServiceFactory.userApi().getObjectOption("auth_version", false);
        List<TabMenu> menus = config == null ? null : config.getMain_menus();
        if (menus == null || menus.isEmpty()) {
            menus = new ArrayList<>();
            String[] styles = {TAB_HOME, TAB_DYNAMIC, TAB_LIVE, TAB_CHAT, TAB_CALL_RECORD, TAB_ME};
            String[] titles = getResources().getStringArray(R.array.main_tab_titles);
            for (int i = 0; i < styles.length; i++) {
                TabMenu menu = new TabMenu();
                menu.setStyle(styles[i]);
                menu.setTitle(titles[i]);
                menus.add(menu);
            }
        }
        for (TabMenu menu : menus) {
            if (TAB_LIVE.equals(menu.getStyle()) && config != null && !config.isIs_support_live()) {
                continue;
            }
            if (createFragment(menu.getStyle()) != null) {
                // a copy of the page's own: the config's menus are shared by every main page
                menu = JsonUtil.parseObject(JsonUtil.toJSONString(menu), TabMenu.class);
                menu.setIndex(tabMenus.size());
                tabMenus.add(menu);
            }
        }
    }

    public final Fragment createFragment(String style) {
        boolean auth = ApiFacade.getAppHost().isAuthBlockDistrict();
        if (TAB_HOME.equals(style)) {
            return auth ? new YuanFenTabFragmentAuth() : new YuanFenTabFragmentBear();
        } else if (TAB_DYNAMIC.equals(style)) {
            return auth ? DynamicFragmentBearAuth.newInstance("/api/feeds") : new KiwiDynamicTabFragment();
        } else if (TAB_LIVE.equals(style)) {
            return new LiveTabsFragmentKiwi();
        } else if (TAB_CHAT.equals(style)) {
            return new ChatListFragmentAuth();
        } else if (TAB_CALL_RECORD.equals(style)) {
            return new KiwiCallRecordFragment();
        } else if (TAB_ME.equals(style)) {
            return auth ? new PersonBearAuthFragment() : new PersonFragmentBear();
        }
        return null;
    }

    /**
     * 切到该tab, 其fragment第一次显示时才创建; 没有这个tab时切到第一个
     */
    public final void selectTab(String style) {
        if (tabMenus.isEmpty()) {
            return;
        }
        TabMenu target = tabMenus.get(0);
        for (TabMenu menu : tabMenus) {
            if (TextUtils.equals(menu.getStyle(), style)) {
                target = menu;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentMenu != null && currentMenu != target && currentMenu.getFragment() != null) {
            transaction.hide(currentMenu.getFragment());
        }
        if (target.getFragment() == null) {
            target.setFragment(createFragment(target.getStyle()));
            transaction.add(R.id.fl_main_content, target.getFragment(), target.getStyle());
        } else {
            transaction.show(target.getFragment());
        }
        transaction.commitNowAllowingStateLoss();
        currentMenu = target;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == target.getIndex());
        }
    }

    /**
     * tab名: 字符串参数(名字或app://main/名字), 或TabbarForm的name(tabbar://名字&k=v)
     */
    public final String tabFromIntent(Intent intent) {
        String name = null;
        Object param = ServiceFactory.userApi().parseIntentExtra(intent);
        if (param instanceof TabbarForm && ((TabbarForm) param).getParams() != null) {
            name = String.valueOf(((TabbarForm) param).getParams().get("name"));
        }
        if (TextUtils.isEmpty(name)) {
            name = ServiceFactory.userApi().getIntentAction(intent);
        }
        if (TextUtils.isEmpty(name)) {
            return TAB_HOME;
        }
        name = name.replace("tabbar://", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int end = name.indexOf('&') >= 0 ? name.indexOf('&') : name.indexOf('?');
        return end >= 0 ? name.substring(0, end) : name;
    }
}
