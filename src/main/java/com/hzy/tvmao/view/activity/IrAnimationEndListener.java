/*
 * Callback for the end of the key-hint animation that ignores both the event and its what code.
 * The activity reference is kept but not used here.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.widget.ReplaceBadKeyHintFrameLayout.AnimationListener;

/**
 * 类描述：按键提示动画结束的监听，结束时不做处理
 */
 class IrAnimationEndListener implements AnimationListener {
	final TestDeviceIRActivityV2 activity;
	IrAnimationEndListener(TestDeviceIRActivityV2 activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(int what)
	{
	}
}
