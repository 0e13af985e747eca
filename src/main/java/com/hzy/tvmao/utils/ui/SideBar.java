/*
 * A vertical A to Z index strip. It draws the letters in equal slots, highlights the selected one,
 * and maps the touch y position to a letter. On a new letter it notifies the
 * OnLetterChangedListener and shows the letter in an optional hint TextView. dispatchTouchEvent
 * updates selectedIndex and invalidates, so onDraw repaints the highlight; lifting or cancelling
 * clears it.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    /**
     * Both drawing and touch mapping divide by LETTERS.length, so changing this array changes the
     * slot sizes.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};

    // 触摸事件
    private OnLetterChangedListener listener;
    // 选中索引
    private int selectedIndex = -1;
    // 开始画笔
    private Paint paint = new Paint();

    private TextView hintView;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    /**
     * 为SideBar设置显示字母的TextView
     */
    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        int height = getHeight();// 获取自定义View的高度
        int width = getWidth();// 获取对应宽度
        // Integer division: a height of 530 gives 20 per letter, leaving 10 pixels unused at the
        // bottom.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度
        for (int i = 0; i < LETTERS.length; i++) {
            // Every setting is reapplied on each pass because reset at the end of the loop clears
            // everything, including the highlight from the previous letter.
            paint.setColor(Color.parseColor("#50000000"));
            // 设置字体
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // 设置抗锯齿
            paint.setAntiAlias(true);
            // 设置字大小
            paint.setTextSize(DensityUtils.dpToPx(10.0F));
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#FF9000"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // This is the text baseline at the bottom of slot i; with 20-pixel slots, i = 0 draws
            // at y 20.
            float yPos = singleHeight * i + singleHeight;
            c.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();// 重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // With height 520, y = 130 gives 130 / 520 * 26 = 6.5, truncated to 6, which is "G";
        // values outside 0..25 are ignored below.
        final int index = (int) (y / getHeight() * LETTERS.length);// 所在列表的索引

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the highlight and hides the
                // hint, without notifying the listener.
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // The listener fires only when the index changes, so dragging within one letter's
                // slot notifies once.
                if (oldSelectedIndex != index) {
                    if (index >= 0 && index < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[index]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[index]);
                            hintView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true without calling super consumes every event, so View's own onTouchEvent
        // never runs for this view.
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }
}
