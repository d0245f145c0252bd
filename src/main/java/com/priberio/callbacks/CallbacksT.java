/*
 * Callback pair reporting a result of type T, or a failing Throwable.
 */
package com.priberio.callbacks;

public interface CallbacksT<T> {
    void onSuccess(T t);

    void onFailure(Throwable t);
}
