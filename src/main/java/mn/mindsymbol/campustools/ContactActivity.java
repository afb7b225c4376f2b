/*
 * Shows stored contact information as styled HTML and offers a feedback form that posts the typed
 * text to the server. onCreate loads the first ContactTable row into a WebView. Two buttons switch
 * between the info view and the form by toggling the visibility of webView, feed_btn,
 * feed_send_layout and bck_contact. Sending checks the connection type and that the text is not
 * empty, then posts the text as the "context" parameter. The wifi and mobile branches handle the
 * server reply differently.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.raizlabs.android.dbflow.sql.language.Select;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import mn.mindsymbol.campustools.database.ContactTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends Activity {
    /*variables*/
    //Views
    TextView title1, title2, contact,feed_btn,feed_send_tv;
    LinearLayout feed_send_layout;
    EditText  feed_send_et;
    Button feed_send_btn;
    /**
     * Public static, so the button can be reached from outside this instance; it points at the
     * view of whichever ContactActivity ran onCreate last.
     */
    public static Button bck_contact;

    //Json
    JSONObject jObject;
    JSONArray jsonArray;
    //http
    AsyncHttpClient mymanager;

    // html
    WebView webView;
    /**
     * htmlStart and htmlEnd wrap the stored content so the body uses the bundled roboto font from
     * the app assets and justified text.
     */
    String htmlStart = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/roboto.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";
    String htmlEnd = "</body></html>";

    // SQLITE;
    List<ContactTable> contactListTable;
    ContactTable contactTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_contact);
        //find views
        title1 = (TextView)findViewById(R.id.contact_title1);
        title2 = (TextView)findViewById(R.id.contact_title2);
        feed_btn = (TextView) findViewById(R.id.feed_bck_btn);//Opens the feedback form
        feed_send_layout = (LinearLayout) findViewById(R.id.feed_send_layout);

        //Font for View objects
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getApplicationContext().getAssets(),"roboto.light.ttf");
        Typeface font_awsome = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        //Back button in Feed
        bck_contact = (Button) findViewById(R.id.contact_bck_btn);
        bck_contact.setTypeface(font_awsome);
        // Restores the info view; a successful send on wifi makes the same four visibility
        // changes.
        bck_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feed_send_layout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                feed_btn.setVisibility(View.VISIBLE);
                bck_contact.setVisibility(View.GONE);
            }
        });

        //Webview for getting info
        webView = (WebView)findViewById(R.id.contact);


        //Feed TextViews
        feed_send_tv = (TextView) findViewById(R.id.feed_send_tv);
        feed_send_btn = (Button) findViewById(R.id.feed_send_btn);
        feed_send_et = (EditText) findViewById(R.id.feed_send_et);
        feed_send_tv.setTypeface(font2);
        feed_send_et.setTypeface(font2);
        feed_send_btn.setTypeface(font2);

        //DataBase for getting info
        contactListTable = new Select().from(ContactTable.class).queryList();
        // An empty table leaves the WebView blank; when there are several rows only the first is
        // shown.
        if(contactListTable.size() != 0){
            String myHtmlString = htmlStart + contactListTable.get(0).content + htmlEnd;
            // The page is loaded from a string, with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
        }

        feed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.setVisibility(View.GONE);
                feed_btn.setVisibility(View.GONE);
                feed_send_layout.setVisibility(View.VISIBLE);
                bck_contact.setVisibility(View.VISIBLE);
            }
        });

        feed_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The connection type is read on every click, so a changed network is seen at send
                // time.
                String status = NetworkUtils.getConnectivityStatusString(getApplicationContext());
                if(status.equals("wifi")){
                    // Only a completely empty field is rejected; whitespace alone still counts as
                    // text and is sent.
                    if(!feed_send_et.getText().toString().equals("")){
                        mymanager = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        params.put("context", feed_send_et.getText().toString());
                        // The request goes to the URL in the feedback resource, with the text as
                        // the single "context" parameter.
                        mymanager.post(getResources().getString(R.string.feedback),params, new JsonHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                try {
                                    final String main_response = response.toString();
                                    Log.i("SendContact", "Response:" + main_response);
                                    jObject = new JSONObject(main_response);
                                    // The value is discarded, but getString throws when "errorMsg"
                                    // is missing, so such a reply goes to the catch and the user
                                    // sees no message.
                                    jObject.getString("errorMsg");
                                    // Only the string "777" in statusCode counts as success: the
                                    // form closes and a success toast is shown; any other code
                                    // keeps the form open with a failure toast.
                                    if(jObject.getString("statusCode").equals("777")){
                                        feed_send_layout.setVisibility(View.GONE);
                                        webView.setVisibility(View.VISIBLE);
                                        feed_btn.setVisibility(View.VISIBLE);
                                        bck_contact.setVisibility(View.GONE);
                                        Toast.makeText(ContactActivity.this, "Таны хүсэлт амжилттай илгээгдлээ.", Toast.LENGTH_LONG).show();
                                    }else{
                                        Toast.makeText(ContactActivity.this, "Таны хүсэлт илгээгдсэнгүй.", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i("json_error:","error::" + e.toString());
                                }
                            }

                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                // A failed request keeps the form open with its text, so the user
                                // can send again.
                                Toast.makeText(getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        Toast.makeText(ContactActivity.this, "Таны санал хүсэлт хоосон байна.", Toast.LENGTH_SHORT).show();
                    }
                }else if(status.equals("mobile")){
                    if(!feed_send_et.getText().toString().equals("")){
                        mymanager = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        params.put("context",feed_send_et.getText().toString());
                        mymanager.post(getResources().getString(R.string.feedback),params, new JsonHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                try {
                                    final String main_response = response.toString();
                                    Log.i("SendContact", "Response:" + main_response);
                                    jObject = new JSONObject(main_response);
                                    // On mobile, any JSON object reply closes the form without
                                    // checking statusCode and without a toast.
                                    feed_send_layout.setVisibility(View.GONE);
                                    webView.setVisibility(View.VISIBLE);
                                    feed_btn.setVisibility(View.VISIBLE);
                                    bck_contact.setVisibility(View.GONE);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i("json_error:","error::" + e.toString());
                                }
                            }

                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                Toast.makeText(getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        Toast.makeText(ContactActivity.this, "Таны санал хүсэлт хоосон байна.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Neither wifi nor mobile: nothing is sent and the typed text stays in the
                    // form.
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // As in the book screen, MainActivity is started explicitly and this activity is finished.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
