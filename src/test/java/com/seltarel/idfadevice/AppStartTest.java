package com.seltarel.idfadevice;

import android.widget.Button;
import android.widget.EditText;

import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;
import com.seltarel.idfadevice.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start: MyApplication loads the three reference lists and the launcher shows the register
 * screen. README's start command runs this test, which prints what the screen shows.
 */
public class AppStartTest extends JobTestBase {

    @Test
    public void startShowsRegisterScreen() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertEquals(4, ComponentCacheManager.getInstance().getCacheData().size());
        assertEquals(4, FaultCacheManager.getInstance().getCacheData().size());
        assertEquals(4, RepairCacheManager.getInstance().getCacheData().size());

        RegisterActivity register = start(RegisterActivity.class, null);
        EditText code = register.findViewById(R.id.et_code);
        Button confirm = register.findViewById(R.id.btn_confirm);
        System.out.println("Register screen: [" + code.getHint() + "] [" + confirm.getText() + "] ["
                + text(register, R.id.tv_login) + "]");
        assertEquals(string(R.string.input_reg_code), code.getHint().toString());
        assertTrue(confirm.hasOnClickListeners());
        assertTrue(register.findViewById(R.id.tv_login).hasOnClickListeners());
    }
}
