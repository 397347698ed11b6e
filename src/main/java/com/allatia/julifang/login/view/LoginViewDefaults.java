/*
 * Static no-op counterparts of the default methods in LoginView, each taking the view as its first
 * argument. Every body is empty, so calling any of them has no effect.
 */
package com.allatia.julifang.login.view;

import com.allatia.julifang.bean.PerSonUserInfoRes;

import java.util.List;

public final class LoginViewDefaults {
    public static void $default$sendTimer(LoginView loginView) {
    }

    public static void $default$phoneExist(LoginView loginView, String str) {
    }

    public static void $default$checkCodeResult(LoginView loginView) {
    }

    public static void $default$modifyPhoneNumber(LoginView loginView) {
    }

    public static void $default$loginInfo(LoginView loginView) {
    }

    public static void $default$mineUserInfo(LoginView loginView, PerSonUserInfoRes perSonUserInfoRes) {
    }

    /**
     * Takes a raw List, so no element type is checked here.
     */
    public static void $default$withdrawalManager(LoginView loginView, List list) {
    }
}
