/*
 * Shows one row per video entry, with a title and a thumbnail that Picasso loads from the main
 * string resource plus the row's image path. Tapping the thumbnail starts VideoItemActivity with
 * the row's name as the search_video extra and finishes the current activity. getCount uses
 * id_array's length, so name_array and image_array must be at least as long.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.VideoItemActivity;

public class VideoMainAdapter extends BaseAdapter {

    Activity context;
    LayoutInflater inflter;
    String[] id_array, name_array, image_array, count_array;
    Typeface font;

    public VideoMainAdapter(Activity applicationContext, String[] id_array, String[] name_array, String[] image_array,String[] count_array) {
        this.context = applicationContext;
        this.id_array = id_array;
        this.name_array = name_array;
        this.image_array = image_array;
        this.count_array = count_array;

        inflter = (LayoutInflater.from(applicationContext));

    }
    @Override
    public int getCount() {
        return id_array.length;
    }
    @Override
    public Object getItem(int i) {
        // Rows have no item object; every row reads its data from the arrays by position.
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call, so the recycled view is never reused.
        view = inflter.inflate(R.layout.video_main_item, null);
        font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        ImageView video_thumb = (ImageView)view.findViewById(R.id.video_main_img);
        TextView video_title = (TextView)view.findViewById(R.id.video_main_title);
        video_title.setTypeface(font);
        video_title.setText(name_array[position]);
        Picasso.with(context).load(context.getResources().getString(R.string.main) + image_array[position]).into(video_thumb);
        video_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, VideoItemActivity.class);
                // With CLEAR_TOP, if a VideoItemActivity is already in the task, the activities
                // above it are closed before the intent is delivered.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // VideoItemActivity receives the row's name, not its id, as the value it searches
                // by.
                in.putExtra("search_video",name_array[position]);
                context.startActivity(in);
                context.finish();
            }
        });

        return view;
    }
}
