/*
 * Exercises both book screens, which follow one flow with different view ids, documents and
 * tables. readAndReload checks page 0 and its title dialog, then serves a one-chapter document and
 * confirms a reload. It then expects the same screen restarted, exactly one row in the page table
 * and the page image downloaded again. failedReloads serves a broken chapter and then no server,
 * checking each time that the progress dialog closes and that the title tap still works after
 * swiping. The last test reloads while offline.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;

import mn.mindsymbol.campustools.database.Book2Page;
import mn.mindsymbol.campustools.database.WonderBookPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookTest extends AppTestBase {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays out the pager so that its first pages exist, then checks page 0 and its title dialog. */
    static void checkFirstPage(Activity book, int pager, String name) {
        // Laying out the pager creates its first pages, so the activity-level lookups below find
        // page 0's views. findViewById returns the first match in the tree.
        row((ViewPager) book.findViewById(pager), 0);
        assertEquals(name + " 1", text(book, R.id.title_tv));
        assertEquals("1", text(book, R.id.title_num_tv));
        assertEquals("Page 1", text(book, R.id.footer_tv));
        ExpandableListAdapter items = ((ExpandableListView) book.findViewById(R.id.my_list)).getExpandableListAdapter();
        assertEquals(name + " Q1", items.getGroup(0));
        assertEquals(name + " A1", items.getChild(0, 0));
        // Tapping the title opens a dialog whose text is the chapter's context.
        book.findViewById(R.id.title_tv).performClick();
        assertEquals(name + " context", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text)).getText().toString());
    }

    /**
     * Opens a book from home, checks its first page, then reloads it from a one-chapter document
     * and checks the reopened screen, the replaced table and the downloaded page image.
     */
    void readAndReload(int open, int pager, int reload, String name, String doc, String image, Class<?> table) throws Exception {
        sync().findViewById(open).performClick();
        Activity book = follow(1000);
        checkFirstPage(book, pager, name);

        // The new document has one chapter, so the table must then hold exactly one row. That
        // shows the old rows were replaced rather than added to.
        json(doc, "{'chapters':[{'title':'Fresh 1','title_num':'1','context':'Fresh context','bg':'img/b1.jpg',"
                + "'footer':'Page 1','items':[{'question':'Fresh Q1','answer':'Fresh A1'}]}]}");
        // Deleting the page image first lets the final wait prove that the reload fetched it
        // again.
        new File(CAMPUS, image).delete();
        book.findViewById(reload).performClick();
        // The reload starts only after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(5000, () -> (next[0] = nextStarted()) != null));
        assertEquals(book.getClass().getName(), next[0].getComponent().getClassName());
        assertEquals(1, new Select().from(table).queryList().size());
        checkFirstPage(launch(next[0]), pager, "Fresh");
        assertTrue(idleUntil(5000, () -> new File(CAMPUS, image).exists()));
    }

    @Test
    public void bookOneShowsItsPagesAndReloads() throws Exception {
        readAndReload(R.id.wonder_book1_btn, R.id.pager, R.id.reload_btn, "One", "wonder_book", "0.jpg", WonderBookPage.class);
    }

    @Test
    public void bookTwoShowsItsPagesAndReloads() throws Exception {
        // Book two's page images carry a "2-" prefix, so its first page image is 2-0.jpg where
        // book one's is 0.jpg.
        readAndReload(R.id.book2_btn, R.id.bookpager, R.id.book2reload_btn, "Two", "wonder_book2", "2-0.jpg", Book2Page.class);
    }

    /**
     * Reloads a three-page book first from a chapter that lacks keys, then with the server gone:
     * the spinner closes each time, and after a swipe the title tap still finds its page safely.
     */
    void failedReloads(int open, int pager, int reload, String doc) throws Exception {
        // Replacing the trailing "]}]}" appends a third chapter, "Old 3", giving three pages to
        // swipe through. This works because that sequence occurs only once, at the very end of
        // book()'s output.
        json(doc, book("Old", "img/b1.jpg").replace("]}]}", "]},{'title':'Old 3','title_num':'3','context':'c','bg':'img/b1.jpg','footer':'Page 3','items':[]}]}"));
        sync().findViewById(open).performClick();
        Activity book = follow(1000);
        ViewPager pages = (ViewPager) book.findViewById(pager);
        row(pages, 0);
        // A chapter with a title and no other keys makes the first reload fail while its data is
        // read.
        json(doc, "{'chapters':[{'title':'Broken'}]}");
        // Attempt 0 reloads against the broken document, and the server.stop at the end of attempt
        // 0 makes attempt 1 run with no server. The pager moves to item 2 and then item 1, so the
        // title tap is tried on the third page and then the second.
        for (int attempt = 0; attempt < 2; attempt++) {
            book.findViewById(reload).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner instanceof ProgressDialog);
            assertTrue(idleUntil(5000, () -> !spinner.isShowing()));
            pages.setCurrentItem(2 - attempt, false);
            book.findViewById(R.id.title_tv).performClick();
            server.stop();
        }
        // Only the toast from the second, server-less attempt is checked.
        assertEquals(book.getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookOneClosesItsSpinnerWhenAReloadFails() throws Exception {
        failedReloads(R.id.wonder_book1_btn, R.id.pager, R.id.reload_btn, "wonder_book");
    }

    @Test
    public void bookTwoClosesItsSpinnerWhenAReloadFails() throws Exception {
        failedReloads(R.id.book2_btn, R.id.bookpager, R.id.book2reload_btn, "wonder_book2");
    }

    @Test
    public void reloadOfflineOnlyToasts() {
        // With no network the reload must only toast. The 200 ms idle gives any background work
        // time to start an activity, which would make nextStarted non-null.
        network(-1);
        Activity book = start(WonderBookActivity.class);
        book.findViewById(R.id.reload_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(200, () -> false);
        assertEquals(book.getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }
}
