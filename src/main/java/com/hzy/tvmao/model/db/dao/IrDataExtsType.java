/*
 * Jackson type token for parsing remote-level exts JSON into HashMap<Integer, String> in
 * queryBadKeys.
 */
package com.hzy.tvmao.model.db.dao;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

class IrDataExtsType extends TypeReference<HashMap<Integer, String>> {
    final IrDataDao dao;

    IrDataExtsType(IrDataDao dao) {
        this.dao = dao;
    }
}
