/*
 * Shows the videos of one category, read from local VideoTable rows, in a grid backed by
 * VideoAdapter. The category name comes from the search_video intent extra and is matched against
 * category_name, the column VideoActivity fills when it caches videos. The query result is split
 * into ten parallel arrays, one per column, where index i of every array refers to the same video.
 * The detail views and buttons are public static fields, so each new instance overwrites them, and
 * the back button switches from the detail layout to the grid.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.adapter.VideoAdapter;
import mn.mindsymbol.campustools.database.VideoTable;

public class VideoItemActivity extends Activity {
    /**
     * Static, so it holds the view of the most recently created instance and can be reached
     * without a reference to the activity.
     */
    public static Button back_btn;
    public static GridView video_list_item;
    public static LinearLayout fullmovie_layout;
    public static ImageView videofull_thumb;
    public static TextView videofull_title;
    TextView title1, title2;
    public static TextView videofull_delgerengui;
    public static TextView videofull_del_title;
    public static TextView videofull_size;
    String search_video;
    private List<VideoTable> videoTableList;
    public static Button download;

    /**
     * Parallel column arrays, each sized to the query result; element i of each comes from
     * videoTableList.get(i).
     */
    String[] id_array;
    String[] name_array;
    String[] image_array;
    String[] description_array;
    String[] file_array;
    String[] size_array;
    String[] date_array;
    String[] utube_array;
    String[] video_view_array;
    String[] video_lenght_array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_item);
        title1 = (TextView) findViewById(R.id.videoitem_title1);
        title2 = (TextView) findViewById(R.id.videoitem_title2);
        Typeface font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto.ttf");
        Typeface font3 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        title1.setTypeface(font1);
        title2.setTypeface(font1);
        fullmovie_layout = (LinearLayout) findViewById(R.id.videofull_layout);
        videofull_thumb = (ImageView) findViewById(R.id.videofull_thumb);
        videofull_title = (TextView) findViewById(R.id.videofull_title_tv);
        videofull_delgerengui = (TextView) findViewById(R.id.videofull_tv_delgerengui);
        videofull_del_title = (TextView) findViewById(R.id.videofull_tv_full);
        videofull_size = (TextView) findViewById(R.id.videofull_size);
        videofull_del_title.setTypeface(font1);
        videofull_title.setTypeface(font1);
        videofull_delgerengui.setTypeface(font);
        videofull_size.setTypeface(font1);
        back_btn = (Button) findViewById(R.id.video_bck_btn);
        download = (Button) findViewById(R.id.videofull_download);
        download.setTypeface(font3);
        back_btn.setTypeface(font3);
        video_list_item = (GridView) findViewById(R.id.video_item_list);
        // Hides the detail layout, shows the grid again and hides the back button itself.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullmovie_layout.setVisibility(View.GONE);
                video_list_item.setVisibility(View.VISIBLE);
                back_btn.setVisibility(View.GONE);
            }
        });
        // Data loads on every creation, including a recreation from saved state, since the intent
        // still holds the category.
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is queried and the grid never gets an adapter.
        if (extras == null) {
            search_video = null;
        } else {
            search_video = extras.getString("search_video");
            // Exact match on category_name, e.g. an extra of "Math" selects only rows stored with
            // category_name "Math".
            videoTableList =
                    new Select().from(VideoTable.class)
                            .where(Condition.column("category_name").is(search_video))
                            .queryList();
            // An empty result shows a toast and leaves the grid without an adapter.
            if (videoTableList.size() == 0) {
                Toast.makeText(getApplicationContext(), "Мэдээлэл байхгүй байна.", Toast.LENGTH_SHORT).show();
            } else {
                id_array = new String[videoTableList.size()];
                name_array = new String[videoTableList.size()];
                image_array = new String[videoTableList.size()];
                description_array = new String[videoTableList.size()];
                file_array = new String[videoTableList.size()];
                size_array = new String[videoTableList.size()];
                date_array = new String[videoTableList.size()];
                utube_array = new String[videoTableList.size()];
                video_view_array = new String[videoTableList.size()];
                video_lenght_array = new String[videoTableList.size()];
                // Copies each row's columns into the arrays at the same index, keeping the query's
                // row order.
                for (int i = 0; i < videoTableList.size(); i++) {
                    Log.i("VideoItemActivity:", "" + videoTableList.get(i).video_name);
                    id_array[i] = videoTableList.get(i).id;
                    name_array[i] = videoTableList.get(i).video_name;
                    image_array[i] = videoTableList.get(i).video_image;
                    description_array[i] = videoTableList.get(i).video_description;
                    file_array[i] = videoTableList.get(i).video_file;
                    size_array[i] = videoTableList.get(i).video_size;
                    date_array[i] = videoTableList.get(i).video_date;
                    utube_array[i] = videoTableList.get(i).video_utube;
                    video_view_array[i] = videoTableList.get(i).video_view;
                    video_lenght_array[i] = videoTableList.get(i).video_lenght;
                }
                // The adapter receives all ten arrays; they must keep the same length and order so
                // that a grid position maps to one video.
                VideoAdapter customAdapter = new VideoAdapter(VideoItemActivity.this,
                        id_array, name_array, image_array,
                        description_array, file_array, size_array,
                        date_array, utube_array, video_view_array, video_lenght_array);
                video_list_item.setAdapter(customAdapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, VideoActivity.class);
        // CLEAR_TOP removes any activities above an existing VideoActivity in this task before it
        // is shown; finish() follows super.onBackPressed, which has already finished this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        VideoItemActivity.this.finish();
    }

}
