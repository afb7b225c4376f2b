/*
 * Shows the stored news items in a full-screen list. onCreate reads every NewsTable row through
 * DBFlow, copies each row into a NewsDataModel and passes the resulting list to NewsAdapter; when
 * there are no rows it shows a toast instead. Static detail views and a back button let the detail
 * panes be hidden again to return to the list. The system back key opens MainActivity.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import mn.mindsymbol.campustools.adapter.NewsAdapter;
import mn.mindsymbol.campustools.database.NewsTable;
import mn.mindsymbol.campustools.database_model.NewsDataModel;

public class NewsActivity extends Activity {

    ListView news_list;

    List<NewsDataModel> rowItems;

    List<NewsTable> newsTable;

    TextView title1, title2;
    Typeface font;

    /**
     * Scratch fields that are overwritten for each row in the loop of onCreate, so afterwards they
     * hold the last row's values.
     */
    public String newsId, title, brief, image, share, content, date;

    Context ctx = this;

    /**
     * These views are static, so they can be reached without a reference to this activity; each
     * onCreate sets them again.
     */
    public static Button bck_news_detail;

    public static LinearLayout news_detail, listnews, news_detail0;
    public static WebView wb_view;

    public static TextView news_detial_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_news);

        news_detail = (LinearLayout) findViewById(R.id.news_detial);
        news_detail0 = (LinearLayout) findViewById(R.id.news_detail_0);
        listnews = (LinearLayout) findViewById(R.id.listnews);
        wb_view = (WebView) findViewById(R.id.webview);
        news_detial_tv = (TextView) findViewById(R.id.news_Detialtitle);
        bck_news_detail = (Button) findViewById(R.id.news_bck_btn);
        bck_news_detail.setOnClickListener(new View.OnClickListener() {
            // Returns from the detail view to the list by hiding both detail panes and this button
            // and showing the list container.
            @Override
            public void onClick(View v) {
                news_detail.setVisibility(View.GONE);
                news_detail0.setVisibility(View.GONE);
                listnews.setVisibility(View.VISIBLE);
                bck_news_detail.setVisibility(View.GONE);
            }
        });

        title1 = (TextView) findViewById(R.id.title_news1);
        title2 = (TextView) findViewById(R.id.title_news2);

        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");

        title1.setTypeface(font);
        title2.setTypeface(font);

        news_list = (ListView) findViewById(R.id.listview_news);

        // Loads every stored news row; no ordering is set, so rows appear in whatever order the
        // query returns.
        newsTable = new Select().from(NewsTable.class).queryList();

        rowItems = new ArrayList<NewsDataModel>();

        for (int i = 0; i < newsTable.size(); i++) {

            newsId = newsTable.get(i).newsId;
            title = newsTable.get(i).title;
            brief = newsTable.get(i).brief;
            image = newsTable.get(i).image;
            share = newsTable.get(i).share;
            content = newsTable.get(i).content;
            date = newsTable.get(i).date;

            NewsDataModel item = new NewsDataModel(newsId, title, brief, image, share, content, date);
            rowItems.add(item);

        }

        // Each table row adds exactly one item, so the two sizes are always equal here and either
        // test alone decides the case.
        if (rowItems.size() == 0 || newsTable.size() == 0) {
            Toast.makeText(getApplicationContext(), "Мэдээлэл байхгүй байна.", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog held in MainActivity's static field is dismissed only when news exist; in
            // the empty case it is left as it is.
            MainActivity.dialog.dismiss();

            NewsAdapter adapter = new NewsAdapter(ctx, rowItems);
            news_list.setAdapter(adapter);
        }

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity, and MainActivity is then started explicitly
        // so back always leads there.
        super.onBackPressed();
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

}
