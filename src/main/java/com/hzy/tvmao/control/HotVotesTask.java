/*
 * Fetches one page of votes for a program in "hot" order. It runs through KeyedTask, so it starts
 * only with a network and is registered under its key.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;

class HotVotesTask extends KeyedTask {

    final VoteController voteController;
    final ProgramData.PairProgram program;
    final int pageIndex;
    final int pageSize;

    HotVotesTask(VoteController owner, ControlCallback callback, String key, ProgramData.PairProgram program,
                 int pageIndex, int pageSize) {
        super(owner, callback, key);
        this.voteController = owner;
        this.program = program;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected ControlResponseBean request() {
        // The program's typeId and resId select the votes, and the page arguments pass through
        // unchanged. TimeVotesTask differs only in sending "time".
        ApiResult<ObjectVoteList> r = ApiClient2.getVoteList(program.typeId,
                program.resId, "hot", pageIndex, pageSize);
        ControlResponseBean cr = new ControlResponseBean(r);
        return cr;
    }

}
