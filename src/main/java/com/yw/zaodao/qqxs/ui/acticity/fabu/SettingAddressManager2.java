/*
 * Lists the signed-in user's saved delivery addresses and lets the user set a default, edit,
 * delete or add one; when opened for selection, it hands one address back to the caller. initData
 * runs on every onStart and posts the stored token and user id. Its reply is parsed, each address
 * gets a distance from the lat/lon in the intent, and the list is sorted by it. A message to
 * mHander then dismisses the loading dialog and builds or refreshes AddressAdapter. Row taps go
 * through ViewClick to the delete, set-default and result paths. The selectedAddress, name and
 * phone fields are shared between row binding, row clicks and setResult.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appUseraddress;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.OrderUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.locationtech.spatial4j.context.SpatialContext;

public class SettingAddressManager2 extends ZrbBaseActivity implements View.OnClickListener {

    private static final String TAG = "SettingAddressManager2";
    private RecyclerView rcv_address;
    private Dialog dialog;
    private String userid;
    private String token;
    private Button bt_add;
    private LinearLayout ll_back;
    private TextView tv_details;
    private TextView tv_common_head_details;
    private LinearLayout ll_addressmanagers_tip;
    /**
     * Public request code, separate from the private mHander message codes below, even though
     * UPDATA_DEFEAUL_ADDRESS_SUC has the same value 2.
     */
    public static final int CHOOSE_ADDRESS = 2;
    private appUseraddress userAddress;
    /**
     * Filled either when the default row is bound or when a row is tapped in selection mode, and
     * cleared when the default address is deleted. setResult treats an empty value as "nothing
     * chosen".
     */
    private String selectedAddress = "";
    private String name = "";
    private String phone = "";
    private List<appUseraddress> addressList = new ArrayList<>();
    //回调地址到预约页面
    private boolean callBackAddress  = false;
    private AddressAdapter addressAdapter;
    /**
     * what codes posted to mHander by the network callbacks so that view changes and reloads
     * happen in handleMessage.
     */
    private final static int GET_USER_ADDRESS_FAL    = 0;
    private final static int GET_USER_ADDRESS_SUC    = 1;
    private final static int UPDATA_DEFEAUL_ADDRESS_SUC = 2;
    private final static int UPDATA_DEFEAUL_ADDRESS_FAL = 3;
    /**
     * Result code passed to setResult(int, Intent) when an address is returned to the caller.
     */
    public static final int RESULT_SELECT_ADDRESS =4;
    private String lat;
    private String lon;
    /**
     * Reference point for the distance of each address. It stays null when the intent carries no
     * usable lat/lon, and refreshListData then skips both the distance step and the sort.
     */
    private LatLonPoint centerLatLonPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_address_manager2);
        initView();
        initRecycleView();
        // These extras are read after the views are set up but before onStart, so
        // centerLatLonPoint is ready for the first initData load.
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        if (!StringUtil.isEmpty(lat) && !StringUtil.isEmpty(lon)){
            // A non-numeric extra makes parseDouble throw, which is swallowed here and leaves
            // centerLatLonPoint null.
            try {
                centerLatLonPoint = new LatLonPoint(Double.parseDouble(lat),Double.parseDouble(lon));
            }catch (Exception e){

            }

        }

    }

    private void initRecycleView() {
        rcv_address = (RecyclerView) this.findViewById(R.id.rcv_address);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Lets the layout manager recycle rows when the RecyclerView is detached from the window.
        mLinearLayoutManager.setRecycleChildrenOnDetach(true);
        rcv_address.setLayoutManager(mLinearLayoutManager);
    }




    private void initView() {
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        ll_addressmanagers_tip = (LinearLayout) this.findViewById(R.id.ll_addressmanagers_tip);
        tv_common_head_details = (TextView)findViewById(R.id.tv_common_head_title);
        tv_common_head_details.setText("收货地址管理");
        tv_details = (TextView) findViewById(R.id.tv_details);
        rcv_address = (RecyclerView) this.findViewById(R.id.rcv_address);
        bt_add = (Button) findViewById(R.id.bt_add);
        ll_back.setOnClickListener(this);
        tv_details.setOnClickListener(this);
        bt_add.setOnClickListener(this);

        // Any extras bundle at all switches the header action to confirm mode. A bundle without
        // the "callBackAddress" key still yields false from getBoolean, so the button text changes
        // but selection mode stays off.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            callBackAddress = false;
        }else {
            callBackAddress = bundle.getBoolean("callBackAddress");
            tv_details.setText("确定");
        }

    }


    /**
     * The Handler is created while the activity is constructed, so it is tied to the main looper
     * and handleMessage runs on the UI thread. Returning false lets a Handler subclass still see
     * the message, though the plain Handler used here does nothing more.
     */
    Handler mHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case GET_USER_ADDRESS_SUC:
                    dialog.dismiss();
                    // With an empty list the visibility of the list and of the tip is left as it
                    // was.
                    if (addressList.size() > 0 ) {
                        rcv_address.setVisibility(View.VISIBLE);
                        ll_addressmanagers_tip.setVisibility(View.GONE);
                    }
                    // The adapter is created on the first successful load and only notified
                    // afterwards, because it reads addressList directly.
                    if (addressAdapter == null){
                        addressAdapter = new AddressAdapter();
                        rcv_address.setAdapter(addressAdapter);
                    }else {
                        addressAdapter.notifyDataSetChanged();
                    }
                    break;
                case GET_USER_ADDRESS_FAL:
                    dialog.dismiss();
                    break;

                // After a default-address change the list is reloaded, so the new default flag
                // comes from the server rather than from local state.
                case UPDATA_DEFEAUL_ADDRESS_SUC:
                    initData();
                    break;
                // The reload also runs on failure, so the checkboxes are redrawn to match the
                // server again.
                case UPDATA_DEFEAUL_ADDRESS_FAL:
                    ToastUtil.showShort(SettingAddressManager2.this, "设置默认地址失败！");
                    initData();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate refreshes the list each time the user comes back,
        // for example from SettingNewAddress after adding or editing.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.tv_details:
                // Outside selection mode the header action opens the add-address screen. Inside
                // it, the action returns the current selection.
                if (!callBackAddress){
                    startActivity(new Intent(this, SettingNewAddress.class));
                }else {
                    setResult();
                }

                break;
            case R.id.bt_add:
                startActivity(new Intent(this, SettingNewAddress.class));
                break;
        }
    }


    /**
     * Method overload used by the header action and by row taps. With no selection it falls back
     * to the add-address screen, so the user cannot return an empty address.
     */
    public void setResult(){
        if (selectedAddress == null || selectedAddress.equals("")){
            startActivity(new Intent(this, SettingNewAddress.class));
        }else {
            // SubscribeActivity is set as the component, but the intent is only used as result
            // data for the caller.
            Intent addressSelectIntent = new Intent(SettingAddressManager2.this, SubscribeActivity.class);
            addressSelectIntent.putExtra("selectedAddress", selectedAddress);
            addressSelectIntent.putExtra("name", name);
            addressSelectIntent.putExtra("phone", phone);
            setResult(RESULT_SELECT_ADDRESS, addressSelectIntent);
            finish();
        }
    }

    /**
     * Each call opens a new loading dialog and stores it in the dialog field, so the callbacks and
     * mHander dismiss the most recently created one.
     */
    protected void initData() {

        dialog = new AlertDialog.Builder(this).setTitle("加载中").show();
        // Credentials are re-read from preferences on every load. setDefaultAddress, updateAddress
        // and deleteAddress reuse these fields, so initData must have run at least once before
        // them.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        LogUtil.e(TAG, "userid=" + userid);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/QQXS/api/useraddress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the dialog is closed. The list keeps whatever it
                        // showed before.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, response);
                        Gson gson = new Gson();
                        // The reply is first parsed untyped just to check the success flag, then
                        // parsed again with a TypeToken so that the data field becomes a list of
                        // appUseraddress.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<List<appUseraddress>>>() {
                                }.getType();
                                ResultBean<List<appUseraddress>> addresrResult = gson.fromJson(response, type);
                                // The shared list is replaced in place because the adapter holds
                                // no copy of its own.
                                addressList.clear();
                                addressList.addAll(addresrResult.getData());
                                // Distances are computed and sorted on the callback before mHander
                                // is told to redraw, so the first draw is already in distance
                                // order.
                                refreshListData(addressList);
                                mHander.sendEmptyMessage(GET_USER_ADDRESS_SUC);
                            } else {
                                mHander.sendEmptyMessage(GET_USER_ADDRESS_FAL);
                            }
                        } else {
                            mHander.sendEmptyMessage(GET_USER_ADDRESS_FAL);
                        }
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // pos is the row position captured when the row was bound, so it indexes the list as it
        // was at that time.
        map.put("addressid", "" + addressList.get(pos).getAddressid());
        LogUtil.e(TAG, "userid=" + userid + ", addressid=" + map.get("addressid"));
        OkHttpUtils
                .post()
                .url("https://api.shop.example/QQXS/api/setdefaultaddress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SettingAddressManager2.this, "更新默认地址失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        // A null parse result sends no message, so neither a reload nor a toast
                        // follows.
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<Boolean>>() {
                                }.getType();
                                ResultBean<Boolean> flagResult = gson.fromJson(response, type);
                                mHander.sendEmptyMessage(UPDATA_DEFEAUL_ADDRESS_SUC);
                            } else {
                                mHander.sendEmptyMessage(UPDATA_DEFEAUL_ADDRESS_FAL);
                            }
                        }
                    }
                });
    }

    /**
     * 更新地址
     */
    private void updateAddress(int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("province", addressList.get(pos).getProvince());
        map.put("city", addressList.get(pos).getCity());
        map.put("area", addressList.get(pos).getArea());
        map.put("address", addressList.get(pos).getAddress());
        map.put("contact", addressList.get(pos).getContact());
        map.put("contactphone", addressList.get(pos).getContactphone());
        map.put("addressid", "" + addressList.get(pos).getAddressid());
        OkHttpUtils
                .post()
                .url("https://api.shop.example/QQXS/api/updateuseraddress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SettingAddressManager2.this, "更新默认地址失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("更新默认地址: +" + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<Boolean>>() {
                                }.getType();
                                ResultBean<Boolean> flagResult = gson.fromJson(response, type);
                                mHander.sendEmptyMessage(UPDATA_DEFEAUL_ADDRESS_SUC);
                            } else {
                                mHander.sendEmptyMessage(UPDATA_DEFEAUL_ADDRESS_FAL);
                            }
                        }
                    }
                });
    }


    /**
     * 删除地址
     */
    private void deleteAddress(appUseraddress address) {
        int id = address.getAddressid();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("addressid", "" + id);
        LogUtil.e(TAG, "userid=" + userid + ", addressid=" + id);

        OkHttpUtils
                .post()
                .url("https://api.shop.example/QQXS/api/deluseraddress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SettingAddressManager2.this, "删除地址失败" + e, Toast.LENGTH_SHORT).show();
                        initData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<Boolean>>() {
                                }.getType();
                                ResultBean<Boolean> deleteAddressResult = gson.fromJson(response, type);
                                Toast.makeText(SettingAddressManager2.this, "删除地址成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SettingAddressManager2.this, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                initData();
                            }
                        }
                    }
                });
    }


    /**
     * Binds rows straight from addressList. Besides drawing, binding also records the default
     * address in selectedAddress, name and phone.
     */
    class AddressAdapter extends RecyclerView.Adapter<Viewholder> {

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the item layout's root layout parameters are not
            // applied to the row.
            View v = LayoutInflater.from(SettingAddressManager2.this).inflate(R.layout.list_item_address2, null);
            return new Viewholder(v);
        }

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            appUseraddress  appUseraddress = addressList.get(position);
            // A null default flag counts as not default. The default row's checkbox is locked, so
            // only non-default rows can trigger setDefaultAddress.
            if (appUseraddress.getBdefault() != null && appUseraddress.getBdefault() == 1) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setClickable(false);
                holder.ll_check.setClickable(false);
                // This runs each time the default row is bound. The header confirm action
                // therefore returns the default address unless a row tap has chosen another one
                // since.
                selectedAddress = OrderUtils.getShowAddress(appUseraddress);
                name = appUseraddress.getContact();
                phone = appUseraddress.getContactphone();
            }else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setClickable(true);
                holder.ll_check.setClickable(true);
                // Listeners are set again on every bind with the current position, because
                // recycled holders may still carry listeners for an earlier position.
                holder.checkBox.setOnClickListener(new ViewClick(position));
                holder.ll_check.setOnClickListener(new ViewClick(position));
            }

            holder.tv_user_name.setText(appUseraddress.getContact());
            holder.tv_user_phone.setText(appUseraddress.getContactphone());
            holder.tv_address_info.setText(OrderUtils.getShowAddress(appUseraddress));
            holder.ll_delete.setOnClickListener(new ViewClick(position));
            holder.ll_edit.setOnClickListener(new ViewClick(position));
            LogUtil.e(TAG,appUseraddress.distance +"  ;"+lat +"   "+lon);
            // Distance is in kilometres. Rows 2 km or farther away, and rows with -1 (distance
            // could not be computed), are greyed out and lose their tap-to-select listeners,
            // although editing, deleting and setting the default still work. For example, 1.5
            // stays selectable and 2.0 does not.
            if (appUseraddress.distance>=2 ||appUseraddress.distance == -1){
                holder.tv_user_name.setTextColor(getResources().getColor(R.color.gray));
                holder.tv_address_info.setTextColor(getResources().getColor(R.color.gray));
                holder.tv_user_phone.setTextColor(getResources().getColor(R.color.gray));
                holder.tv_address_info.setOnClickListener(null);
                holder.ll_parent.setOnClickListener(null);

            }else {
                holder.tv_user_name.setText(appUseraddress.getContact());
                holder.tv_address_info.setOnClickListener(new ViewClick(position));
                holder.ll_parent.setOnClickListener(new ViewClick(position));
                holder.tv_user_name.setTextColor(getResources().getColor(R.color.title_color));
                holder.tv_address_info.setTextColor(getResources().getColor(R.color.text_color));
                holder.tv_user_phone.setTextColor(getResources().getColor(R.color.title_color));
            }

        }

        @Override
        public int getItemCount() {
            // Returns the list size, or 0 when the list is null.
            return addressList != null && addressList.size() > 0 ? addressList.size() : 0;
        }
    }

    /**
     * Caches the row's views once per inflated item. ll_parent is the view with id address_parent,
     * which ViewClick matches for whole-row taps.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tv_user_name;
        TextView tv_user_phone;
        TextView tv_address_info;
        LinearLayout ll_edit;
        LinearLayout ll_delete;
        LinearLayout ll_check;
        LinearLayout ll_parent;

        public Viewholder(View itemView) {
            super(itemView);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.address_parent);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_user_phone = (TextView) itemView.findViewById(R.id.tv_user_phone);
            tv_address_info = (TextView) itemView.findViewById(R.id.tv_address_info);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
        }
    }

    /**
     * One listener per view and row. It branches on the id of the tapped view, so the same class
     * handles edit, delete, checkbox and select.
     */
    class ViewClick implements View.OnClickListener {
        int pos;
        public ViewClick(int position) {
            this.pos = position;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_edit:  //编辑
                    userAddress = addressList.get(pos);
                    Intent intent = new Intent(SettingAddressManager2.this, SettingNewAddress.class);
                    Bundle bundle = new Bundle();
                    // The whole address object goes to SettingNewAddress, which is how it opens in
                    // edit mode instead of add mode.
                    bundle.putSerializable("userAddress", userAddress);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.ll_delete:  //删除
                    android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(SettingAddressManager2.this);
                    dialog.setTitle("删除地址");
                    dialog.setMessage("确定删除该地址?");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            appUseraddress removed = addressList.get(pos);
                            // If the deleted row is the default, the cached selection is cleared
                            // so that setResult cannot return an address that no longer exists.
                            if (removed.getBdefault() != null && removed.getBdefault() == 1) {
                                selectedAddress = "";
                                name = "";
                                phone = "";
                            }
                            // The request is sent with the object before the row is removed,
                            // because pos would point to a different address after remove.
                            deleteAddress(addressList.get(pos));
                            addressList.remove(pos);
                            // A full notify rebinds every row, so each ViewClick gets its shifted
                            // position.
                            addressAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case R.id.checkbox:
                case R.id.ll_check:
                    setDefaultAddress(pos);
                    break;
                case R.id.address_parent:
                case R.id.tv_address_info:
                    // Taps on the address text or row only return a result in selection mode. Far
                    // rows have these listeners removed at bind time.
                    if (callBackAddress){
                        selectedAddress = OrderUtils.getShowAddress(addressList.get(pos));
                        name = addressList.get(pos).getContact();
                        phone = addressList.get(pos).getContactphone();
                        setResult();
                    }
                    break;
            }
        }
    }

      Comparator<appUseraddress> comparator = new Comparator<appUseraddress>(){
        @Override
        public int compare(appUseraddress ion1, appUseraddress ion2) {
            // Distances are scaled to thousandths of a kilometre before truncation to int. For
            // example, 1.2345 and 1.2341 give 1234.5 − 1234.1 = 0.4, which becomes 0, so addresses
            // within about a metre compare as equal. A -1 (unknown) distance sorts ahead of all
            // real ones.
            return (int) (ion1.distance*1000 - ion2.distance*1000);
        }
    };

    /**
     * 两点之间的距离
     */
    private double getAddressPointDistance(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        // Coordinates are passed to makePoint as x = longitude, y = latitude, the order
        // spatial4j's geographic context expects.
        double lng1 = mStartPoint.getLongitude();
        double lat1 = mStartPoint.getLatitude();
        double lng2 = mEndPoint.getLongitude();
        double lat2 = mEndPoint.getLatitude();
        // Stays -1 if the calculation throws, and the adapter greys out rows with that value.
        double distance = -1;

        try {
            SpatialContext ctx = SpatialContext.GEO;
            double radlng1 = lng1;
            double radlat1 = lat1;
            double radlng2 = lng2;
            double radlat2 = lat2;
            // 角度距离换算为公里
            distance = ctx.calcDistance(
                    ctx.makePoint(radlng1, radlat1),
                    ctx.makePoint(radlng2, radlat2))
                    * 111.19507973436875;
        } catch (Exception e) {
        }

        return distance;
    }





    /**
     * The parameter shadows the field, but the sort below always works on the field. initData
     * passes that same list, so both refer to one object.
     */
    private void refreshListData(List<appUseraddress> addressList) {

        if (centerLatLonPoint != null) {
            for (appUseraddress useraddress : addressList) {
                // Addresses with latitude 0 are skipped, so they keep whatever distance they
                // already carry.
                if (useraddress.lat != 0) {
                    if (centerLatLonPoint != null)
                        useraddress.distance = getAddressPointDistance(centerLatLonPoint, new LatLonPoint(useraddress.lat ,useraddress.lon));
                }
            }
            // Sorting happens only when a centre point exists. Without one, the server order is
            // kept.
            Collections.sort(SettingAddressManager2.this.addressList, comparator);
        }
    }

}
