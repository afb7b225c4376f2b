/*
 * Shows the materials of one category. onCreate takes the category title from the
 * "Material_category" intent extra and selects the MaterialTable rows whose
 * material_category_title equals it. It copies each row's title, count, size and file into four
 * parallel arrays for MaterialBookAdapter. Without extras the list stays empty and no notice is
 * shown, and back opens a new MaterialMainActivity.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.adapter.MaterialBookAdapter;
import mn.mindsymbol.campustools.database.MaterialTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaterialActivity extends Activity {
    AsyncHttpClient mymanager;

    TextView title1, title2;
    ListView book_list;
    /**
     * Rows of the selected category; only set when the intent carries extras.
     */
    private List<MaterialTable> TableList;
    String category_material;

    JSONObject jObject;
    JSONArray jsonArray;

    /**
     * Parallel arrays indexed like TableList, so entry i of each describes the same row.
     */
    String[] categoryname_array,categorycount_array,categoryfile_array,categorysize_array;

    String material_id,material_file,material_title,material_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_material);

        title1 = (TextView) findViewById(R.id.material_title1);
        title2 = (TextView) findViewById(R.id.material_title2);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        book_list=(ListView)findViewById(R.id.book_list);
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            category_material = null;
        } else {
            category_material = extras.getString("Material_category");

            // The match is an equality on the category title, so only rows whose stored title
            // equals the passed one are returned.
            TableList = new Select().from(MaterialTable.class).where(Condition.column("material_category_title").eq(category_material)).queryList();

            categoryname_array=new String[TableList.size()];
            categorycount_array=new String[TableList.size()];
            categorysize_array=new String[TableList.size()];
            categoryfile_array=new String[TableList.size()];

            for(int i = 0; i<TableList.size(); i++){
                categoryname_array[i]=TableList.get(i).material_title;
                categorycount_array[i]=TableList.get(i).material_count;
                categorysize_array[i]=TableList.get(i).material_size;
                categoryfile_array[i]=TableList.get(i).material_file;

                Log.i("Materialasdasd123","material_category_title:"+TableList.get(i).material_title);
                Log.i("Materialasdasd123","material_category_count:"+TableList.get(i).material_count);
                Log.i("Materialasdasd123","material_category_size:"+TableList.get(i).material_size);
                Log.i("Materialasdasd123","material_category_file:"+TableList.get(i).material_file);
            }
            // The arrays are built before this check; with zero rows they are empty, only the
            // notice is shown, and no adapter is set.
            if (TableList.size() == 0) {
                Toast.makeText(this, "Мэдээлэл байхгүй байна", Toast.LENGTH_SHORT).show();
            } else {

                // The order is name, count, size, file; since all four are String[], the adapter's
                // parameter order must match or values land in the wrong columns.
                MaterialBookAdapter customAdapter = new MaterialBookAdapter(this, categoryname_array,categorycount_array,categorysize_array,categoryfile_array);
                book_list.setAdapter(customAdapter);


            }
        }


    }

    @Override
    public void onBackPressed() {
        // After the default back handling closes this screen, the category list is started again.
        super.onBackPressed();
        Intent intent = new Intent(MaterialActivity.this, MaterialMainActivity.class);
        startActivity(intent);
        finish();
    }
}
