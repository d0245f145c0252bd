/*
 * Carries one fact request's values as plain fields, each read and written through its own
 * accessor with no checks or conversions. Whoever builds it fills the fields one at a time. Any
 * text field not yet set stays null, and either time value not yet set stays 0. Serialization
 * carries every field, the request id included.
 */
package com.priberio.model;

import java.io.Serializable;

/**
 * A fact request under FactsRequest, built by hand from the stored map. It is passed to the detail
 * screen as the "MODEL" extra, hence Serializable.
 */
public class AddFactRequestModel implements Serializable {

    /**
     * The request's key under FactsRequest, not a stored field.
     */
    private String requestId;
    private String userId;
    private String category;
    private String subCategoryEn;
    private String subCategoryName;
    private String en;
    private String image;
    /**
     * Name of an AddFactRequestStatus constant, as stored.
     */
    private String status;
    private long dateTimeInMills;
    private long modifiedDateTimeInMills;

    /**
     * Null until setRequestId is called, as no stored value supplies it.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategoryEn() {
        return subCategoryEn;
    }

    public void setSubCategoryEn(String subCategoryEn) {
        this.subCategoryEn = subCategoryEn;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Keeps any text as given; nothing here checks it against the constant names.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setDateTimeInMills(long dateTimeInMills) {
        this.dateTimeInMills = dateTimeInMills;
    }

    public long getModifiedDateTimeInMills() {
        return modifiedDateTimeInMills;
    }

    /**
     * Set apart from dateTimeInMills; nothing here keeps the two in order.
     */
    public void setModifiedDateTimeInMills(long modifiedDateTimeInMills) {
        this.modifiedDateTimeInMills = modifiedDateTimeInMills;
    }
}
