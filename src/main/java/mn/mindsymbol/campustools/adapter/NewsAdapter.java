/*
 * Binds a list of NewsDataModel items to rows showing title, brief, date and a thumbnail that
 * Picasso loads from the main string resource plus the item's image path. Rows are recycled
 * through a ViewHolder kept in each view's tag. Tapping the row area or the thumbnail switches
 * NewsActivity's static views from the list to a detail view, sets the title and loads the item's
 * content, wrapped in htmlStart and htmlEnd, into its WebView. The share button sends the item's
 * share text through a chooser.
 */
package mn.mindsymbol.campustools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.squareup.picasso.Picasso;

import java.util.List;

import mn.mindsymbol.campustools.NewsActivity;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database_model.NewsDataModel;

public class NewsAdapter extends BaseAdapter {

    AsyncHttpClient mymanager;
    Typeface font2;
    Typeface font;
    /**
     * Opening markup for the detail page: a style sheet declares the bundled roboto.ttf asset as
     * MyFont and applies it to the body at medium size with justified text. Each item's content
     * goes between this string and htmlEnd.
     */
    String htmlStart = "<html><head><style type=\"text/css\">@font-face {"+
            "font-family: MyFont;"+
            "src: url(\"file:///android_asset/roboto.ttf\")"+
            "}"+"body {"+
                "font-family: MyFont;"+
                "font-size: medium;"+
                "text-align: justify;"+
            "}"+
            "</style></head>"+
            "<body>";
    String htmlEnd = "</body></html>";
    Context context;
    List<NewsDataModel> rowItems;

    public NewsAdapter(Context context, List<NewsDataModel> items) {
        this.context = context;
        this.rowItems = items;
    }

    /*private view holder class*/
    private class ViewHolder {
        TextView news_title;
        TextView brief;
        ImageView news_thumb;
        TextView date;
        Button share_btn;
        LinearLayout click_layout;
        TextView share;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views are looked up only when a new row is inflated. Text, image and listeners are bound
        // on every call, so a recycled convertView shows the item at this position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.news_adapter_layout, null);
            holder = new ViewHolder();
            // Both typefaces are fields created only when a new row is inflated; recycled rows use
            // the last ones created, and the detail title also uses font.
            font = Typeface.createFromAsset(context.getAssets(),"roboto.ttf");
            font2 = Typeface.createFromAsset(context.getAssets(),"roboto_bold.ttf");
            holder.news_title = (TextView) convertView.findViewById(R.id.title_adapter_txt);
            holder.brief = (TextView) convertView.findViewById(R.id.brief_adapter_txt);
            holder.date = (TextView) convertView.findViewById(R.id.date_adapter_txt);
            holder.news_thumb = (ImageView) convertView.findViewById(R.id.news_adapter_img);
            holder.share_btn = (Button) convertView.findViewById(R.id.share_btn);
            holder.click_layout = (LinearLayout) convertView.findViewById(R.id.news_item_layout);
            holder.share = (TextView) convertView.findViewById(R.id.share_txt);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        // getItem returns the entry of the List<NewsDataModel>, so this cast always matches.
        final NewsDataModel rowItem = (NewsDataModel) getItem(position);
        holder.news_title.setText(rowItem.getTitle());
        holder.brief.setText(rowItem.getBrief());
        // Keeps only the first eleven characters of the date string; a string shorter than eleven
        // characters throws StringIndexOutOfBoundsException.
        holder.date.setText(rowItem.getDate().substring(0,11));
        Picasso.with(context).load(context.getResources().getString(R.string.main)+rowItem.getImage()).into(holder.news_thumb);
        Log.i("news","image::"+context.getResources().getString(R.string.main)+rowItem.getImage());
        holder.news_title.setTypeface(font2);
        holder.brief.setTypeface(font);
        holder.date.setTypeface(font2);
        //-------- ICON XML ---------------------------------------------------------------------
        final Typeface font_awsome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        Typeface font_roboto = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        holder.share_btn.setTypeface(font_awsome);
        holder.share.setTypeface(font_roboto);
        holder.share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Concatenating with an empty string turns the value into a String, and a null
                // value becomes the text "null".
                String shareBody = ""+rowItem.getShare();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CmapusTools");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        // This handler has the same body as the thumbnail's handler below, so a change to one must
        // be made to both.
        holder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are static views of NewsActivity, so the handler only works once that
                // activity has set them; the list is hidden and the detail views are shown.
                NewsActivity.listnews.setVisibility(View.GONE);
                NewsActivity.news_detail.setVisibility(View.VISIBLE);
                NewsActivity.news_detail0.setVisibility(View.VISIBLE);
                NewsActivity.bck_news_detail.setVisibility(View.VISIBLE);
                NewsActivity.bck_news_detail.setTypeface(font_awsome);
                String myHtmlString = htmlStart+rowItem.content+htmlEnd;
                Log.i("adapter","content:"+myHtmlString);
                NewsActivity.news_detial_tv.setText(rowItem.title);
                NewsActivity.news_detial_tv.setTypeface(font);
                // The HTML is passed as a UTF-8 string with a null base URL and a null history
                // URL.
                NewsActivity.wb_view.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
            }
        });

        holder.news_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.listnews.setVisibility(View.GONE);
                NewsActivity.news_detail.setVisibility(View.VISIBLE);
                NewsActivity.news_detail0.setVisibility(View.VISIBLE);
                NewsActivity.bck_news_detail.setVisibility(View.VISIBLE);
                NewsActivity.bck_news_detail.setTypeface(font_awsome);
                String myHtmlString = htmlStart+rowItem.content+htmlEnd;
                Log.i("adapter","content:"+myHtmlString);
                NewsActivity.news_detial_tv.setText(rowItem.title);
                NewsActivity.news_detial_tv.setTypeface(font);
                NewsActivity.wb_view.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }
    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Returns the first position that holds an equal item, so equal items share an id.
        return rowItems.indexOf(getItem(position));
    }
}
