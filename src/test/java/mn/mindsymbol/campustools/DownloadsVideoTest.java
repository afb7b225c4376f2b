/*
 * Seeds one DownloadVideo row and its file directly, then opens the downloads list from the home
 * screen. Tapping the thumbnail must start MyVideoActivity with the file's path. A confirmed long
 * press must delete the row and the file and finish the list. The list it restarts, now with no
 * rows, shows its empty toast.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.nio.file.Files;

import mn.mindsymbol.campustools.database.DownloadVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsVideoTest extends AppTestBase {

    @Test
    public void tapPlaysAndLongPressDeletesTheRecordAndTheFile() throws Exception {
        // The expected path is the row's video_name plus ".mp4" in CAMPUS, so "Intro" gives
        // CampusTools/Intro.mp4.
        File mp4 = new File(CAMPUS, "Intro.mp4");
        Files.write(mp4.toPath(), new byte[] {0, 1, 2});
        Files.write(new File(CAMPUS, "0.jpg").toPath(), new byte[] {0});
        DownloadVideo video = new DownloadVideo();
        video.video_name = "Intro";
        video.video_size = "1 KB";
        video.video_view = "120";
        video.video_lenght = "05:10";
        // The row is inserted before the list opens, because the list reads its rows when created.
        video.insert();

        start(MainActivity.class).findViewById(R.id.bottom4).performClick();
        Activity downloads = follow(1000);
        View thumb = row((ListView) downloads.findViewById(R.id.download_video_list), 0).findViewById(R.id.video_thumb1d);
        thumb.performClick();
        Intent play = nextStarted();
        assertEquals(MyVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(mp4.getPath(), play.getStringExtra("video_path"));

        thumb.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the delete before the table, the file and the finishing
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new Select().from(DownloadVideo.class).queryList().size());
        assertFalse(mp4.exists());
        assertTrue(downloads.isFinishing());
        // The finished list starts a new list. Launching that one with an empty table produces the
        // toast checked below.
        launch(nextStarted());
        assertEquals("Хадгалсан видео байхгүй байна.", ShadowToast.getTextOfLatestToast());
    }
}
