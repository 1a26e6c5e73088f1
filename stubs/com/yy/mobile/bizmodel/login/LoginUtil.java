package com.yy.mobile.bizmodel.login;

/** Stand-in for the sign-in module's LoginUtil (not served on Maven Central): nobody is signed in. */
public class LoginUtil {
    public static long getUid() {
        return 0;
    }
}
