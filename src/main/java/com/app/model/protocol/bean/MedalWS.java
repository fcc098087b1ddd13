/*
 * Holds a medal event: an action string plus level upgrade info; unlike the other beans, it
 * extends no base class. Its two predicates match different whole literals, so at most one is
 * true, and both are false for a null action.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class MedalWS {

    private String action;
    
    private LevelUpgradeInfo upgrade_info;
    
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LevelUpgradeInfo getUpgrade_info() {
		return upgrade_info;
	}

	public void setUpgrade_info(LevelUpgradeInfo upgrade_info) {
		this.upgrade_info = upgrade_info;
	}

	@JSONField(serialize = false)
    public boolean isMedalLightUp() {
        return TextUtils.equals("medal_light_up", action);
    }

	@JSONField(serialize = false)
	public boolean isNobleMedalLightUp() {
		return TextUtils.equals("noble_medal_light_up", action);
	}

}
