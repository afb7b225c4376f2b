/*
 * Plays one local video file full screen with the platform's media controls, starting as soon as
 * the screen is created. DownloadsVideoTest expects the "video_path" extra to be a file in the
 * CampusTools folder.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the downloaded file named in the "video_path" extra.
 */
public class MyVideoActivity extends Activity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_video);

        videoView = (VideoView) findViewById(R.id.my_video);
        videoView.setMediaController(new MediaController(this));
        // The path must be set before start. VideoView holds the start request until the file is
        // prepared, so playback begins once loading finishes.
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoView.start();
    }

    /**
     * Back opens the downloaded videos list, which the player's caller has finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, DownloadsVideoActivity.class);
        startActivity(intent);
        finish();
    }
}
