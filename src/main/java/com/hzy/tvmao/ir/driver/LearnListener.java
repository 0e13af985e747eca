/*
 * Receives a learning session's outcome: either a learned code or an error message.
 */
package com.hzy.tvmao.ir.driver;

public interface LearnListener {
    /**
     * 学习成功
     */
    void onLearned(LearnedCode code);

    void onError(String msg);
}
