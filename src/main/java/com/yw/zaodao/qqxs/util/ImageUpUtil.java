/*
 * Uploads local files to a remote server as multipart form posts with OkHttp and reports each
 * outcome through a caller callback. Every public method builds its own client and body, enqueues
 * the call, and returns at once. In onResponse the body is read once and parsed twice with Gson:
 * first as a raw ResultBean to test isSucceed, then through a TypeToken to get the typed data
 * payload. Non-2xx responses, a body that parses to null, and a server-side failure flag each end
 * in a fail callback, and network errors reach fail through onFailure. OkHttp runs these callbacks
 * on its own background thread, not the Android main thread, so any UI work must be posted from
 * the callback.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.ResultBean;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImageUpUtil {
    private static final String TAG = "ImageUpUtil";

    /**
     * Uploads one image by path and passes the first URL the server returns to callBack.success. A
     * null or empty path only shows a toast and returns, so callBack gets no call at all in that
     * case.
     */
    public static void updataImage(Context mContext, String imageurl, CallBack callBack) {

        if (imageurl == null || imageurl.equals("")) {
            ToastUtil.showShort(mContext, "内存不足，图片保存失败！");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        File file = new File(imageurl);
        // The part is always labelled image/png, whatever the real file format is, and it is sent
        // under the form field "request".
        builder.addFormDataPart("request", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The current account from DemoCache goes along as the userid form field, which links the
        // upload to the signed-in user.
        builder.addFormDataPart("userid", DemoCache.getAccount());

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.upload.example/app/api/uploadImgs.action")
                .post(requestBody)
                .build();

        // enqueue does not block, so this method returns before either callback runs.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, e.toString());
                // The code 404 here is a fixed value, not a status from the server, so callers get
                // the same code for a network error and for a real 404 response.
                callBack.fail(404, "登录失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read before the status check so that error bodies are logged too.
                // string() can only be called once, so this one json string feeds both Gson parses
                // below.
                String json = response.body().string();
                Log.i(TAG, json);
                if (!response.isSuccessful()) {
                    callBack.fail(response.code(), response.message());
                    return;
                }
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                // If the body parses to null, for example an empty body, fail is called.
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        // The anonymous TypeToken subclass keeps the generic type at runtime, so
                        // Gson can fill data as a List<String>. The raw ResultBean parse above
                        // cannot do that.
                        Type objectType = new TypeToken<ResultBean<List<String>>>() {
                        }.getType();
                        ResultBean<List<String>> updataImageBean = gson.fromJson(json, objectType);
                        List<String> data = updataImageBean.getData();
                        // The server's data list is expected to hold at least one URL. For data
                        // ["a.png","b.png"], success receives "a.png".
                        callBack.success(data.get(0));
                    } else {//请求失败
                        // The error code and message reported by the server are passed through
                        // unchanged.
                        callBack.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                    }
                } else {
                    callBack.fail(response.code(), response.message());
                }

            }
        });
    }

    /**
     * Uploads one audio file, labelled audio/mp3, with no userid field. The server's data is read
     * as a single String, not a list as in updataImage. No check is made on the File before it is
     * used.
     */
    public static void uploadFile(File file, CallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        builder.addFormDataPart("request", file.getName(), RequestBody.create(MediaType.parse("audio/mp3"), file));

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.upload.example/app/api/uploadVoice.action")
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, e.toString());
                callBack.fail(404, "LOGIN");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.i(TAG, json);
                if (!response.isSuccessful()) {
                    callBack.fail(response.code(), response.message());
                    return;
                }
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        // ResultBean<String> makes Gson read data as a plain string, which is
                        // passed straight to success.
                        Type objectType = new TypeToken<ResultBean<String>>() {
                        }.getType();
                        ResultBean<String> resultBean1 = gson.fromJson(json, objectType);
                        callBack.success(resultBean1.getData());
                    } else {//请求失败
                        callBack.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                    }
                } else {
                    callBack.fail(response.code(), response.message());
                }

            }
        });
    }

    /**
     * Sends every path in one request with 25-second timeouts. Failures carry only a message
     * string, since UploadPhotosInterface.fail takes no code.
     */
    public static void uploadVideoFile(ArrayList<String> filePathList, final UploadPhotosInterface callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .build();
        for (int i = 0; i < filePathList.size(); i++) {
            File file = new File(filePathList.get(i));
            // Part names are indexed. For example, ["/x/a.mp4","/x/b.mp4"] gives part request0
            // with file name a.mp4 and part request1 with b.mp4.
            builder.addFormDataPart("request" + i, file.getName(), RequestBody.create(MediaType.parse("video/mpeg4"), file));
        }


        // The list must not be empty, because MultipartBody.Builder.build() rejects a body that
        // has no parts.
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.upload.example/app/api/uploadVideo.action")
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, e.toString());
                // The exception's toString text becomes the failure message.
                callBack.fail(e + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String json = response.body().string();
                Log.i(TAG, json);
                if (!response.isSuccessful()) {
                    callBack.fail(response.message());
                    return;
                }
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<List<String>>>() {
                        }.getType();
                        ResultBean<List<String>> resultBean1 = gson.fromJson(json, objectType);
                        // The whole list of returned URLs is passed on, not only the first.
                        callBack.uploadsuccess(resultBean1.getData());
                    } else {//请求失败
                        callBack.fail(resultBean.getErrMsg());
                    }
                } else {
                    callBack.fail(response.message());
                }

            }
        });
    }

    /**
     * This is the media type for every photo part in uploadPhotos. It is created once and shared
     * by all calls.
     */
    static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/JPEG");

    /**
     * Works like uploadVideoFile with indexed parts, but it maps every failure to a fixed
     * user-facing message and drops the server's code and message. Only the Response object is
     * logged, not its body.
     */
    public static void uploadPhotos(final ArrayList<String> photosUrl, final UploadPhotosInterface<ArrayList<String>> uploadPhotosInterface) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .build();
        for (int i = 0; i < photosUrl.size(); i++) {
            File file = new File(photosUrl.get(i));
            builder.addFormDataPart("request" + i, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }


        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.upload.example/app/api/uploadImgs.action")
                .post(requestBody)
                .build();


        Log.d(TAG, "uploadPhotos: " + photosUrl);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every IOException, whatever its cause, is reported with this same fixed message.
                uploadPhotosInterface.fail("网络超时");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "onResponse: " + response);

                String json = response.body().string();
                if (!response.isSuccessful()) {
                    uploadPhotosInterface.fail("上传失败请检查");
                    return;
                }
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(json, ResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<List<String>>>() {
                        }.getType();
                        ResultBean<List<String>> updataImageBean = gson.fromJson(json, objectType);
                        List<String> data = updataImageBean.getData();
                        // A new local list is made on each success, so a list handed to an earlier
                        // caller is not changed by later or concurrent uploads.
                        ArrayList<String> photoUrlList = new ArrayList<>();
                        photoUrlList.clear();
                        // The entries are copied because the interface is typed on
                        // ArrayList<String>, while Gson returns a List.
                        for (int i = 0; i < data.size(); i++) {
                            photoUrlList.add(data.get(i));
                        }
                        uploadPhotosInterface.uploadsuccess(photoUrlList);
                    } else {//请求失败
                        uploadPhotosInterface.fail("上传失败请检查");
                    }
                } else {
                    uploadPhotosInterface.fail("上传失败请检查");
                }

            }
        });
    }
}
