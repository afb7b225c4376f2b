/*
 * Holds the table name and the lowercase column names of NewsTable, the same strings the adapter
 * uses for its creation query, ContentValues keys and cursor lookups, so queries can name columns
 * without repeating literals.
 */
package mn.mindsymbol.campustools.database;

public final class NewsTable$Table {

  public static final String ID = "id";

  public static final String NEWSID = "newsId";

  public static final String TITLE = "title";

  public static final String BRIEF = "brief";

  public static final String IMAGE = "image";

  public static final String SHARE = "share";

  public static final String CONTENT = "content";

  public static final String BREAKING = "breaking";

  public static final String DATE = "date";

  public static final String CATEGORYID = "categoryId";

  public static final String COUNT = "count";

  public static final String ISSAVED = "isSaved";

  public static final String TABLE_NAME = "NewsTable";

}
