/*
 * Holds one WonderbookItems row in public fields that the adapter reads and writes; wb_id is 0
 * until saved.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class WonderbookItems extends BaseModel implements Serializable {
    public long wb_id;
    public String wb_title;
    public String wb_question;
    public String wb_question_image;
    public String wb_answer;
}
