/*
 * Backs a program search-result list. setPrograms builds the rows through buildRows. buildRows
 * inserts a date header whenever the date string changes, but only when header titles were given,
 * and a header before a run of undated programs. getView draws headers with the title layout and
 * program rows through a cached holder: names, HD badge, thumbnail, and a time label chosen by
 * comparing the program's date and time with now. One ProgramClickListener is shared by all rows
 * and reads the Program from each row's tag.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.seldeno.app.gionee.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProgramListAdapter extends BaseAdapter {

	private List<ProgramListItem> items;
	private Context context;
	/**
	 * Only tested against null. When non-null, buildRows inserts date headers and a future row's
	 * time label shows the time alone.
	 */
	private String[] headerTitles;

	private final View.OnClickListener itemClickListener;

	public ProgramListAdapter(String[] headerTitles, Context context) {
		// Starts empty so getCount works before setPrograms; setPrograms replaces it rather than
		// adding to it.
		items = Collections.emptyList();
		this.context = context;
		this.headerTitles = headerTitles;
		itemClickListener = new ProgramClickListener(this, context);
	}

	@Override
	public int getCount() {

		AppLog.debug("大小：" + items.size());
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ProgramListItem getEntry(int position) {
		// Returns null past the end instead of throwing.
		return position < items.size() ? items.get(position) : null;
	}

	/**
	 * Kept across getView calls. If parsing fails, it is null.
	 */
	private Date lastDate = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgramListItem programListItem = getEntry(position);
		// A null program marks a header row. It is inflated fresh with no tag, so the tag check
		// below never reuses it as a program row.
		if (programListItem.program == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_playtime_item_newtitle, null);
			((TextView) convertView.findViewById(R.id.cn_playtime_item_title_text))
					.setText(programListItem.title);
		} else {
			ProgramViewHolder holder = new ProgramViewHolder();
			if (convertView != null && convertView.getTag() != null) {
				holder = (ProgramViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.cn_result_item, null);
				holder.image = (ImageView) convertView.findViewById(R.id.result_item_image);
				holder.name = (TextView) convertView.findViewById(R.id.result_item_name);
				holder.chineseName = (TextView) convertView.findViewById(R.id.result_item_cname);
				holder.time = (TextView) convertView.findViewById(R.id.result_item_time);
				holder.layout = convertView.findViewById(R.id.cn_result_layout);
				holder.hdBadge = convertView.findViewById(R.id.result_item_program_hd);
				convertView.setTag(holder);
			}
			// The shared listener reads the Program from this tag, so the tag is set again on
			// every bind.
			holder.layout.setTag(programListItem.program);
			holder.layout.setOnClickListener(itemClickListener);
			// Fields are cleared first, so a recycled view keeps no text from another program when
			// cover or name is null.
			holder.chineseName.setText("");
			holder.name.setText("");
			holder.time.setText("");
			if (programListItem.program.cover != null) {
				holder.chineseName.setText(programListItem.program.cover);
			}
			if (programListItem.program.name != null) {
				holder.name.setText(programListItem.program.name);
			}
			if (programListItem.program.channelKind == 1) {
				holder.hdBadge.setVisibility(View.VISIBLE);
			} else {
				holder.hdBadge.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(programListItem.program.thumb)) {
				ImageDisplayer.getInstance().displayImage(holder.image,
						ImageUrlUtils.getImageUrl(programListItem.program.thumb), R.drawable.default_tv_picture);
			} else {
				holder.image.setImageResource(R.drawable.default_tv_picture);
			}

			// detail holds the date and title the time of day. The label is set only when both
			// exist; otherwise the time view stays empty.
			if (programListItem.program.detail != null && programListItem.program.title != null) {
				Date nowDate = new Date();
				Date time = DateUtils2.parseDateTime(programListItem.program.detail + " "
						+ programListItem.program.title);

				SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd");
				try {
					// The parsed value is midnight of the program's date, so after(now) holds only
					// for a later day.
					lastDate = df.parse(programListItem.program.detail);
				} catch (Exception e) {
					e.printStackTrace();
					lastDate = null;
				}

				if (lastDate != null && lastDate.after(nowDate)) {
					// Under date headers the time alone is enough. Otherwise the first five
					// characters of detail are dropped before it is joined to the time.
					if (headerTitles != null) {
						holder.time.setText(programListItem.program.title);
					} else {
						holder.time
								.setText(programListItem.program.detail.substring(5) + " " + programListItem.program.title);
					}
				} else if (time != null && time.after(nowDate)) {
					// Later today: formatPlayTime's text is used, and a 16-character result is cut
					// to its characters from index 10 on, leaving 6.
					CharSequence temp = DateUtils2.formatPlayTime(programListItem.program.detail, programListItem.program.title);
					CharSequence str = temp;
					if (temp.length() == 16) {
						str = temp.subSequence(10, temp.length());
					}
					holder.time.setText(str);
				} else {
					// Already started or past: the click handler on convertView is cleared and a
					// fixed text is shown.
					convertView.setOnClickListener(null);
					holder.time.setText(TmApp.getInstance().getResources().getString(R.string.text_playtimelistadapter));
				}
			}
		}
		return convertView;
	}

	public void setPrograms(List<Program> programs) {
		AppLog.debug("search_program" + (programs != null ? programs.size() : 0));
		// The list is replaced, not appended to; a null list leaves it empty.
		items = new ArrayList<ProgramListItem>();
		if (programs != null) {
			buildRows(programs, items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Walks programs in order and titles every row with the current date label; header rows have a
	 * null program.
	 */
	private void buildRows(List<Program> programs, List<ProgramListItem> items) {
		// Both start empty, so with headers on the first dated program always triggers a header.
		String lastHeaderTitle = "";
		String lastDateStr = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (Program program : programs) {
			if (!TextUtils.isEmpty(program.detail)) {

				// Without header titles no date header is added, and the label stays whatever it
				// already was.
				if (headerTitles != null && !lastHeaderTitle.equals(program.detail)) {
					lastHeaderTitle = program.detail;
					try {
						lastDateStr = DateUtils2.formatDate(format.parse(lastHeaderTitle));
					} catch (Exception e) {
						// If the date cannot be parsed, the raw detail string becomes the header
						// text.
						lastDateStr = lastHeaderTitle;
					}
					// A header then the program row, both titled with the formatted date.
					items.add(new ProgramListItem(lastDateStr, null));
					items.add(new ProgramListItem(lastDateStr, program));
				} else {
					items.add(new ProgramListItem(lastDateStr, program));
				}

			} else {
				// An undated program gets a header unless the label is already "notime", so
				// consecutive undated programs share one header.
				if (lastDateStr != "notime") {
					String nullTime = TmApp.getInstance().getResources()
							.getString(R.string.text_favpage_pgm);
					items.add(new ProgramListItem(nullTime, null));
					lastDateStr = "notime";
				}
				items.add(new ProgramListItem(lastDateStr, program));
			}
		}
	}
}
