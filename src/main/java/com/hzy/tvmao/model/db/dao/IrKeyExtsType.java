/*
 * Jackson type token for parsing a key's exts JSON into HashMap<Integer, String> in queryBadKeys.
 */
package com.hzy.tvmao.model.db.dao;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

class IrKeyExtsType extends TypeReference<HashMap<Integer, String>> {
    final IrDataDao dao;

    IrKeyExtsType(IrDataDao dao) {
        this.dao = dao;
    }
}
