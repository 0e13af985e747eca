/*
 * Caches a program row's child views; it is stored as the row's tag and reused when the row is
 * recycled.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ProgramViewHolder {
	View layout;
	ImageView image;
	TextView name;
	TextView chineseName;
	TextView time;
	View hdBadge;
}
