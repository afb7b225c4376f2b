/*
 * Row object for MaterialTable. The adapter maps fields by name and index, so declaration order is
 * irrelevant, and id stays 0 until saved.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class MaterialTable extends BaseModel implements Serializable {
    public long id;
    public String material_count;
    public String material_id;
    public String material_title;
    public String material_category_title;
    public String material_size;
    public String material_file;
}
