/*
 * Full-screen filter popup with four radio groups: sex, age, distance and authentication. Each
 * group's listener turns the checked button into a small integer code in a public field. Confirm
 * sends the four codes as decimal strings to the registered listener without closing the popup.
 * Reset checks every "unlimit" button, and through the group listeners this brings the codes back
 * to 0. Any dismiss call, including one from the root-view touch, is also forwarded to the
 * listener.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;

public class CusScreenPopwindow extends PopupWindow {
    private Context context;
    private View rootView;
    @BindView(R.id.btn_sex_unlimit)
    RadioButton btnSexUnlimit;
    @BindView(R.id.btn_sex_male)
    RadioButton btnSexMale;
    @BindView(R.id.btn_sex_female)
    RadioButton btnSexFemale;
    @BindView(R.id.btn_age_unlimit)
    RadioButton btnAgeUnlimit;
    @BindView(R.id.btn_age_young)
    RadioButton btnAgeYoung;
    @BindView(R.id.btn_age_middle)
    RadioButton btnAgeMiddle;
    @BindView(R.id.btn_age_old)
    RadioButton btnAgeOld;
    @BindView(R.id.btn_distance_unlimit)
    RadioButton btnDistanceUnlimit;
    @BindView(R.id.btn_distance_short)
    RadioButton btnDistanceShort;
    @BindView(R.id.btn_distance_middle)
    RadioButton btnDistanceMiddle;
    @BindView(R.id.btn_authenticate_unlimit)
    RadioButton btnAuthenticateUnlimit;
    @BindView(R.id.btn_authenticate_identify)
    RadioButton btnAuthenticateIdentify;
    @BindView(R.id.btn_authenticate_skill)
    RadioButton btnAuthenticateSkill;
    @BindView(R.id.btn_screen_reset)
    Button btnScreenReset;
    @BindView(R.id.btn_screen_sure)
    Button btnScreenSure;
    @BindView(R.id.rg_age)
    RadioGroup rgAge;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_instance)
    RadioGroup rgInstance;
    @BindView(R.id.rg_authentic)
    RadioGroup rgAuthentic;
    @BindView(R.id.tv_screen_sex)
    TextView tvScreenSex;
    @BindView(R.id.tv_screen_age)
    TextView tvScreenAge;
    @BindView(R.id.tv_screen_distance)
    TextView tvScreenDistance;
    @BindView(R.id.tv_screen_authenticate)
    TextView tvScreenAuthenticate;
    CusScreenPopwindowPopwindow cusScreenPopwindowListener;
    /**
     * Filter codes: sex 0 to 2, age 0 to 3, distance 0 to 2, authentication 0 to 2, with 0 meaning
     * the unlimited choice. They change only through the RadioGroup listeners.
     */
    public int sexFilter = 0;
    public int ageFilter = 0;
    public int rangeFilter = 0;
    public int authenFilter = 0;
    int currentSelect = -1;

    public CusScreenPopwindow(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_screen, null);
        ButterKnife.bind(this, rootView);
        config();
        init();
    }

    private void config() {
        //重置按钮的处理
        btnScreenReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置功能
                btnSexUnlimit.setChecked(true);
                // Checking a button in a RadioGroup fires that group's change listener. So each
                // reset also sets the matching code back to 0, unless that button was already
                // checked and its code is already 0.
                btnAgeUnlimit.setChecked(true);
                btnAuthenticateUnlimit.setChecked(true);
                btnDistanceUnlimit.setChecked(true);
            }
        });

        //确认按钮的处理
        btnScreenSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认功能
                if (cusScreenPopwindowListener != null) {
                    // The codes go out as strings, for example "1", "0", "2", "0" for male, any
                    // age, middle distance and no authentication filter.
                    cusScreenPopwindowListener.cusScreenPopwindowPopwindowCallback(sexFilter + "", ageFilter + "",
                            rangeFilter + "", authenFilter + "");
                }
            }
        });

        //选中监听
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //不限和单选选项
                if (checkedId == btnSexUnlimit.getId()) {
                    sexFilter = 0;
                }
                // The ids are compared one by one with independent ifs. An id matching none of
                // them leaves the code unchanged.
                if (checkedId == btnSexMale.getId()) {
                    sexFilter = 1;
                }
                if(checkedId == btnSexFemale.getId()){
                    sexFilter = 2;
                }
            }
        });

        rgAge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //不限和单选选项
                if (checkedId == btnAgeUnlimit.getId()) {
                    ageFilter = 0;
                }
                if (checkedId == btnAgeYoung.getId()) {
                    ageFilter = 1;
                }
                if (checkedId == btnAgeMiddle.getId()) {
                    ageFilter = 2;
                }
                if(checkedId == btnAgeOld.getId()){
                    ageFilter = 3;
                }
            }
        });

        rgInstance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //不限和单选选项
                if (checkedId == btnDistanceUnlimit.getId()) {
                    rangeFilter = 0;
                }
                if (checkedId == btnDistanceShort.getId()) {
                    rangeFilter = 1;
                }
                if (checkedId == btnDistanceMiddle.getId()) {
                    rangeFilter = 2;
                }
            }
        });

        rgAuthentic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //不限和单选选项
                if (checkedId == btnAuthenticateUnlimit.getId()) {
                    authenFilter = 0;
                }
                if (checkedId == btnAuthenticateIdentify.getId()) {
                    authenFilter = 1;
                }
                if (checkedId == btnAuthenticateSkill.getId()) {
                    authenFilter = 2;
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the popup is placed by hand, directly below the anchor in window
        // coordinates. For example, an anchor at y=200 with height 96 gives a top of 296. Older
        // versions use the default drop-down placement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        // update() applies the popup's current settings after it is shown on either path.
        update();
    }

    /**
     * 初始化PopupWindow的View，并给View设置PopupWindow特性
     *
     */
    private void init()
    {
        setContentView(rootView);
        // The popup covers the whole window, and the translucent black background below dims the
        // content behind it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the popup take key input such as back. Together with outside touch this
        // lets PopupWindow close it through dismiss().
        setFocusable(true);
        setOutsideTouchable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置PopupWindow的背景
        setBackgroundDrawable(dw);

        // 设置PopupWindow的View点击事件
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getBottom is in parent coordinates and y is relative to rootView. A release
                // reaching the root view itself, and not consumed by a child, closes the popup
                // when y lies above that bottom. For example, with a bottom of 1920, a release at
                // y=1500 dismisses.
                int height = rootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void dismiss() {
        // The listener is told after the window has closed. This runs for every dismissal that
        // goes through dismiss().
        super.dismiss();
        if(cusScreenPopwindowListener!=null){
            cusScreenPopwindowListener.dismiss();
        }
    }

    /**
     * Receives the four filter codes on confirm and a notice each time the popup is dismissed.
     */
    public interface CusScreenPopwindowPopwindow{
        void cusScreenPopwindowPopwindowCallback(String sex, String age, String range, String authentic);
        void dismiss();
    }

    public void setCusScreenPopwindowPopwindow(CusScreenPopwindowPopwindow cusScreenPopwindowPopwindow){
        this.cusScreenPopwindowListener = cusScreenPopwindowPopwindow;
    }

}
