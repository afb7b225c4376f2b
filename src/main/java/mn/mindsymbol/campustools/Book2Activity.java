/*
 * Shows a book as swipeable pages built from Book2Page rows in the local database, and lets the
 * user replace that content from the server. onCreate reads every stored page into five parallel
 * arrays and hands them to BookViewPagerAdapter. The reload button asks for confirmation and then
 * calls Book2Download. Book2Download clears both book tables, inserts one page row per downloaded
 * chapter plus its question rows, and queues each chapter's background image through
 * Download_book_img. It then restarts the activity so that onCreate rebuilds the pager from the
 * new rows. One download listener serves every image request and reacts only to the id held in
 * downloadId3.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import mn.mindsymbol.campustools.adapter.BookViewPagerAdapter;
import mn.mindsymbol.campustools.database.Book2Itempage;
import mn.mindsymbol.campustools.database.Book2Page;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen activity whose fields carry state between onCreate, the HTTP callback in
 * Book2Download and the image download listener.
 */
public class Book2Activity extends Activity {
    /*variables*/
    //View Objects
    TextView title1, title2;
    Button reload;
    /**
     * progressDialog is the spinner shown for the whole JSON request; progressDialog2 is a
     * horizontal bar that the listener updates with the download percentage.
     */
    ProgressDialog progressDialog, progressDialog2;

    // Json
    Book2Page wb_page;
    Book2Itempage wb_items;
    JSONObject jObject;
    JSONArray jsonArray;
    /**
     * Scratch fields overwritten for each chapter and item during a download; items_question and
     * items_answer keep the last item's values, so they carry over from one chapter into the next.
     */
    String title, title_num, context_txt, bg, footer, items_question, items_question_image, items_answer, items_title;
    /**
     * Local image name for the current chapter, "2-" plus the chapter index, e.g. "2-3" for the
     * fourth chapter; it becomes both the stored bg value and the image file name.
     */
    String img_count;

    //http
    AsyncHttpClient mymanager;

    //COMMON listener instance for download
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();

    //COMMON cdownload_id declare
    int downloadId3;

    //COMMON downloadManager declare
    private ThinDownloadManager downloadManager;
    /**
     * Thread count given to every ThinDownloadManager that Download_book_img creates.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;

    //COMMON File declare
    File dir;

    //COMMON URI declare
    Uri destinationUri, downloadUri;

    //List Table
    List<Book2Page> TableList;

    //ViewPager
    ViewPager viewPager;
    PagerAdapter adapter;

    // pages array
    String[] title_array, title_num_array, context_array, bg_array, footer_array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_book2);

        //find views
        title1 = (TextView) findViewById(R.id.book2_title1);
        title2 = (TextView) findViewById(R.id.book2_title2);

        //Font for View objects
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        //font-awesome
        Typeface font_aw = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        reload = (Button) findViewById(R.id.book2reload_btn);
        reload.setTypeface(font_aw);

        //Progress dialog for loading book
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Гайхамшигт төлөвлөгөө ном");
        progressDialog.setMessage("Гайхамшигт төлөвлөгөө номыг ачаалалж байна.");

        //Progress dialog for book img downloading
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setTitle("Уншиж байна!");
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog2.setCancelable(false);

        //title update button, Network connection check
        final String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());
        // The connection type was read once when onCreate ran, so the confirm handler below tests
        // the state at creation time, not at click time.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Book2Activity.this);
                alertDialogBuilder.setTitle("Ариун сүнсний ном");
                alertDialogBuilder
                        .setMessage("Ариун сүнсний номыг шинчэлэх үү?")
                        .setCancelable(false)
                        .setPositiveButton("Тийм", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Wifi and mobile both start the download; any other status string
                                // only shows the connection error and leaves the stored pages as
                                // they are.
                                if (status.equals("wifi")) {
                                    Book2Download();
                                } else if (status.equals("mobile")) {
                                    Book2Download();
                                } else {
                                    Toast.makeText(getApplicationContext(), ""+getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Үгүй", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        //ViewPager Init
        viewPager = (ViewPager)findViewById(R.id.bookpager);

        //DataBase stuff
        TableList = new Select().from(Book2Page.class).queryList();

        //Array Init
        title_array = new String[TableList.size()];
        // Every array is sized to the row count; an empty table gives zero-length arrays and a
        // pager with no pages.
        title_num_array = new String[TableList.size()];
        context_array = new String[TableList.size()];
        bg_array = new String[TableList.size()];
        footer_array = new String[TableList.size()];

        // Row i is copied into index i of each array so the adapter reads all fields of page i by
        // the same index; bg holds the local image name that Book2Download stored, not a URL.
        for (int i = 0; i < TableList.size(); i++) {
            title_array[i] = TableList.get(i).title;
            title_num_array[i] = TableList.get(i).title_num;
            context_array[i] = TableList.get(i).context;
            bg_array[i] = TableList.get(i).bg;
            footer_array[i] = TableList.get(i).footer;
            Log.i("Book2","title:" + TableList.get(i).title);
            Log.i("Book2","title_num:" + TableList.get(i).title_num);
            Log.i("Book2","context_txt:" + TableList.get(i).context);
            Log.i("Book2","bg:" + TableList.get(i).bg);
            Log.i("Book2","footer:" + TableList.get(i).footer);
        }


        //set Adapter
        adapter = new BookViewPagerAdapter(this, title_array, title_num_array, context_array, bg_array, footer_array);
        // The pager shows whatever rows existed when onCreate ran; new content appears only after
        // the activity is recreated.
        viewPager.setAdapter(adapter);
    }

    /**
     * Replaces the whole book from the server; the spinner stays up until every chapter is
     * processed, a JSON error occurs or the request fails.
     */
    private void Book2Download() {
        progressDialog.show();
        mymanager = new AsyncHttpClient();
        // Posts with no parameters to the URL from the wonder_book2 resource; a JSON object body
        // reaches onSuccess, anything else reaches one of the onFailure methods.
        mymanager.post(getResources().getString(R.string.wonder_book2), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    final String main_response = response.toString();
                    Log.i("Book2", "Response:" + main_response);
                    jObject = new JSONObject(main_response);
                    // getJSONArray throws when "chapters" is missing, which goes to the catch and
                    // closes the spinner before either table has been cleared, so the old book
                    // stays stored.
                    jsonArray = jObject.getJSONArray("chapters");
                    // One Book2Page and one Book2Itempage instance are refilled and inserted for
                    // every row.
                    wb_page = new Book2Page();
                    wb_items = new Book2Itempage();
                    // If the chapters array is empty, lastIndex is -1, so the restart step below
                    // never runs and the spinner is closed after the loop.
                    final int lastIndex = jsonArray.length() - 1;
                    // Both tables are cleared before the first insert. A JSONException partway
                    // through leaves only the rows written before it and closes the spinner.
                    Delete.table(Book2Page.class);
                    Delete.table(Book2Itempage.class);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final JSONObject object = jsonArray.getJSONObject(i);
                        // With chapters at indexes 0, 1, 2 the names are "2-0", "2-1", "2-2".
                        img_count = "2-" + String.valueOf(i);
                        title = object.getString("title");
                        title_num = object.getString("title_num");
                        context_txt = object.getString("context");
                        bg = object.getString("bg");
                        footer = object.getString("footer");
                        wb_page.title = title;
                        wb_page.title_num = title_num;
                        wb_page.context = context_txt;
                        // The stored bg is the local image name; the server's bg value is used
                        // only to build the download URL.
                        wb_page.bg = img_count;
                        wb_page.footer = footer;
                        wb_page.insert();

                        Log.i("Book2", "title:" + title);
                        Log.i("Book2", "title_num:" + title_num);
                        Log.i("Book2", "context_txt:" + context_txt);
                        Log.i("Book2", "bg:" + bg);
                        Log.i("Book2", "footer:" + footer);

                        // Each chapter queues its own image download, so an N-chapter book starts
                        // N requests.
                        Download_book_img(img_count, bg);

                        // On the last chapter the spinner closes and the activity restarts with
                        // its own intent; these calls do not leave the loop, so this chapter's
                        // items below are still inserted.
                        if(i == lastIndex){
                            progressDialog.dismiss();
                            Book2Activity.this.finish();
                            startActivity(getIntent());
                        }

                        if (object.has("items")) {
                            final JSONArray items_array = object.getJSONArray("items");
                            // An empty items array still inserts one row: question, image and
                            // answer are whatever the fields last held (null if no item was read
                            // yet), and wb_title is the chapter title.
                            if (items_array.length() == 0) {
                                wb_items.wb_question = items_question;
                                wb_items.wb_question_image = items_question_image;
                                wb_items.wb_answer = items_answer;
                                wb_items.wb_title = title;
                                wb_items.insert();
                            } else {
                                // Each item becomes one row whose wb_title is the chapter's image
                                // name, e.g. "2-0", not the chapter title.
                                for (int j = 0; j < items_array.length(); j++) {
                                    final JSONObject items_object = items_array.getJSONObject(j);
                                    items_question = items_object.getString("question");
                                    items_answer = items_object.getString("answer");
                                    items_title = title;
                                    wb_items.wb_question = items_question;
                                    wb_items.wb_answer = items_answer;
                                    wb_items.wb_title = img_count;
                                    wb_items.insert();
                                    Log.i("Book2", "wb_question:" + items_question);
                                    Log.i("Book2", "wb_question_image:" + items_question_image);
                                    Log.i("Book2", "wb_answer:" + items_answer);
                                    Log.i("Book2", "wb_title:" + items_title);
                                }
                            }
                        }
                    }
                    // Needed only for an empty chapters array, where the last-index branch inside
                    // the loop never runs.
                    if (lastIndex < 0) {
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Log.i("json_error:", "error::" + e.toString());
                }
            }

            // An error status or a body that is not JSON arrives here, with no JSONObject.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Forwards to the JSONObject variant with no error body so both failure paths
                // close the spinner and show the same toast.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves one image as CampusTools/<img_name>.jpg on external storage, fetched from the main
     * resource URL followed by download_uri; a new manager is built on every call.
     */
    private void Download_book_img(String img_name, String download_uri) {
        /**
         * Settings For Downloading Photos
         */
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + img_name + ".jpg");
        downloadUri = Uri.parse("" + getResources().getString(R.string.main) + download_uri);
        Log.i("Book2:","uri:"+downloadUri);
        destinationUri = Uri.parse(dir.toString());

        DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext("Download")
                .setStatusListener(myDownloadStatusListener);

        // Add the request only when query() finds no download under the current id
        if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
            downloadId3 = downloadManager.add(downloadRequest3);

        } else {
            // Reached only when query reports that the current id is already known, in which case
            // this image is not requested.
            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        // Returning to MainActivity explicitly and finishing keeps this activity off the back
        // stack.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Receives callbacks for every queued image but acts only on the request whose id matches
     * downloadId3.
     */
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {

            final int id = downloadRequest.getDownloadId();

            // Completion of any other image is ignored, so the bar closes only when the
            // last-queued image finishes.
            if (id == downloadId3) {
                progressDialog2.dismiss();

            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            final int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {
                Toast.makeText(Book2Activity.this, "Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
                progressDialog2.dismiss();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            int id = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
            // progress is a percentage, which is why the maximum is fixed at 100.
            if (id == downloadId3) {
                progressDialog2.setProgress(progress);
                progressDialog2.setMax(100);
            }
        }
    }
}
