/*
 * Checks the about screen from start to finish. After a sync from the test server, the home button
 * opens a screen whose WebView received the served about HTML. Back from that screen starts
 * MainActivity.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTestBase {

    @Test
    public void showsTheStoredAboutContentAndGoesBackHome() {
        sync().findViewById(R.id.bottom5).performClick();
        Activity about = follow(1000);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.about)).getLastLoadDataWithBaseURL().data.contains("<p>About us</p>"));
        about.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
