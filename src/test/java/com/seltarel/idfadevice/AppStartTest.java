package com.seltarel.idfadevice;

import android.widget.Button;
import android.widget.EditText;

import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;
import com.seltarel.idfadevice.ui.user.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The start: MyApplication refreshes the three reference lists from the backend and the launcher
 * shows the register screen. README's start command runs this test, which prints what the
 * screen shows.
 */
public class AppStartTest extends JobTestBase {

    @Test
    public void startShowsRegisterScreen() {
        // the bundled part list names P03 刹车; the server's names it 车筐
        waitFor("the server's part list", () -> "车筐".equals(
                ComponentCacheManager.getInstance().getCacheData().get(2).getName()));
        assertEquals(4, ComponentCacheManager.getInstance().getCacheData().size());
        assertEquals(4, FaultCacheManager.getInstance().getCacheData().size());
        assertEquals(4, RepairCacheManager.getInstance().getCacheData().size());
        System.out.println("Part list from the server: " + ComponentCacheManager.getInstance().getCacheData().size()
                + " parts, P03 " + ComponentCacheManager.getInstance().getCacheData().get(2).getName());

        RegisterActivity register = start(RegisterActivity.class, null);
        EditText code = register.findViewById(R.id.et_code);
        Button confirm = register.findViewById(R.id.btn_confirm);
        System.out.println("Register screen: [" + code.getHint() + "] [" + confirm.getText() + "] ["
                + text(register, R.id.tv_login) + "]");
        assertEquals(string(R.string.input_reg_code), code.getHint().toString());
    }
}
