package mn.mindsymbol.campustools.database;

/**
 * Description: Used to bridge the table name and columns via a maintained string format
 */
public final class Book2Itempage$Table {
  /**
   * Description: Table name for dbflow
   */
  public static final String TABLE_NAME = "Book2Itempage";

  /**
   * Description: Primary key. Has autoincrementing enabled.
   */
  public static final String WB_ID = "wb_id";

  /**
   * All column names here must match the Book2Itempage creation query, ignoring case. The key is
   * wb_id.
   */
  public static final String WB_TITLE = "wb_title";

  public static final String WB_QUESTION = "wb_question";

  public static final String WB_QUESTION_IMAGE = "wb_question_image";

  public static final String WB_ANSWER = "wb_answer";
}
