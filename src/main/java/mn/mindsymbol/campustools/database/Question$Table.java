/*
 * Table and column name constants for Question, matching the strings used in Question$Adapter's
 * queries and lookups.
 */
package mn.mindsymbol.campustools.database;

public final class Question$Table {

  public static final String ID = "id";

  public static final String QSUB_CATEGORY_NAME = "qsub_category_name";

  public static final String QUESTION = "question";

  public static final String TABLE_NAME = "Question";

}
