/*
 * Shows the first stored about row inside a fixed HTML wrapper and sets the bold asset font on the
 * two header titles. The AboutTable rows are read once in onCreate, so content stored later
 * appears only when the screen is created again. Back always leads to MainActivity.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.database.AboutTable;

/**
 * Shows the stored about HTML in a WebView, as ContactActivity shows the contact row.
 */
public class AboutActivity extends Activity {

    TextView title1, title2;
    WebView webView;
    String htmlStart = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/roboto.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";
    String htmlEnd = "</body></html>";
    List<AboutTable> aboutListTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView adds
        // content, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about);

        title1 = (TextView) findViewById(R.id.about_title1);
        title2 = (TextView) findViewById(R.id.about_title2);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        webView = (WebView) findViewById(R.id.about);
        // Only the first row is shown. With no rows the WebView stays empty.
        aboutListTable = new Select().from(AboutTable.class).queryList();
        if (aboutListTable.size() != 0) {
            String myHtmlString = htmlStart + aboutListTable.get(0).content + htmlEnd;
            // The base URL is null and the MIME type and encoding are given explicitly. AboutTest
            // reads this call back through the WebView shadow to find the served text.
            webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
        }
    }

    /**
     * Back always opens MainActivity and closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
