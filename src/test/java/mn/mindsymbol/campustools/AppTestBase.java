/*
 * Gives each Robolectric test a local ContentServer that serves JSON documents and files written
 * into a temporary data folder. It also gives each test an emptied external storage tree holding a
 * CampusTools folder. The helpers drive the app: sync runs SplashActivity's online start until
 * MainActivity appears, and follow waits for the next started activity and launches it. network
 * sets the reported connectivity, and row lays out a list or pager so its children exist. The
 * server starts before each test and stops after it.
 */
package mn.mindsymbol.campustools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.ContentServer;

/**
 * Starts the stand-in server on data the test writes, points external storage at a folder whose
 * path is shorter than a device's, and follows the activities the app starts.
 */
public abstract class AppTestBase {

    /**
     * SD is a fixed path outside the TemporaryFolder, so it is wiped and recreated before every
     * test instead. CAMPUS is where tests look for downloads such as 1.jpg and 2-1.jpg.
     */
    static final File SD = new File("/tmp/campustools");
    static final File CAMPUS = new File(SD, "CampusTools");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * data is the folder handed to the server. Files are written under it at the same relative
     * paths the documents name, for example img/n.jpg.
     */
    File data;
    ContentServer server;

    @Before
    public void startServer() throws IOException {
        data = tmp.newFolder("data");
        new File(data, "img").mkdirs();
        new File(data, "files").mkdirs();
        // The JSON is written with single quotes, and json() turns every one into a double quote.
        // No value in these documents may therefore contain an apostrophe.
        json("news", "{'news':[{'id':'1','title':'News one','brief':'Brief one','image':'img/n.jpg','content':'<p>Body one</p>','share':'Share one','created_date':'2026-12-01 09:00:00'}]}");
        // Subcategory "Empty" has no faqs key and material category "None" has no materials key,
        // so the data holds both a filled and an absent list.
        json("question", "{'cateorgy':[{'name':'Admission','sub_category':[{'name':'Register','faqs':[{'question':'When?','answer':'In December.'}]},{'name':'Empty'}]}]}");
        json("material", "{'category':[{'id':'1','name':'Math','count':'1','materials':[{'id':'1','title':'Algebra','size':'1 KB','file':'files/algebra.pdf'}]},{'id':'2','name':'None','count':'0'}]}");
        json("contact", "{'content':'<p>Phone 7000</p>'}");
        json("about", "{'content':'<p>About us</p>'}");
        json("wonder_book", book("One", "img/b1.jpg"));
        json("wonder_book2", book("Two", "img/b2.jpg"));
        json("video", "{'category':[{'id':'1','name':'Lectures','image':'img/v.jpg','count':'1','videos':[{'id':'11','name':'Intro','description':'First lecture','image':'img/v.jpg','file':'files/intro.mp4','size':'1 KB','created_date':'2026-11-20 10:00:00','youtube':'https://youtube.test/intro','video_view':'120','length':'05:10'}]}]}");
        // Every file path the documents name gets short text bytes, so each download the app
        // starts finds a file.
        for (String file : new String[] {"img/n.jpg", "img/b1.jpg", "img/b2.jpg", "img/v.jpg", "files/algebra.pdf", "files/intro.mp4"}) {
            Files.write(new File(data, file).toPath(), ("bytes of " + file).getBytes(StandardCharsets.UTF_8));
        }
        server = new ContentServer(data, ContentServer.PORT);
        server.start();
        // Clears what earlier tests left under SD before CAMPUS is recreated, so file checks see
        // only this test's downloads.
        deleteAll(SD);
        CAMPUS.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SD.toPath());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a two-chapter book: chapter 1 has context text and one question with its answer, and
     * chapter 2 has empty context and no items. Example: book("One", "img/b1.jpg") gives titles
     * "One 1" and "One 2", question "One Q1" and answer "One A1".
     */
    static String book(String name, String bg) {
        return "{'chapters':[{'title':'" + name + " 1','title_num':'1','context':'" + name + " context','bg':'" + bg
                + "','footer':'Page 1','items':[{'question':'" + name + " Q1','answer':'" + name + " A1'}]},"
                + "{'title':'" + name + " 2','title_num':'2','context':'','bg':'" + bg + "','footer':'Page 2','items':[]}]}";
    }

    void json(String name, String text) throws IOException {
        Files.write(new File(data, name + ".json").toPath(), text.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Children are deleted before their folder because File.delete does not remove a non-empty
     * directory. Failed deletes are ignored.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** Sets the active network: a ConnectivityManager type, or -1 for none connected. */
    static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active network, which NetworkUtils reports as "offline". Any
        // other type gives a connected network of that type.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    static boolean idleUntil(long millis, BooleanSupplier condition) {
        // The deadline is wall-clock time. The looper is idled before every check so that results
        // posted from background threads run. The condition is therefore checked at least once,
        // even with a zero wait. The 20 ms sleep gives background threads time to progress between
        // checks.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts and brings it up to resumed. */
    static Activity follow(long millis) {
        Intent[] next = new Intent[1];
        // next is an array so the lambda can keep the intent it found. Robolectric removes each
        // intent it returns, so each started activity is followed only once.
        if (!idleUntil(millis, () -> (next[0] = nextStarted()) != null)) {
            throw new AssertionError("no activity started");
        }
        return launch(next[0]);
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed so the activity sees its extras. setup takes the activity
            // through create, start and resume and makes it visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start on the online path: the sync, then MainActivity once about is stored. */
    static MainActivity sync() {
        start(SplashActivity.class);
        Activity main = follow(15000);
        // Gives the downloads up to 5 s for 1.jpg and 2-1.jpg to appear, and returns the main
        // screen whether or not they did.
        idleUntil(5000, () -> new File(CAMPUS, "1.jpg").exists() && new File(CAMPUS, "2-1.jpg").exists());
        return (MainActivity) main;
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Lays out a list so that its rows exist, and gives row i. */
    static View row(ViewGroup list, int i) {
        // An exact 480 by 4000 pixel layout is large enough for the list or pager to create the
        // children the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }
}
