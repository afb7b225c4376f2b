/*
 * Drives the video screens. VideoActivity lists categories once its adapter is set, and a category
 * opens VideoItemActivity's grid. A thumbnail opens a detail panel in the same activity, whose
 * download saves the MP4 and its image in CAMPUS plus a DownloadVideo row. After that the
 * thumbnail plays the local file, and leaving the player lists downloads. The other tests cover a
 * recreated grid, a second tap during a download, and the YouTube and share buttons.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;

import mn.mindsymbol.campustools.database.DownloadVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTestBase {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, since the detail views sit outside any grid row.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void browseDetailDownloadAndPlay() {
        start(MainActivity.class).findViewById(R.id.bottom3).performClick();
        Activity videos = follow(1000);
        ListView categories = (ListView) videos.findViewById(R.id.video_list);
        // The category list is filled after the activity starts, so the test idles up to 5000 ms
        // until an adapter is set before reading rows.
        assertTrue(idleUntil(5000, () -> categories.getAdapter() != null));
        View category = row(categories, 0);
        assertEquals("Lectures", text(category, R.id.video_main_title));
        category.findViewById(R.id.video_main_img).performClick();

        Activity items = follow(1000);
        View video = row((GridView) items.findViewById(R.id.video_item_list), 0);
        assertEquals("Intro", text(video, R.id.video_item_name));
        assertEquals("120", text(video, R.id.view_txt1));
        assertEquals("05:10", text(video, R.id.duration_txt));
        video.findViewById(R.id.video_thumb1).performClick();
        assertEquals(View.VISIBLE, items.findViewById(R.id.videofull_layout).getVisibility());
        assertEquals("Intro", text(items, R.id.videofull_title_tv));
        assertEquals("First lecture", text(items, R.id.videofull_tv_delgerengui));

        // Before any download the detail thumbnail starts a view of the YouTube link rather than
        // the player.
        items.findViewById(R.id.videofull_thumb).performClick();
        assertEquals("https://youtube.test/intro", nextStarted().getDataString());

        items.findViewById(R.id.videofull_download).performClick();
        File mp4 = new File(CAMPUS, "Intro.mp4");
        // The download counts as done when the DownloadVideo row exists and Intro.jpg is saved;
        // files are named after the video, Intro, while the row keeps the server path
        // files/intro.mp4.
        assertTrue(idleUntil(5000, () -> new Select().from(DownloadVideo.class).queryList().size() == 1 && new File(CAMPUS, "Intro.jpg").exists()));
        assertEquals("Амжилттай татагдлаа.", ShadowToast.getTextOfLatestToast());
        assertTrue(mp4.exists());
        DownloadVideo recorded = new Select().from(DownloadVideo.class).queryList().get(0);
        assertEquals("11", recorded.id);
        assertEquals("files/intro.mp4", recorded.video_file);

        // Once Intro.mp4 is stored, the same thumbnail opens the player on the local path instead
        // of the YouTube link.
        items.findViewById(R.id.videofull_thumb).performClick();
        Activity player = follow(1000);
        assertEquals(mp4.getPath(), shadowOf((VideoView) player.findViewById(R.id.my_video)).getVideoPath());
        // Back from the player leads to the downloads list, whose row repeats the saved video's
        // name, views, length and size.
        player.onBackPressed();
        Activity downloads = follow(1000);
        View row = row((ListView) downloads.findViewById(R.id.download_video_list), 0);
        assertEquals("Intro", text(row, R.id.downloadvideo_name));
        assertEquals("120", text(row, R.id.view_txt1d));
        assertEquals("05:10", text(row, R.id.duration_txtd));
        assertEquals("1 KB", text(row, R.id.size_txtd));
    }

    @Test
    public void aRecreatedGridStillListsAndADownloadKeepsItsVideoWhenAnotherIsTapped() throws Exception {
        json("video", "{'category':[{'id':'1','name':'Lectures','image':'img/v.jpg','count':'2','videos':["
                + "{'id':'11','name':'Intro','description':'d','image':'img/v.jpg','file':'files/intro.mp4','size':'1 KB','created_date':'2026-11-20','youtube':'y','length':'05:10'},"
                + "{'id':'12','name':'Second','description':'d','image':'img/v.jpg','file':'files/intro.mp4','size':'1 KB','created_date':'2026-11-21','youtube':'y','length':'01:00'}]}]}");
        ListView categories = (ListView) start(VideoActivity.class).findViewById(R.id.video_list);
        assertTrue(idleUntil(5000, () -> categories.getAdapter() != null));
        row(categories, 0).findViewById(R.id.video_main_img).performClick();
        // Recreating the activity after setup checks that the grid still lists both videos once
        // the activity is destroyed and built again.
        Activity items = Robolectric.buildActivity(VideoItemActivity.class, nextStarted()).setup().recreate().get();
        GridView grid = (GridView) items.findViewById(R.id.video_item_list);
        assertEquals(2, grid.getAdapter().getCount());

        View second = row(grid, 1);
        grid.getChildAt(0).findViewById(R.id.video_thumb1).performClick();
        items.findViewById(R.id.videofull_download).performClick();
        // Tapping Second while Intro's download runs must not change what is saved: the single
        // DownloadVideo row stays id 11, Intro.
        second.findViewById(R.id.video_thumb1).performClick();
        assertTrue(idleUntil(5000, () -> new Select().from(DownloadVideo.class).queryList().size() == 1));
        assertEquals("11", new Select().from(DownloadVideo.class).queryList().get(0).id);
        assertEquals("Intro", new Select().from(DownloadVideo.class).queryList().get(0).video_name);
    }

    @Test
    public void youtubeAndShareButtonsOpenAndShareTheLink() {
        // Here the list is launched by explicit intent rather than from home, and the first
        // video's row buttons are used without opening its detail.
        Activity items = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoActivity.class));
        ListView categories = (ListView) items.findViewById(R.id.video_list);
        assertTrue(idleUntil(5000, () -> categories.getAdapter() != null));
        row(categories, 0).findViewById(R.id.video_main_img).performClick();
        View video = row((GridView) follow(1000).findViewById(R.id.video_item_list), 0);
        video.findViewById(R.id.video_utube_btn).performClick();
        Intent youtube = nextStarted();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://youtube.test/intro", youtube.getDataString());
        video.findViewById(R.id.video_share_btn).performClick();
        Intent chooser = nextStarted();
        // Share sends the same YouTube link as the EXTRA_TEXT of a chooser.
        assertEquals("https://youtube.test/intro", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
