/*
 * Receives Getui push callbacks. When a pass-through message arrives and the app process is alive,
 * it acknowledges the message, parses the payload as JSON into a PushInfo and posts a
 * notification. The notification's tap target is chosen by setJump from the size of the top task,
 * and MainActivity reads the "isJump" extra it may carry. When the process is not alive, the
 * payload is dropped and the app's launcher activity is started instead. The other callbacks only
 * log.
 */
package com.yw.zaodao.qqxs.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.PushInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.util.SystemUtils;

import java.lang.reflect.Type;
import java.util.List;

public class GeTuiPushIntentService extends GTIntentService {
    /**
     * Static, so the count survives new service instances within one process; it starts at 0, so
     * the first test message gets "-0".
     */
    private static int cnt;

    public GeTuiPushIntentService() {
        Log.d("GTIntentService", "GeTuiPushIntentService: ");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid: ");
    }

    //接收 cid
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    //处理透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.d("GTIntentService", "onReceiveMessageData: " + msg.getMessageId());
        //判断应用程序是否在运行
        boolean isAppAlive = SystemUtils.isAppAlive(context, "com.yw.zaodao.qqxs");
        //应用程序之前的打开过的
        if (isAppAlive) {
            String appid = msg.getAppid();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            byte[] payload = msg.getPayload();
            String pkg = msg.getPkgName();
            String cid = msg.getClientId();
            // Reports receipt of this task and message to the push service before the payload is
            // handled; the outcome is only logged.
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
            Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
            // With no payload nothing is shown, but the feedback above has already been sent.
            if (payload == null) {
                Log.e("GTIntentService", "receiver payload = null");
            } else {
                // Decodes the bytes with the platform default charset.
                String data = new String(payload);
                Log.d("GTIntentService", "receiver payload = " + data);
                // Numbers repeated test messages so their texts differ: the third one becomes the
                // original text plus "-2".
                if (data.equals("收到一条透传测试消息")) {
                    data += "-" + cnt;
                    cnt++;
                }

                setNotification(data, context);
            }
        } else {
            // App not running: the payload is ignored and the launcher intent is started with a
            // marker bundle under "launchBundle".
            PackageManager packageManager = context.getPackageManager();
            Intent intent3 = packageManager.getLaunchIntentForPackage("com.yw.zaodao.qqxs");
            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("detail", " 这是app进程不存在，先启动应用再启动Activity的");
            intent3.putExtra("launchBundle", bundle);
            context.startActivity(intent3);
        }
        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }


    //cid 离线上线通知
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.d("GTIntentService", "onReceiveOnlineState: ");
    }

    //各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult: ");
        gtCmdMessage.getAction();
    }

    /**
     * Parses the same JSON twice. The ResultBean parse acts only as a gate: a syntax error returns
     * early, and an empty string yields null from Gson, so no notification is posted. The second
     * parse builds the PushInfo that supplies the title, text, type and id.
     */
    private void setNotification(String response, Context context) {
        System.out.println("推送内容 + + + " + response);
        Gson gson = new Gson();
        ResultBean resultBean;
        try {
            resultBean = gson.fromJson(response, ResultBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        if (resultBean != null) {
            PushInfo data;
            try {
                Type objectType = new TypeToken<PushInfo>() {
                }.getType();
                data = gson.fromJson(response, objectType);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            // The content intent set here is later replaced by the one built from setJump.
            mBuilder.setAutoCancel(true)// 点击后让通知将消失
                    .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL, context))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.qqxs_logo)
                    .setContentTitle(data.getTitle())
                    .setContentText(data.getPushContent())
                    .setTicker("来区区小事新消息");
            // Only messages of type 2 get the bundled asset sound; all others keep the default
            // vibration without a custom sound.
            if (data.getMsgType() == 2) {
                mBuilder.setSound(Uri.parse("file:///android_asset/ringer.mp3"));
            }

            Intent resultIntent = new Intent();
            // Picks the target class before the extras are added, so both branches of setJump
            // receive "isPush".
            setJump(resultIntent, context);
            resultIntent.putExtra("isPush", data.getMsgid());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT with the fixed request code 100 replaces any earlier pending
            // intent of this kind, so a tap carries the latest message's id.
            PendingIntent pi = PendingIntent.getActivity(context, 100, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(pi);
            // The fixed id 1 makes each new push replace the previous notification instead of
            // stacking.
            nm.notify(1, mBuilder.build());
        }
    }

    /**
     * 点击效果
     *
     * @param defaults PendingIntent 的 flags
     * @param context  上下文
     * @return
     */
    public PendingIntent getDefalutIntent(int defaults, Context context) {
        // Wraps an empty Intent, using request code 1; the value passed in is used directly as the
        // PendingIntent flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                new Intent(), defaults);
        return pendingIntent;
    }

    /**
     * 判断 当前界面  跳转消息界面 还是  关闭返回主页面消息
     *
     * @param resultIntent
     * @param context
     */
    public void setJump(Intent resultIntent, Context context) {
        // 获取ActivityManager
        ActivityManager mAm = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(1);
        // A null or empty list gives size 0, which falls through to the MainActivity route.
        ActivityManager.RunningTaskInfo rti = (taskList == null || taskList.isEmpty()) ? null : taskList.get(0);
        int size = rti == null ? 0 : rti.numActivities;

        // More than one activity in the top task opens MessageActivity directly. With one or none,
        // MainActivity is opened with "isJump", and MainActivity then opens MessageActivity on top
        // of itself. Example: a task of 3 activities goes straight to messages.
        if (size > 1) {
            resultIntent.setClass(context, MessageActivity.class);
        } else {
            resultIntent.setClass(context, MainActivity.class);
            resultIntent.putExtra("isJump", true);
        }
    }

}
