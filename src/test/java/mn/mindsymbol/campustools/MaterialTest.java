/*
 * Exercises the study-material flow: sync and openMath reach the Math category's material list
 * from home, and button picks the first row's download-or-open button. The tests check that a
 * click downloads the PDF into CAMPUS under the material's title and views it, and that a stored
 * file opens without downloading. They also check that each row keeps its own mode, and that a
 * missing server file or an empty category only toasts.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialTest extends AppTestBase {

    /**
     * Asserts the first category row as the synced data gives it, one material in Math shown as
     * "1ш", then clicks that row and returns the material list screen it opens.
     */
    static Activity openMath() {
        sync().findViewById(R.id.bottom1).performClick();
        Activity categories = follow(1000);
        View math = row((ListView) categories.findViewById(R.id.book_category_list), 0);
        assertEquals("Math", ((TextView) math.findViewById(R.id.MaterialtxtTitle)).getText().toString());
        assertEquals("1ш", ((TextView) math.findViewById(R.id.MaterialtxtCount)).getText().toString());
        math.findViewById(R.id.material_item_layout).performClick();
        return follow(1000);
    }

    static Button button(Activity materials) {
        return (Button) row((ListView) materials.findViewById(R.id.book_list), 0).findViewById(R.id.download_book_or_view);
    }

    @Test
    public void downloadsThePdfAndOpensItThenOpensAStoredOneAtOnce() {
        Activity materials = openMath();
        assertEquals("Algebra", ((TextView) row((ListView) materials.findViewById(R.id.book_list), 0).findViewById(R.id.MaterialBookTitle)).getText().toString());
        button(materials).performClick();
        Intent[] view = new Intent[1];
        // The download runs after the click returns, so the test idles up to 5000 ms for the view
        // intent; the one-element array lets the lambda hand that intent back.
        assertTrue(idleUntil(5000, () -> (view[0] = nextStarted()) != null));
        assertEquals("application/pdf", view[0].getType());
        // The saved file takes the material's title, Algebra.pdf, not the server file name
        // files/algebra.pdf.
        assertEquals(new File(CAMPUS, "Algebra.pdf").getPath(), view[0].getData().getPath());
        assertEquals("Амжилттай татагдлаа.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(CAMPUS, "Algebra.pdf").exists());

        materials.onBackPressed();
        assertEquals(MaterialMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Relaunching the same intent rebuilds the list; with Algebra.pdf now in CAMPUS the button
        // reads material_book and a click views it at once, with no wait.
        Activity again = launch(materials.getIntent());
        Button open = button(again);
        assertEquals(again.getString(R.string.material_book), open.getText().toString());
        open.performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void eachRowsButtonKeepsItsOwnModeWhenALaterRowIsStored() throws Exception {
        // Both rows point at the same server file, so only their titles tell them apart;
        // Algebra.pdf is written before the list loads, making the later row the stored one.
        json("material", "{'category':[{'id':'1','name':'Math','count':'2','materials':[{'id':'1','title':'Geometry','size':'1 KB','file':'files/algebra.pdf'},"
                + "{'id':'2','title':'Algebra','size':'1 KB','file':'files/algebra.pdf'}]}]}");
        sync();
        Files.write(new File(CAMPUS, "Algebra.pdf").toPath(), new byte[] {1});
        Activity materials = launch(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("Material_category", "Math"));
        ListView list = (ListView) materials.findViewById(R.id.book_list);
        Button geometry = (Button) row(list, 0).findViewById(R.id.download_book_or_view);
        assertEquals(materials.getString(R.string.material_book), ((Button) list.getChildAt(1).findViewById(R.id.download_book_or_view)).getText().toString());

        geometry.performClick();
        Intent[] view = new Intent[1];
        assertTrue(idleUntil(5000, () -> (view[0] = nextStarted()) != null));
        assertTrue(new File(CAMPUS, "Geometry.pdf").exists());
        // Geometry began in download mode, as the new Geometry.pdf shows, and reads material_book
        // only after its own download, even though row 1 was stored from the start.
        assertEquals(materials.getString(R.string.material_book), geometry.getText().toString());
    }

    @Test
    public void aMissingFileReportsFailureAndAnEmptyCategoryToasts() {
        // Removing the file under the server data makes the download fail, so a failure toast and
        // no view intent are expected.
        new File(data, "files/algebra.pdf").delete();
        Activity materials = openMath();
        button(materials).performClick();
        assertTrue(idleUntil(5000, () -> "Файлийг татахад алдаа гарлаа.".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted());

        // The second category row, clicked on its title, has nothing to open, so it toasts instead
        // of starting a screen.
        View none = row((ListView) start(MaterialMainActivity.class).findViewById(R.id.book_category_list), 1);
        none.findViewById(R.id.MaterialtxtTitle).performClick();
        assertEquals("Мэдээлэл байхгүй байна", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
