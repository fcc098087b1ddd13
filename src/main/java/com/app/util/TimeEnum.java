package com.app.util;

/**
 * 排行的时间范围
 */
public enum TimeEnum {
    DAY,
    WEEK
}
