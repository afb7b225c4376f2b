package mn.mindsymbol.campustools.database;

/**
 * Column-name constants for MaterialTable. The adapter uses the same names as literals rather than
 * these constants, so a rename must be made in both places.
 */
public final class MaterialTable$Table {
    /**
     * The table name in the DB
     */
    public static final String TABLE_NAME = "MaterialTable";

    /**
     * The column name of id
     */
    public static final String ID = "id";

    /**
     * The column name of material_id
     */
    public static final String MATERIAL_ID = "material_id";

    /**
     * The column name of material_title
     */
    public static final String MATERIAL_TITLE = "material_title";

    /**
     * The column name of material_category_title
     */
    public static final String MATERIAL_CATEGORY_TITLE = "material_category_title";

    /**
     * The column name of material_size
     */
    public static final String MATERIAL_SIZE = "material_size";

    /**
     * The column name of material_count
     */
    public static final String MATERIAL_COUNT = "material_count";

    /**
     * The column name of material_file
     */
    public static final String MATERIAL_FILE = "material_file";

}
