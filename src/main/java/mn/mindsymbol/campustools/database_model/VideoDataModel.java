package mn.mindsymbol.campustools.database_model;

/**
 * A video list entry; VideoActivity declares a list of them.
 */
public class VideoDataModel {
}
