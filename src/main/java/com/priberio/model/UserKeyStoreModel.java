package com.priberio.model;

/**
 * The user's wallet key store. Gson fills it from the stored keyStore map, so the field names are
 * the stored key names.
 */
public class UserKeyStoreModel {

    /**
     * Public key of the user's wallet; empty or missing when the user has no wallet.
     */
    private String pkey;

    public String getPkey() {
        return pkey;
    }
}
