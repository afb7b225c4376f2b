/*
 * Lists downloaded videos from parallel string arrays indexed by row, with id_array setting the
 * row count. Each getView inflates download_video_item and loads the thumbnail JPEG named by
 * image_array from the CampusTools folder on external storage. It shows the name, size, view count
 * and length next to buttons whose labels use a Font Awesome typeface. Tapping the thumbnail
 * starts MyVideoActivity with the path of the MP4 named after the row's name, then finishes the
 * list. A long press asks for confirmation, then deletes the DownloadVideo row and the file, nulls
 * that row in every array and restarts the Activity.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.squareup.picasso.Picasso;

import java.io.File;

import mn.mindsymbol.campustools.MyVideoActivity;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database.DownloadVideo;

/**
 * The arrays are the caller's own; deleting a video writes null into them at the deleted position.
 */
public class DownloadVideoAdapter extends BaseAdapter {
    Activity context;
    String[] id_array;
    String[] name_array;
    String[] image_array;
    String[] description_array;
    String[] file_array;
    String[] size_array;
    String[] date_array;
    String[] utube_array;
    String[] video_view_array;
    String[] video_length_array;
    LayoutInflater inflter;
    /**
     * Shared fields overwritten by every getView call and every click, so each handler sets
     * video_play itself before reading it.
     */
    File video_play,video_thumb_location;
    /**
     * Reloaded from assets on each getView call rather than once per adapter.
     */
    Typeface font,awsome,font2;

    public DownloadVideoAdapter(Activity applicationContext, String[]id_array, String[]name_array,String[]image_array,String[]description_array,String[]file_array,String[]size_array,String[]date_array,String[]utube_array,String[]video_view_array,String[]video_length_array) {
        this.context = applicationContext;
        this.id_array = id_array;
        this.name_array = name_array;
        this.image_array= image_array;
        this.description_array= description_array;
        this.file_array= file_array;
        this.size_array= size_array;
        this.date_array= date_array;
        this.utube_array= utube_array;
        this.video_view_array= video_view_array;
        this.video_length_array=video_length_array;

        // The inflater is taken once from the Activity given to the constructor.
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Only id_array sets the row count, so every other array must be at least that long.
        return id_array.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object or stable id; the click handlers read the arrays by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in is overwritten, so every call inflates a fresh row with no
        // parent.
        view = inflter.inflate(R.layout.download_video_item, null);

        font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        font2 = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
        awsome= Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        final ImageView video_thumb=(ImageView) view.findViewById(R.id.video_thumb1d);
        TextView video_view=(TextView) view.findViewById(R.id.view_txt1d);
        TextView duration=(TextView) view.findViewById(R.id.duration_txtd);
        TextView size=(TextView) view.findViewById(R.id.size_txtd);
        Button view_btn=(Button)view.findViewById(R.id.video_eye_btnd);
        Button duration_btn=(Button)view.findViewById(R.id.video_clock_btnd);
        Button size_btn=(Button)view.findViewById(R.id.video_play_btnd);
        TextView name=(TextView)view.findViewById(R.id.downloadvideo_name);
        name.setText(name_array[position]);
        name.setTypeface(font2);
        // An image_array entry "t7" loads <external storage>/CampusTools/t7.jpg into the
        // thumbnail.
        video_thumb_location = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + image_array[position] + ".jpg");
        Picasso.with(context).load(video_thumb_location).into(video_thumb);

        // All three buttons use the icon font, so their text is drawn as icon glyphs rather than
        // letters.
        view_btn.setTypeface(awsome);
        duration_btn.setTypeface(awsome);
        size_btn.setTypeface(awsome);
        size.setText(size_array[position]);
        video_view.setText(video_view_array[position]);
        duration.setText(video_length_array[position]);

        video_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The video path comes from name_array, not file_array. For example, a row named
                // "lesson1" plays <external storage>/CampusTools/lesson1.mp4.
                video_play = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + name_array[position]+ ".mp4");
                Intent intent = new Intent(context, MyVideoActivity.class);
                intent.putExtra("video_path",video_play.toString());
                context.startActivity(intent);
                // Finishing after the start takes this list off the back stack, so leaving the
                // player does not return to this instance.
                context.finish();

            }
        });

        video_thumb.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View arg0) {
                // Builds the same path as the tap handler, so a delete always targets the file
                // that a tap would play.
                video_play = new File(Environment.getExternalStorageDirectory(), "/CampusTools/" + name_array[position]+ ".mp4");
                String myFilePath=video_play.toString();
                final File file = new File(myFilePath);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                // set title
                alertDialogBuilder.setTitle("Миний Видео");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Энэ видеог устгах уу?")
                        .setCancelable(false)
                        .setPositiveButton("Тийм", new DialogInterface.OnClickListener() {
                            // The database row whose video_name equals this row's name is deleted
                            // first, then the file on disk.
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, delete the video
                                // and restart the current activity
                                new Delete().from(DownloadVideo.class).where(Condition.column("video_name").is(name_array[position])).queryClose();
                                file.delete();
                                // Only the entries at this position become null; the arrays keep
                                // their length, so getCount is unchanged. The list is rebuilt by
                                // finishing the Activity and restarting it with its own Intent.
                                id_array[position]=null;
                                name_array[position]=null;
                                image_array[position]=null;
                                description_array[position]=null;
                                file_array[position]=null;
                                size_array[position]=null;
                                date_array[position]=null;
                                utube_array[position]=null;
                                video_view_array[position]=null;
                                video_length_array[position]=null;
                                notifyDataSetChanged();
                                context.finish();
                                context.startActivity(context.getIntent());

                            }
                        })
                        .setNegativeButton("Үгүй", new DialogInterface.OnClickListener() {
                            // Cancelling leaves the database, the file and the arrays untouched.
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
                // Returning true consumes the long press, so the thumbnail's click listener does
                // not fire as well.
                return true;
            }
        });
        return view;
    }

}
