package com.baidu.lbsapi.auth;

/** Stand-in for Baidu LBS auth's class the app's build named g (served by no registry): the app handle the auth code passes around. */
public class g {
}
