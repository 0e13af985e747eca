/*
 * Fetches the details of one vote by id and builds the bean from the ApiResult. It runs through
 * KeyedTask, so with no network it delivers -2 without making the request.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.ObjectVoteData;

class VoteDetailTask extends KeyedTask {

    final VoteController voteController;
    final int voteId;

    VoteDetailTask(VoteController owner, ControlCallback callback, String key, int voteId) {
        super(owner, callback, key);
        this.voteController = owner;
        this.voteId = voteId;
    }

    @Override
    protected ControlResponseBean request() {
        ApiResult<ObjectVoteData> r = ApiClient2.getVoteDetail(voteId);
        ControlResponseBean cr = new ControlResponseBean(r);
        return cr;
    }

}
