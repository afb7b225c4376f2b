/*
 * Constants for the database name and its schema version, currently 2.
 */
package mn.mindsymbol.campustools.database;

public class AppDatabase {

    public static final String NAME = "campustools";

    public static final int VERSION = 2;

}
