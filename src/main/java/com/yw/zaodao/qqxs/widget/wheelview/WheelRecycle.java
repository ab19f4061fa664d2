/*
 * Builds a date-picker popup in code: year, month and day WheelViews under a cancel and confirm
 * bar. The year and month wheels share a listener that rebuilds the day list, so the number of
 * days always matches the selected month. Confirm passes the three selected strings to the
 * listener. Wheel indices map straight to values: year is the index plus 1950, month and day are
 * the index plus 1.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yw.zaodao.qqxs.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * 滚轮相关的弹窗
 */
public class WheelRecycle {

    /**
     * 年 / 月 / 日三个滚轮的日期选择弹窗，点“确定”时回调 OnBirthListener（值为数字字符串，如 "2016","3","9"）
     */
    public static class ChangeDatePopwindow extends PopupWindow {
        private static final int START_YEAR = 1950;
        private final Context context;
        private final String[] years, months;
        private String[] days;
        private final WheelView yearWheel, monthWheel, dayWheel;
        private OnBirthListener onBirthListener;

        public ChangeDatePopwindow(Context context) {
            super(context);
            this.context = context;
            // Years run from 1950 up to ten years after the current year, both ends included.
            years = range(START_YEAR, Calendar.getInstance().get(Calendar.YEAR) + 10);
            months = range(1, 12);
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setPadding(pad, pad, pad, pad);
            TextView sure = new TextView(context);
            sure.setText("确定");
            sure.setPadding(pad, pad, pad, pad);
            bar.addView(cancel);
            // A zero-width spacer with weight 1 pushes the confirm label to the right edge.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(sure);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            yearWheel = addWheel(wheels, years);
            monthWheel = addWheel(wheels, months);
            dayWheel = new WheelView(context);
            wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(wheels);
            // Fills the day wheel once before the listeners exist, for year index 0 and month
            // index 0, which gives 31 days.
            updateDays();
            OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateDays();
                }
            };
            yearWheel.addChangingListener(dayUpdater);
            monthWheel.addChangingListener(dayUpdater);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBirthListener != null) {
                        // The arrays line up one to one with the wheel indices; days is read here
                        // because updateDays replaces it.
                        onBirthListener.onClick(years[yearWheel.getCurrentItem()], months[monthWheel.getCurrentItem()],
                                days[dayWheel.getCurrentItem()]);
                    }
                    dismiss();
                }
            });

            setContentView(root);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        private WheelView addWheel(LinearLayout parent, String[] items) {
            WheelView wheel = new WheelView(context);
            wheel.setViewAdapter(new ArrayWheelAdapter<>(context, items));
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return wheel;
        }

        /** 按当前年月刷新日数（28~31 天） */
        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // The month index goes straight to Calendar, whose months are zero-based. Example:
            // year index 50 (2000) with month index 1 is February, so days becomes "1" to "29".
            calendar.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
            days = range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            // The new adapter clamps a day past the new length, so index 30 (day 31) becomes index
            // 27 when a 28-day month is chosen.
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(context, days));
        }

        private static String[] range(int from, int to) {
            // Both ends are included: range(1, 12) gives the twelve strings "1" to "12".
            String[] values = new String[to - from + 1];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(from + i);
            }
            return values;
        }

        /** 设置初始选中的日期，如 setDate("2016", "1", "1") */
        public void setDate(String year, String month, String day) {
            // Year and month are set first so the day list is rebuilt before the day is chosen. A
            // value outside a wheel's range is ignored and leaves that wheel unchanged, and a
            // non-numeric string throws NumberFormatException. setDate("2000", "2", "29") selects
            // indices 50, 1 and 28.
            yearWheel.setCurrentItem(Integer.parseInt(year) - START_YEAR);
            monthWheel.setCurrentItem(Integer.parseInt(month) - 1);
            dayWheel.setCurrentItem(Integer.parseInt(day) - 1);
        }

        public void setBirthdayListener(OnBirthListener onBirthListener) {
            this.onBirthListener = onBirthListener;
        }

        public interface OnBirthListener {
            void onClick(String year, String month, String day);
        }
    }
}
