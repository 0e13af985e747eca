/*
 * Orders ChannelBean objects by their order field, ascending; the LineupManager it holds is not
 * used when comparing.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import java.util.Comparator;

/**
 * 比较类
 */
class BeanOrderComparator implements Comparator {
    final LineupManager controller;

    BeanOrderComparator(LineupManager controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareByOrder((ChannelBean) arg0, (ChannelBean) arg1);
    }

    public int compareByOrder(ChannelBean bean1, ChannelBean bean2) {
        // For example, orders 3 and 5 give -1, orders 5 and 3 give 1, and equal orders give 0.
        return (bean1.order > bean2.order ? 1 : (bean1.order == bean2.order ? 0 : -1));
    }

}
