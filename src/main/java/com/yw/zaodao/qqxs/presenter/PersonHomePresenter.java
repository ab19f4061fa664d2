/*
 * Presenter for a person's home page activity, forwarding each view action to a PersonHomeModel
 * and sending the result back to IPersonHomeView. Session values (token, user id) and the last
 * saved location (lat, lon, place, district, city, province) are read from SpUtils at call time
 * and spliced into the model's long parameter lists. Profile loads and both kinds of update share
 * one outcome path: success to requestMyUserInfo, failure to requestFail. Follow and blacklist
 * both report through requestPersonGz.
 */
package com.yw.zaodao.qqxs.presenter;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.PersonHomeModel;
import com.yw.zaodao.qqxs.models.biz.impl.IPersonHomeModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.impl.IPersonHomePresenter;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.view.IPersonHomeView;

import java.util.List;

public class PersonHomePresenter implements IPersonHomePresenter{
    IPersonHomeView mPersonHomeView;
    IPersonHomeModel mPersonHomeModel;
    /**
     * The activity is stored as the view; Destory later passes it to onDestroy, the same object
     * getPersonHomeData uses as its tag.
     */
    public PersonHomePresenter(PersonHomePageAct personHomePagePresenter) {
        this.mPersonHomeView = personHomePagePresenter;
        mPersonHomeModel = new PersonHomeModel();
    }

    @Override
    public void Destory() {
        mPersonHomeModel.onDestroy(mPersonHomeView);

    }

    @Override
    public void getPersonHomeData(String byUserId) {
        // byUserId must be non-null, since equals is called on it; type is 0 when it matches the
        // stored user id and 1 otherwise, e.g. viewing user "42" while logged in as "42" sends 0.
        mPersonHomeModel.getPersonalHomeData(mPersonHomeView, SpUtils.getString(App.getInstance(),"tokens"), SpUtils.getString(App.getInstance(),"userid"), byUserId
                , byUserId.equals(SpUtils.getString(App.getInstance(),"userid"))?0:1, new OnGetDataFromServerListener<ResultBean<MyUserInfo>>() {
            @Override
            public void success(ResultBean<MyUserInfo> homePageInfo) {
                mPersonHomeView.requestMyUserInfo(homePageInfo);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                mPersonHomeView.requestFail(errCode,errMsg);
            }
        });
    }

    @Override
    public void updatePersonHomeData(List<String> images, List<String> oldImages, String sign, String xingzuo, String address, String job, String height, String weight, String backgroundImg, String oldBackgroundImg, String newHeadImage, String oldHeadImg, String nickName) {
        // Arguments are reordered for the model: the listener sits after oldBackgroundImg, then
        // come the head images, then location values from SpUtils, with nickName last. Success
        // passes the whole ResultBean on, so the view must check isSucceed itself.
        mPersonHomeModel.updataPersonalHomeData(mPersonHomeView, SpUtils.getString(App.getInstance(),"tokens"), SpUtils.getString(App.getInstance(),"userid"), images, oldImages, sign, xingzuo, address, job, height, weight, backgroundImg, oldBackgroundImg, new OnGetDataFromServerListener<ResultBean<MyUserInfo>>() {
            @Override
            public void success(ResultBean<MyUserInfo> homePageInfo) {
                mPersonHomeView.requestMyUserInfo(homePageInfo);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                mPersonHomeView.requestFail(errCode,errMsg);
            }
        }, newHeadImage, oldHeadImg, SpUtils.getString(App.getInstance(),"LOCATION_LAT"),SpUtils.getString(App.getInstance(),"LOCATION_LON")
                ,SpUtils.getString(App.getInstance(),"current_place"),SpUtils.getString(App.getInstance(),"district")
                ,SpUtils.getString(App.getInstance(),"city")
                ,SpUtils.getString(App.getInstance(),"province"),nickName);
    }

    @Override
    public void updatePersonBackground(String backgourndPath) {
        // Here location comes first and token and user id follow it, the reverse of the order used
        // by updatePersonHomeData.
        mPersonHomeModel.updataPersonalBackground(mPersonHomeView,SpUtils.getString(App.getInstance(),"LOCATION_LAT"),SpUtils.getString(App.getInstance(),"LOCATION_LON")
                ,SpUtils.getString(App.getInstance(),"current_place"),SpUtils.getString(App.getInstance(),"district")
                ,SpUtils.getString(App.getInstance(),"city")
                ,SpUtils.getString(App.getInstance(),"province"),SpUtils.getString(App.getInstance(),"tokens"),SpUtils.getString(App.getInstance(),"userid"), backgourndPath, new OnGetDataFromServerListener<ResultBean<MyUserInfo>>() {
            @Override
            public void success(ResultBean<MyUserInfo> homePageInfo) {
                mPersonHomeView.requestMyUserInfo(homePageInfo);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                mPersonHomeView.requestFail(errCode,errMsg);
            }
        });
    }

    @Override
    public void personHomeGz(String bUserId, boolean type) {
        // Unlike blacklist, no token or user id is read here; only the target id and the type
        // flag, sent as joinFlag, are forwarded.
        mPersonHomeModel.personHomeGz(new OnGetDataFromServerListener<ResultBean<Boolean>>() {
            @Override
            public void success(ResultBean<Boolean> homePageInfo) {
                // getData is handed to the view as it arrives, with the server message beside it.
                mPersonHomeView.requestPersonGz(homePageInfo.getData(),homePageInfo.getErrMsg());
            }

            @Override
            public void failed(int errCode, String errMsg) {
                // The code and message are joined with no separator, so code 500 and message
                // "busy" become "500busy".
                mPersonHomeView.requestPersonGz(false,errCode+errMsg);
            }
        },mPersonHomeView,bUserId,type);
    }

    @Override
    public void blacklist(final String bUserId) {
        // Reports through requestPersonGz, so the view receives a blacklist outcome through the
        // same method as a follow.
        mPersonHomeModel.blacklistUser(new OnGetDataFromServerListener<ResultBean<Boolean>>() {
            @Override
            public void success(ResultBean<Boolean> homePageInfo) {
                mPersonHomeView.requestPersonGz(homePageInfo.getData(),homePageInfo.getErrMsg());
            }

            @Override
            public void failed(int errCode, String errMsg) {
                mPersonHomeView.requestPersonGz(false,errCode+errMsg);
            }
        },mPersonHomeView,SpUtils.getString(App.getInstance(),"tokens"),SpUtils.getString(App.getInstance(),"userid"),bUserId);
    }
}
