/*
 * Data object for one VideoTable row, with public fields that VideoTable$Adapter reads and writes
 * directly.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class VideoTable extends BaseModel implements Serializable {
   /**
    * Row key set by SQLite; stays 0 until an insert or a loaded row sets it.
    */
   public long video_id;

    public  String id;

    public String category_name;

    public String video_name;

    public String  video_image;

    public String  video_description;

    public String video_file;

    public String video_size;

    public String  video_date;

    public String video_utube;

    public String video_view;

    public String video_lenght;
}
