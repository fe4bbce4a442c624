/*
 * Signs in, opens AboutActivity with no intent through MessagesTest.open, and checks with
 * MessagesTest.shows that the screen displays the expected caption for this build, as the test
 * name states.
 */
package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.about.AboutActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** About the app (关于, opened from the Me tab). */
public class AboutTest extends BackendTest {

    @Test
    public void theDownloadCodeOfThisBuildIsShown() {
        MessagesTest.signIn();
        AboutActivity about = open(AboutActivity.class, null);

        assertTrue(shows(about, "长按扫描添加金桥移动执行软件V2.0"));
    }
}
