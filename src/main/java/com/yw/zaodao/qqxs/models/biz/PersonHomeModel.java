/*
 * Implements the personal-home model on top of HttpUtil: each public method builds a
 * form-parameter map, posts it with a request tag, parses the JSON reply with Gson into a
 * ResultBean, and forwards the outcome to an OnGetDataFromServerListener as success or failed. The
 * profile update is a chain. Images are uploaded through ImageUpUtil first, and their returned
 * URLs are fed back in by recursion until only plain fields remain for one final post. Requests
 * are tagged with the view or tag object, so onDestroy with the same object cancels them. Several
 * methods cast that object to Context or Activity, so callers must pass an Activity.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.impl.IPersonHomeModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.view.IPersonHomeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonHomeModel implements IPersonHomeModel {
    private static final String TAG = "PersonHomeModel";

    @Override
    public void onDestroy(Object tag) {
        // Asks HttpUtil to cancel requests posted with this tag; pass the same object that was
        // given to the request methods, which for most of them is the view.
        HttpUtil.getInstance().cancel(tag);
    }

    @Override
    public void getPersonalHomeData(Object tag, String token, String userId, String byUserId, int type, OnGetDataFromServerListener onGetDataFromServerListener) {
        Map<String, String> params = new ArrayMap<>();
        // The "" + prefix turns a null argument into the literal text "null" rather than a null
        // map value; the same holds for every field built this way below.
        params.put("token", "" + token);
        params.put("userId", "" + userId);
        params.put("ByUserId", "" + byUserId);
        params.put("type", "" + type);
        HttpUtil.getInstance().postCommon(tag, params, "https://api.social.example/app/api/getMyInfo.action", new CommonHttpCallback<ResultBean<MyUserInfo>>() {
            @Override
            public ResultBean<MyUserInfo> parse(String data) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument MyUserInfo at
                // runtime, which a plain ResultBean.class would lose to erasure, so the nested
                // data is parsed into MyUserInfo instead of a generic map.
                Type objectType = new TypeToken<ResultBean<MyUserInfo>>() {
                }.getType();
                ResultBean<MyUserInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<MyUserInfo> data) {
                // A reply that parsed but carries a failed status goes through failed with the
                // server's own code and message, so the listener sees one failure path for both
                // kinds of error.
                if (data.isSucceed()) {
                    onGetDataFromServerListener.success(data);
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            // Transport failures are posted to the UI thread of the Activity given as tag, so tag
            // must be an Activity here or the cast throws ClassCastException; success is delivered
            // on whatever thread HttpUtil calls it from.
            @Override
            public void fail(int errCode, String errMsg) {
                ((Activity)tag).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onGetDataFromServerListener.failed(errCode, errMsg);
                    }
                });
            }
        });
    }

    /**
     * Runs in up to three stages, one image kind per call: a non-empty newHeadImg is uploaded
     * first, then any upLoadimages, then backgroundimg, and each upload's success calls this
     * method again with that stage cleared. Example: newHeadImg "h.jpg", two local photos, empty
     * backgroundimg. The head upload returns a URL that becomes oldHeadImg, the next call uploads
     * both photos and appends their URLs to oldImages, and the third call sees an empty list and
     * posts with oldBackgroundimg.
     */
    @Override
    public void updataPersonalHomeData(final IPersonHomeView mPersonHomeView, String token, String userId,
                                       final List<String> upLoadimages,
                                       final List<String> oldImages, final String sign, final String xingzuo, final String address,
                                       final String job, final String height, final String weight, String backgroundimg,
                                       final String oldBackgroundimg,
                                       final OnGetDataFromServerListener onGetDataFromServerListener, final String newHeadImg,
                                       final String oldHeadImg, final String lat, final String lon, final String community, final String district,
                                       final String city, final String province, final String nickName) {
        // Stage one; mPersonHomeView must be a Context for the upload call, or the cast throws.
        if (!StringUtil.isEmpty(newHeadImg)) {
            new ImageUpUtil().updataImage((Context) mPersonHomeView, newHeadImg, new CallBack() {
                @Override
                public void success(String str) {
                    // Recurses with newHeadImg set to "" so this branch is not taken again, and
                    // with the returned URL as oldHeadImg, which the final post sends as headimg.
                    updataPersonalHomeData(mPersonHomeView, token, userId, upLoadimages, oldImages, sign, xingzuo, address,
                            job, height, weight, backgroundimg, oldBackgroundimg, onGetDataFromServerListener, "", str,
                            lat, lon, community, district, city, province, nickName);
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    // Upload failures are reported as -2 with an empty message, dropping errCode
                    // and errMsg, and the chain stops, so no later stage or profile post runs.
                    onGetDataFromServerListener.failed(-2, "");
                }
            });

        } else {
            // Stage two. upLoadimages must be a non-null ArrayList, since it is cast for
            // uploadPhotos; an empty list skips to the background stage.
            if(upLoadimages.size()!=0){
                new ImageUpUtil().uploadPhotos((ArrayList<String>) upLoadimages, new UploadPhotosInterface<ArrayList<String>>() {
                    @Override
                    public void uploadsuccess(ArrayList<String> data) {
                        for ( String  strgin : data){
                            LogUtil.d(TAG,strgin);
                        }
                        // Appends the new URLs to the caller's oldImages list itself, so after
                        // success that list holds old then new photo URLs; StringUtil later turns
                        // it into the PhotoURL parameter.
                        oldImages.addAll(data);
                        // A fresh empty list replaces upLoadimages, which makes the next call skip
                        // this stage instead of uploading the same photos again.
                        updataPersonalHomeData(mPersonHomeView, token, userId, new ArrayList<String>(), oldImages, sign, xingzuo, address,
                                job, height, weight, backgroundimg, oldBackgroundimg, onGetDataFromServerListener, "", oldHeadImg,
                                lat, lon, community, district, city, province, nickName);
                    }
                    // The failure is posted to the UI thread through an Activity cast of the view
                    // and carries the upload's message with code -2.
                    @Override
                    public void fail(final String fail_msg) {
                        ((Activity) mPersonHomeView).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onGetDataFromServerListener.failed(-2, fail_msg);
                            }
                        });
                    }
                });
            } else {
                // Stage three: a non-empty backgroundimg is uploaded and its URL is sent;
                // otherwise the existing oldBackgroundimg is sent unchanged.
                if (!StringUtil.isEmpty(backgroundimg))
                {
                    new ImageUpUtil().updataImage((Context )mPersonHomeView, backgroundimg, new CallBack() {
                        @Override
                        public void success(String str) {
                            updataHomeAll(onGetDataFromServerListener, mPersonHomeView, oldImages, sign, xingzuo, address,
                                    job, height, weight, str, oldHeadImg, nickName
                            );
                        }

                        @Override
                        public void fail(int errCode, String errMsg) {
                            onGetDataFromServerListener.failed(-2, "");
                        }
                    });
                }else {
                    updataHomeAll(onGetDataFromServerListener, mPersonHomeView, oldImages, sign, xingzuo, address,
                            job, height, weight, oldBackgroundimg, oldHeadImg, nickName
                    );
                }
            }
        }
    }

    /**
     * Uploads one background image, then posts its URL together with the location fields; the view
     * must be a Context, and an upload failure ends with failed(-2, "") without any post.
     */
    @Override
    public void updataPersonalBackground(final IPersonHomeView mPersonHomeView, final String lat, final String lon, final String community, final String district, final String city, final String province, String token, String userId, String backgroundPath, final OnGetDataFromServerListener onGetDataFromServerListener) {
        new ImageUpUtil().updataImage((Context)mPersonHomeView,backgroundPath, new CallBack() {
            @Override
            public void success(String str) {
                updataHomeBackground(onGetDataFromServerListener, mPersonHomeView, str, lat, lon, community, district, city, province);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(-2, "");
            }
        });

    }

    /**
     * Sends the full profile in one post. token and userId come from stored preferences under the
     * keys tokens and userid, not from the caller; headimg and nickname are put without the ""
     * prefix, so a null there stays null in the map.
     */
    private void updataHomeAll(final OnGetDataFromServerListener onGetDataFromServerListener,
                               IPersonHomeView mPersonHomeView, List<String> oldImages,
                               String sign, String xingzuo, String address, String job, String height, String weight, String backgroundimg, String headImg, String nickName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        // PhotoURL is built by StringUtil from the combined list of existing and newly uploaded
        // photo URLs.
        params.put("PhotoURL", StringUtil.getImageForParamsmToUrl(oldImages));
        params.put("signature", "" + sign);
        params.put("oftenAddress", "" + address);
        params.put("zodiac", "" + xingzuo);
        params.put("professional", "" + job);
        params.put("height", "" + height);
        params.put("weight", "" + weight);
        params.put("backgroundimg", "" + backgroundimg);
        params.put("headimg", headImg);
        params.put("nickname", nickName);


        // The view serves as the cancel tag; unlike getPersonalHomeData, transport failures are
        // forwarded directly without a UI-thread hop.
        HttpUtil.getInstance().postCommon(mPersonHomeView, params, "https://api.social.example/app/api/updateMyInfo.action", new CommonHttpCallback<ResultBean<MyUserInfo>>() {
            @Override
            public ResultBean<MyUserInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<MyUserInfo>>() {
                }.getType();
                ResultBean<MyUserInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<MyUserInfo> data) {
                if (data.isSucceed()) {
                    onGetDataFromServerListener.success(data);
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }

    private void updataHomeBackground(final OnGetDataFromServerListener onGetDataFromServerListener,
                                      final IPersonHomeView mPersonHomeView, final String backgroundimg,
                                      String lat, String lon, String community, String district, String city, String province) {
        Map<String, String> params = new ArrayMap<>();
        // Credentials come from stored preferences, as in updataHomeAll, rather than from the
        // token and userId arguments of the public caller.
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("backgroundimg", "" + backgroundimg);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("community", community);
        params.put("district", district);
        params.put("city", city);
        params.put("province", province);
        // POIId is read from preferences under poi_id rather than passed in, so it reflects
        // whatever value was last stored there.
        params.put("POIId", SpUtils.getString(App.getInstance(), "poi_id"));
        HttpUtil.getInstance().postCommon(mPersonHomeView, params, "https://api.social.example/app/api/updateBackgroundimg.action", new CommonHttpCallback<ResultBean<MyUserInfo>>() {
            @Override
            public ResultBean<MyUserInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<MyUserInfo>>() {
                }.getType();
                ResultBean<MyUserInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<MyUserInfo> data) {
                if (data.isSucceed()) {
                    onGetDataFromServerListener.success(data);
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);

            }
        });
    }

    /**
     * Posts bUserId with a type flag: true is sent as "0" and false as "1". The reply is a
     * ResultBean<Boolean>, parsed with a matching TypeToken and forwarded unchanged to the
     * listener.
     */
    @Override
    public void personHomeGz(final OnGetDataFromServerListener onGetDataFromServerListener, IPersonHomeView mPersonHomeView,
                             String bUserId, boolean type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("bUserId", "" + bUserId);
        params.put("type", type ? "0" : "1");
        HttpUtil.getInstance().postCommon(mPersonHomeView, params, "https://api.social.example/app/api/attentionFriend.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                if (data.isSucceed()) {
                    onGetDataFromServerListener.success(data);
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }

    /**
     * Unlike personHomeGz, token and userId are taken from the arguments instead of preferences;
     * the reply is a ResultBean<Boolean>, and success or failed follows its isSucceed status.
     */
    @Override
    public void blacklistUser(final OnGetDataFromServerListener onGetDataFromServerListener, IPersonHomeView mPersonHomeView, String token, String userId, String bUserId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + token);
        params.put("userId", "" + userId);
        params.put("bUserId", "" + bUserId);
        HttpUtil.getInstance().postCommon(mPersonHomeView, params, "https://api.social.example/app/api/pullBlock.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                if (data.isSucceed()) {
                    onGetDataFromServerListener.success(data);
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }
}
