/*
 * Gson data holder shared by six list endpoints of ApiService: heyday, fairy tale, history event,
 * idiom, proverb and baijia.
 */
package org.raphets.history.http;

/**
 * One row of the plain text lists (heyday, fairy tale, history event, idiom, proverb, 诸子百家).
 */
public class CommonResult {
    private String name;
    private String describe;
    private String content;
    private String image;
    /**
     * Each list fills only the keys it sends; any field absent from a row's JSON stays null, so
     * readers must expect nulls.
     */
    private String proverb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProverb() {
        return proverb;
    }

    public void setProverb(String proverb) {
        this.proverb = proverb;
    }
}
