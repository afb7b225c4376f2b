package mn.mindsymbol.campustools.database;

/**
 * Column-name constants for MaterialCategory. The adapter spells the same names as literals, so a
 * rename must change both places.
 */
public final class MaterialCategory$Table {
    /**
     * The table name in the DB
     */
    public static final String TABLE_NAME = "MaterialCategory";

    /**
     * The column name of id
     */
    public static final String ID = "id";

    /**
     * The column name of material_category_id
     */
    public static final String MATERIAL_CATEGORY_ID = "material_category_id";

    /**
     * The column name of material_category_title
     */
    public static final String MATERIAL_CATEGORY_TITLE = "material_category_title";

    /**
     * The column name of material_category_count
     */
    public static final String MATERIAL_CATEGORY_COUNT = "material_category_count";

}
