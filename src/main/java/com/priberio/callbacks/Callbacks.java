/*
 * Callback pair reporting that an operation finished, or failed with a Throwable.
 */
package com.priberio.callbacks;

public interface Callbacks {
    void onSuccess();

    void onFailure(Throwable t);
}
