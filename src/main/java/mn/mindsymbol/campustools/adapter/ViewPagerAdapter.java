/*
 * Supplies the pages of a ViewPager, one for each entry of title_array, and builds each page from
 * parallel string arrays plus two DBFlow tables. instantiateItem inflates a page and fills or
 * hides its title, number and footer texts. It loads a background JPEG from external storage with
 * Picasso. When the matching WonderBookPage row has context text, it styles the title and makes it
 * open a pop-up. It then fills an ExpandableListView with the WonderbookItems whose wb_title
 * equals the page position, and returns the view itself as the page key, which isViewFromObject
 * compares and destroyItem removes. Several fields are rewritten on every instantiateItem call, so
 * they hold values from the page built most recently.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mn.mindsymbol.campustools.NetworkUtils;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database.WonderBookPage;
import mn.mindsymbol.campustools.database.WonderbookItems;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewPagerAdapter extends PagerAdapter {

    Activity context;
    LayoutInflater inflater;
    String[] title_array;
    String[] title_num_array;
    String[] context_array;
    String[] bg_array;
    String[] footer_array;

    /**
     * Items of the page built last, selected by wb_title equal to that page's position.
     */
    List<WonderbookItems> TableList;
    /**
     * Every WonderBookPage row, re-read on each instantiateItem; the n-th row in query order
     * belongs to page n.
     */
    List<WonderBookPage> WonderTableList;
    /**
     * Views of the most recently built page; each instantiateItem overwrites them.
     */
    LinearLayout title_layout;
    LinearLayout title_tv_scroll;
    RelativeLayout custom_layout;

    AsyncHttpClient mymanager;
    JSONObject jObject;
    JSONArray jsonArray;
    String items_question;
    String items_answer;

    File background_location;

    List<String> ParentList = new ArrayList<String>();

    /**
     * Question groups and answer children for the latest page, indexed in the query order of
     * TableList.
     */
    String[] mGroups;
    String[][] mChilds;

    List<String> ChildList;
    Map<String, List<String>> ParentListItems;
    int ka = -1;


    /**
     * Stores the array references as given. title_num_array, bg_array and footer_array are read at
     * every position below title_array.length, so they need at least as many entries. Entries of
     * title_array, title_num_array and footer_array are compared with equals, so they must not be
     * null.
     */
    public ViewPagerAdapter(Activity context, String[] title_array, String[] title_num_array, String[] context_array, String[] bg_array, String[] footer_array) {
        this.context = context;
        this.title_array = title_array;
        this.title_num_array = title_num_array;
        this.context_array = context_array;
        this.bg_array = bg_array;
        this.footer_array = footer_array;

    }



    @Override
    public int getCount() {
        // The page count comes only from title_array; for example, a length of 5 gives positions 0
        // to 4, and each is used as an index into the other arrays.
        return title_array.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view as the key, so a page matches only its
        // own view by identity; the cast requires that root to be a RelativeLayout.
        return (view == (RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the view is not added here; it is added explicitly just before
        // returning.
        final View itemView = inflater.inflate(R.layout.viewpager_item, container, false);


        final TextView title = (TextView) itemView.findViewById(R.id.title_tv);
        TextView title_num = (TextView) itemView.findViewById(R.id.title_num_tv);
        final TextView footer = (TextView) itemView.findViewById(R.id.footer_tv);
        ImageView bg = (ImageView) itemView.findViewById(R.id.bg_img);
        final RelativeLayout context_title_layout = (RelativeLayout) itemView.findViewById(R.id.title_shape_layout);
        title_tv_scroll = (LinearLayout) itemView.findViewById(R.id.title_tv_scroll);
        title_layout = (LinearLayout) itemView.findViewById(R.id.title_layout);
        final RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.footer_layout);

        // Both fonts are read from the app's assets every time a page is built.
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        final Typeface font2 = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");

        // For example, a bg_array entry of "cover" loads <external storage>/CampusTools/cover.jpg
        // into the background image.
        background_location = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + bg_array[position] + ".jpg");
        Picasso.with(context).load(background_location).into(bg);

        // An empty title also hides title_layout, so on that page the pop-up cannot be opened from
        // the title area.
        if (title_array[position].equals("")) {
            title.setVisibility(View.GONE);
            title_layout.setVisibility(View.GONE);

        } else {
            title.setText(title_array[position]);
            title.setTypeface(font);

        }


        // The number and the footer are hidden independently when empty; otherwise both use the
        // bold font.
        if (title_num_array[position].equals("")) {
            title_num.setVisibility(View.GONE);
        } else {
            title_num.setTypeface(font2);
            title_num.setText(title_num_array[position]);
        }


        if (footer_array[position].equals("")) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setTypeface(font2);
            footer.setText(footer_array[position]);
        }


        // Reads the whole table on each page build and relies on list order: page 3 uses the
        // fourth row, and a page past the end of the list gets no context styling.
        WonderTableList = new Select().from(WonderBookPage.class).queryList();

        // The context shape and padding are applied only when the table has this page's row and
        // that row has non-empty context.
        if (WonderTableList.size() <= position || WonderTableList.get(position).context.equals("")) {

        } else {
            context_title_layout.setBackgroundResource(R.drawable.title_contextshape);
            // setPadding takes pixels, so these offsets do not scale with screen density.
            title_tv_scroll.setPadding(10, 0, 10, 35);
            title.setPadding(5, 0, 5, 10);
        }


        // The same check runs again at tap time, reading the WonderTableList field, which by then
        // holds the list from the latest page build.
        title_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (WonderTableList.size() <= position || WonderTableList.get(position).context.equals("") || context_title_layout.getVisibility() != View.VISIBLE) {

                } else {

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    // The animation style is set on the window attributes before show, so it
                    // applies when the dialog appears.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


                    Typeface fontpt = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
                    TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                    custom_layout = (RelativeLayout) dialog.findViewById(R.id.custom_layout);
                    text.setTypeface(fontpt);
                    text.setText(WonderTableList.get(position).context + "");
                    dialog.show();


                    // Tapping either the dialog's layout or its text closes it; every tap on the
                    // title builds a new dialog.
                    custom_layout.setOnClickListener(new ViewGroup.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    text.setOnClickListener(new ViewGroup.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });


        // Repeats the title_layout listener, so taps on the title view itself open the same
        // pop-up.
        title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (WonderTableList.size() <= position || WonderTableList.get(position).context.equals("") || context_title_layout.getVisibility() != View.VISIBLE) {

                } else {

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


                    Typeface fontpt = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
                    TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                    custom_layout = (RelativeLayout) dialog.findViewById(R.id.custom_layout);
                    text.setTypeface(fontpt);
                    text.setText("" + WonderTableList.get(position).context);
                    dialog.show();

                    custom_layout.setOnClickListener(new ViewGroup.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    text.setOnClickListener(new ViewGroup.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });



        // Selects the items whose wb_title equals the page position; for example, page 2 lists the
        // rows with wb_title 2.
        TableList = new Select().from(WonderbookItems.class).where(Condition.column("wb_title").eq(position)).queryList();

        NetworkUtils.getConnectivityStatusString(context);

        // With no items, the list gets no adapter and shows nothing.
        if (TableList.size() == 0) {
        } else {

            //ParentList for ExpandableListView Group
            mGroups = new String[TableList.size()];
            // This builds a size-by-size grid, and each group uses only column 0. For example, 3
            // items give a 3x3 array with answers at [0][0], [1][0] and [2][0].
            //Child items for each ExpandableListView group
            mChilds = new String[TableList.size()][TableList.size()];


            for (int i = 0; i < TableList.size(); i++) {

                // A row with an empty question leaves its group and its answer slot null; rows
                // keep their query order, so item i becomes group i.
                if (!TableList.get(i).wb_question.equals("")) {
                    mGroups[i] = TableList.get(i).wb_question;
                    mChilds[i][0] = TableList.get(i).wb_answer;
                }
            }
            final ExpandableListView myList = (ExpandableListView) itemView.findViewById(R.id.my_list);
            // Entry i of mGroups pairs with row i of mChilds.
            final ExpandableListAdapter myAdapter = new BookAdapter(context, mGroups, mChilds);

            myList.setAdapter(myAdapter);
        }
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    /**
     * Replaces ChildList with a new list holding the given names in array order.
     */
    private void loadChild(String[] ParentElementsName) {
        ChildList = new ArrayList<String>();
        for (String model : ParentElementsName)
            ChildList.add(model);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
