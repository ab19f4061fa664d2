/*
 * Upload listener: uploadsuccess receives a result of type T, and fail receives an error text.
 */
package com.yw.zaodao.qqxs.http.interfaces;

public interface UploadPhotosInterface<T> {

    void uploadsuccess(T backImgs);

    void fail(String error);
}
