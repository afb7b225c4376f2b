/*
 * Checks the start-up sync that SplashActivity runs before MainActivity. Online, every table is
 * filled from the server and the book images are saved in CAMPUS. A bad about response still
 * reaches main, and an offline start waits and syncs nothing. Responses without their key keep
 * stored rows, while news only adds unseen ids; rows counts a table through a DBFlow Select.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;

import mn.mindsymbol.campustools.database.AboutTable;
import mn.mindsymbol.campustools.database.Answer;
import mn.mindsymbol.campustools.database.Book2Itempage;
import mn.mindsymbol.campustools.database.Book2Page;
import mn.mindsymbol.campustools.database.ContactTable;
import mn.mindsymbol.campustools.database.MaterialCategory;
import mn.mindsymbol.campustools.database.MaterialTable;
import mn.mindsymbol.campustools.database.NewsTable;
import mn.mindsymbol.campustools.database.QuestionMainCategory;
import mn.mindsymbol.campustools.database.QuestionSubCategory;
import mn.mindsymbol.campustools.database.WonderBookPage;
import mn.mindsymbol.campustools.database.WonderbookItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTestBase {

    static int rows(Class<?> table) {
        return new Select().from(table).queryList().size();
    }

    @Test
    public void onlineStartSyncsEveryTableAndBookImageThenOpensMain() {
        network(ConnectivityManager.TYPE_WIFI);
        sync();
        assertEquals(2, rows(WonderBookPage.class));
        // Page bg values such as "0" and "2-1" match the image names checked at the end, 0.jpg and
        // 2-1.jpg.
        assertEquals("0", new Select().from(WonderBookPage.class).queryList().get(0).bg);
        assertEquals(2, rows(WonderbookItems.class));
        assertEquals("2-1", new Select().from(Book2Page.class).queryList().get(1).bg);
        assertEquals(2, rows(Book2Itempage.class));
        assertEquals("News one", new Select().from(NewsTable.class).queryList().get(0).title);
        assertEquals(1, rows(QuestionMainCategory.class));
        assertEquals(2, rows(QuestionSubCategory.class));
        assertEquals("In December.", new Select().from(Answer.class).queryList().get(0).answer);
        assertEquals(2, rows(MaterialCategory.class));
        // Materials store the server's relative path, files/algebra.pdf, which the material screen
        // later downloads from.
        assertEquals("files/algebra.pdf", new Select().from(MaterialTable.class).queryList().get(0).material_file);
        assertEquals("<p>Phone 7000</p>", new Select().from(ContactTable.class).queryList().get(0).content);
        assertEquals("<p>About us</p>", new Select().from(AboutTable.class).queryList().get(0).content);
        for (String image : new String[] {"0.jpg", "1.jpg", "2-0.jpg", "2-1.jpg"}) {
            assertTrue(image, new File(CAMPUS, image).exists());
        }
    }

    @Test
    public void anAboutWithoutContentOrAnAboutErrorStillOpensMain() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // An about response of {} has no content, so no AboutTable row is written, yet start-up
        // still reaches MainActivity.
        json("about", "{}");
        start(SplashActivity.class);
        assertTrue(follow(10000) instanceof MainActivity);
        assertEquals(0, rows(AboutTable.class));

        // Deleting about.json leaves the about request without a response; this is reported with
        // server_connection_error and start-up still ends on MainActivity.
        new File(data, "about.json").delete();
        start(SplashActivity.class);
        assertTrue(follow(10000) instanceof MainActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineStartOpensMainWithNothingSynced() {
        network(-1);
        start(SplashActivity.class);
        long started = System.currentTimeMillis();
        assertTrue(follow(10000) instanceof MainActivity);
        // Offline the splash still waits before opening main; 2400 ms is the lower bound accepted,
        // measured from after start returns.
        assertTrue(System.currentTimeMillis() - started >= 2400);
        assertEquals(0, rows(NewsTable.class));
        assertEquals(0, rows(WonderBookPage.class));
    }

    @Test
    public void responsesMissingTheirKeyLeaveTheOldRowsAndNewsAddsOnlyNewIds() throws Exception {
        // These rows are stored first so the test can tell which responses replace a table and
        // which leave it alone.
        QuestionMainCategory category = new QuestionMainCategory();
        category.qmain_category_name = "Old";
        category.insert();
        ContactTable contact = new ContactTable();
        contact.content = "old contact";
        contact.insert();
        WonderBookPage page = new WonderBookPage();
        page.title = "Old page";
        page.insert();
        NewsTable news = new NewsTable();
        news.newsId = "1";
        news.title = "Stored";
        news.insert();
        // 'category' is not the key the question response is read under ('cateorgy' in
        // QuestionTest), and contact is {}, so those tables keep Old and old contact; the wonder
        // book keeps Old page as well.
        json("question", "{'category':[]}");
        json("contact", "{}");
        json("wonder_book", "{'pages':[]}");
        // News id 1 is already stored, so its changed title is not written; only id 2 is added,
        // leaving two rows with Stored first.
        json("news", "{'news':[{'id':'1','title':'Changed','brief':'b','image':'i','content':'c','share':'s','created_date':'2026-12-01 09:00'},"
                + "{'id':'2','title':'Second','brief':'b','image':'i','content':'c','share':'s','created_date':'2026-12-02 09:00'}]}");
        network(ConnectivityManager.TYPE_MOBILE);
        sync();
        assertEquals("Old", new Select().from(QuestionMainCategory.class).queryList().get(0).qmain_category_name);
        assertEquals("old contact", new Select().from(ContactTable.class).queryList().get(0).content);
        assertEquals("Old page", new Select().from(WonderBookPage.class).queryList().get(0).title);
        assertEquals(2, rows(NewsTable.class));
        assertEquals("Stored", new Select().from(NewsTable.class).queryList().get(0).title);
        assertEquals("Second", new Select().from(NewsTable.class).queryList().get(1).title);
    }
}
