/*
 * Bottom-anchored, full-width dialog that lets the user pick a province from a wheel and reports
 * it together with a string array. On construction it inflates and binds the layout, sizes the
 * window and parses the province_data.xml asset into a province name array, a province-to-cities
 * map and a city-to-districts map. Each show() rebuilds the wheel adapter from the province array,
 * and a changing listener records the wheel index in newValue. The confirm button reads that
 * index, passes the province name and a looked-up array to the registered listener, then
 * dismisses; cancel only dismisses.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.widget.wheelview.CityModel;
import com.yw.zaodao.qqxs.widget.wheelview.DistrictModel;
import com.yw.zaodao.qqxs.widget.wheelview.OnWheelChangedListener;
import com.yw.zaodao.qqxs.widget.wheelview.ProvinceModel;
import com.yw.zaodao.qqxs.widget.wheelview.WheelView;
import com.yw.zaodao.qqxs.widget.wheelview.XmlParserHandler;
import com.yw.zaodao.qqxs.widget.wheelview.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AbeSelectProvinceDialog extends Dialog {
    private static final String TAG = "CitySendTimeDialog";
    @BindView(R.id.select_province_cancel)
    TextView selectProvinceCancel;
    @BindView(R.id.select_province_confirm)
    TextView selectProvinceConfirm;
    @BindView(R.id.pv_select_province_roll_time)
    WheelView pvSelectProvinceRollTime;
    private SelectProvinceListener selectProvinceListener;
    /**
     * Index of the province currently on the wheel, updated by the changing listener; it starts at
     * 0, so confirming before the wheel moves picks the first province.
     */
    int newValue;
    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    private String mCurrentCityName;
    /**
     * 所有省
     */
    protected String[] mProvinceDatas;
    /**
     * key - 省 value - 市s
     */
    protected Map<String, String[]> mCitisDatasMap;
    /**
     * key - 市 values - 区s
     */
    protected Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();

    /**
     * Parsing runs during construction, so the province data exists before any show() call.
     */
    public AbeSelectProvinceDialog(Context context) {
        super(context, R.style.select_data_time_dialog);
        init();
    }

    public void setSelectProvinceListener(SelectProvinceListener selectProvinceListener) {
        this.selectProvinceListener = selectProvinceListener;
    }

    /**
     * ButterKnife binds against the inflated view before it becomes the content, so the annotated
     * fields and click handlers are wired by the time show() fills the wheel.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_province, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        configurationWindow();
        initProvinceDatas(getContext());
    }

    /**
     * Anchors the dialog to the bottom of the screen and stretches it to the full screen width.
     */
    private void configurationWindow() {
        Window select_window = getWindow();
        select_window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = select_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);
    }

    /**
     * The wheel is rebuilt before every display so that it reflects mProvinceDatas.
     */
    @Override
    public void show() {
        setDateView();
        super.show();
    }

    /**
     * Shows 4 rows at a time without wrapping at the ends; the text size is 12dp converted to
     * pixels for this device.
     */
    private void setDateView() {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(), mProvinceDatas);
        arrayWheelAdapter.setTextSize(DeviceUtils.dipToPX(getContext(), 12));
        pvSelectProvinceRollTime.setViewAdapter(arrayWheelAdapter);
        pvSelectProvinceRollTime.setVisibleItems(4);
        pvSelectProvinceRollTime.setCyclic(false);
        pvSelectProvinceRollTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The listener parameter of the same name shadows the field, so the outer instance
                // is named explicitly.
                AbeSelectProvinceDialog.this.newValue = newValue;
            }
        });
    }

    @OnClick(R.id.select_province_cancel)
    public void onClick(View view) {
        dismiss();
    }

    @OnClick(R.id.select_province_confirm)
    public void confirmClick(View view) {
        // With no listener set, the click only dismisses.
        if (null != selectProvinceListener) {
            // For a province whose name contains any of the four listed names, the array comes
            // from mAreaDatasMap. That map is keyed by city name, so an entry exists only when a
            // city in the data has the same name as the province. Every other province gets its
            // city list. A missing key passes null.
            if (mProvinceDatas[newValue].contains("北京") || mProvinceDatas[newValue].contains("上海") ||
                    mProvinceDatas[newValue].contains("天津") || mProvinceDatas[newValue].contains("重庆")) {
                selectProvinceListener.selectProvinceCallback(mProvinceDatas[newValue], mAreaDatasMap.get(mProvinceDatas[newValue]));

            } else {
                selectProvinceListener.selectProvinceCallback(mProvinceDatas[newValue], mCitisDatasMap.get(mProvinceDatas[newValue]));

            }
        }
        dismiss();
    }

    /**
     * 根据省份获取所有的城市
     *
     * @param key
     * @return
     */
    public String[] getCitys(String key) {
        // Returns null for a province name that is not in the parsed data.
        return mCitisDatasMap.get(key);
    }

    /**
     * 根据城市搜索区域
     *
     * @return
     */
    public String[] getArea(String key) {
        // Keyed by city name; when two provinces contain a city with the same name, the one parsed
        // later holds the entry.
        return mAreaDatasMap.get(key);
    }

    /**
     * 解析省市区的XML数据
     */
    protected void initProvinceDatas(Context context) {
        AssetManager asset = context.getAssets();
        // Any failure while opening, parsing or walking the data, including a null list from the
        // handler, is caught and printed. Fields filled before the failure are kept, and
        // mProvinceDatas stays null if the failure came before it was allocated.
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            // The stream is closed only after a successful parse; a parse exception skips this
            // line.
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            // 初始化默认选中的省、市
            if (provinceList != null && !provinceList.isEmpty()) {
                // The first province and its first city become the current names; an empty list
                // leaves them null.
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                }
            }
            // Example: a province with 2 cities of 3 districts each yields one slot here, one
            // 2-name entry in mCitisDatasMap and two 3-name entries in mAreaDatasMap.
            mProvinceDatas = new String[provinceList.size()];
            mCitisDatasMap = new HashMap<String, String[]>();
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                // City and district lists are sized directly, so a province or city with a null
                // list throws and ends the walk at the catch.
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mAreaDatasMap
                    mAreaDatasMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the chosen province and the array picked by confirmClick, which may be null.
     */
    public interface SelectProvinceListener {
        void selectProvinceCallback(String province, String[] cityStr);
    }
}
