/*
 * One news item stored as a NewsTable row, each field in the column of the same name. id is the
 * auto-increment key and stays 0 until insert.
 */
package mn.mindsymbol.campustools.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class NewsTable extends BaseModel implements Serializable {

    public long id;

    public String newsId;

    public String title;

    public String brief;

    public String image;

    public String share;

    public String content;

    public String breaking;

    public String date;

    public String categoryId;

    public String count;

    public boolean isSaved = false;
}
