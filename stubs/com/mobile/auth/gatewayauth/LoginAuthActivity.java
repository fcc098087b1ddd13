package com.mobile.auth.gatewayauth;

import android.app.Activity;

/** Stand-in for the number-auth SDK's own login page (served by no public registry); the app only checks whether it is showing. */
public class LoginAuthActivity extends Activity {
}
