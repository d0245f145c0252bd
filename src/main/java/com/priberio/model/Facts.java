package com.priberio.model;

/**
 * One fact under Facts/<sub-category>, read from the database by class. The stored keys map onto
 * these field names; absent keys leave the defaults.
 */
public class Facts {

    /**
     * Uid of the author; empty for facts that no user sent in.
     */
    private String userId;
    private String category;
    private String en;
    private String image;
    /**
     * Id of the request the fact was accepted from.
     */
    private String id;
    private boolean active;

    public String getUserId() {
        return userId;
    }

    public String getEn() {
        return en;
    }

    public String getImage() {
        return image;
    }
}
