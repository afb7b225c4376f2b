package mn.mindsymbol.campustools.database;

/**
 * Description: Used to bridge the table name and columns via a maintained string format
 */
public final class AboutTable$Table {
  /**
   * Description: Table name for dbflow
   */
  public static final String TABLE_NAME = "AboutTable";

  /**
   * Description: Primary key. Has autoincrementing enabled.
   */
  public static final String ID = "id";

  /**
   * Must match the content column name in the creation query.
   */
  public static final String CONTENT = "content";
}
