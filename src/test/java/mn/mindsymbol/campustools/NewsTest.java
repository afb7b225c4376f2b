/*
 * Covers the home screen's news button. Online, it fetches the news response into NewsActivity,
 * whose rows show title, brief and date, open an in-place detail with its HTML in a WebView, and
 * share through a chooser. Offline, it opens only stored news. Empty or unreachable responses
 * toast and leave MainActivity.dialog closed.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestBase {

    @Test
    public void onlineNewsButtonFetchesListsShowsDetailAndShares() throws Exception {
        json("news", "{'news':[{'id':'1','title':'News one','brief':'Brief one','image':'img/n.jpg','content':'<p>Body one</p>','share':'Share one','created_date':'2026-12-01 09:00:00'},"
                + "{'id':'2','title':'News two','brief':'Brief two','image':'img/n.jpg','content':'<p>Body two</p>','share':'Share two','created_date':'2026-12-02 09:00:00'}]}");
        network(ConnectivityManager.TYPE_WIFI);
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.bottom2).performClick();
        // The online path fetches before NewsActivity is started, so follow is given up to 10000
        // ms here.
        Activity news = follow(10000);
        assertTrue(news instanceof NewsActivity);
        View row = row((ListView) news.findViewById(R.id.listview_news), 0);
        assertEquals("News one", ((TextView) row.findViewById(R.id.title_adapter_txt)).getText().toString());
        assertEquals("Brief one", ((TextView) row.findViewById(R.id.brief_adapter_txt)).getText().toString());
        // The date keeps only the day and a space: "2026-12-01 09:00:00" is shown as "2026-12-01
        // ", its first 11 characters.
        assertEquals("2026-12-01 ", ((TextView) row.findViewById(R.id.date_adapter_txt)).getText().toString());

        row.findViewById(R.id.news_item_layout).performClick();
        // The detail is shown inside the same activity: the list container goes GONE and the
        // WebView receives the item's content HTML.
        assertEquals(View.GONE, news.findViewById(R.id.listnews).getVisibility());
        assertEquals("News one", ((TextView) news.findViewById(R.id.news_Detialtitle)).getText().toString());
        assertTrue(shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>Body one</p>"));
        news.findViewById(R.id.news_bck_btn).performClick();
        // The back button reverses this, making the list visible and the detail GONE again.
        assertEquals(View.VISIBLE, news.findViewById(R.id.listnews).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.news_detial).getVisibility());

        row.findViewById(R.id.share_btn).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose EXTRA_TEXT is the item's share field, not its
        // title or content.
        assertEquals("Share one", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A row scrolled off and reused for the second item shows and opens that item.
        ListView list = (ListView) news.findViewById(R.id.listview_news);
        // Passing the first row as convertView mimics ListView recycling; the reused view must
        // show and open item two, so its click must not keep the position it was first bound to.
        View reused = list.getAdapter().getView(1, row, list);
        assertEquals("News two", ((TextView) reused.findViewById(R.id.title_adapter_txt)).getText().toString());
        reused.findViewById(R.id.news_item_layout).performClick();
        assertEquals("News two", ((TextView) news.findViewById(R.id.news_Detialtitle)).getText().toString());
    }

    @Test
    public void offlineOpensStoredNewsOrToastsWhenThereIsNone() {
        network(-1);
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.bottom2).performClick();
        // The offline toast text ends with a period, unlike the one MainActivityTest expects for
        // downloads.
        assertEquals("Мэдээлэл байхгүй байна.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        network(ConnectivityManager.TYPE_MOBILE);
        // A sync on a mobile connection stores the news, after which the offline click opens
        // NewsActivity from those rows.
        sync();
        network(-1);
        start(MainActivity.class).findViewById(R.id.bottom2).performClick();
        assertEquals(NewsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyNewsStaysHomeAndAnUnreachableServerIsReported() throws Exception {
        json("news", "{'news':[]}");
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.bottom2).performClick();
        // An empty news array counts as no data: a toast, MainActivity.dialog no longer showing,
        // and no screen started.
        assertTrue(idleUntil(5000, () -> "Мэдээлэл байхгүй байна.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!MainActivity.dialog.isShowing());
        // With the server stopped, the same click reports server_connection_error instead, again
        // with the dialog closed.
        server.stop();
        main.findViewById(R.id.bottom2).performClick();
        assertTrue(idleUntil(5000, () -> main.getString(R.string.server_connection_error).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!MainActivity.dialog.isShowing());
        assertNull(nextStarted());
    }
}
