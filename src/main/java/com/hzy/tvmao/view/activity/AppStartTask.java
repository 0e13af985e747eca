package com.hzy.tvmao.view.activity;

/**
 * Resumes the start activity's flow by calling init when run.
 */
class AppStartTask implements Runnable {

    final AppStartActivity activity;

    AppStartTask(AppStartActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.init();
    }

}
