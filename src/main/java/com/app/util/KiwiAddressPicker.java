package com.app.util;

import android.app.Activity;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * 省市选择器（家乡），省市数据由调用方给出
 */
public class KiwiAddressPicker extends AddressPicker {

    public KiwiAddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity, provinces);
    }
}
