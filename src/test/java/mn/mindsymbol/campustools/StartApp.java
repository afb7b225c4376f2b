package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ContentServer;

/**
 * The start command (see README): the stand-in server on its sample data, then the launcher
 * activity in Robolectric, following each screen the app opens until MainActivity is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(new File("stubs/server/data"), ContentServer.PORT);
        server.start();
        try {
            AppTestBase.CAMPUS.mkdirs();
            ShadowEnvironment.setExternalStorageDirectory(AppTestBase.SD.toPath());
            Activity screen = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            while (!(screen instanceof MainActivity)) {
                screen = AppTestBase.follow(30000);
                System.out.println("Screen: " + screen.getClass().getSimpleName());
            }
            System.out.println("MainActivity resumed; CampusTools holds " + String.join(", ", AppTestBase.CAMPUS.list()));
        } finally {
            server.stop();
        }
    }
}
