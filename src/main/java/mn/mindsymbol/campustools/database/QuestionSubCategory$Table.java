/*
 * Table and column name constants for QuestionSubCategory, matching the names in its adapter's
 * CREATE TABLE statement.
 */
package mn.mindsymbol.campustools.database;

public final class QuestionSubCategory$Table {
  public static final  String TABLE_NAME = "QuestionSubCategory";

  public static final  String ID = "id";

  public static final  String QMAIN_CATEGORY_NAME = "qmain_category_name";

  public static final  String QSUB_CATEGORY_NAME = "qsub_category_name";
}
