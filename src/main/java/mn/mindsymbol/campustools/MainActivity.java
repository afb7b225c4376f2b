/*
 * Home screen of the app. onCreate sets a full-screen layout, applies fonts, and wires each button
 * to open another screen, finishing itself so that it is not left beneath the screen it opened.
 * Most buttons open their target directly, but three check first. The downloads button checks the
 * DownloadVideo table, and the video button needs a wifi or mobile connection. The news button
 * fetches news from the server, or opens cached news when offline. downloadnews_json posts to the
 * news URL, stores each news item not already in NewsTable, then opens NewsActivity, while the
 * static ProgressDialog lets its handlers close the loading dialog.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import mn.mindsymbol.campustools.database.DownloadVideo;
import mn.mindsymbol.campustools.database.NewsTable;
import mn.mindsymbol.campustools.database.VideoTable;
import mn.mindsymbol.campustools.json_model.NewsJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Client for the news request; a new one is created on each fetch.
     */
    AsyncHttpClient mymanager;

    LinearLayout news, material, video, download_video, about;
    ImageView main_logo;
    TextView title1, title2;

    LinearLayout wonder_book,question_btn,book2,contact_btn;

    /**
     * Assigned by the news click handler before downloadnews_json runs; the empty-result,
     * parse-error and failure paths dismiss it, so it must be set before any request starts.
     */
    public static ProgressDialog dialog;

    Typeface font, font2;
    TextView maintxt1,maintxt2,maintxt3,maintxt4;
    TextView botm1,botm2,botm3,botm4,botm5;


    /**
     * Query result reused by the offline news branch and by the per-item duplicate check in
     * downloadnews_json.
     */
    List<NewsTable> newsTable;
    NewsTable mainTable;
    NewsJson news_model;
    VideoTable videoTable;
    JSONArray jsonArray;
    JSONObject jObject;
    String mySubname;



    List<DownloadVideo> videoTableList;
    List<VideoTable> videoCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        font2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto.ttf");



        // Read once here and captured by the news handler, so news acts on the connection state
        // from when the screen was created. Any value other than "wifi" or "mobile" is treated as
        // offline.
        final String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());


        material = (LinearLayout) findViewById(R.id.bottom1);
        news = (LinearLayout) findViewById(R.id.bottom2);
        video = (LinearLayout) findViewById(R.id.bottom3);
        download_video = (LinearLayout) findViewById(R.id.bottom4);
        about = (LinearLayout) findViewById(R.id.bottom5);

        title1 = (TextView) findViewById(R.id.main_title1);
        title2 = (TextView) findViewById(R.id.main_title2);

        main_logo = (ImageView) findViewById(R.id.main_logo);


        question_btn= (LinearLayout) findViewById(R.id.question_btn);
        contact_btn= (LinearLayout) findViewById(R.id.main_contact_btn);
        wonder_book=(LinearLayout)findViewById(R.id.wonder_book1_btn);
        book2=(LinearLayout)findViewById(R.id.book2_btn);

        maintxt1= (TextView) findViewById(R.id.main_btn1_txt);
        maintxt2= (TextView) findViewById(R.id.main_btn2_txt);
        maintxt3= (TextView) findViewById(R.id.main_btn3_txt);
        maintxt4= (TextView) findViewById(R.id.main_btn4_txt);
        botm1=(TextView) findViewById(R.id.bottom1_txt);
        botm2=(TextView) findViewById(R.id.bottom2_txt);
        botm3=(TextView) findViewById(R.id.bottom3_txt);
        botm4=(TextView) findViewById(R.id.bottom4_txt);
        botm5=(TextView) findViewById(R.id.bottom5_txt);

        maintxt1.setTypeface(font2);
        maintxt2.setTypeface(font2);
        maintxt3.setTypeface(font2);
        maintxt4.setTypeface(font2);

        botm1.setTypeface(font2);
        botm2.setTypeface(font2);
        botm3.setTypeface(font2);
        botm4.setTypeface(font2);
        botm5.setTypeface(font2);



        // finish removes this screen, so back in the opened screen does not return here; the
        // downloads and material screens start a new MainActivity from their own back handlers
        // instead.
        book2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Book2Activity.class);
                startActivity(intent);
                finish();
            }
        });

        wonder_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WonderBookActivity.class);
                startActivity(intent);
                finish();
            }
        });

        question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, QuestionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        contact_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ContactActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Picasso loads the logo resource into the view asynchronously.
        Picasso.with(MainActivity.this).load(R.mipmap.mainlogo).into(main_logo);
        title1.setTypeface(font);
        title2.setTypeface(font);

        download_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The downloads screen opens only when the DownloadVideo table holds at least one
                // row; otherwise a notice is shown and this screen stays.
                videoTableList = new Select().from(DownloadVideo.class).queryList();
                if(videoTableList.size() == 0){
                    Toast.makeText(getApplicationContext(), "Мэдээлэл байхгүй байна",Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MainActivity.this, DownloadsVideoActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MaterialMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                finish();
            }
        });



        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wifi and mobile take the same path: show the loading dialog, then fetch; the
                // response handler opens the news screen.
                if (status.equals("wifi")) {
                    dialog = ProgressDialog.show(MainActivity.this, "", "Уншиж байна !", true);
                    downloadnews_json();
                } else if (status.equals("mobile")) {
                    dialog = ProgressDialog.show(MainActivity.this, "", "Уншиж байна !", true);
                    downloadnews_json();
                } else {
                    // Offline, rows cached by earlier fetches are used; with none, a long notice
                    // is shown and nothing opens.
                    newsTable = new Select().from(NewsTable.class).queryList();
                    if (newsTable.size() == 0) {
                        Toast.makeText(MainActivity.this, "Мэдээлэл байхгүй байна.", Toast.LENGTH_LONG).show();
                    } else {
                        dialog = ProgressDialog.show(MainActivity.this, "", "Уншиж байна !", true);
                        Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });


        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local status shadows the one captured above, so the video button checks the
                // connection at tap time.
                String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());
                if (status.equals("wifi")) {
                    Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                    startActivity(intent);
                    finish();
                } else if (status.equals("mobile")) {
                    Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any status other than wifi or mobile shows the connection error string from
                    // resources.
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    /**
     * Posts with no parameters to the URL held in the news string resource; everything after the
     * request happens in the handler callbacks below.
     */
    private void downloadnews_json() {
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.news), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {

                    String main_response = response.toString();
                    Log.i("SplashActivity", "Response:" + main_response);
                    // The response is turned back into text and parsed into a fresh object before
                    // the "news" array is read; a missing "news" key throws JSONException and
                    // lands in the catch.
                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("news");
                    if (jsonArray.length() != 0) {
                        Toast.makeText(getApplicationContext(), "Мэдээлэл байна.", Toast.LENGTH_SHORT).show();
                        // Each item must carry all six string fields, and getString throws on a
                        // missing key. That ends the loop early, but rows inserted for earlier
                        // items remain.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            String id = c.getString("id");
                            String title = c.getString("title");
                            String brief = c.getString("brief");
                            String content = c.getString("content");
                            String share = c.getString("share");
                            String date = c.getString("created_date");

                            // Items are matched by newsId, and only ids not yet stored are
                            // inserted, so existing rows keep their old title and content. For
                            // example, with ids 1 and 2 stored and a response of 2 and 3, only 3
                            // is added.
                            newsTable = new Select().from(NewsTable.class).where(Condition.column("newsId").is(id)).queryList();

                            int size = newsTable.size();
                            if (size == 0) {
                                mainTable = new NewsTable();
                                mainTable.newsId = id;
                                mainTable.title = title;
                                mainTable.brief = brief;
                                mainTable.content = content;
                                mainTable.share = share;
                                mainTable.date = date;
                                mainTable.insert();

                                Log.i("Splash", "id:" + id);
                                Log.i("Splash", "brief:" + brief);
                                Log.i("Splash", "share:" + share);
                            }
                        }
                        // The news screen opens once the whole array is processed, even when every
                        // item was already stored.
                        Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // An empty array closes the dialog and shows a notice; this screen stays
                        // open.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Мэдээлэл байхгүй байна.", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A parse error closes the dialog and shows the server error string.
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    Log.i("json_error:", "error::" + e.toString());
                }
            }

            // An error status or a body that is not JSON arrives here, with no JSONObject.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                onFailure(statusCode, headers, e, (JSONObject) null);
            }

            // Also reached from the string overload with errorResponse null; either way the dialog
            // closes and the connection error notice is shown.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // System.exit ends the whole process after the default back handling, so static fields
        // such as those in DownloadsVideoActivity start fresh on the next launch.
        System.exit(0);
    }
}
