/*
 * Lists saved videos. onCreate scans the CampusTools folder on external storage for .mp4 files and
 * collects their base names. It then reads every DownloadVideo row from the database and copies
 * each column into its own parallel array for DownloadVideoAdapter. Index i in every array refers
 * to the same row, so the arrays must stay equal in length and order. The views, arrays and folder
 * are held in public static fields, so they stay reachable after this screen finishes, and back
 * returns to a new MainActivity.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mn.mindsymbol.campustools.adapter.DownloadVideoAdapter;
import mn.mindsymbol.campustools.database.DownloadVideo;

public class DownloadsVideoActivity extends Activity {
    /**
     * Rows from the DownloadVideo table, reassigned on each onCreate.
     */
    public static List<DownloadVideo> videoTableList;
    public static TextView title1, title2;
    public static File download_location;
    public static ListView listvew;
    /**
     * Base names of the .mp4 files found in the folder; the list is created once with the class,
     * and onCreate only appends to it.
     */
    public static ArrayList<String> download_video_array = new ArrayList<String>();
    /**
     * One of ten parallel arrays, each sized to videoTableList and filled at the same index i, one
     * array per column.
     */
    public static String[] id_array;
    public static String[] name_array;
    public static String[] image_array;
    public static String[] file_array;
    public static String[] size_array;
    public static String[] date_array;
    public static String[] description_array;
    public static String[] utube_array;
    public static String[] video_view_array;
    public static String[] video_lenght_array;

    DownloadVideoAdapter customAdapternew;

    int asd=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloads_video);


        title1 = (TextView) findViewById(R.id.dvideo_title1);
        title2 = (TextView) findViewById(R.id.dvideo_title2);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        listvew = (ListView) findViewById(R.id.download_video_list);

        // The folder is resolved under the external storage root each time the screen is created.
        download_location = new File(Environment.getExternalStorageDirectory(), "/CampusTools");

        // listFiles returns null when the folder is missing or can't be read; swapping in an empty
        // array lets the loop run zero times instead of throwing.
        File[] files = download_location.listFiles();
        if (files == null) {
            files = new File[0];
        }

        for (File inFile : files) {
            String filePath=inFile.toString();
            Log.i("DownloadVideoSub","inFile::"+inFile.toString()+"::"+filePath);

            // Cut off the folder's path and separator, then split the name from its 4-character extension
            String mySubname= filePath.substring(download_location.toString().length() + 1, filePath.length()).toString();
            Log.i("DownloadVideoSub","Sub:"+mySubname);

            // Worked case: for "/sdcard/CampusTools/clip.mp4", mySubname is "clip.mp4", mySubname2
            // is "clip" and mySubname3 is ".mp4".
            String mySubname2= mySubname.substring(0, mySubname.length() - 4);
            Log.i("DownloadVideoSub","mysub2:"+mySubname2);

            String mySubname3= mySubname.substring(mySubname2.length(), mySubname.length());
            Log.i("DownloadVideoSubstring","SubString:"+mySubname.substring(mySubname2.length(), mySubname.length()));

            // The comparison is case-sensitive, so a file named "clip.MP4" is not added.
            if(mySubname3.equals(".mp4")){
                Log.i("DownloadVideoType","Real::"+mySubname2);
                download_video_array.add(mySubname2);
            }

        }


        // Only these rows decide what the list shows; the folder scan above does not change it.
        videoTableList = new Select().from(DownloadVideo.class).queryList();


        Log.i("DownloadVideoItemActivity", "Size1:" + download_video_array.size());

        // With no rows a short notice is shown and the list gets no adapter, so it stays empty.
        if (videoTableList.size() == 0) {
            Toast.makeText(getApplicationContext(), "Хадгалсан видео байхгүй байна.", Toast.LENGTH_SHORT).show();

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


            videoTableList = new Select().from(DownloadVideo.class).queryList();

            if (videoTableList.size() != 0) {


                for (int i = 0; i < videoTableList.size(); i++) {
                    Log.i("DownloadVideoItemActivity", "DownloadArray:" + videoTableList.get(i).video_name + ":size:" + videoTableList.size());
                    Log.i("videoTableList", "id::" + videoTableList.get(i).id);
                    Log.i("videoTableList", "name::" + videoTableList.get(i).video_name);
                    Log.i("videoTableList", "image::" + videoTableList.get(i).video_image);

                    // Row i fills slot i of every array, keeping them aligned for the adapter.
                    id_array[i] = videoTableList.get(i).id;
                    name_array[i] = videoTableList.get(i).video_name;
                    image_array[i] = videoTableList.get(i).video_name;
                    description_array[i] = videoTableList.get(i).video_description;
                    file_array[i] = videoTableList.get(i).video_file;
                    size_array[i] = videoTableList.get(i).video_size;
                    date_array[i] = videoTableList.get(i).video_date;
                    utube_array[i] = videoTableList.get(i).video_utube;
                    video_view_array[i] = videoTableList.get(i).video_view;
                    video_lenght_array[i] = videoTableList.get(i).video_lenght;

                }

                // All ten arguments are String[], so a swapped order would still compile; their
                // order must match the adapter's parameters.
                customAdapternew = new DownloadVideoAdapter(this, id_array, name_array, image_array, description_array, file_array, size_array, date_array, utube_array, video_view_array, video_lenght_array);

                listvew.setAdapter(customAdapternew);

            } else {
                Toast.makeText(getApplicationContext(), "Хадгалсан видео байхгүй байна.", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // MainActivity finished itself when it opened this screen, so a fresh one is started after
        // the default back handling closes this one.
        super.onBackPressed();
        Intent intent = new Intent(DownloadsVideoActivity.this, MainActivity.class);
        startActivity(intent);

        finish();
    }
}
