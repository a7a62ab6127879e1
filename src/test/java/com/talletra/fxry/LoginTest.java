/*
 * Checks login from the launcher screen. Empty fields are caught before any request, and a wrong
 * password gets the server's message. The right password opens home, filled with the person's data
 * from both follow-up requests.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.LoginActivity;
import com.talletra.fxry.application.MyApplication;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void anEmptyFieldIsToldAndSendsNothing() {
        LoginActivity login = tryLogin("", "123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入账号", toast());

        // tryLogin starts a fresh login screen each time.
        login = tryLogin("zhangsan", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The token is still null, so no login request succeeded.
        assertNull(MyApplication.token);
    }

    @Test
    public void aWrongPasswordIsTold() {
        LoginActivity login = tryLogin("zhangsan", "wrong1");
        // The reply arrives asynchronously, so the test waits for any toast before checking its
        // text.
        waitFor(() -> toast() != null);
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theRightPasswordOpensHomeWithThePerson() {
        HomeActivity home = login();
        assertEquals("张三", text(home, R.id.tv_name));
        // Type and monitor level come from the detail request, not from the login reply.
        assertEquals("缓刑", text(home, R.id.tv_rctype));
        assertEquals("严管", text(home, R.id.tv_monitorlevel));
        assertEquals("2026-06-01至2027-05-31", text(home, R.id.tv_rcperiod));
        // The unit name is set only by the list request, which runs after the detail request.
        assertEquals("禅城区祖庙司法所", MyApplication.personOriName);
        assertEquals("男", MyApplication.personSex);
    }
}
