/*
 * Builds the pages of a ViewPager from parallel string arrays, one page per entry of title_array.
 * instantiateItem inflates viewpager_item and has Picasso load the page background from a JPEG in
 * the CampusTools folder of external storage. It hides the title, number and footer views whose
 * array entry is empty. It then uses the Book2Page row at the same index to decide whether tapping
 * the title opens a dialog with that row's context text. Finally it fills the page's
 * ExpandableListView through a BookAdapter from the Book2Itempage rows whose wb_title is "2-" plus
 * the position, and adds the page to the container; destroyItem removes it again.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database.Book2Itempage;
import mn.mindsymbol.campustools.database.Book2Page;

/**
 * Keeps the caller's arrays by reference. title_array alone fixes the page count, so the other
 * four arrays must be at least as long, or instantiateItem fails when it indexes them.
 */
public class BookViewPagerAdapter extends PagerAdapter {
    Activity context;
    String[] title_array;
    String[] title_num_array;
    String[] context_array;
    String[] bg_array;
    String[] footer_array;
    LayoutInflater inflater;
    /**
     * Reassigned on every instantiateItem call, so it only ever holds the background file of the
     * most recently built page.
     */
    File background_location;
    /**
     * Points at the root of whichever context dialog was opened last; each click handler sets it
     * just before attaching the dismiss listener.
     */
    RelativeLayout custom_layout;
    /**
     * These two layouts are shared fields overwritten for each page, so they refer to the latest
     * page only; instantiateItem uses them right after assigning them.
     */
    LinearLayout title_tv_scroll;
    LinearLayout title_layout;
    /**
     * Rebuilt from the Book2Itempage query each time a page has matching rows, then handed
     * straight to that page's BookAdapter.
     */
    String[][] mChilds;
    String[] mGroups;
    Map<String,List<String>> ParentListItems;

    List<String> ParentList=new ArrayList<String>();
    List<String> ChildList;

    List<Book2Itempage>TableList;
    List<Book2Page>WonderTableList;
    String[] array;
    int selectedPosition=-1;
    public BookViewPagerAdapter(Activity context, String[] title_array, String[]title_num_array, String[]context_array, String[]bg_array,String[]footer_array){
        this.context=context;
        this.title_array=title_array;
        this.title_num_array=title_num_array;
        this.context_array=context_array;
        this.bg_array=bg_array;
        this.footer_array=footer_array;
    }
    /**
     * The page count comes from title_array alone; the other arrays are only read at the same
     * index.
     */
    @Override
    public int getCount() {
        return title_array.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so a page matches
        // only its own view.
        return view==(RelativeLayout) object;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The inflater is fetched from the Activity for every page and passed the container, but
        // with attachToRoot false; the view is added to the pager explicitly before returning.
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView=inflater.inflate(R.layout.viewpager_item, container,false);

        TextView title=(TextView)itemView.findViewById(R.id.title_tv);
        TextView title_num=(TextView)itemView.findViewById(R.id.title_num_tv);
        TextView footer=(TextView)itemView.findViewById(R.id.footer_tv);
        ImageView bg=(ImageView)itemView.findViewById(R.id.bg_img);
        final RelativeLayout context_title_layout=(RelativeLayout)itemView.findViewById(R.id.title_shape_layout);
        title_tv_scroll=(LinearLayout)itemView.findViewById(R.id.title_tv_scroll);
        title_layout=(LinearLayout)itemView.findViewById(R.id.title_layout);
        RelativeLayout layout= (RelativeLayout)itemView.findViewById(R.id.footer_layout);
        // Both typefaces are loaded from the app's assets again on every page.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
        // For a bg_array entry "b3" the image is read from <external storage>/CampusTools/b3.jpg.
        // Picasso loads it asynchronously into bg.
        background_location= new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + bg_array[position] + ".jpg");
        Picasso.with(context).load(background_location).into(bg);

        // An empty title hides both the title text and its enclosing layout, so such a page offers
        // no tap target for the context dialog.
        if(title_array[position].equals("")){
            title.setVisibility(View.GONE);
            title_layout.setVisibility(View.GONE);
        }
        else {
            title.setText(title_array[position]);
            title.setTypeface(font);
        }
        // An empty number hides only the number view; the title layout stays visible.
        if(title_num_array[position].equals("")){
            title_num.setVisibility(View.GONE);
        }
        else{
            title_num.setTypeface(font2);
            title_num.setText(title_num_array[position]);
        }

        if (footer_array[position].equals("")){
            footer.setVisibility(View.GONE);
        }
        else{
            footer.setTypeface(font2);
            footer.setText(footer_array[position]);
        }

        // Book2Page rows are taken in query order and indexed by page position, so row n belongs
        // to page n. A page without its row, as after a failed reload, has no context.
        WonderTableList=new Select().from(Book2Page.class).queryList();
        // Only when a row exists at this index and its context is non-empty does the title get the
        // context shape and the extra padding that mark it as tappable.
        if(WonderTableList.size()>position){
            if(!WonderTableList.get(position).context.equals("")){
                context_title_layout.setBackgroundResource(R.drawable.title_contextshape);
                title_tv_scroll.setPadding(10,0,10,35);
                title.setPadding(5,0,5,10);
            }
        }
        // The condition is evaluated at click time against WonderTableList as it stands then. Each
        // later instantiateItem replaces that field with a fresh query of the same table, and the
        // visibility test skips pages whose title shape is hidden.
        title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position<WonderTableList.size()&&!WonderTableList.get(position).context.equals("")&&context_title_layout.getVisibility()==View.VISIBLE){
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    // The window animation is set before show() so the dialog opens with the
                    // DialogAnimation style.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    Typeface fontpt = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
                    TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                    custom_layout = (RelativeLayout) dialog.findViewById(R.id.custom_layout);

                    text.setTypeface(fontpt);
                    text.setText("" + WonderTableList.get(position).context);

                    dialog.show();

                    // A tap on the dialog's root layout closes the dialog, and so does a tap on
                    // its text.
                    custom_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();


                        }
                    });
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }

            }
        });

        // The title text carries the same handler as its layout, so tapping either one opens the
        // same dialog under the same checks.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position<WonderTableList.size()&&!WonderTableList.get(position).context.equals("")&&context_title_layout.getVisibility()==View.VISIBLE){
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

                    custom_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();


                        }
                    });
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }

            }
        });
        // A page's work-book rows are the rows whose wb_title is "2-" followed by the page
        // position; page 3, for example, matches "2-3".
        TableList=new Select().from(Book2Itempage.class).where(Condition.column("wb_title").eq("2-"+position)).queryList();
        if(TableList.size()!=0)
        {

            // Both arrays are sized to the row count. Row i fills group i and child slot [i][0],
            // and a row with an empty question leaves both of those slots null.
            mGroups=new String[TableList.size()];

            mChilds=new String[TableList.size()][TableList.size()];

            for(int i=0;i<TableList.size();i++)
            {

                // Logs each row's question and answer.
                Log.i("BookViewPager::","Group::" + TableList.get(i).wb_question+"::position::" + TableList.get(i).wb_answer);
                if(!TableList.get(i).wb_question.equals("")){
                    mGroups[i]=TableList.get(i).wb_question;
                    mChilds[i][0]=TableList.get(i).wb_answer;
                }
            }
            // The list only gets an adapter when at least one row matched. Otherwise the
            // ExpandableListView is left as inflated.
            ExpandableListView myList = (ExpandableListView) itemView.findViewById(R.id.my_list);
            ExpandableListAdapter myAdapter = new BookAdapter(context,mGroups,mChilds);
            myList.setAdapter(myAdapter);

        }



        ((ViewPager)container).addView(itemView);

        // The view returned here is the key that isViewFromObject and destroyItem later receive.
        return itemView;
    }

    /**
     * Copies each given name into a new ChildList, replacing the previous list entirely.
     */
    private void loadChild(String[] ParentElementsName) {
        ChildList=new ArrayList<String>();
        for(String model:ParentElementsName){
            ChildList.add(model);


        }
    }

    /**
     * Removes the view that instantiateItem added, casting the key back to the RelativeLayout it
     * was returned as.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((RelativeLayout) object);
    }
}
