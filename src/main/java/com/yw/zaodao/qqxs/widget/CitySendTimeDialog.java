/*
 * Bottom-anchored dialog with two wheels. The day wheel has three fixed labels, and the time wheel
 * shows half-hour slots and is refilled whenever the day changes. init inflates the layout, wires
 * the buttons, then builds the slot map and the wheels before setting the content view and sizing
 * the window. Today's slots start from the current clock time after a leading placeholder entry,
 * and the other two days share one full 48-slot day. On confirm, the selected indexes are looked
 * up in strDate, mDateToTimeMap and dataList and passed to the listener together with a weekday
 * label.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.widget.wheelview.OnWheelChangedListener;
import com.yw.zaodao.qqxs.widget.wheelview.WheelView;
import com.yw.zaodao.qqxs.widget.wheelview.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * <p>
 * Description : 选择日期和时间.
 * </P>
 */
public class CitySendTimeDialog extends Dialog {

    private static final String TAG = "CitySendTimeDialog";
    public interface SelectDialogListener {
        /**
         * The arguments are the weekday label, the day label, the chosen slot text and the
         * yyyy-MM-dd date of that day.
         */
        public void selectDialogCallback(String week, String date, String time ,String day);
    }

    private SelectDialogListener selectDialogListener;
    WheelView pvCitySendSelectData;
    WheelView pvCitySendSelectTime;
    TextView selectDataTimeConfirm;
    TextView citySendSelectCancel;
    /**
     * Keyed by the day labels from getDateStr; each value is the slot list the time wheel shows
     * for that day.
     */
    Map<String, String[]> mDateToTimeMap;
     /**
      * When given, this text replaces the default first entry of today's slot list.
      */
     private String strTimeDetail;
    public CitySendTimeDialog(Context context) {
        super(context, R.style.select_data_time_dialog);
        init();
    }

    public CitySendTimeDialog(Context context,String strTimeDetail) {
        super(context, R.style.select_data_time_dialog);
        this.strTimeDetail = strTimeDetail;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_city_send_select,null);
        pvCitySendSelectData = (WheelView) view.findViewById(R.id.pv_city_send_select_data);
        pvCitySendSelectTime = (WheelView) view.findViewById(R.id.pv_city_send_select_time);
        selectDataTimeConfirm = (TextView) view.findViewById(R.id.select_data_time_confirm);
        citySendSelectCancel = (TextView) view.findViewById(R.id.city_send_select_cancel);
        initView();
        // initData runs after the wheels are found, because it sets their adapters, and it fills
        // the map before updateTimeView reads it.
        initData();
        setContentView(view);
        configurationWindow() ;
    }

    private void initView(){
        citySendSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //确定的时候 确定两个数据
        selectDataTimeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the confirm button does nothing and the dialog stays open.
                if(selectDialogListener != null) {
                    selectDate = strDate[pvCitySendSelectData.getCurrentItem()];
                    // The time index is resolved against the list for the selected day label,
                    // which holds the same content updateTimeView showed for that day.
                    selectTime = mDateToTimeMap.get(selectDate)[pvCitySendSelectTime.getCurrentItem()];
                    Log.d(TAG, "算则了dialog" + selectDate + selectTime);
                    // dataList and the weekday fields are filled in the same order as strDate, so
                    // one wheel index selects all three.
                    selectDialogListener.selectDialogCallback(getWeek(pvCitySendSelectData.getCurrentItem()),selectDate, selectTime,dataList.get(pvCitySendSelectData.getCurrentItem()));
                    dismiss();
                }
            }
        });
    }

    private void configurationWindow() {
        Window select_window = getWindow() ;
        select_window.setGravity(Gravity.BOTTOM) ;
        WindowManager.LayoutParams lp = select_window.getAttributes();
        // The dialog spans the full screen width and sits against the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);
    }

   // 初始化数据
    private void initData(){
        mDateToTimeMap = new HashMap<>();
        mDateToTimeMap.put("今天",getCurrentTime());
        mDateToTimeMap.put("明天",getOtherTime());
        mDateToTimeMap.put("后天",getOtherTime());
        setDateView();
        updateTimeView();
    }

    public void setSelectDialogListener(SelectDialogListener selectDialogListener){
        this.selectDialogListener = selectDialogListener;
    }

    private void updateTimeView(){
        int t = pvCitySendSelectData.getCurrentItem();
        String[] date;
        // Index 0 is today. Both later days hold the same full-day list, so reading the tomorrow
        // entry serves either of them.
        if (t ==0){
            date = mDateToTimeMap.get("今天");
        } else {
            date = mDateToTimeMap.get("明天");
        }
        // Falls back to one blank row so the wheel never receives a null array.
        if (date==null){
            date = new String[]{""};
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(),date);
        arrayWheelAdapter.setTextSize(DeviceUtils.dipToPX(getContext(),20));
        pvCitySendSelectTime.setViewAdapter(arrayWheelAdapter);
    }

    // 设置日期
    private void setDateView(){
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(),getDateStr());
        arrayWheelAdapter.setTextSize(DeviceUtils.dipToPX(getContext(),20));

        pvCitySendSelectData.setViewAdapter(arrayWheelAdapter);
        pvCitySendSelectData.setVisibleItems(4);
        pvCitySendSelectTime.setVisibleItems(4);
        pvCitySendSelectData.setCyclic(false);
        pvCitySendSelectTime.setCyclic(false);
        // Fills dataList and the three weekday numbers before the change listener is attached.
        setCurrentDataFormat();
        pvCitySendSelectData.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateTimeView();
            }
        });
    }

    /**
     * Builds the 48 half-hour slots of a whole day, from "0:00-0:30" to "23:30-0:00". Each pass
     * records the slot start and moves the end on by thirty minutes, carrying to the next hour
     * after :30 and wrapping hour 24 back to 0.
     */
    private String[] getOtherTime(){
        int hour = 0;
        int minute = 0;
        String strTimeOne[] = new String[48];
        int oldHour;
        int oldMinute;
        Log.d(TAG, "hout : " + hour + "  minute : " + minute);
        for (int i = 0; i < 48; i++) {
            oldHour = hour;
            oldMinute = minute;
            if(minute >= 0 && minute < 30) {
                minute = 30;
            } else if(minute >= 30 && minute <= 60) {
                minute = 0;
                hour += 1;
            }
            if(hour >= 24) {
                hour = 0;
            }
            // Replacing ":0" with ":00" writes a zero minute as two digits. Hours are not padded,
            // so nine o'clock appears as "9:00-9:30".
            strTimeOne[i] = (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00");
            Log.d("yyy", "------->" + (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00"));
        }
        return strTimeOne;
    }

    // 获取当前时间
    private String[] getCurrentTime(){
        String strTimeTwo[] = null;
        int oldHour;
        int oldMinute;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Allots one entry per remaining half hour to midnight, minus one; index 0 holds the
        // placeholder and slots are written from index 1. At 10:45, (24-10)*2-1 = 27 entries:
        // index 1 is "11:00-11:30" and index 26, written at the midnight break, is "23:30-0:00".
        // At any time in hour 23 the array has a single entry, the placeholder.
        int totalTime = (24 - hour) * 2 - 1;
        strTimeTwo = new String[totalTime];
        if (strTimeDetail!=null){
            strTimeTwo[0] = strTimeDetail;
        } else {
            strTimeTwo[0] = "立即取货";
        }

        // Pass 0 only moves the current time to the next half-hour mark (10:45 becomes 11:00). Its
        // slot is not stored, because index 0 is reserved.
        for (int i = 0; i < totalTime; i++) {
            oldHour = i < 0 ? 0:hour;
            oldMinute = i < 0 ? 0 : minute;
            if(minute >= 0 && minute < 30) {
                minute = 30;
            } else if(minute >= 30 && minute <= 60) {
                minute = 0;
                hour += 1;
            }
            // Reaching midnight writes the closing slot at the current index (from index 1) and ends the list.
            if(hour >= 24) {
                hour = 0;
                Log.d(TAG, "------->" + (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00"));
                if (i >= 1) {
                    strTimeTwo[i] = (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00");
                }
                break;
            }

            if (i >= 1) {
                Log.d(TAG, "------->" + (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00"));
                strTimeTwo[i] = (oldHour + ":" + oldMinute + "-" + hour + ":" + minute).replace(":0", ":00");
            }
        }
        return strTimeTwo;
    }

    private String selectDate;
    private String selectTime;
    String[] strDate;
    private String[] getDateStr(){
        // A label's position in this array is its day-wheel index, and the labels are also the
        // keys of mDateToTimeMap.
        strDate = new String[3];
        strDate[0] = "今天";
        strDate[1] = "明天";
        strDate[2] = "后天";
        return strDate;
    }

    /**
     * Holds one yyyy-MM-dd string per day label, in wheel order, filled when the dialog is built.
     */
    List<String> dataList = new ArrayList<>();
    private String oneDay;
    private String twoDay;
    private String threeDay;
    private String lastData;
    private int oneWeek;
    private int twoWeek;
    private int threeWeek;
    // 确定当前的日期
    private void setCurrentDataFormat(){
        SimpleDateFormat dateFormat=new SimpleDateFormat( "yyyy-MM-dd" );
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = calendar.getTime();
        Log.d(TAG, dateFormat.format(date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the numbering that getWeekFromDay
        // expects.
        oneWeek = calendar.get(Calendar.DAY_OF_WEEK);
        oneDay = dateFormat.format(date);
        lastData = oneDay;
        dataList.add(oneDay);
        // Each later day is reached by adding one calendar day to the previous one, so month and
        // year changes carry over correctly.
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        twoWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG,dateFormat.format(date));
        twoDay = dateFormat.format(date);
        dataList.add(twoDay);

        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        threeWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Log.i("yyy",dateFormat.format( date ));
        threeDay = dateFormat.format(date);
        dataList.add(threeDay);
    }

    /**
     * Only wheel positions 0 to 2 have a weekday; any other position returns an empty string.
     */
    private String getWeek(int position){
        String weekStr = "";
        switch (position){
            case 0 : weekStr = getWeekFromDay(oneWeek);
                break;
            case 1 : weekStr = getWeekFromDay(twoWeek);
                break;
            case 2 : weekStr = getWeekFromDay(threeWeek);
                break;
        }
        return weekStr;
    }
    /**
     * Maps Calendar's DAY_OF_WEEK numbering, Sunday as 1 through Saturday as 7, to its Chinese
     * weekday label. Any other value gives an empty string.
     */
    private String getWeekFromDay(int day){
        String week = "";
        switch (day){
            case 1 : week = "星期日"; break;
            case 2 : week = "星期一"; break;
            case 3 : week = "星期二"; break;
            case 4 : week = "星期三"; break;
            case 5 : week = "星期四"; break;
            case 6 : week = "星期五"; break;
            case 7 : week = "星期六"; break;
        }
        return week;
    }
}
