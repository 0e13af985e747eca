/*
 * Lists vote summaries, one row per SimpleVote. Each row shows the title, the number of voters,
 * the creator and date, the comment count, and up to two options. Each option has a text, a
 * progress bar and a percentage. setData replaces the list with the new page's list, and
 * appendData adds a later page and shows a toast when that page is empty. Rows are recycled, and
 * their views are found through ViewUtils.findCachedView.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ObjectVoteList.SimpleVote;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends BaseAdapter {
    /**
     * Holds the last ObjectVoteList given to setData; only its list is read.
     */
    private ObjectVoteList voteList;
    private List<SimpleVote> votes = new ArrayList();

    /**
     * Keeps voteList.list itself, so appended pages go into the caller's list; a null list gives
     * zero rows.
     */
    public void setData(ObjectVoteList voteList) {
        this.voteList = voteList;
        this.votes = this.voteList.list;
        notifyDataSetChanged();
    }

    public void appendData(ObjectVoteList voteList) {
        // A null or empty page is taken as the end of the list: a toast tells the user and nothing
        // changes.
        if (voteList.list == null || voteList.list.isEmpty()) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_commentlistadapter_tip));
            return;
        }
        this.votes.addAll(voteList.list);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.votes == null ? 0 : this.votes.size();
    }

    public Object getItem(int position) {
        return this.votes.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int pos, View v, ViewGroup parent) {
        if (v == null) {
            v = ViewUtils.inflateLayoutInGroup(R.layout.view_vote_fragment_list_item, parent);
        }
        SimpleVote vote = this.votes.get(pos);

        TextView title = (TextView) ViewUtils.findCachedView(v, R.id.vote_title);
        TextView totalVoteNum = (TextView) ViewUtils.findCachedView(v, R.id.vote_totalVoteNum);
        TextView ctime = (TextView) ViewUtils.findCachedView(v, R.id.vote_ctime);
        TextView commentNum = (TextView) ViewUtils.findCachedView(v, R.id.vote_commentNum);

        TextView option1 = (TextView) ViewUtils.findCachedView(v, R.id.vote_option1);
        TextView option2 = (TextView) ViewUtils.findCachedView(v, R.id.vote_option2);
        ProgressBar progressBar1 = (ProgressBar) ViewUtils.findCachedView(v, R.id.vote_progressbar1);
        ProgressBar progressBar2 = (ProgressBar) ViewUtils.findCachedView(v, R.id.vote_progressbar2);
        TextView percent1 = (TextView) ViewUtils.findCachedView(v, R.id.vote_percent1);
        TextView percent2 = (TextView) ViewUtils.findCachedView(v, R.id.vote_percent2);
        // Both option slots are cleared first, so a vote with fewer than two options doesn't show
        // values left from a recycled row.
        option1.setText("");
        progressBar1.setProgress(0);
        percent1.setText("");
        option2.setText("");
        progressBar2.setProgress(0);
        percent2.setText("");
        if (vote.items != null) {
            // Only the first two items fill the two slots and any others are skipped. The bar
            // takes the percent cast to int, while the text shows the value as it is with "%"
            // added.
            for (int i = 0; i < vote.items.length; i++) {
                if (i == 0) {
                    option1.setText(vote.items[0].option);
                    progressBar1.setProgress((int) vote.items[0].percent);
                    percent1.setText(vote.items[0].percent + "%");
                } else if (i == 1) {
                    option2.setText(vote.items[1].option);
                    progressBar2.setProgress((int) vote.items[1].percent);
                    percent2.setText(vote.items[1].percent + "%");
                }
            }
        }
        // The title is trimmed of surrounding whitespace and must not be null.
        title.setText(vote.title.trim());
        // The voter count sits between two resource strings: prefix, count, then suffix.
        totalVoteNum.setText(new StringBuilder(TmApp.getInstance().getResources().getString(R.string.text_votedetail_yiyou)).append(vote.totalVoteNum).append(TmApp.getInstance().getResources().getString(R.string.text_votedetail_rcy)));
        ctime.setText(vote.creator + " " + DateUtils2.formatDate(vote.ctime));
        // Concatenating with an empty string makes the count text; an int passed to setText would
        // be read as a resource id.
        commentNum.setText("" + vote.commentNum);
        return v;
    }
}
