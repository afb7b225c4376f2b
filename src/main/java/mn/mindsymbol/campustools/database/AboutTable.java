/*
 * Row model for the AboutTable table, with an auto-increment id and text content.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class AboutTable extends BaseModel implements Serializable {

    public long id;

    public String content;

}
