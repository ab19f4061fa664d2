/*
 * Publishes a recorded voice clip as an activity post, reusing the recording screen of
 * ReleaseVoiceActivity. When the toolbar action is tapped, it uploads the sound file, then posts
 * the returned URL with the title, duration and activity id to the publishActivity endpoint. The
 * MainType extra sets the mode, which decides whether the title field is shown and length-checked.
 * Upload and publish run in sequence. The loading dialog opens before the upload and closes on
 * either failure or after a successful publish.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.util.Map;

/**
 * 活动室发布语音活动：录音同 ReleaseVoiceActivity，发布到活动（publishActivity）。
 * MainType 0 新建活动（标题不少于10字），1 参加 joyActivityId 指定的活动（不填标题）。
 */
public class ReleaseTopicVoiceActivity extends ReleaseVoiceActivity {
    /**
     * Title input from the release_voice_et view; in mode 1 it is hidden but still read, so
     * publish sends whatever text it holds.
     */
    private EditText titleEt;

    @Override
    public void initView() {
        // The parent's initView runs first, so the inherited recording views exist before this
        // class looks them up.
        super.initView();
        // A missing extra yields -1, which is neither 0 nor 1, so the title stays visible, its
        // length is not checked, and type is sent as -1.
        setType(getIntent().getIntExtra("MainType", -1));
        ((TextView) findViewById(R.id.toolbar_title)).setText("发布语音活动");
        titleEt = (EditText) findViewById(R.id.release_voice_et);
        if (getType() == 1)
            titleEt.setVisibility(View.GONE);
        findViewById(R.id.toolbar_actionTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTopicVoice();
            }
        });
    }

    private void uploadTopicVoice() {
        // Checks run in order: the title length only in mode 0, then the recording. For example,
        // in mode 0 a 9-character title stops here even when a recording exists.
        if (getType() == 0 && titleEt.getText().toString().length() < 10) {
            showToast("标题不得少于10字");
        } else if (soundFile == null || !soundFile.exists()) {
            Toast.makeText(mContext, "请录制语音", Toast.LENGTH_SHORT).show();
        } else {
            showMaterialLoading("正在上传...");
            ImageUpUtil.uploadFile(soundFile, new CallBack() {
                @Override
                public void success(String url) {
                    publish(url);
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    // An upload failure only closes the dialog, with no message; the sound file is
                    // kept, so another tap retries the upload.
                    dissmisMaterialLoading();
                }
            });
        }
    }

    private void publish(String voiceUrl) {
        // 录音成功后页面显示的时长（整秒加 "）
        String voiceTime = ((TextView) findViewById(R.id.chat_tv_voice_len)).getText().toString().replace("\"", "");
        // Null when no joyActivityId extra was passed, as in mode 0; it is then sent as an empty
        // string.
        String joyActivityId = getIntent().getStringExtra("joyActivityId");
        Map<String, String> params = new ArrayMap<>();
        // The "" prefix turns a null stored value into the text null, so the map never holds a
        // null value.
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("title", titleEt.getText().toString());
        params.put("details", "");
        params.put("photoURL", "");
        params.put("voiceURL", voiceUrl);
        // voiceTime is the duration label with its quote marks removed, e.g. 12" becomes 12.
        params.put("voiceTime", voiceTime);
        params.put("joyActivityId", joyActivityId == null ? "" : joyActivityId);
        params.put("type", "" + getType());
        // On success the local recording is deleted and the screen closes. On failure the file
        // stays, so the user can publish again.
        HttpUtil.getInstance().postCommon(this, params, "https://api.publish.example/api/publishActivity.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                return new Gson().fromJson(data, new TypeToken<ResultBean<Boolean>>() {
                }.getType());
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                FileUtils.deleteQuietly(soundFile);
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                // The code and message are joined with no separator, e.g. 500 and "error" show as
                // 500error.
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
