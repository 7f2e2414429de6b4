/*
 * Callback contract that delivers a typed result to either a success or a failure handler.
 */
package com.evredor.http;

public interface CustomHttpCallback<T> {

    void onSuccess(T t);

    void onFailure(T t);
}
