/*
 * Names of the WonderbookItems table and its columns, matching the string literals that
 * WonderbookItems$Adapter uses, for building queries without repeating them.
 */
package mn.mindsymbol.campustools.database;

public final class WonderbookItems$Table {
  public static final String TABLE_NAME = "WonderbookItems";

  public static final String WB_ID = "wb_id";

  public static final String WB_TITLE = "wb_title";

  public static final String WB_QUESTION = "wb_question";

  public static final String WB_QUESTION_IMAGE = "wb_question_image";

  public static final String WB_ANSWER = "wb_answer";
}
