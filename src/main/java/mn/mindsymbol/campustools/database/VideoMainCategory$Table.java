/*
 * Column and table name constants for VideoMainCategory, used by its adapter as ContentValues keys
 * and cursor lookup names.
 */
package mn.mindsymbol.campustools.database;

public final class VideoMainCategory$Table {
  public static final  String TABLE_NAME = "VideoMainCategory";

  public static final  String ID = "id";

  public static final  String CATEGORY_NAME = "category_name";

  public static final  String CATEGORY_IMG = "category_img";

  public static final  String CATEGORY_COUNT = "category_count";

  public static final  String CATEGORY_ID = "category_id";
}
