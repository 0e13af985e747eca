/*
 * Delivers one learning outcome to the listener. A null result means failure, so the message goes
 * to onError; otherwise onLearned receives the code.
 */
package com.hzy.tvmao.ir.driver;

class Et4007ResultTask implements Runnable {
    final LearnListener callback;
    final String message;
    final LearnedCode result;
    final Et4007IrSender owner;

    Et4007ResultTask(Et4007IrSender sender, LearnedCode learnedCode, LearnListener listener, String text) {
        this.owner = sender;
        this.result = learnedCode;
        this.callback = listener;
        this.message = text;
    }

    public void run() {
        if(this.result==null){
            this.callback.onError(this.message);
        }else{
            this.callback.onLearned(this.result);
        }
    }
}
