/*
 * Row model for the Answer table: an auto-increment id plus question and answer text.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class Answer extends BaseModel implements Serializable {

    public long id;

    public String question;

    public String answer;


}
