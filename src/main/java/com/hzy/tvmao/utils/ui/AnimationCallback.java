/*
 * A single-method callback that animation helpers in this package call once an animation has
 * finished.
 */
package com.hzy.tvmao.utils.ui;

/**
 * 动画执行完成的回调接口
 */
public interface AnimationCallback {
    void onAnimationComplete();
}
