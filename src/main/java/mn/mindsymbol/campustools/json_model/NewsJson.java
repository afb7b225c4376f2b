/*
 * Holds a news response parsed by Gson, with one Item per entry and every field read as text.
 */
package mn.mindsymbol.campustools.json_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsJson {

    /**
     * Gson fills this list from the JSON key "success", not from a key named "news".
     */
    @SerializedName("success")
    public List<Item> news;

    public class Item {
        public String id, title, brief, content, date, share, breaking, count, image;
    }
}
