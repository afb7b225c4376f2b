/*
 * Holds one news item's seven strings in public fields that only the constructor sets. Getters
 * exist for title, brief, image, share and date. newsId and content have no getter and are
 * reachable only through the fields.
 */
package mn.mindsymbol.campustools.database_model;

/**
 * One news row as NewsActivity hands it to NewsAdapter.
 */
public class NewsDataModel {

    public String newsId, title, brief, image, share, content, date;

    public NewsDataModel(String newsId, String title, String brief, String image, String share, String content, String date) {
        this.newsId = newsId;
        this.title = title;
        this.brief = brief;
        this.image = image;
        this.share = share;
        this.content = content;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImage() {
        return image;
    }

    public String getShare() {
        return share;
    }

    public String getDate() {
        return date;
    }
}
