/*
 * Row object for ContactTable. id holds the generated key.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ContactTable extends BaseModel implements Serializable {

    public long id;

    public String content;
}
