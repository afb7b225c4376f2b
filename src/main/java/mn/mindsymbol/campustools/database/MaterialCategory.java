/*
 * Row object for the MaterialCategory table. The adapter reads and writes its public fields
 * directly, and id stays 0 until saved.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class MaterialCategory extends BaseModel implements Serializable {
    public long id;

    public String material_category_id;

    public String material_category_title;

    public String material_category_count;
}
