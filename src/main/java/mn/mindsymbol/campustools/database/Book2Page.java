/*
 * Row object for the Book2Page table. The adapter reads and writes its public fields directly, and
 * id holds the generated key.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class Book2Page extends BaseModel implements Serializable {

    public long id;

    public String title;

    public String title_num;

    public String context;

    public String bg;

    public String footer;
}
