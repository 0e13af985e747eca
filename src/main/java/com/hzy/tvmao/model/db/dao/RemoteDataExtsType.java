package com.hzy.tvmao.model.db.dao;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

/**
 * The same map type, used for remote-level exts in queryByRemoteId.
 */
class RemoteDataExtsType extends TypeReference<HashMap<Integer, String>> {
    final IrDataDao dao;

    RemoteDataExtsType(IrDataDao dao) {
        this.dao = dao;
    }
}
