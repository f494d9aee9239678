package org.raphets.history.ui.joke.model.result;

/**
 * One joke: text for text jokes; title and img (type 3 loads through Glide) for image jokes.
 */
public class JokeBean {

    private String text;
    private String title;
    private String img;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
