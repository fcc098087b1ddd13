/*
 * Contract for setting a launcher badge count and listing supported launchers; setBadgeCount may
 * throw AppException.
 */
package me.leolin.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import app.exception.AppException;

public interface Badger {

  void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws AppException;

  List<String> getSupportedLaunchers();
}
