/*
 * Holds one poem's string fields behind plain getters and setters, with no checks, and every field
 * starts null. PoetryListAdapter reads the name, dynasty, author name and content, and
 * PoemDetailResult carries one of these as the detailed poem.
 */
package org.raphets.history.ui.sinology.model;

public class PoemInfo {

    private String poem_annotation;
    private String poem_author_describe;
    private String poem_author_id;
    private String poem_author_name;
    /**
     * Rendered through Html.fromHtml in PoetryListAdapter, so it may hold markup.
     */
    private String poem_content;
    /**
     * Joined with the author name as "dynasty · author" in the list row, where a null value shows
     * up as the text null.
     */
    private String poem_dynasty;
    /**
     * Shares its name with the id fields in PoemTranslationInfo and PoemDetailRequest, but nothing
     * in this class links them.
     */
    private String poem_id;
    private String poem_name;
    private String poem_tag;

    public String getPoem_annotation() {
        return poem_annotation;
    }

    public void setPoem_annotation(String poem_annotation) {
        this.poem_annotation = poem_annotation;
    }

    public String getPoem_author_describe() {
        return poem_author_describe;
    }

    public void setPoem_author_describe(String poem_author_describe) {
        this.poem_author_describe = poem_author_describe;
    }

    public String getPoem_author_id() {
        return poem_author_id;
    }

    public void setPoem_author_id(String poem_author_id) {
        this.poem_author_id = poem_author_id;
    }

    public String getPoem_author_name() {
        return poem_author_name;
    }

    public void setPoem_author_name(String poem_author_name) {
        this.poem_author_name = poem_author_name;
    }

    public String getPoem_content() {
        return poem_content;
    }

    public void setPoem_content(String poem_content) {
        this.poem_content = poem_content;
    }

    public String getPoem_dynasty() {
        return poem_dynasty;
    }

    public void setPoem_dynasty(String poem_dynasty) {
        this.poem_dynasty = poem_dynasty;
    }

    public String getPoem_id() {
        return poem_id;
    }

    public void setPoem_id(String poem_id) {
        this.poem_id = poem_id;
    }

    public String getPoem_name() {
        return poem_name;
    }

    public void setPoem_name(String poem_name) {
        this.poem_name = poem_name;
    }

    public String getPoem_tag() {
        return poem_tag;
    }

    public void setPoem_tag(String poem_tag) {
        this.poem_tag = poem_tag;
    }
}
