/*
 * Data object for one QuestionSubCategory row; the adapter reads and writes its public fields
 * directly.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class QuestionSubCategory extends BaseModel implements Serializable {
    public  long id;

    public  String qmain_category_name;

    public  String qsub_category_name;
}
