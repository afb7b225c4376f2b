/*
 * The table and column names as constants, spelled the same as the literals in
 * WonderBookPage$Adapter, so queries need not repeat the strings.
 */
package mn.mindsymbol.campustools.database;

public final class WonderBookPage$Table {
  public static final String TABLE_NAME = "WonderBookPage";

  public static final String ID = "id";

  public static final String TITLE = "title";

  public static final String TITLE_NUM = "title_num";

  public static final String CONTEXT = "context";

  public static final String BG = "bg";

  public static final String FOOTER = "footer";
}
