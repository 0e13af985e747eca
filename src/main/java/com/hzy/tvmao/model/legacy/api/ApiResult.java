package com.hzy.tvmao.model.legacy.api;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldeno.app.gionee.R;

/**
 * One server reply [code, msg, data, token]. Code 1 is success. A call that got no reply (network
 * error) keeps code -2, the code ControlResponseBean reads as a network error, and hasResponse()
 * is false.
 */
public class ApiResult<T> {

    public static final int NETWORK_ERROR = -2;

    public int code = NETWORK_ERROR;
    public String msg;
    public T data;
    public String token;
    boolean response;

    public boolean isOk() {
        return code == 1;
    }

    public boolean isSuccess() {
        return isOk();
    }

    public boolean hasResponse() {
        return response;
    }

    /** Shows the server's message, or the network error, when the call did not succeed. */
    public void handleError(Activity activity) {
        if (isOk() || activity == null) {
            return;
        }
        String text = hasResponse() && !TextUtils.isEmpty(msg) ? msg : activity.getString(R.string.api_network_error);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String toString() {
        return "ApiResult[code=" + code + ", msg=" + msg + ", data=" + data + "]";
    }
}
