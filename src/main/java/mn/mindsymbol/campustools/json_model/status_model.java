/*
 * Pairs a numeric status code with an error message, and can be Java-serialized.
 */
package mn.mindsymbol.campustools.json_model;

import java.io.Serializable;

public class status_model implements Serializable {
    /**
     * A fixed serial version keeps stored or sent instances readable after the class is
     * recompiled.
     */
    private static final long serialVersionUID = -6100781662470554103L;
    public int statusCode;
    public String errorMsg;
}
