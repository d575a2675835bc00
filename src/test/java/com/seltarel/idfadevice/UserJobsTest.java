/*
 * Runs registration, login and the forced end of a session through the real activities and the
 * test server, checking the local input checks, which toast at once, the server's rejection
 * messages, and what SharedPrefsUserInfo holds after each step.
 */
package com.seltarel.idfadevice;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.framework.util.FileUtils;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.device.DeviceCheckActivity;
import com.seltarel.idfadevice.ui.user.LoginActivity;
import com.seltarel.idfadevice.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, and the session ended by a login on another handset.
 */
public class UserJobsTest extends JobTestBase {

    @Test
    public void registerChecksTheCodeWithTheServer() {
        RegisterActivity register = start(RegisterActivity.class, null);
        click(register, R.id.btn_confirm);
        // The empty-code toast is read right after the click without waiting, so this check runs
        // before any request.
        assertEquals(string(R.string.input_reg_code), ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_code, "REG-0000-9999");
        click(register, R.id.btn_confirm);
        // A code the server does not accept shows the server's message as a toast and saves no
        // code, which stays null.
        waitForToast("注册码无效");
        assertEquals(null, SharedPrefsUserInfo.getInstance().getRegCode());

        // The login link is followed first, and the same register screen then still accepts a
        // valid code.
        click(register, R.id.tv_login);
        next(LoginActivity.class);

        type(register, R.id.et_code, "REG-2019-0001");
        click(register, R.id.btn_confirm);
        // A valid code finishes the register screen, saves the code and opens the login screen.
        waitFor("the login screen", register::isFinishing);
        assertEquals("REG-2019-0001", SharedPrefsUserInfo.getInstance().getRegCode());
        next(LoginActivity.class);
    }

    @Test
    public void loginChecksAccountThenPasswordThenTheServer() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.bt_login);
        // The account is checked before the password, and both checks toast at once.
        assertEquals(string(R.string.input_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "zhangsan");
        click(login, R.id.bt_login);
        assertEquals(string(R.string.input_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        waitForToast("用户名或密码错误");
        // A failed login leaves the user id as "" (the register test expects null for a missing
        // code).
        assertEquals("", SharedPrefsUserInfo.getInstance().getUserId());

        login("zhangsan", "123456");
        assertEquals("zhangsan", SharedPrefsUserInfo.getInstance().getAccount());
        assertEquals("U1001", SharedPrefsUserInfo.getInstance().getUserId());
    }

    @Test
    public void loginOnAnotherHandsetEndsTheSession() {
        MainActivity main = login("zhangsan", "123456");
        FileUtils.writeFileData(main, "device_read.json", "[]");
        // Records another handset as this user's last login, so the server refuses the user's next
        // request.
        server.terminals.put("U1001", "another-handset");

        click(main, R.id.cv_device_check);
        DeviceCheckActivity check = next(DeviceCheckActivity.class);
        click(check, R.id.btn_scan); // the check list request is answered 747
        // The test waits for any started activity, which must be the register screen rather than
        // login; the main screen then finishes, the user id is cleared and device_read.json is
        // left empty.
        waitFor("the register screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(RegisterActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SharedPrefsUserInfo.getInstance().getUserId());
        assertEquals("", FileUtils.readFileData(main, "device_read.json"));
    }
}
