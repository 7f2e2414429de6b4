/*
 * Generic callback that delivers either a result of type T or a bare failure signal with no
 * detail.
 */
package com.evredor.http;

public interface HttpCallback<T> {

    void onSuccess(T t);

    void onFailure();
}
