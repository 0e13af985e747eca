package com.hzy.tvmao.ir.driver;

/**
 * 拥有学习红外指令功能
 */
public interface LearnControl {
    /**
     * @param listener 学习成功后的回调
     * @return 是否已经开启学习
     */
    boolean startLearning(LearnListener listener);

    /**
     * @return 是否已经取消
     */
    boolean cancelLearning();
}
