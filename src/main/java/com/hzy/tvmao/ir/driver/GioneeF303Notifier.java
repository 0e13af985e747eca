/*
 * Delivers one learning result to the owner's listener on the UI thread: a null result calls
 * onError with the message, and any other result calls onLearned with the code.
 */
package com.hzy.tvmao.ir.driver;

class GioneeF303Notifier implements Runnable {
    final GioneeF303Ir owner;
    final LearnedCode result;
    final String message;

    GioneeF303Notifier(GioneeF303Ir xowner, LearnedCode xresult, String xmessage) {
        owner = xowner;
        result = xresult;
        message = xmessage;
    }

    @Override
    public void run() {
        if (result == null) {
            owner.listener.onError(message);
        } else {
            owner.listener.onLearned(result);
        }
    }
}
