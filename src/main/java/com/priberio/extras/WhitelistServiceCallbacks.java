/*
 * Callback pair reporting a transaction hash on success or an exception on failure.
 */
package com.priberio.extras;

public interface WhitelistServiceCallbacks {
    void onSuccess(String txnHash);

    void onFailure(Exception e);

}
