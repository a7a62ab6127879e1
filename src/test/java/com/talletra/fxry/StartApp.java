package com.talletra.fxry;

import android.widget.EditText;

import com.talletra.fxry.activity.LoginActivity;

import org.junit.Test;

/**
 * The host's part of the README's start command (not a test of the suite): with the API server
 * replacement running, Android opens the manifest's launcher activity; this prints what it shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        LoginActivity login = launch();
        System.out.println("Screen:   " + login.getClass().getSimpleName());
        System.out.println("Title:    " + text(login, R.id.tv_nav_title));
        System.out.println("Account:  [" + ((EditText) login.findViewById(R.id.et_account)).getHint() + "]");
        System.out.println("Password: [" + ((EditText) login.findViewById(R.id.et_password)).getHint() + "]");
        System.out.println("Button:   " + text(login, R.id.btn_login));
    }
}
