/*
 * Single-method callback that receives the ControlResponseBean produced by a request.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

public interface ControlCallback {
	public void onResponse(ControlResponseBean data);
}
