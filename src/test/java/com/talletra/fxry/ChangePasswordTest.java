/*
 * Drives the change-password screen after logging in. One test feeds each invalid input, checks
 * that the matching prompt appears and confirms nothing was sent. The other changes the password,
 * then checks that the old one is refused and the new one logs in.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletra.fxry.activity.ChangePasswordActivity;
import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.LoginActivity;

import org.junit.Test;

public class ChangePasswordTest extends AppTestBase {

    /**
     * Fills both fields and presses the button; the caller decides whether to idle or to wait.
     */
    private void submit(ChangePasswordActivity screen, String password, String confirmation) {
        type(screen, R.id.et_newPassword, password);
        type(screen, R.id.et_confirmPassword, confirmation);
        screen.findViewById(R.id.btn_changPassword).performClick();
    }

    @Test
    public void eachCheckIsToldAndSendsNothing() {
        HomeActivity home = login();
        ChangePasswordActivity screen = open(home, R.id.pc_password, ChangePasswordActivity.class);
        // The order of checks matters: the confirmation must be non-empty before the length is
        // checked. So a six-letter password with no confirmation gets the confirmation prompt, and
        // three matching letters fail on length.
        String[][] cases = {
                {"", "", "请输入密码"},
                {"abcdef", "", "请输入确认密码"},
                {"abc", "abc", "密码长度必须大于6位"},
                {"abcdefg", "abcdefh", "两次输入密码不一致"},
        };
        for (String[] c : cases) {
            submit(screen, c[0], c[1]);
            // The checks are local, so one pass of the main looper delivers the toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], toast());
        }
        // nothing was sent: the old password still logs in, and the screen is still open
        assertFalse(screen.isFinishing());
        // Logging in with the unchanged password shows that no change request reached the server.
        login("zhangsan", "123456");
    }

    @Test
    public void newPasswordHoldsForTheNextLogin() {
        HomeActivity home = login();
        ChangePasswordActivity screen = open(home, R.id.pc_password, ChangePasswordActivity.class);
        submit(screen, "newpass1", "newpass1");
        // The screen finishes only after the server has accepted the change.
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", toast());

        LoginActivity old = tryLogin("zhangsan", "123456");
        // The old password is now refused with the server's wrong-password message.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        // The new password logs in and reaches the home screen.
        login("zhangsan", "newpass1");
    }
}
