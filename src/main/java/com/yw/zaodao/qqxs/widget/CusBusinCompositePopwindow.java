/*
 * Full-screen sort menu popup with three rows: composite order (position 0), highest rating (1)
 * and lowest minimum order price (2). A row tap resets all rows to their default icon and text
 * colour, highlights the tapped row, and reports its position and label to the SelectListener. The
 * row handlers do not dismiss the popup themselves. Each dismiss() also calls selectDismiss.
 * showAsDropDown is overridden so that on API 24+ the menu is placed by hand just under the
 * anchor.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

public class CusBusinCompositePopwindow extends PopupWindow {
    private Context context;
    /**
     * Inflated once in the constructor; it serves as both the content view and the target of the
     * dismiss touch handler.
     */
    private View rootView;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rl_sort_composite)
    RelativeLayout rlSortComposite;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl_sort_grade)
    RelativeLayout rlSortGrade;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.rl_sort_delivery)
    RelativeLayout rlSortDelivery;

    /**
     * Must be set before a row is tapped, because the click handlers call it directly; dismiss()
     * skips it when it is null.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public CusBusinCompositePopwindow(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent, because the popup window becomes its container in init().
        rootView = LayoutInflater.from(context).inflate(R.layout.view_busin_neary_composite_popwindow, null);
        ButterKnife.bind(this, rootView);
        init();
    }

    @OnClick(R.id.rl_sort_composite)
    public void clickComposite(View view) {
        // Reset, then highlight, so exactly one row is marked after any tap. The label string goes
        // to the listener unchanged.
        initializeView();
        setCheckComposite();
        selectListener.selectCallback(0, "综合排序");
    }

    /**
     * Reports position 2 with its label and highlights the third row.
     */
    @OnClick(R.id.rl_sort_delivery)
    public void clickDelivery(View view) {
        initializeView();
        setCheckDelivery();
        selectListener.selectCallback(2, "起送价最低");
    }

    /**
     * Reports position 1 with its label and highlights the second row.
     */
    @OnClick(R.id.rl_sort_grade)
    public void clickGrade(View view) {
        initializeView();
        setCheckGrade();
        selectListener.selectCallback(1, "评分最高");
    }

    /**
     * Restores all three rows: each icon goes back to its default_sort drawable and each title to
     * text_color.
     */
    private void initializeView() {
        ivImage1.setImageResource(R.drawable.default_sort_0);
        ivImage2.setImageResource(R.drawable.default_sort_1);
        ivImage3.setImageResource(R.drawable.default_sort_2);

        tvTitle1.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvTitle2.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvTitle3.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
    }


    /**
     * These public setters only add a highlight and never clear the other rows, so calling two of
     * them leaves two rows marked.
     */
    public void setCheckComposite() {
        ivImage1.setImageResource(R.drawable.selected_sort_0);
        tvTitle1.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
    }

    public void setCheckGrade() {
        ivImage2.setImageResource(R.drawable.selected_sort_1);
        tvTitle2.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
    }

    public void setCheckDelivery() {
        ivImage3.setImageResource(R.drawable.selected_sort_2);
        tvTitle3.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
    }


    private void init() {
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events such as back. Together with
        // outside-touchable, touches outside its window also close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255); it dims everything behind the menu rows.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP, a touch whose y lies above rootView's bottom edge dismisses the
                // popup. Returning true consumes every event that reaches this handler.
                int height = rootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        CusBusinCompositePopwindow.this.dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs for the touch handler's dismiss and for any other caller of dismiss().
        if (selectListener != null) selectListener.selectDismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // on API 24+ showAsDropDown misplaces full-height popups, so position it below the anchor manually
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Worked example: an anchor whose top is at y=300 in the window with height 120 puts
            // the popup's top at y=420, level with the anchor's bottom, at x=0.
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // The cast requires context to be an Activity on this path.
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        // update() re-applies the popup's current settings after either show path.
        update();
    }

    /**
     * position is 0, 1 or 2 in row order; sortStr is that row's label text.
     */
    public interface SelectListener {
        void selectCallback(int position, String sortStr);

        void selectDismiss();
    }
}
