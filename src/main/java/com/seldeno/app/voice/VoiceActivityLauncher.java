package com.seldeno.app.voice;

import android.app.Activity;
import android.content.Intent;

import com.hzy.tvmao.utils.ui.DialogHelper;

public class VoiceActivityLauncher {


    public static void startVoiceInput(Activity activity, int roomId) {

        try {

            String packageName = "gn.com.voice";
            // 类名
            String className = packageName+".GNVoiceToTextActivity";

            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            intent.putExtra("appid", "seldeno");
            intent.putExtra("scene","seldeno");
            int voiceContext = VoiceCommandManager.getInstance().getVoiceContext();
            intent.putExtra("voicecontext",voiceContext);
            intent.putExtra("devicetype", roomId);

            activity.startActivityForResult(intent,1001);

        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast("没有安装语音助手");
        }
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
    
}
