/*
 * Constants for the ContactTable table name and its two column names.
 */
package mn.mindsymbol.campustools.database;

public final class ContactTable$Table {
  public static final String TABLE_NAME = "ContactTable";
  public static final String ID = "id";
  public static final String CONTENT = "content";

  public ContactTable$Table() {
  }
}
