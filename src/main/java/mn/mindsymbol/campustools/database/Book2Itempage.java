/*
 * Row model for the Book2Itempage table: an auto-increment wb_id plus title, question, question
 * image and answer text.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class Book2Itempage extends BaseModel implements Serializable {

    public long wb_id;

    public String wb_title;

    public String wb_question;

    public String wb_question_image;

    public String wb_answer;

}
