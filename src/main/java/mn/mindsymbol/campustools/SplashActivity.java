/*
 * Shows a full-screen splash image while it refreshes the app's local DBFlow tables from a server,
 * then opens MainActivity. onCreate makes a CampusTools folder on external storage and asks
 * NetworkUtils for the connection type. On "wifi" or "mobile" it fires seven POST requests, each
 * with its own JsonHttpResponseHandler that parses the reply and rewrites one group of tables;
 * with any other status it just waits 2500 ms. On the online path only the about request's reply
 * moves on to MainActivity, and the two book handlers also queue chapter background images into
 * the CampusTools folder through Download_book_img. All handlers share the activity's JSON, client
 * and scratch string fields, so those fields keep whatever the last handler wrote.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;
import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

import mn.mindsymbol.campustools.database.AboutTable;
import mn.mindsymbol.campustools.database.Answer;
import mn.mindsymbol.campustools.database.Book2Itempage;
import mn.mindsymbol.campustools.database.Book2Page;
import mn.mindsymbol.campustools.database.ContactTable;
import mn.mindsymbol.campustools.database.MaterialCategory;
import mn.mindsymbol.campustools.database.MaterialTable;
import mn.mindsymbol.campustools.database.NewsTable;
import mn.mindsymbol.campustools.database.Question;
import mn.mindsymbol.campustools.database.QuestionMainCategory;
import mn.mindsymbol.campustools.database.QuestionSubCategory;
import mn.mindsymbol.campustools.database.VideoTable;
import mn.mindsymbol.campustools.database.WonderBookPage;
import mn.mindsymbol.campustools.database.WonderbookItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Thread count given to each ThinDownloadManager built in Download_book_img; a new manager
     * with this many threads is created for every image.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    /**
     * Replaced on each Download_book_img call, so it refers only to the manager of the latest
     * image.
     */
    private ThinDownloadManager downloadManager;
    ProgressDialog progressDialog;
    File download_location;
    Uri downloadUri;
    Uri destinationUri;
    /**
     * Id returned by the latest downloadManager.add; it starts at 0, and Download_book_img and the
     * listener both compare against it.
     */
    int downloadId3;
    /**
     * Reassigned by every request method; each request keeps its own handler, so replacing the
     * field does not affect requests already sent.
     */
    AsyncHttpClient mymanager;
    /**
     * Parsed reply, rewritten by each success handler before it reads any key; jsonArray below
     * holds that reply's top-level array the same way.
     */
    JSONObject jObject;
    JSONArray jsonArray;
    ImageView splash_img;
    QuestionMainCategory mainCategory;
    QuestionSubCategory subCategory;
    Question questionTable;
    NewsTable mainTable;
    Answer answerTable;
    MaterialTable material_table;
    MaterialCategory material_category;
    AboutTable aboutTable;
    VideoTable videoTable;
    ContactTable contactTable;
    WonderBookPage wb_page;
    WonderbookItems wb_items;
    Book2Page wb_page2;
    Book2Itempage wb_items2;
    /**
     * Destination file of the latest image download.
     */
    File dir;
    String mySubname;
    /**
     * Scratch for the question import; category_name and sub_cat carry the current parent names
     * down into the child rows.
     */
    String sub_cat,category_name,items_question,items_question_image,items_answer;//QUESTION
    String category_id,category_name2,category_count;//MATERIAL_CATEGORY
    String material_title,material_size,material_file,material_id;//MATERIAL
    /**
     * img_count holds the image file stem and row key of the chapter being parsed, e.g. "4" in the
     * first book and "2-4" in the second; items_question_image is never assigned in this class.
     */
    String img_count,title,title_num,context_txt,bg,footer,items_title,book_view;//WONDERBOOK
    private List<QuestionMainCategory> questionMainCategory;
    private List<QuestionSubCategory> questionSubCategory;
    private List<Question> questionList;
    private List<Answer> answerList;
    private List<MaterialCategory> CategoryList;
    private List<MaterialTable> TableList;
    /**
     * Result of the per-item newsId lookup in downloadnews_json; only its size is used.
     */
    List<NewsTable> newsTable;//NEWS
    List<ContactTable> contactListTable;
    /**
     * One listener instance receives events for all image requests and tells them apart by
     * download id.
     */
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, as Android requires; with the
        // fullscreen flag this hides both the title and status bars.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        splash_img=(ImageView) findViewById(R.id.splash_img);

        // Connection kind as a string; only "wifi" and "mobile" start the network refresh.
        String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());
        // Loads the splash picture bundled in the app's assets.
        Picasso.with(this).load("file:///android_asset/campus_splash.jpg").into(splash_img);
        String folder_main = "CampusTools";

        // The folder is made before any request is sent, so image downloads have a place to land;
        // mkdirs runs only when it is missing.
        File f = new File(Environment.getExternalStorageDirectory(), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }

        // Both branches send the same seven requests in the same order. The requests are
        // asynchronous, so replies can arrive in any order, and GetAbout's reply decides when the
        // splash ends.
        if(status.equals("wifi"))
        {
            WonderBookDownload();
            Book2Download();
            downloadnews_json();
            QuestionData();
            GetMaterialCategory();
            GetContact();
            GetAbout();
        }
        else if(status.equals("mobile")){
            WonderBookDownload();
            Book2Download();
            downloadnews_json();
            QuestionData();
            GetMaterialCategory();
            GetContact();
            GetAbout();
        }
        else
        {
            // Offline path: no tables are touched, and MainActivity opens after 2500 ms with
            // whatever data is already stored.
            Thread timerThread = new Thread() {

                public void run() {
                    try {
                        sleep(2500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {

                        // Because this sits in the finally block, MainActivity opens even when the
                        // sleep is interrupted.
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            timerThread.start();
        }

    }
    /**
     * Queues one chapter background download. The server path in download_uri is appended to the
     * R.string.main string to form the source, and the file is saved as
     * CampusTools/<img_name>.jpg, so img_name "2-0" gives CampusTools/2-0.jpg. Callers store the
     * same img_name in the page row's bg field, which ties the row to its local file.
     */
    private void Download_book_img(String img_name,String download_uri) {
        // A fresh manager is built on every call.
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);

        dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + img_name+".jpg");
        downloadUri = Uri.parse(getResources().getString(R.string.main) + download_uri);
        Log.i("MaterialAdapter:", "uri:" + downloadUri);
        // The destination is the plain file path parsed as a Uri.
        destinationUri = Uri.parse(dir.toString());

        DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH).setDownloadContext("Download")
                .setStatusListener(myDownloadStatusListener);

        // downloadId3's status is asked of the manager created just above. On STATUS_NOT_FOUND the
        // request is added and its id stored in downloadId3; otherwise a server error toast is
        // shown and this image is not queued.
        if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
            downloadId3 = downloadManager.add(downloadRequest3);
        } else {
            Toast.makeText(SplashActivity.this,getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Rebuilds the FAQ tables from the question endpoint. The reply's "cateorgy" array holds main
     * categories, each with a "sub_category" array whose entries may carry a "faqs" array of
     * question/answer pairs. Rows are linked by names and question text, not by ids.
     */
    private void QuestionData(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.question), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("QuestionActivity", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    // The key is read before any delete, so a reply without it throws into the
                    // catch and the old FAQ rows stay in place.
                    jsonArray = jObject.getJSONArray("cateorgy");
                    mainCategory=new QuestionMainCategory();
                    subCategory=new QuestionSubCategory();
                    questionTable=new Question();
                    answerTable=new Answer();

                    // All four tables are emptied before reinsertion; a JSONException later in the
                    // loops stops the import and leaves only the rows inserted up to that point.
                    Delete.table(QuestionMainCategory.class);
                    Delete.table(QuestionSubCategory.class);
                    Delete.table(Question.class);
                    Delete.table(Answer.class);


                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        category_name = c.getString("name");
                        Log.i("QuestionActivity","name:"+category_name);
                        // One entity object is refilled and inserted for each category; the
                        // sub-category, question and answer objects are reused the same way below.
                        mainCategory.qmain_category_name=category_name;
                        mainCategory.insert();

                        JSONArray sub_category = c.getJSONArray("sub_category");

                        for (int k = 0; k < sub_category.length(); k++) {

                            JSONObject items = sub_category.getJSONObject(k);
                            // Each sub-category row records its main category's name as the link
                            // to its parent.
                            subCategory.qmain_category_name = category_name;

                            sub_cat = items.getString("name");
                            subCategory.qsub_category_name = sub_cat;
                            subCategory.insert();
                            // A sub-category without "faqs" still gets its row, just no questions.
                            if(items.has("faqs")) {
                                JSONArray question= items.getJSONArray("faqs");
                                for (int t = 0; t < question.length(); t++) {
                                    JSONObject question_item= question.getJSONObject(t);
                                    questionTable.qsub_category_name = sub_cat;
                                    Log.i("QuestionActivity","question_sub:"+sub_cat);
                                    questionTable.question = question_item.getString("question");
                                    Log.i("QuestionActivity","question_name:"+question_item.getString("question"));
                                    // The question row is keyed by sub-category name, and the
                                    // answer row then links back by question text. For example,
                                    // {"question":"Q","answer":"A"} under sub-category "S" stores
                                    // question (S, Q) and answer (Q, A).
                                    questionTable.insert();
                                    answerTable.answer = question_item.getString("answer");
                                    Log.i("QuestionActivity","answer_name:"+question_item.getString("answer"));
                                    answerTable.question = question_item.getString("question");
                                    Log.i("QuestionActivity","answer_question_name:"+question_item.getString("question"));
                                    answerTable.insert();
                                }
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }

            // Runs for an error reply that carries JSON; the FAQ tables stay as they were, because
            // the deletes only run on success.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Adds news items from the "news" array without clearing the table. An item is inserted only
     * when no row has the same newsId, so items already stored are never updated or removed here.
     */
    private void downloadnews_json(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.news), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("SplashActivity", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("news");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        // All seven keys must be present; a missing one throws and ends the loop,
                        // keeping the items inserted before it.
                        String id = c.getString("id");
                        String title = c.getString("title");
                        String brief = c.getString("brief");
                        String image = c.getString("image");
                        String content = c.getString("content");
                        String share = c.getString("share");
                        String date = c.getString("created_date");
                        // Lookup by newsId; a size of 0 means the item is new.
                        newsTable = new Select().from(NewsTable.class)
                                .where(Condition.column("newsId").is(id))
                                .queryList();


                        int size=newsTable.size();
                        if(size==0){

                            // Unlike the other imports, a new entity is made for each inserted
                            // item.
                            mainTable=new NewsTable();
                            mainTable.newsId=id;
                            mainTable.title =title;
                            mainTable.brief = brief;
                            mainTable.image = image;
                            mainTable.content = content;
                            mainTable.share= share;
                            mainTable.date= date;
                            mainTable.insert();

                            Log.i("Splash","id:"+id);
                            Log.i("Splash","brief:"+brief);
                            Log.i("Splash","share:"+share);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }

            // Failure leaves the stored news as it was.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Rebuilds material categories and their materials from the "category" array; each category
     * needs "id", "name" and "count" and may hold a "materials" array.
     */
    private void GetMaterialCategory(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.material), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("VideoActivity", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("category");
                    material_table=new MaterialTable();
                    material_category=new MaterialCategory();

                    // Both tables are cleared only after the array is found; a JSONException later
                    // in the loops leaves a partial set.
                    Delete.table(MaterialTable.class);
                    Delete.table(MaterialCategory.class);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        category_id = c.getString("id");
                        category_name2=c.getString("name");
                        category_count = c.getString("count");
                        material_category.material_category_title=category_name2;
                        material_category.material_category_id=category_id;
                        material_category.material_category_count=category_count;
                        material_category.insert();

                        if(c.has("materials"))
                        {
                            JSONArray material_array = c.getJSONArray("materials");
                            for (int t = 0; t < material_array.length(); t++) {
                                JSONObject material_object = material_array.getJSONObject(t);
                                material_id = material_object.getString("id");
                                material_title = material_object.getString("title");
                                material_size = material_object.getString("size");
                                material_file= material_object.getString("file");
                                material_table.material_id=material_id;
                                material_table.material_title=material_title;
                                // Materials link to their category by the category's name, not its
                                // id.
                                material_table.material_category_title=category_name2;
                                material_table.material_size=material_size;
                                material_table.material_file=material_file;
                                material_table.insert();
                                Log.i("Material","material_id:"+material_id);
                                Log.i("Material","material_title:"+material_title);
                                Log.i("Material","material_category_title:"+category_name2);
                                Log.i("Material","material_size:"+material_size);
                                Log.i("Material","material_file:"+material_file);
                            }

                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }

            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Replaces the single contact row with the reply's "content" string. Unlike the other
     * requests, no onFailure override is given here, and the stored row changes only when a reply
     * parses.
     */
    private void GetContact(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.contact), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("GetContact", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    // Reading "content" before the delete keeps the old row when the key is
                    // missing.
                    String content = jObject.getString("content");
                    Delete.table(ContactTable.class);
                    Log.i("GetContact", "content::" + content);
                    contactTable=new ContactTable();
                    contactTable.content=content;
                    contactTable.insert();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }
        });
    }
    /**
     * Keeps a single about row. On the online path, this reply is what leaves the splash screen:
     * 5000 ms after the row is stored, or at once when the reply fails or lacks "content".
     */
    private void GetAbout(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.about), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("GetAbout", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    // "content" is read before the delete. A JSONException skips the insert, and
                    // the catch below leaves the splash screen.
                    String content = jObject.getString("content");
                    Delete.table(AboutTable.class);
                    Log.i("GetAbout", "content::" + content);
                    aboutTable=new AboutTable();
                    aboutTable.content=content;
                    aboutTable.insert();
                    // Leave the splash screen once the about data is stored
                    Thread timerThread = new Thread() {

                        public void run() {
                            try {
                                // During these 5000 ms the other replies can still finish their
                                // imports before MainActivity opens; nothing waits for them
                                // directly.
                                sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {

                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    };
                    timerThread.start();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                    // A parse failure leaves at once, with no delay and no toast.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

            }

            // An error status or a body that is not JSON arrives here, with no JSONObject.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // Forwarding gives this route the same toast and navigation; without it the splash
                // would stay open after a non-JSON error.
                onFailure(statusCode, headers, e, (JSONObject) null);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
    /**
     * Rebuilds the first book. Each "chapters" entry becomes a WonderBookPage row, its "items"
     * become WonderbookItems rows, and its "bg" image is queued for download under the chapter's
     * index.
     */
    private void WonderBookDownload(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.wonder_book), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("WonderBook", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("chapters");
                    wb_page=new WonderBookPage();
                    wb_items=new WonderbookItems();
                    // The tables are cleared only after "chapters" is found; a JSONException
                    // partway through leaves the chapters and items stored so far.
                    Delete.table(WonderBookPage.class);
                    Delete.table(WonderbookItems.class);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        // The chapter index is both the image name and the key linking items to
                        // their page, e.g. the third chapter gets "2".
                        img_count=String.valueOf(i);
                        title=c.getString("title");
                        title_num=c.getString("title_num");
                        context_txt=c.getString("context");
                        bg = c.getString("bg");
                        footer=c.getString("footer");
                        wb_page.title=title;
                        wb_page.title_num=title_num;
                        wb_page.context=context_txt;
                        // The page stores the local image name, not the server path read into bg.
                        wb_page.bg=img_count;
                        wb_page.footer=footer;
                        wb_page.insert();
                        Log.i("WonderBook","title:"+title);
                        Log.i("WonderBook","title_num:"+title_num);
                        Log.i("WonderBook","context_txt:"+context_txt);
                        Log.i("WonderBook","bg:"+bg);
                        Log.i("WonderBook","footer:"+footer);
                        // Each chapter's image is queued as soon as its page row is inserted,
                        // before its items are parsed.
                        Download_book_img(img_count,bg);
                        if(c.has("items"))
                        {
                            JSONArray items_array = c.getJSONArray("items");
                            // An empty items array still yields one row. It holds whatever
                            // question and answer the shared scratch fields last held (null if
                            // none was set yet) and uses the chapter title, not the index, as
                            // wb_title. A chapter with no "items" key gets no item row.
                            if(items_array.length()==0){

                                wb_items.wb_question=items_question;
                                wb_items.wb_question_image=items_question_image;
                                wb_items.wb_answer=items_answer;
                                wb_items.wb_title=title;
                                wb_items.insert();
                            }
                            else {
                                for (int t = 0; t < items_array.length(); t++) {
                                    JSONObject items_object = items_array.getJSONObject(t);
                                    items_question = items_object.getString("question");
                                    items_answer = items_object.getString("answer");
                                    items_title = title;
                                    wb_items.wb_question = items_question;
                                    wb_items.wb_answer = items_answer;
                                    // Item rows carry the chapter index, so they match the page's
                                    // bg value; items_title gets the title but only feeds the log.
                                    wb_items.wb_title = img_count;
                                    wb_items.insert();
                                    Log.i("WonderBook", "wb_question:" + items_question);
                                    Log.i("WonderBook", "wb_question_image:" + items_question_image);
                                    Log.i("WonderBook", "wb_answer:" + items_answer);
                                    Log.i("WonderBook", "wb_title:" + items_title);
                                }
                            }
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }

            // On an error reply the existing book tables stay untouched, since the deletes only
            // run on success.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Runs the same import as WonderBookDownload for the second book, into Book2Page and
     * Book2Itempage. Image names take a "2-" prefix so its files do not collide with the first
     * book's; chapter 0, for example, is saved as CampusTools/2-0.jpg.
     */
    private void Book2Download(){
        mymanager = new AsyncHttpClient();
        mymanager.post(getResources().getString(R.string.wonder_book2), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String main_response = response.toString();
                    Log.i("Book2", "Response:" + main_response);

                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("chapters");
                    wb_page2=new Book2Page();
                    wb_items2=new Book2Itempage();
                    Delete.table(Book2Page.class);
                    Delete.table(Book2Itempage.class);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        // This prefixed name is also the wb_title written on this chapter's item
                        // rows.
                        img_count="2-"+String.valueOf(i);
                        title=c.getString("title");
                        title_num=c.getString("title_num");
                        context_txt=c.getString("context");
                        bg = c.getString("bg");
                        footer=c.getString("footer");
                        wb_page2.title=title;
                        wb_page2.title_num=title_num;
                        wb_page2.context=context_txt;
                        wb_page2.bg=img_count;
                        wb_page2.footer=footer;
                        wb_page2.insert();
                        Log.i("Book2","title:"+title);
                        Log.i("Book2","title_num:"+title_num);
                        Log.i("Book2","context_txt:"+context_txt);
                        Log.i("Book2","bg:"+bg);
                        Log.i("Book2","footer:"+footer);
                        Download_book_img(img_count,bg);
                        if(c.has("items"))
                        {
                            JSONArray items_array = c.getJSONArray("items");
                            // Same empty-items rule as the first book: one row built from leftover
                            // scratch values, which may come from the other book's handler because
                            // the fields are shared, and titled with the chapter title.
                            if(items_array.length()==0){

                                wb_items2.wb_question=items_question;
                                wb_items2.wb_question_image=items_question_image;
                                wb_items2.wb_answer=items_answer;
                                wb_items2.wb_title=title;
                                wb_items2.insert();
                            }
                            else {
                                for (int t = 0; t < items_array.length(); t++) {
                                    JSONObject items_object = items_array.getJSONObject(t);
                                    items_question = items_object.getString("question");
                                    items_answer = items_object.getString("answer");
                                    items_title = title;
                                    wb_items2.wb_question = items_question;
                                    wb_items2.wb_answer = items_answer;
                                    wb_items2.wb_title = img_count;
                                    wb_items2.insert();
                                    Log.i("Book2", "wb_question:" + items_question);
                                    Log.i("Book2", "wb_question_image:" + items_question_image);
                                    Log.i("Book2", "wb_answer:" + items_answer);
                                    Log.i("Book2", "wb_title:" + items_title);
                                }
                            }
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("json_error:","error::"+e.toString());
                }

            }

            // On an error reply the second book's tables stay as they were.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Receives status callbacks for every image request queued through Download_book_img;
     * completion and failure compare the event's id with downloadId3, the id of the most recently
     * queued image.
     */
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            final int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {


            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            final int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            int id = downloadRequest.getDownloadId();
            // Prints each progress report to standard output as id : total bytes : downloaded
            // bytes : percent.
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
        }
    }
}
