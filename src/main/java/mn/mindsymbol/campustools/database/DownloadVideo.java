/*
 * Row object for the DownloadVideo table. video_id holds the generated key, and every other field,
 * id included, is a String that the adapter stores as nullable TEXT.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class DownloadVideo extends BaseModel implements Serializable {
    public long video_id;
    public String id;
    public String category_name;
    public String video_name;
    public String video_image;
    public String video_description;
    public String video_file;
    public String video_size;
    public String video_date;
    public String video_utube;
    public String video_view;
    public String video_lenght;
}
