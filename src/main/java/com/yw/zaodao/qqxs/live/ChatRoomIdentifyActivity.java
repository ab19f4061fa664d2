/*
 * This activity lets a user name a voice chat room, pick a label and create the room, and it also
 * offers buttons to share an invite. onCreate wires the views, builds the share link, loads labels
 * from ChatRoomHttpClient into a grid and asks for the microphone, phone-state and storage
 * permissions. A label choice arrives either from the grid adapter's callback or from
 * onActivityResult, and both store it in stringArrayListExtra. createRoom reads that selection,
 * resolves it against mTags and then opens the new room or, on codes 404 or 415, offers real-name
 * verification.
 */
package com.yw.zaodao.qqxs.live;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.yw.zaodao.live.entertainment.activity.VoiceChatRoomActivity;
import com.yw.zaodao.live.entertainment.adapter.LiveTagsAdapter;
import com.yw.zaodao.live.entertainment.helper.SimpleCallback;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppLiveLabel;
import com.yw.zaodao.live.entertainment.model.YXChatRoomInfo;
import com.yw.zaodao.live.im.config.AuthPreferences;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.others.RealNameAuthActivity;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class ChatRoomIdentifyActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ChatRoomIdentifyActivit";
    private ImageView toolbarBack;
    private Button btCreate;
    private Button tags, tags1, tags2;
    private EditText etRoomName;

    /**
     * Only onDeny does anything here: refusing any one of the requested permissions closes this
     * screen, while closing or finishing the prompt leaves it open.
     */
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onClose() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onDeny(String permisson, int position) {
            finish();
        }

        @Override
        public void onGuarantee(String permisson, int position) {
        }
    };

    /**
     * Holds the current label selection and stays null until the grid callback or onActivityResult
     * sets it; each update replaces the whole list, and createRoom only reads its first element.
     */
    private ArrayList<String> stringArrayListExtra;
    /**
     * Label names from the server, followed by one trailing "empty" entry; createRoom resolves the
     * chosen label against this list, so it is only usable after initTags has succeeded.
     */
    List<String> mTags = new ArrayList<>();
    /**
     * Holds one share payload that every share button reuses: onCreate replaces its URL and each
     * button sets its type before launching.
     */
    SocialShareScene scene = new SocialShareScene(0, "区区小事", "这有比我还老道的司机？来区区小事，绝不尬聊！", "", "http://static.app.example/logo.png", "");
    @BindView(R.id.share_qq)
    ImageView shareQq;
    @BindView(R.id.share_wx)
    ImageView shareWx;
    @BindView(R.id.share_wb)
    ImageView shareWb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroomidentify);
        // Binding has to happen before the listeners are set below, because only shareQq, shareWx
        // and shareWb are filled by the generated binding; every other view comes from
        // findViewById.
        ButterKnife.bind(this);
        toolbarBack = (ImageView) findViewById(R.id.toolbar_goBack);
        btCreate = (Button) findViewById(R.id.bt_create);
        etRoomName = (EditText) findViewById(R.id.et_roomName);
        btCreate.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);

        tags = (Button) findViewById(R.id.tags);
        tags1 = (Button) findViewById(R.id.tags1);
        tags2 = (Button) findViewById(R.id.tags2);

        tags.setOnClickListener(this);
        tags1.setOnClickListener(this);
        tags2.setOnClickListener(this);

        shareQq.setOnClickListener(this);
        shareWx.setOnClickListener(this);
        shareWb.setOnClickListener(this);
        String qqxsid = AuthPreferences.getString("QQXSID");
        // Puts the stored QQXSID into the share link, so the link carries whatever value
        // AuthPreferences holds when the screen is created.
        scene.setUrl("http://share.app.example/html/playShare.html?QQXSId=" + qqxsid);
        initTags();

        // The label request above is asynchronous, so the permission prompt can appear before the
        // grid is filled.
        initcPermission();
    }

    /**
     * 权限处理
     */
    private void initcPermission() {
        // Each item pairs a permission with the display label and icon used by the HiPermission
        // prompt, and the result is reported to permissionCallback.
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.icon_record));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机状态", R.drawable.icon_phone_statue));
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "外部储存卡", R.drawable.icon_write_external_storage));
        HiPermission.create(this)
                .permissions(permissonItems)
                .style(R.style.permissionbluestyle)
                .checkMutiPermission(permissionCallback);
    }

    private void initTags() {
        GridView gvTags = (GridView) findViewById(R.id.gv_tags);
        // Requests the labels with the argument "1"; if the request fails, nothing happens, so
        // mTags stays empty and the grid gets no adapter.
        ChatRoomHttpClient.getInstance().getLiveLabel("1", new CallBack<List<AppLiveLabel>>() {
            @Override
            public void success(List<AppLiveLabel> appLiveLabels) {
                // A null response leaves the grid without an adapter and mTags empty.
                if (appLiveLabels != null) {
                    for (int i = 0; i < appLiveLabels.size(); i++) {
                        mTags.add(appLiveLabels.get(i).getName());
                    }
                    // For example, labels A and B give mTags = [A, B, "empty"], and the adapter
                    // receives that full list.
                    mTags.add("empty");
                    LiveTagsAdapter adapter = new LiveTagsAdapter(ChatRoomIdentifyActivity.this, mTags);
                    adapter.setSelectCallBack(new SimpleCallback<ArrayList<String>>() {
                        @Override
                        public void onResult(boolean success, ArrayList<String> result) {
                            Log.d(TAG, "onResult: " + result);
                            stringArrayListExtra = result;
                        }
                    });
                    gvTags.setAdapter(adapter);
                }
            }

            @Override
            public void fail(int code, String msg) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 that comes with data is handled; the request code is not checked.
        if (resultCode == 100) {
            if (data != null) {
                // The buttons are reset first, then filled from the list: ["A"] shows tags1 = A
                // and hides tags; ["A","B","C"] shows A and B and ignores C; an empty list leaves
                // only tags visible.
                tags.setVisibility(View.VISIBLE);
                tags1.setVisibility(View.GONE);
                tags2.setVisibility(View.GONE);
                stringArrayListExtra = data.getStringArrayListExtra("data");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    switch (i) {
                        case 0:
                            String name = stringArrayListExtra.get(i);
                            tags1.setVisibility(View.VISIBLE);
                            tags1.setText(name);
                            break;
                        case 1:
                            String name1 = stringArrayListExtra.get(i);
                            tags2.setVisibility(View.VISIBLE);
                            tags2.setText(name1);
                            break;
                    }
                    // Because this runs inside the loop, the placeholder button is hidden only
                    // when at least one label came back.
                    tags.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_goBack:
                finish();
                break;
            case R.id.share_qq:
                // Each share button stamps its own type number into the shared scene (4, 2 or 1)
                // before launching.
                startActivityForResult(4);
                break;
            case R.id.share_wx:
                startActivityForResult(2);
                break;
            case R.id.share_wb:
                // Only the third share button resets the description before sharing; the other two
                // send whatever description the scene already holds.
                scene.setDesc("这有比我还老道的司机？来区区小事，绝不尬聊！");
                startActivityForResult(1);
                break;
            case R.id.bt_create:
                createRoom();
                break;
        }
    }

    private void createRoom() {
        final String roomName = etRoomName.getText().toString();
        // The room name is checked before the label, so an empty name is reported even when no
        // label is chosen either.
        if (TextUtils.isEmpty(roomName)) {
            Toast.makeText(ChatRoomIdentifyActivity.this, "请输入聊天室名字", Toast.LENGTH_SHORT).show();
        } else if (stringArrayListExtra == null || stringArrayListExtra.size() == 0) {
            Toast.makeText(ChatRoomIdentifyActivity.this, "请选择一个标签", Toast.LENGTH_SHORT).show();
        } else {
            final ArrayList<String> newTag = new ArrayList<>();
            // Element 0 is an index into mTags (grid) or the label name itself (LiveTagsActivity).
            String first = stringArrayListExtra.get(0);
            // With mTags = [A, B, "empty"], a first entry of "B" is found at index 1 and yields B,
            // and a first entry of "1" is not in the list, so it is parsed as index 1 and also
            // yields B; a value that is neither in the list nor numeric makes parseInt throw.
            newTag.add(0,mTags.get(mTags.contains(first) ? mTags.indexOf(first) : Integer.parseInt(first)));
            //创建聊天室
            ChatRoomHttpClient.getInstance().createChatRoom(this, newTag.get(0), "", roomName, "0", new ChatRoomHttpClient.ChatRoomHttpCallback<YXChatRoomInfo>() {
                @Override
                public void onSuccess(YXChatRoomInfo yxChatRoomInfo) {
                    // Opens the returned room with the flag set to true, then finishes so that
                    // going back does not return to this form.
                    VoiceChatRoomActivity.start(ChatRoomIdentifyActivity.this, yxChatRoomInfo.getName(), yxChatRoomInfo.getRoomid(), true);
                    ChatRoomIdentifyActivity.this.finish();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    Toast.makeText(ChatRoomIdentifyActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    // The error text is always shown first; only codes 404 and 415 also bring up
                    // the real-name verification dialog.
                    if (code == 404 | code == 415) {
                        buildAlertDialogMaterial();
                    }
                }
            });
        }
    }

    /**
     * Choosing cancel dismisses the dialog and closes this screen; choosing confirm opens
     * RealNameAuthActivity and leaves this screen open underneath.
     */
    private void buildAlertDialogMaterial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatRoomIdentifyActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("您还没有完成实名认证,是否立即认证");
        // 添加选择按钮并注册监听
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(ChatRoomIdentifyActivity.this, RealNameAuthActivity.class));
            }
        });
        // 	显示出该对话框
        builder.show();
    }

    /**
     * Stamps the type into the shared scene and sends it, serialized under "scene", through an
     * implicit intent with this action and the "qqxs" category; it uses plain startActivity, so no
     * result comes back to onActivityResult.
     */
    private void startActivityForResult(int type) {
        scene.setType(type);
        Intent intent = new Intent();
        intent.setAction("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        intent.addCategory("qqxs");
        Bundle data = new Bundle();
        data.putSerializable("scene", scene);
        intent.putExtras(data);
        startActivity(intent);
    }
}
