/*
 * Rotates a list of AppUserOperate details through a TextSwitcher, showing the next entry every
 * two seconds and reporting the shown entry's user id on click. setListData copies the list,
 * resets the index and posts a delayed message. The handler then advances the index, wraps it at
 * the list length and re-posts itself until pauseChangeText sets the stop flag. The index, the
 * list copy and the stop flag are shared by the handler, the click listener and the public
 * methods.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.AppUserOperate;

import java.util.ArrayList;
import java.util.List;

public class ChangeTextView extends TextSwitcher implements View.OnClickListener{
    private CallBack mCallBack;
    private Context context;
    private boolean isStop;
    private int current = 0;
    private int maxLenth;
    /**
     * Message 0 is the only step. With three entries the index goes 1, 2, and then back to 0 when
     * current reaches maxLenth.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    current++;
                    if (current==maxLenth){
                        current = 0;
                    }
                    if (mList.size()>current) {
                        setText(mList.get(current).getDetails());
                        // If a pause is set while a message is pending, that message still shows
                        // one more entry; it is simply not re-posted.
                        if (!isStop) {
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    }
                    break;

            }
            return false;
        }
    });
    public ChangeTextView(Context context) {
        super(context);
        setOnClickListener(this);
        this.context = context;
    }

    /**
     * Only this constructor installs the in and out animations.
     */
    public ChangeTextView(Context context, AttributeSet attrs){
        super(context,attrs);
        setOnClickListener(this);
        this.context = context;
        setInAnimation(context,R.anim.gonggao_change_text_in);
        setOutAnimation(context,R.anim.gonggao_change_text_out);
    }

    private List<AppUserOperate> mList = new ArrayList<>();

    public void setListData(final List<AppUserOperate> list){
        if (list!=null){
            // The pending step is dropped first so a second call does not leave two rotation
            // chains running.
            handler.removeMessages(0);
            current = 0;
            maxLenth = list.size();
            mList.clear();
            mList.addAll(list);
            // ViewSwitcher's factory builds its two child TextViews, and it is installed only
            // once, for the first non-empty list.
            if (getChildCount()==0 && !list.isEmpty()) this.setFactory(new ViewSwitcher.ViewFactory() {
                public View makeView() {
                    TextView t = new TextView(context);
                    list.get(current).getDetails();
                    t.setTextSize(15);
                    t.setTextColor(getResources().getColor(R.color.title_color));
                    t.setText(list.get(current).getDetails());
                    return t;
                }
            });
            if (!list.isEmpty()) {
                setText(list.get(current).getDetails());
                handler.sendEmptyMessageDelayed(0,2000);
            }
        }

    }

    public void pauseChangeText(){
        isStop = true;
    }

    public void restartChangeText(){
        if (isStop){
            isStop = false;
            handler.removeMessages(0);
            // The message is sent at once, so restarting advances to the next entry immediately
            // instead of after two seconds.
            handler.sendEmptyMessage(0);
        }
    }

    public void setCallBack(CallBack callBack){
        mCallBack = callBack;
    }

    @Override
    public void onClick(View view) {
        // A maxLenth of zero means no list has been set or the list was empty, so there is no
        // entry to read.
        if (mCallBack!=null&&maxLenth!=0&&mList!=null){
            String userId = mList.get(current).getUserid();
            if (userId==null){
                Toast.makeText(context, "userId 为空", Toast.LENGTH_SHORT).show();
            } else {
                mCallBack.getData(userId);
            }

        }
    }

    public interface CallBack{
        public void getData(String userid);
    }
}
