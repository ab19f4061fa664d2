/*
 * A bottom dialog with two wheels for choosing an hour and a minute, which reports the choice as
 * strings through SelectHourListener. One constructor uses zero-padded 00–23 and 00–59 lists and
 * takes a type that picks the starting hour. The other takes caller lists and starts at the first
 * items. init builds the view, fills any missing lists, attaches adapters, sets the start position
 * and then wires the buttons. Wheel changes only store indexes in hourValue and minuteValue; the
 * lists are read at confirm time.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.wheelview.OnWheelChangedListener;
import com.yw.zaodao.qqxs.widget.wheelview.WheelView;
import com.yw.zaodao.qqxs.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小时分钟的弹出框
 */
public class SelectHourMinuteDialog extends Dialog {
    TextView selectOpenTimeCancel;
    TextView selectOpenTimeConfirm;

    WheelView wvSelectOpenHourRollTime;
    WheelView wvSelectOpenMinuteRollTime;
    /**
     * These are indexes into mHourDatas and mMinuteDatas, not clock values; they are updated by
     * the wheel listeners and by the default selection.
     */
    private int hourValue;
    private int minuteValue;

    private String selectHour;
    private String selectMinute;

    //决定默认选中的时间
    private int type = -1;
    TextView selectProvinceTitle;

    /**
     * These are null after the type constructor until initDate fills them. The list constructor
     * keeps the caller's lists, which must be non-empty for confirm to read index 0.
     */
    protected List<String> mHourDatas;
    protected List<String> mMinuteDatas;

    private SelectHourListener selectHourListener;

    /**
     * 创建选择小时分钟的弹出框
     *
     * @param type 平时默认时间是00:00
     *             0的时候，默认时间是07:00
     *             1的时候，默认时间是18:00
     *             2的时候，默认时间是23:00
     */
    public SelectHourMinuteDialog(Context context, int type) {
        super(context, R.style.select_data_time_dialog);
        this.type = type;
        init();
    }

    public SelectHourMinuteDialog(Context context, List<String> mHourDatas, List<String> mMinuteDatas) {
        super(context, R.style.select_data_time_dialog);
        this.mHourDatas = mHourDatas;
        this.mMinuteDatas = mMinuteDatas;
        init();
    }

    /**
     * Without a listener, confirm only dismisses the dialog and reports nothing.
     */
    public void setSelectHourListener(SelectHourListener selectCityListener) {
        this.selectHourListener = selectCityListener;
    }

    private void init() {
        View loginView = LayoutInflater.from(getContext()).inflate(R.layout.view_select_openingtime,
                null);
        selectOpenTimeCancel = (TextView) loginView.findViewById(R.id.choose_time_select_cancel);
        selectOpenTimeConfirm = (TextView) loginView.findViewById(R.id.choose_time_select_confirm);
        wvSelectOpenHourRollTime = (WheelView) loginView.findViewById(R.id.wv_choose_time_select_hour);
        wvSelectOpenMinuteRollTime = (WheelView) loginView.findViewById(R.id.wv_choose_time_select_minute);

        selectProvinceTitle = (TextView) loginView.findViewById(R.id.select_open_time_title);
        selectProvinceTitle.setText("选择时间");
        setContentView(loginView);
        configurationWindow();
        // initDate must run before setDateView, which turns the lists into adapter arrays.
        initDate();
        setDateView();
        initListener();
    }

    private void initListener() {
        selectOpenTimeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectHourListener != null) {
                    // Looks up the strings at the stored indexes. With the default lists,
                    // hourValue 7 and minuteValue 30 give "07" and "30".
                    selectHourListener.selectHourCallback(mHourDatas.get(hourValue), mMinuteDatas.get(minuteValue));
                }
                SelectHourMinuteDialog.this.dismiss();
            }
        });

        selectOpenTimeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectHourMinuteDialog.this.dismiss();
            }
        });
    }


    /**
     * 配置窗口参数
     */
    private void configurationWindow() {
        Window select_window = getWindow();
        select_window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = select_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Does the same as the confirm button's listener: reports the current strings, then dismisses.
     */
    public void confirmClick(View view) {
        if (selectHourListener != null) {
            selectHourListener.selectHourCallback(mHourDatas.get(hourValue), mMinuteDatas.get(minuteValue));
        }
        dismiss();
    }

    public void canvelClick(View view) {
        dismiss();
    }

    /**
     * 设置小时、分钟滚轮控件
     */
    private void setDateView() {

        // The adapter gets an array made from the list, so later changes to the list do not reach
        // the wheel.
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<>(getContext(), mHourDatas.toArray());
        arrayWheelAdapter.setTextSize(App.getInstance().getResources().getDimensionPixelOffset(R.dimen.sp_16));
        wvSelectOpenHourRollTime.setViewAdapter(arrayWheelAdapter);
        // The changing listeners keep hourValue and minuteValue in step with the wheels as they
        // turn.
        wvSelectOpenHourRollTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                hourValue = newValue;
            }
        });

        ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter<>(getContext(), mMinuteDatas.toArray());
        minuteAdapter.setTextSize(App.getInstance().getResources().getDimensionPixelOffset(R.dimen.sp_16));
        wvSelectOpenMinuteRollTime.setViewAdapter(minuteAdapter);
        wvSelectOpenMinuteRollTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                minuteValue = newValue;
            }
        });

        // Index and value match only for the default lists; for example, type 1 selects index 18,
        // which holds "18" there. A type outside -1 to 2 makes no calls here, so both indexes keep
        // their starting value of 0.
        if (type == -1) {
            wvSelectOpenHourRollTime.setCurrentItem(0);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            // The indexes are assigned alongside setCurrentItem so that the confirm callback reads
            // the same position the wheel shows.
            minuteValue = 0;
            hourValue = 0;
        } else if (type == 0) {
            wvSelectOpenHourRollTime.setCurrentItem(7);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 7;
            minuteValue = 0;
        } else if (type == 1) {
            wvSelectOpenHourRollTime.setCurrentItem(18);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 18;
            minuteValue = 0;
        } else if (type == 2) {
            wvSelectOpenHourRollTime.setCurrentItem(23);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 23;
            minuteValue = 0;
        }
    }

    /**
     * Only fills a list that is still null, so caller lists are kept. Values below 10 get a
     * leading zero: 7 becomes "07", while 12 stays "12".
     */
    private void initDate() {
        if (mHourDatas == null) {
            mHourDatas = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    mHourDatas.add("0" + i);
                } else {
                    mHourDatas.add("" + i);
                }
            }
        }
        if (mMinuteDatas == null) {
            mMinuteDatas = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    mMinuteDatas.add("0" + i);
                } else {
                    mMinuteDatas.add("" + i);
                }
            }
        }
    }

    /**
     * Receives the selected hour and minute as list strings, for example "18" and "00".
     */
    public interface SelectHourListener {
        void selectHourCallback(String hour, String minute);
    }

}
