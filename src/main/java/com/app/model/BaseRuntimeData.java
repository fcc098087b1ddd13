/*
 * Keeps the logged-in user and login preferences on top of RuntimeData, backed by SPManager
 * storage. init must run before any method that uses sp, since sp is only assigned there. The user
 * is held in memory and loaded lazily from stored JSON. setUser writes it back on a background
 * thread, both as JSON and as separate keys. setLoginStatus opens the per-user database on login;
 * on logout it closes the database and the websocket connection.
 */
package com.app.model;

import json.JsonUtil;

import app.chat.push.WsMessageHandler;

import app.threadpool.ThreadManager;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.dao.DaoManager;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;

/**
 * 自定义运行时数据或者用户数据
 */

public class BaseRuntimeData extends RuntimeData {

    private static BaseRuntimeData _instance = null;

    /**
     * Created on the first call and reused afterwards.
     */
    public static BaseRuntimeData getInstance() {
        if (_instance == null) {
            _instance = new BaseRuntimeData();
        }
        return _instance;
    }

    private SPManager sp = null;
    private User user = null;
    private boolean isShowMsgRemind = false;

    @Override
    public String getLang(){
        return super.getLang();
    }

    public String getLoginAccountType() {
        // Defaults to "mobile" when no account type has been stored.
        String accountType = sp.getString("login_account_type", "mobile");
        return accountType;
    }

    public String getLoginUserName() {
        return sp.getString("login_user_name");
    }

    public User getUser() {
        // Never returns null: a missing or unparsable "user_json" falls back to an empty User,
        // which is then cached.
        if (user == null) {
            String json = sp.getString("user_json");
            if (TextUtils.isEmpty(json) == false) {
                try {
                    user = JsonUtil.parseObject(json, User.class);
                } catch (Exception e) {
                }
            }
            if (user == null) {
                user = new User();
            }
        }
        return user;
    }

    @Override
    public void init(Context context, AppConfig config) {
        sp = SPManager.getInstance(context);
        super.init(context, config);
    }

    public synchronized void initUserInfo() {
        User user = getUser();
        String userID = sp.getString("user_id");
        // The id is a decimal string written by setUser; for example id 42 is stored as "42" and
        // parsed back here. Logout stores "", which this check skips.
        if (!TextUtils.isEmpty(userID)) {
            user.setId(Integer.parseInt(userID));
        }
        // The remaining fields are overwritten from their separate keys, replacing the values that
        // came from the JSON copy.
        user.setNickname(sp.getString("nickname"));
        user.setAvatar_url(sp.getString("avatar_url"));
        user.setMonologue(sp.getString("monologue"));
        user.setAge(sp.getString("age"));
        user.setNoble(sp.getBoolean("noble"));
        user.setSex(sp.getInt("sex"));
    }

    public boolean isShowMsgRemind() {
        return isShowMsgRemind;
    }

    public void openDB() {
        String uid = getUserId();
        MLog.i("appdebug", "BaseRuntimeData openDB" + getUserId());
        // No database is opened without a user id, since DaoManager is opened per user id.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        DaoManager.instance().open(RuntimeData.getInstance().getContext(), uid, null);
    }

    @Override
    public void setLoginStatus(boolean logined) {
        super.setLoginStatus(logined);
        MLog.i("appdebug", "BaseRuntimeData 登录状态:" + logined);
        if (logined) {
            //初始化数据库
            MLog.i("appdebug", "BaseRuntimeData 登录成功重新打开数据库");
            // Opens the database for the current user id.
            openDB();
        } else {
            MLog.i("appdebug", "BaseRuntimeData 关闭数据库");
            //关闭数据库
            DaoManager.instance().close();
            //清除保存的用户ID
            sp.putString("user_id", "");

            // On logout the websocket connection is ended after the database is closed and the
            // stored id is cleared.
            WsMessageHandler.getInstance().stopConnection();

        }
    }

    public void setMonologue(String str) {
        sp.putString("monologue", str);
        user.setMonologue(str);
    }

    public void setNickname(String nickname) {
        sp.putString("nickname", nickname);
        user.setNickname(nickname);
    }


    public void setShowMsgRemind(boolean isShowMsgRemind) {
        this.isShowMsgRemind = isShowMsgRemind;
    }

    public void setUser(final User user) {
        if (user == null) {
            return;
        }
        // The in-memory user changes at once, but storage is updated later on the background
        // executor, so reading sp right after this call may still return old values.
        this.user = user;
        ThreadManager.getInstance().getBackgroundExecutor().execute(() -> {
            try {
                String json = JsonUtil.toJSONString(user);
                sp.putString("user_json", json);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e("userdebug", "set user failed" + e);
            }

            MLog.i("appdebug", "USER_ID:" + BaseRuntimeData.this.user.getId());
            // These keys are read from the field when the task runs, while noble comes from the
            // user passed in.
            sp.putString("user_id", "" + BaseRuntimeData.this.user.getId());
            sp.putString("nickname", BaseRuntimeData.this.user.getNickname());
            sp.putString("avatar_url", BaseRuntimeData.this.user.getAvatar_url());
            sp.putString("age", BaseRuntimeData.this.user.getAge());
            sp.putInt("sex", BaseRuntimeData.this.user.getSex());
            sp.putBoolean("noble", user.isNoble());
        });
    }

}
