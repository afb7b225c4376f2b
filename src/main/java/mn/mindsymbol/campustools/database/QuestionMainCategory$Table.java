/*
 * Table and column name constants for QuestionMainCategory, matching the adapter's query and
 * lookup strings.
 */
package mn.mindsymbol.campustools.database;

public final class QuestionMainCategory$Table {

  public static final String ID = "id";

  public static final String QMAIN_CATEGORY_NAME = "qmain_category_name";

  public static final String TABLE_NAME = "QuestionMainCategory";

}
