/*
 * Starts an external voice-to-text activity and routes the text it returns to VoiceCommandManager.
 * startVoiceInput and handleActivityResult share request code 1001, so the hosting activity must
 * pass its onActivityResult calls here.
 */
package com.seldeno.app.voice;

import android.app.Activity;
import android.content.Intent;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.ui.DialogHelper;

public class VoiceActivityLauncher {


    public static void startVoiceInput(Activity activity, int roomId) {

        try {

            // Explicit component; if that app is not installed, startActivityForResult throws and
            // the catch shows a toast instead.
            String packageName = "gn.com.voice";
            // 类名
            String className = packageName+".GNVoiceToTextActivity";

            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            intent.putExtra("appid", "seldeno");
            intent.putExtra("scene","seldeno");
            // The current screen context travels with the request and may be echoed back in the
            // result.
            int voiceContext = VoiceCommandManager.getInstance().getVoiceContext();
            intent.putExtra("voicecontext",voiceContext);
            intent.putExtra("devicetype", roomId);

            activity.startActivityForResult(intent,1001);

        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast("没有安装语音助手");
        }
    }

    /**
     * 语音助手返回的文字(extra "text")在后台交给语音命令处理；不是语音请求的结果时返回 false
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true for code 1001 even when the user cancelled, meaning the result was
        // consumed.
        if (requestCode != 1001) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("text") != null) {
            final String text = data.getStringExtra("text");
            // Falls back to the stored context when the voice app does not echo it.
            final int voiceContext = data.getIntExtra("voicecontext", VoiceCommandManager.getInstance().getVoiceContext());
            // 解析可能访问网络(频道搜索)，在后台执行
            UiHandler.runInBackground(new Runnable() {
                @Override
                public void run() {
                    VoiceCommandManager.getInstance().parseVoiceText(text, voiceContext);
                }
            });
        }
        return true;
    }
    
}
