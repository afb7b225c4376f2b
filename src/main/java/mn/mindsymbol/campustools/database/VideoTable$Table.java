/*
 * Holds the VideoTable table name and its twelve column names as constants, which
 * VideoTable$Adapter uses for ContentValues keys, cursor lookups and where clauses.
 */
package mn.mindsymbol.campustools.database;

public final class VideoTable$Table {
  public static final  String TABLE_NAME = "VideoTable";

  /**
   * The numeric row key; ID below is a separate text column.
   */
  public static final  String VIDEO_ID = "video_id";

  public static final  String ID = "id";

  public static final  String CATEGORY_NAME = "category_name";

  public static final  String VIDEO_NAME = "video_name";

  public static final  String VIDEO_IMAGE = "video_image";

  public static final  String VIDEO_DESCRIPTION = "video_description";

  public static final  String VIDEO_FILE = "video_file";

  public static final  String VIDEO_SIZE = "video_size";

  public static final  String VIDEO_DATE = "video_date";

  public static final  String VIDEO_UTUBE = "video_utube";

  public static final  String VIDEO_VIEW = "video_view";

  public static final  String VIDEO_LENGHT = "video_lenght";
}
