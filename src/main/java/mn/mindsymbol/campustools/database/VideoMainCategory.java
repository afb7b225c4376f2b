/*
 * Data object for one VideoMainCategory row; every field except the long id is kept as a String,
 * including category_count.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class VideoMainCategory extends BaseModel implements Serializable {
    public  long id;

    public  String category_name;

    public  String category_img;

    public  String category_count;

    public  String category_id;
}
