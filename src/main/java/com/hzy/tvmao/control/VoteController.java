/*
 * Entry point for vote screens. Each public method builds the matching task under a fixed key and
 * starts it, and the result, or -2 when there is no network, reaches the given callback.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.legacy.api.result.SettingItem;
import com.seldeno.app.data.ProgramData;

/**
 * 投票
 */
public class VoteController extends ControlApiBase {

    /**
     * These keys index ControlApiBase's shared task map, so a new request of the same kind
     * replaces the earlier entry.
     */
    public static String hotVotesKey = "getVoteHotData";
    public static String newVotesKey = "getVoteNewData";
    public static String voteDetailKey = "getVoteDetailData";
    public static String addVoteKey = "addNewVoteData";
    public static String postVoteKey = "postVoteToService";

    // 热门投票
    public void fetchHotVotes(ProgramData.PairProgram program,
                              int pageIndex, int pageSize, ControlCallback callback) {
        // The page arguments and the program pass through to the task unchanged.
        HotVotesTask task = new HotVotesTask(this, callback,
                hotVotesKey, program, pageIndex, pageSize);
        task.start();
    }

    // 最新投票
    public void fetchTimeVotes(ProgramData.PairProgram program,
                               int pageIndex, int pageSize, ControlCallback callback) {
        TimeVotesTask task = new TimeVotesTask(this, callback,
                newVotesKey, program, pageIndex, pageSize);
        task.start();
    }


    // 投票详情
    public void fetchVoteDetail(int voteId, ControlCallback callback) {
        VoteDetailTask task = new VoteDetailTask(this, callback, voteDetailKey, voteId);
        task.start();
    }


    // 新增投票
    public void addVote(SettingItem vote, ControlCallback callback) {
        AddVoteTask task = new AddVoteTask(this, callback, addVoteKey, vote);
        task.start();
    }


    // 提交投票
    public void submitVote(int voteId, String option, ControlCallback callback) {
        // option is the chosen item, sent as a string together with the vote id.
        PostVoteTask task = new PostVoteTask(this, callback, postVoteKey, voteId, option);
        task.start();
    }

}
