/*
 * Checks the main screen after a login. Both tabs must show their text and icon, and the start-up
 * version check must open no upgrade dialog when the server reports 1.0. A second back press right
 * after the first must finish the screen.
 */
package com.seltarel.idfadevice;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltarel.idfadevice.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs, the silent version check and the double back press.
 */
public class MainScreenTest extends JobTestBase {

    @Test
    public void tabsShowTheirTextsAndIcons() {
        MainActivity main = login("zhangsan", "123456");
        FragmentTabHost tabs = main.findViewById(R.id.tab_host);
        String[] texts = {string(R.string._homepage), string(R.string._setting)};
        for (int i = 0; i < 2; i++) {
            // Robolectric's TabHost keeps the tab specs instead of adding their indicators
            View tab = shadowOf(shadowOf(tabs).getSpecByTag(texts[i])).getIndicatorAsView();
            assertEquals(texts[i], ((TextView) tab.findViewById(R.id.tv_tab_item)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.iv_tab_item)).getDrawable());
        }
        assertTrue(shown(main, R.id.cv_device_read));
    }

    @Test
    public void startCheckStaysSilentWhenNoNewerVersion() {
        MainActivity main = login("zhangsan", "123456");
        // SERVER_VERSION, cleared at each app start, becoming 1.0 shows the reply arrived; the
        // missing upgrade fragment shows no newer version was offered.
        waitFor("the version reply", () -> "1.0".equals(MyApplication.SERVER_VERSION));
        assertNull(main.getFragmentManager().findFragmentByTag("upgrade"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = login("zhangsan", "123456");
        // The first press only shows the exit_app toast. The second, with no looper time in
        // between, finishes the activity.
        main.onBackPressed();
        assertEquals(string(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
