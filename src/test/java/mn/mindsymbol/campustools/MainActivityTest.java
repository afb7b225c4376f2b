/*
 * Checks the home screen's buttons under Robolectric. One test clicks each button and checks which
 * screen is started next. The other clicks the downloads and video buttons with network(-1) and
 * nothing stored, and expects toasts only.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        // buttons and screens are paired by index, so bottom1 must open MaterialMainActivity; a
        // new button needs its screen at the same position in the other array.
        int[] buttons = {R.id.wonder_book1_btn, R.id.book2_btn, R.id.question_btn, R.id.main_contact_btn, R.id.bottom1, R.id.bottom3, R.id.bottom5};
        Class<?>[] screens = {WonderBookActivity.class, Book2Activity.class, QuestionActivity.class, ContactActivity.class,
                MaterialMainActivity.class, VideoActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void downloadsWithNoneStoredAndVideosOfflineShowAToast() {
        network(-1);
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.bottom4).performClick();
        assertEquals("Мэдээлэл байхгүй байна", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.bottom3).performClick();
        assertEquals(main.getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast());
        // Neither click may start a screen; the two toasts are the whole response to the missing
        // data.
        assertNull(nextStarted());
    }
}
