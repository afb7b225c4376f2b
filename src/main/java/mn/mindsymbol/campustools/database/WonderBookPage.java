/*
 * Holds one WonderBookPage row in public fields that the adapter reads and writes directly; id
 * stays 0 until the row is saved.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class WonderBookPage extends BaseModel implements Serializable {
    public long id;
    public String title;
    public String title_num;
    public String context;
    public String bg;
    public String footer;

}
