/*
 * Holds one translation entry for a poem as plain strings behind bare getters and setters.
 * PoemDetailResult keeps a list of these next to its PoemInfo, and every field is null until set.
 */
package org.raphets.history.ui.sinology.model;

public class PoemTranslationInfo {

    /**
     * Has the same name as PoemInfo's id, but nothing in this class checks that the two agree.
     */
    private String poem_id;
    private String poem_translation_author;
    private String poem_translation_content;
    private String poem_translation_name;
    private String poem_translation_reference;
    /**
     * Kept as free text, and no set of allowed values is enforced here.
     */
    private String poem_translation_type;

    public String getPoem_id() {
        return poem_id;
    }

    public void setPoem_id(String poem_id) {
        this.poem_id = poem_id;
    }

    public String getPoem_translation_author() {
        return poem_translation_author;
    }

    public void setPoem_translation_author(String poem_translation_author) {
        this.poem_translation_author = poem_translation_author;
    }

    public String getPoem_translation_content() {
        return poem_translation_content;
    }

    public void setPoem_translation_content(String poem_translation_content) {
        this.poem_translation_content = poem_translation_content;
    }

    public String getPoem_translation_name() {
        return poem_translation_name;
    }

    public void setPoem_translation_name(String poem_translation_name) {
        this.poem_translation_name = poem_translation_name;
    }

    public String getPoem_translation_reference() {
        return poem_translation_reference;
    }

    public void setPoem_translation_reference(String poem_translation_reference) {
        this.poem_translation_reference = poem_translation_reference;
    }

    public String getPoem_translation_type() {
        return poem_translation_type;
    }

    public void setPoem_translation_type(String poem_translation_type) {
        this.poem_translation_type = poem_translation_type;
    }
}
