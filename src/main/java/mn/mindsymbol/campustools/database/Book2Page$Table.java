/*
 * Holds the Book2Page table name and its six column names as constants, matching the strings the
 * adapter uses for ContentValues keys and cursor lookups.
 */
package mn.mindsymbol.campustools.database;

public final class Book2Page$Table {
  public static final String TABLE_NAME = "Book2Page";
  public static final String ID = "id";
  public static final String TITLE = "title";
  public static final String TITLE_NUM = "title_num";
  public static final String CONTEXT = "context";
  public static final String BG = "bg";
  public static final String FOOTER = "footer";

  public Book2Page$Table() {
  }
}
