/*
 * Fetches video categories from the server, caches each category and its videos in local DbFlow
 * tables, and lists the categories on screen. onCreate sets up the screen, an external-storage
 * folder and a download manager, then calls GetVideo. GetVideo's success handler parses the JSON
 * and inserts only rows not already stored. It then fills the ListView through VideoMainAdapter,
 * using four parallel arrays. A progress dialog and a status listener follow a single download,
 * the one whose id equals downloadId3, and pressing back goes to MainActivity.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import mn.mindsymbol.campustools.adapter.VideoMainAdapter;
import mn.mindsymbol.campustools.database.VideoMainCategory;
import mn.mindsymbol.campustools.database.VideoTable;
import mn.mindsymbol.campustools.database_model.VideoDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity  extends Activity{
    /**
     * Scratch values for the category being parsed in GetVideo; each loop pass overwrites them, so
     * afterwards they hold the last category.
     */
    String video_id,video_name,video_img,video_count;
    /**
     * Parallel arrays filled by GetVideo: index i of each holds one field of the i-th category in
     * response order, and all four go to VideoMainAdapter together.
     */
    String[] image_array;
    String[] name_array;
    String[] id_array;
    String[] count_array;
    AsyncHttpClient mymanager;
    ListView video_list;
    List<VideoDataModel> rowItems;
    /**
     * Whole server response parsed again from its text; inside the category loop a local of the
     * same name shadows it.
     */
    JSONObject jObject;
    private List<VideoMainCategory> videoCategoryList;
    private List<VideoTable> videoTableList;
    JSONArray jsonArray;
    ProgressDialog dialog;
    Button menu_btns;
    TextView title1,title2;

    /* Download begin*/
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ProgressDialog mProgressDialog;
    File dir;
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    Uri destinationUri, downloadUri;
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    int ka=-1;
    /**
     * Id of the one download whose callbacks the listener acts on; callbacks for any other id are
     * ignored.
     */
    int downloadId3;

    /* Download end*/
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        title1 = (TextView) findViewById(R.id.video_title1);
        title2 = (TextView) findViewById(R.id.video_title2);
        Typeface fontt = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(fontt);
        title2.setTypeface(fontt);
        // Folder under external storage; mkdirs returns false rather than throwing when the folder
        // already exists.
        dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools");
        dir.mkdirs();
        // One pool of DOWNLOAD_THREAD_POOL_SIZE (4) threads serves downloads started through this
        // activity.
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        video_list = (ListView) findViewById(R.id.video_list);
        // Runs only after video_list is bound, because the success handler sets that list's
        // adapter.
        GetVideo();

    }
    private void GetVideo() {
        mymanager = new AsyncHttpClient();
        // POST with no parameters to the URL stored in the video string resource; the response
        // arrives as a JSONObject.
        mymanager.post(getResources().getString(R.string.video), null,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String main_response;
                        try {
                            main_response = response.toString();
                            Log.i("MainActivity","Response:"+main_response);
                            jObject = new JSONObject(main_response);
                            // A missing "category" key throws JSONException, which skips
                            // everything below, so no adapter is set and the list stays empty.
                            jsonArray = jObject.getJSONArray("category");
                            // One row object per table is created once and reused; each insert
                            // writes whatever field values were set just before it.
                            VideoMainCategory video_cat_Table=new VideoMainCategory();
                            VideoTable videoTable=new VideoTable();
                            // Sized to the category count, e.g. three categories give arrays of
                            // length 3 indexed 0 to 2.
                            image_array = new String[jsonArray.length()];
                            name_array = new String[jsonArray.length()];
                            id_array = new String[jsonArray.length()];
                            count_array=new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                final JSONObject jObject = jsonArray.getJSONObject(i);
                                video_id = jObject.getString("id");
                                video_name = jObject.getString("name");
                                video_img = jObject.getString("image");
                                video_count=jObject.getString("count");
                                // Existing categories are looked up by name, so the name, not the
                                // id, decides whether a category is new.
                                videoCategoryList = new Select().from(VideoMainCategory.class)
                                        .where(Condition.column("category_name").is(jObject.getString("name")))
                                        .queryList();
                                // The arrays are filled whether or not the category is new, so
                                // categories already cached still appear in the list.
                                image_array[i]=video_img;
                                name_array[i]=video_name;
                                id_array[i]=video_id;
                                count_array[i]=video_count;
                                // Inserts only when no row with this name exists, so reloading the
                                // screen does not duplicate categories.
                                if (videoCategoryList.size() == 0) {
                                    video_cat_Table.category_id=video_id;
                                    video_cat_Table.category_name=video_name;
                                    video_cat_Table.category_img=video_img;
                                    video_cat_Table.category_count=video_count;
                                    video_cat_Table.insert();
                                    Log.i("VideoActivity","video_id:"+video_id);
                                    Log.i("VideoActivity","video_name:"+video_name);
                                    Log.i("VideoActivity","video_img:"+video_img);
                                    Log.i("VideoActivity","video_count:"+video_count);
                                }else{
                                    Log.i("VideoActivity","video_category::"+"Dwonload");
                                }
                                // Videos are optional; a category without this key is stored with
                                // no video rows.
                                if (jObject.has("videos")) {
                                    JSONArray video_array = jObject.getJSONArray("videos");
                                    for (int j = 0; j < video_array.length(); j++) {
                                        JSONObject video=video_array.getJSONObject(j);
                                        // The duplicate check uses the video name alone, across
                                        // all categories: if categories A and B both contain a
                                        // video named "Intro", only the first one parsed is
                                        // stored.
                                        videoTableList =
                                                new Select().from(VideoTable.class)
                                                        .where(Condition.column("video_name").is(video.getString("name")))
                                                        .queryList();
                                        if (videoTableList.size() == 0) {
                                            Log.i("VideoActivity2","video_category:"+video_name);
                                            // Links the video to its category by name;
                                            // VideoItemActivity later selects VideoTable rows by
                                            // this category_name.
                                            videoTable.category_name=video_name;
                                            Log.i("VideoActivity2","video_id:"+video.getString("id"));
                                            videoTable.id=video.getString("id");
                                            Log.i("VideoActivity2","video_name:"+video.getString("name"));
                                            videoTable.video_name=video.getString("name");
                                            Log.i("VideoActivity2","video_description:"+video.getString("description"));
                                            videoTable.video_description=video.getString("description");
                                            Log.i("VideoActivity2","video_image:"+video.getString("image"));
                                            videoTable.video_image=video.getString("image");
                                            Log.i("VideoActivity2","video_file:"+video.getString("file"));
                                            videoTable.video_file=video.getString("file");
                                            Log.i("VideoActivity2","video_size:"+video.getString("size"));
                                            videoTable.video_size=video.getString("size");
                                            Log.i("VideoActivity2","video_date:"+video.getString("created_date"));
                                            videoTable.video_date=video.getString("created_date");
                                            videoTable.video_utube=video.getString("youtube");
                                            // video_view is the only field with a fallback ("0");
                                            // any other missing key makes getString throw and ends
                                            // the whole parse.
                                            if(video.has("video_view")){
                                                videoTable.video_view=video.getString("video_view");
                                            }else{
                                                videoTable.video_view="0";
                                            }
                                            videoTable.video_lenght=video.getString("length");
                                            videoTable.insert();

                                        }else{
                                            Log.i("VideoActivity2","video::"+"Dwonload");
                                        }
                                    }
                                }
                            }
                            // Built only after every category has parsed; list positions match the
                            // array indexes.
                            VideoMainAdapter customAdapter = new VideoMainAdapter(VideoActivity.this,
                                    id_array, name_array, image_array,count_array);
                            video_list.setAdapter(customAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("json_error:","error::"+e.toString());
                        }
                    }

                    // Only shows a short error toast; the list gets no adapter from this request.
                    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                        Toast.makeText(
                                getApplicationContext(),R.string.server_connection_error,Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * showDialog calls this the first time an id is shown; the Activity caches the returned dialog
     * and reuses it for later showDialog and dismissDialog calls with that id. Any other id
     * returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Татаж байна.");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }
    /**
     * Download callbacks that act only when the request's id equals downloadId3.
     */
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            int id = downloadRequest.getDownloadId();

            // The tracked download finished: show a success toast and close the progress dialog.
            if (id == downloadId3) {
                Toast.makeText(getApplicationContext(), "Амжилттай татагдлаа.", Toast.LENGTH_SHORT).show();
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            int id = downloadRequest.getDownloadId();

            // The tracked download failed: show an error toast and close the progress dialog;
            // errorCode and errorMessage are not used.
            if (id == downloadId3) {
                Toast.makeText(getApplicationContext(), "Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downlaodedBytes, int progress) {
            int id = downloadRequest.getDownloadId();

            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downlaodedBytes + " : " + progress);

            if (id == downloadId3) {
                // showDialog must run before setProgress, because its first call goes through
                // onCreateDialog, which assigns mProgressDialog. A progress of 45 sets the bar to
                // 45 of the default maximum of 100.
                showDialog(DIALOG_DOWNLOAD_PROGRESS);
                mProgressDialog.setProgress(progress);
            }
        }
    }
    /**
     * Releases the download threads started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadManager.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default handling finishes this activity, MainActivity is started explicitly
        // and finish() is called again.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        VideoActivity.this.finish();
    }

}
