/*
 * A question row with its sub-category name as text. id is the auto-increment key, 0 before
 * insert.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class Question extends BaseModel implements Serializable {
    public long id;

    public String qsub_category_name;

    public String question;
}
