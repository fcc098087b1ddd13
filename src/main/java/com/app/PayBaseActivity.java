package com.app;

import android.app.Activity;

/**
 * The activities the WeChat SDK starts to hand back a result (login, share, payment): plain
 * activities that close themselves, outside the app's screen stack.
 */
public abstract class PayBaseActivity extends Activity {
}
