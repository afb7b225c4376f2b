/*
 * A top-level question category stored by name. Its auto-increment id is 0 until insert.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class QuestionMainCategory extends BaseModel implements Serializable {

    public long id;

    public String qmain_category_name;
}
