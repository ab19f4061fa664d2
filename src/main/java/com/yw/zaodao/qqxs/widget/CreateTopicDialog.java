/*
 * Centred dialog with four option rows and a back button. Each option row closes the dialog and
 * then, if a listener is set, reports a fixed type code. The codes are 0 to 3 for topic_text_ll,
 * topic_image_ll, topic_voice_ll and topic_paint_ll, in that order. The back button only closes
 * the dialog and reports nothing. All wiring happens in the constructor, so the dialog is ready to
 * show once built and a listener can be attached at any time before a tap.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yw.zaodao.qqxs.R;

/**
 * <p>
 * Description : 添加话题的相关选项.
 * </P>
 */
public class CreateTopicDialog extends Dialog {
    View dialog;
    LinearLayout topicTextLl;
    LinearLayout topicImageLl;
    LinearLayout topicVoiceLl;
    LinearLayout topicPaintLl;
    ImageView back;
    Context context;
    /**
     * Optional and set after construction. While it is null, every option row simply closes the
     * dialog.
     */
    TopicSelectListener topicSelectListener;

    public CreateTopicDialog(Context context) {
        super(context, R.style.select_data_time_dialog);
        init();
    }

    /**
     * Views are found and wired before setContentView, and the window is sized after it, so
     * construction leaves the dialog fully configured.
     */
    private void init(){
        dialog = LayoutInflater.from(getContext())
                .inflate(R.layout.view_create_topic_dialog,null);
        topicTextLl = (LinearLayout) dialog.findViewById(R.id.topic_text_ll);
        topicImageLl = (LinearLayout) dialog.findViewById(R.id.topic_image_ll);
        topicVoiceLl = (LinearLayout) dialog.findViewById(R.id.topic_voice_ll);
        topicPaintLl = (LinearLayout) dialog.findViewById(R.id.topic_paint_ll);
        back = (ImageView) dialog.findViewById(R.id.topic_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        topicTextLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the dialog closes whether or not a
                // listener is set.
                dismiss();
                if (topicSelectListener!=null){
                    topicSelectListener.topicSelectCallback(0);
                }
            }
        });
        topicImageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (topicSelectListener!=null){
                    topicSelectListener.topicSelectCallback(1);
                }
            }
        });
        topicVoiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (topicSelectListener!=null){
                    topicSelectListener.topicSelectCallback(2);
                }
            }
        });
        topicPaintLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (topicSelectListener!=null){
                    topicSelectListener.topicSelectCallback(3);
                }
            }
        });
        setContentView(dialog);
        configurationWindow() ;

    }

    private void configurationWindow() {
        Window select_window = getWindow() ;
        // Centres the window and lets its width follow the content instead of filling the screen.
        select_window.setGravity(Gravity.CENTER) ;
        WindowManager.LayoutParams lp = select_window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        select_window.setAttributes(lp);
    }

    public void setTopicSelectListener(TopicSelectListener topicSelectListener){
        this.topicSelectListener = topicSelectListener;
    }

    public interface TopicSelectListener {
        /**
         * type is always 0, 1, 2 or 3, one value per option row; this dialog sends no other value.
         */
        public void topicSelectCallback(int type);
    }
}
