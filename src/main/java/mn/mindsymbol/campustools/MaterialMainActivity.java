/*
 * Lists material categories. onCreate reads every MaterialCategory row and copies each title and
 * count into two parallel arrays. MaterialAdapter then shows those arrays in the list. Back starts
 * a new MainActivity, since MainActivity finished itself when it opened this screen.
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

import com.loopj.android.http.AsyncHttpClient;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.adapter.MaterialAdapter;
import mn.mindsymbol.campustools.database.MaterialCategory;
import mn.mindsymbol.campustools.database.MaterialTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaterialMainActivity extends Activity {

    AsyncHttpClient mymanager;

    TextView title1, title2;
    ListView category_list;

    MaterialCategory material_category;
    MaterialTable material_table;
    JSONObject jObject;
    JSONArray jsonArray;

    String material_id,material_title,material_file,material_size;

    String category_id,category_name,category_count;
    /**
     * Same length and order as CategoryList: entry i of both arrays comes from row i.
     */
    String[] categoryname_array,categorycount_array;
    private List<MaterialCategory> CategoryList;
    private List<MaterialTable> TableList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_material_main);

        title1 = (TextView) findViewById(R.id.materialmain_title1);
        title2 = (TextView) findViewById(R.id.materialmain_title2);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);

        category_list=(ListView)findViewById(R.id.book_category_list);

        // The list is built only from stored rows; with an empty table the adapter gets
        // zero-length arrays and the list shows nothing, with no notice.
        CategoryList= new Select().from(MaterialCategory.class).queryList();
        categoryname_array=new String[CategoryList.size()];
        categorycount_array=new String[CategoryList.size()];

        for(int i = 0; i<CategoryList.size(); i++){
            categoryname_array[i]=CategoryList.get(i).material_category_title;
            categorycount_array[i]=CategoryList.get(i).material_category_count;
            Log.i("Materialasd","material_category_title:"+CategoryList.get(i).material_category_title);
            Log.i("Materialasd","material_category_count:"+CategoryList.get(i).material_category_count);
        }

        // Titles come first and counts second, matching the adapter's parameter order; both are
        // String[], so a swap would still compile.
        MaterialAdapter customAdapter = new MaterialAdapter(this, categoryname_array,categorycount_array);
        category_list.setAdapter(customAdapter);

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a fresh home screen is started in place of this one.
        super.onBackPressed();
        Intent intent = new Intent(MaterialMainActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
