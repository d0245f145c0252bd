package com.priberio.model;

import java.io.Serializable;

/**
 * One entry of a category list under the Categories node. The database maps stored keys onto these
 * field names. Lists of it travel between screens as an Intent extra, hence Serializable.
 */
public class Category implements Serializable {

    /**
     * Key of the sub-category, also the child name under Facts and the storage folder for its
     * images.
     */
    private String name;
    /**
     * Display text, in English.
     */
    private String en;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
