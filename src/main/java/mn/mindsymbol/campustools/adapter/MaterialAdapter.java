/*
 * Lists material categories from two parallel arrays, showing each name and its count with a
 * suffix appended, in a light Roboto face. Tapping either the row layout or the name queries
 * MaterialTable for rows whose material_category_title equals that name. With no rows it shows a
 * short toast; otherwise it starts MaterialActivity with the category in the extra
 * "Material_category" and finishes the current Activity. A ThinDownloadManager with a four-thread
 * pool is created on the first getView and kept in a field after that.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.List;

import mn.mindsymbol.campustools.MaterialActivity;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database.MaterialTable;

/**
 * book_name sets the row count, so book_count_array must be at least as long.
 */
public class MaterialAdapter extends BaseAdapter {
    Activity context;
    String[] book_name;
    String[] book_count_array;
    LayoutInflater inflter;
    Typeface font;
    /**
     * Thread count handed to the ThinDownloadManager when it is first created.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE=4;
    private ThinDownloadManager downloadManager;
    int downloadId3;
    ProgressDialog progressDialog;
    Uri downloadUri;
    Uri destinationUri;
    File dir;
    String book_view;
    /**
     * Replaced by a fresh query on every tap, so it only holds the rows of the category tapped
     * last.
     */
    private List<MaterialTable> TableList;

    public MaterialAdapter(Activity applicationContext, String[] bookname_array, String[] book_count_array) {
        this.context = applicationContext;
        this.book_name = bookname_array;
        this.book_count_array = book_count_array;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return book_name.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored; each call inflates a new material_item row with no parent.
        view = inflter.inflate(R.layout.material_item, null);
        // Loads the typeface from the "roboto.light.ttf" asset on every call.
        font = Typeface.createFromAsset(context.getAssets(), "roboto.light.ttf");
        TextView name_book=(TextView) view.findViewById(R.id.MaterialtxtTitle);
        TextView book_count=(TextView) view.findViewById(R.id.MaterialtxtCount);

        LinearLayout item=(LinearLayout)view.findViewById(R.id.material_item_layout);

        name_book.setTypeface(font);
        name_book.setText(book_name[i]);
        book_count.setTypeface(font);
        // A count entry "12" is shown as "12ш".
        book_count.setText(book_count_array[i]+"ш");

        // Each getView replaces the field with a new dialog, set to a horizontal progress bar that
        // cannot be cancelled.
        progressDialog=new ProgressDialog(context);
        progressDialog.setTitle("Уншиж байна!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        // The category is only opened if at least one MaterialTable row belongs to it, which
        // avoids starting an empty MaterialActivity.
        item.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Matches on the exact category name shown in this row, book_name[i].
                TableList=new Select().from(MaterialTable.class).where(Condition.column("material_category_title").eq(book_name[i])).queryList();
                if(TableList.size()==0){
                    Toast.makeText(context,"Мэдээлэл байхгүй байна",Toast.LENGTH_SHORT).show();
                }
                else {
                   Intent intent=new Intent(context, MaterialActivity.class);
                   intent.putExtra("Material_category",book_name[i]);
                   context.startActivity(intent);
                   context.finish();
                }
            }
        });

        // The null check keeps a single download manager for all rows instead of creating one on
        // each getView call.
        if(downloadManager==null){
            downloadManager=new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        }
        // The name text repeats the row layout's handler, so a tap on either one opens the
        // category in the same way.
        name_book.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                TableList=new Select().from(MaterialTable.class).where(Condition.column("material_category_title").eq(book_name[i])).queryList();
                if(TableList.size()==0){
                    Toast.makeText(context,"Мэдээлэл байхгүй байна",Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent intent=new Intent(context, MaterialActivity.class);
                    intent.putExtra("Material_category",book_name[i]);
                    context.startActivity(intent);
                    context.finish();
                }

            }
        });

        return view;
    }
}
