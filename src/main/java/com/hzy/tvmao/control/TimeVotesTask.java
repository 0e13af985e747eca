/*
 * Fetches one page of votes for a program in "time" order. It runs through KeyedTask, so it starts
 * only with a network and is registered under its key.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;

class TimeVotesTask extends KeyedTask {

    final VoteController voteController;
    final ProgramData.PairProgram program;
    final int pageIndex;
    final int pageSize;

    TimeVotesTask(VoteController owner, ControlCallback callback, String key, ProgramData.PairProgram program,
                  int pageIndex, int pageSize) {
        super(owner, callback, key);
        this.voteController = owner;
        this.program = program;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected ControlResponseBean request() {
        // Matches HotVotesTask except that it sends "time" as the order.
        ApiResult<ObjectVoteList> r = ApiClient2.getVoteList(program.typeId,
                program.resId, "time", pageIndex, pageSize);
        ControlResponseBean cr = new ControlResponseBean(r);
        return cr;
    }

}
