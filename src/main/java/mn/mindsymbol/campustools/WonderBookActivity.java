/*
 * Shows locally stored book pages in a full-screen ViewPager and, on request, replaces them with
 * pages fetched from a server. onCreate reads every WonderBookPage row into five parallel string
 * arrays that feed ViewPagerAdapter. The reload button asks for confirmation, then
 * WonderBookDownload posts to the book URL, clears both tables, reinserts pages and items from the
 * "chapters" array and queues one image download per chapter through Download_book_img. When the
 * loop reaches the last chapter the activity finishes and restarts itself, so onCreate reads the
 * new rows.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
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

import mn.mindsymbol.campustools.adapter.ViewPagerAdapter;
import mn.mindsymbol.campustools.database.WonderBookPage;
import mn.mindsymbol.campustools.database.WonderbookItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WonderBookActivity extends Activity {
    /**
     * Thread pool size handed to each ThinDownloadManager that Download_book_img creates.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE =4;
    ViewPager viewPager;
    PagerAdapter adapter;
    /**
     * Rows read in onCreate; index i of each of the five arrays below comes from row i.
     */
    List<WonderBookPage> TableList;
    JSONObject jObject;
    JSONArray jsonArray;
    /**
     * Reused across loop iterations in onSuccess, so a value can carry over from an earlier
     * chapter or item when it is not reassigned.
     */
    String title_num,img_count,title,footer,bg,context_txt,items_question,items_question_image,items_answer,items_title;
    String[] title_num_array,context_array,title_array,bg_array,footer_array;
    TextView title1,title2;
    Button reload;
    AsyncHttpClient mymanager;
    ProgressDialog progressDialog,progressDialog2;
    /**
     * Both model objects are created once per response and their fields are overwritten before
     * each insert() call.
     */
    WonderbookItems wb_items;
    WonderBookPage wb_page;
    /**
     * One listener shared by every download request; its callbacks act only on the request whose
     * id equals downloadId3.
     */
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    /**
     * Id of the most recently added download request; starts at 0.
     */
    int downloadId3;
    private ThinDownloadManager downloadManager;
    Uri destinationUri,downloadUri;
    File dir;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wonder_book);

        title1 = (TextView) findViewById(R.id.wbook_title1);
        title2 = (TextView) findViewById(R.id.wbook_title2);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        // Icon font for the reload button's glyph text.
        final Typeface font_aw = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        reload = (Button) findViewById(R.id.reload_btn);
        reload.setTypeface(font_aw);

        // Spinner covering the JSON request; it is not cancelable, so only the success, error and
        // failure paths close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Гайхамшигт төлөвлөгөө ном");
        progressDialog.setMessage("Гайхамшигт төлөвлөгөө номыг ачаалалж байна.");

        // Horizontal bar whose progress and dismissal are driven by the download listener.
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setTitle("Уншиж байна!");
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog2.setCancelable(false);

        // Read once here; the click handler uses this captured value, so a connectivity change
        // after creation is not seen until the activity is recreated.
        final String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(WonderBookActivity.this);
                alertDialogBuilder
                        .setTitle("Гайхамшигт төлөвлөгөө ном")
                        .setMessage("Гайхамшигт төлөвлөгөө номыг шинчэлэх үү?")
                        .setCancelable(false)
                        .setPositiveButton("Тийм", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // "wifi" and "mobile" both start the download; any other status
                                // string only shows the connection error toast.
                                if(status.equals("wifi")){
                                    WonderBookDownload();

                                }else if(status.equals("mobile")){
                                    WonderBookDownload();
                                }else{
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Үгүй",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });
                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Loads all stored pages.
        TableList = new Select().from(WonderBookPage.class).queryList();

        // Arrays are sized to the row count, so an empty table yields empty arrays.
        title_array = new String[TableList.size()];
        title_num_array = new String[TableList.size()];
        context_array = new String[TableList.size()];
        bg_array = new String[TableList.size()];
        footer_array = new String[TableList.size()];
        for (int i = 0; i < TableList.size(); i++) {
            title_array[i] = TableList.get(i).title;
            title_num_array[i] = TableList.get(i).title_num;
            context_array[i] = TableList.get(i).context;
            bg_array[i] = TableList.get(i).bg;
            footer_array[i] = TableList.get(i).footer;
            Log.i("WonderBook", "title:" + TableList.get(i).title);
            Log.i("WonderBook", "title_num:" + TableList.get(i).title_num);
            Log.i("WonderBook", "context_txt:" + TableList.get(i).context);
            Log.i("WonderBook", "bg:" + TableList.get(i).bg);
            Log.i("WonderBook", "footer:" + TableList.get(i).footer);
        }
        // With no rows the pager gets no adapter and stays blank until a reload fills the table.
        if (TableList.size() != 0) {
            adapter = new ViewPagerAdapter(WonderBookActivity.this, title_array,title_num_array,context_array,bg_array,footer_array);

            viewPager.setAdapter(adapter);
        }
    }

    private void WonderBookDownload() {
        progressDialog.show();
        mymanager = new AsyncHttpClient();
        // Posts with no parameters; the success and failure handlers below own closing the
        // spinner.
        mymanager.post(getResources().getString(R.string.wonder_book), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("WonderBook", "Response:" + main_response);
                    // Re-parses the response's string form into jObject before reading "chapters".
                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("chapters");
                    wb_page = new WonderBookPage();
                    wb_items = new WonderbookItems();
                    // With an empty chapters array lastIndex is -1. The restart branch then never
                    // runs, and the spinner is closed after the loop.
                    int lastIndex=jsonArray.length()-1;
                    // Tables are cleared before any insert, so an exception partway through leaves
                    // only the chapters inserted so far.
                    Delete.table(WonderBookPage.class);
                    Delete.table(WonderbookItems.class);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject chpters_obj = jsonArray.getJSONObject(i);
                        // Chapter index as a string, e.g. the third chapter gives "2". It becomes
                        // the stored bg value in place of the server's bg path, and it also names
                        // the downloaded image file.
                        img_count = String.valueOf(i);
                        title = chpters_obj.getString("title");
                        title_num = chpters_obj.getString("title_num");
                        context_txt = chpters_obj.getString("context");
                        // Relative path that Download_book_img appends to the R.string.main base
                        // address.
                        bg = chpters_obj.getString("bg");
                        footer = chpters_obj.getString("footer");
                        wb_page.title=title;
                        wb_page.title_num=title_num;
                        wb_page.context=context_txt;
                        wb_page.bg=img_count;
                        wb_page.footer=footer;
                        wb_page.insert();

                        Log.i("WonderBook", "title:" + title);
                        Log.i("WonderBook", "title_num:" + title_num);
                        Log.i("WonderBook", "context_txt:" + context_txt);
                        Log.i("WonderBook", "bg:" + bg);
                        Log.i("WonderBook", "footer:" + footer);

                        // Queues this chapter's image, saved as CampusTools/<index>.jpg on
                        // external storage.
                        Download_book_img(img_count,bg);
                        Log.i("WonderBook", "Progres:" +i+ "lenght::"+jsonArray.length());
                        // For 5 chapters lastIndex is 4, so this runs on the fifth pass. finish()
                        // and startActivity() only schedule the restart; the rest of the loop body
                        // still runs, so the last chapter's items are still inserted.
                        if(i==lastIndex){
                            progressDialog.dismiss();
                            finish();
                            startActivity(getIntent());
                        }
                        // A chapter with no "items" key adds no item rows.
                        if (chpters_obj.has("items")) {
                            JSONArray items_array = chpters_obj.getJSONArray("items");
                             // An empty items array still inserts one row, holding the question
                             // and answer left in the fields from an earlier chapter (null if none
                             // yet) and the chapter title.
                             if(items_array.length()==0){
                                wb_items.wb_question=items_question;
                                wb_items.wb_question_image=items_question_image;
                                wb_items.wb_answer=items_answer;
                                wb_items.wb_title=title;
                                wb_items.insert();
                            }else{
                                for (int j = 0; j < items_array.length(); j++) {
                                    JSONObject items_object = items_array.getJSONObject(j);
                                    items_question = items_object.getString("question");
                                    items_answer = items_object.getString("answer");
                                    items_title = title;
                                    wb_items.wb_question=items_question;
                                    wb_items.wb_answer=items_answer;
                                    // This branch stores the chapter index as wb_title, unlike the
                                    // empty-items branch, which stores the chapter title.
                                    wb_items.wb_title=img_count;
                                    wb_items.insert();

                                    Log.i("WonderBook", "wb_question:" + items_question);
                                    Log.i("WonderBook", "wb_question_image:" + items_question_image);
                                    Log.i("WonderBook", "wb_answer:" + items_answer);
                                    Log.i("WonderBook", "wb_title:" + items_title);
                                }
                            }
                        }
                    }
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // Forwards to the JSONObject overload so both failure paths share the dismiss and
                // toast.
                onFailure(statusCode, headers, e, (JSONObject) null);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh ThinDownloadManager on every call and queues one high-priority request whose
     * progress goes to the shared listener.
     */
    private void Download_book_img(String img_name,String download_uri) {
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools/"+img_name+".jpg");
        downloadUri = Uri.parse(getResources().getString(R.string.main)+download_uri);
        Log.i("MaterialAdapter:", "uri:" + downloadUri );
        // The destination is parsed from the plain file path string.
        destinationUri = Uri.parse(dir.toString());
        DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext("Download")
                .setStatusListener(myDownloadStatusListener);
        // Adds the request only when downloadId3 is not found in this manager; the new id then
        // replaces downloadId3, so the listener follows only the latest image.
        if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
            downloadId3 = downloadManager.add(downloadRequest3);
        } else {
            Toast.makeText(WonderBookActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Routes download progress and outcome to progressDialog2, ignoring every id but downloadId3.
     */
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {

        public void onDownloadComplete(DownloadRequest downloadRequest) {
            final int id = downloadRequest.getDownloadId();
            // Completion of any earlier request is ignored because its id no longer matches
            // downloadId3.
            if (id == downloadId3) {
                progressDialog2.dismiss();
            }
        }
        /**
         * Shows a toast and closes the bar only for the tracked request.
         */
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            final int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {
                Toast.makeText(WonderBookActivity.this, "Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
                progressDialog2.dismiss();
            }
        }
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes,int progress) {
            int id = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
            if (id == downloadId3) {
                // Progress is the library's percentage; max is set to 100 on every update.
                progressDialog2.setProgress(progress);
                progressDialog2.setMax(100);
            }
        }
    }
        @Override
        public void onBackPressed() {
        super.onBackPressed();
            Intent intent = new Intent(WonderBookActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
    }
}
