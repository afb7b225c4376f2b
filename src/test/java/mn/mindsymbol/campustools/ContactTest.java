/*
 * Covers the contact screen: the served contact HTML is shown, and the feedback button reveals the
 * send form. Text sent on wifi is stored by the server, and the form is hidden again afterwards.
 * Failures are also checked: empty text gets a toast at once, whitespace-only text is refused
 * without creating feedback.txt, and a stopped server gives the server_error string.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTestBase {

    static void send(Activity contact, String text) {
        ((EditText) contact.findViewById(R.id.feed_send_et)).setText(text);
        contact.findViewById(R.id.feed_send_btn).performClick();
    }

    @Test
    public void showsTheContactAndSendsFeedback() throws Exception {
        sync().findViewById(R.id.main_contact_btn).performClick();
        Activity contact = follow(1000);
        assertTrue(shadowOf((WebView) contact.findViewById(R.id.contact)).getLastLoadDataWithBaseURL().data.contains("<p>Phone 7000</p>"));
        contact.findViewById(R.id.feed_bck_btn).performClick();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.feed_send_layout).getVisibility());

        network(ConnectivityManager.TYPE_WIFI);
        send(contact, "More books please");
        assertTrue(idleUntil(5000, () -> "Таны хүсэлт амжилттай илгээгдлээ.".equals(ShadowToast.getTextOfLatestToast())));
        // The sent text is expected in data/feedback.txt with exactly one trailing newline.
        assertEquals("More books please\n", new String(Files.readAllBytes(new File(data, "feedback.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals(View.GONE, contact.findViewById(R.id.feed_send_layout).getVisibility());
    }

    @Test
    public void emptyTextIsNotSentAndARefusalOrAnUnreachableServerIsReported() {
        network(ConnectivityManager.TYPE_WIFI);
        Activity contact = start(ContactActivity.class);
        // The empty-text toast is checked without waiting, so it is shown before any network
        // request.
        send(contact, "");
        assertEquals("Таны санал хүсэлт хоосон байна.", ShadowToast.getTextOfLatestToast());
        // Three spaces get past the empty check, so the reply toast is awaited and no feedback
        // file may exist afterwards.
        send(contact, "   ");
        assertTrue(idleUntil(5000, () -> "Таны хүсэлт илгээгдсэнгүй.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(new File(data, "feedback.txt").exists());
        // With the server gone, the same send must end in the server_error message rather than the
        // refusal toast.
        server.stop();
        send(contact, "Hello");
        assertTrue(idleUntil(5000, () -> contact.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast())));
    }
}
