package mn.mindsymbol.campustools.database;

/**
 * Description: Used to bridge the table name and columns via a maintained string format
 */
public final class Answer$Table {
  /**
   * Description: Table name for dbflow
   */
  public static final String TABLE_NAME = "Answer";

  /**
   * Description: Primary key. Has autoincrementing enabled.
   */
  public static final String ID = "id";

  /**
   * Both column names must match those in the Answer creation query, ignoring case.
   */
  public static final String QUESTION = "question";

  public static final String ANSWER = "answer";
}
