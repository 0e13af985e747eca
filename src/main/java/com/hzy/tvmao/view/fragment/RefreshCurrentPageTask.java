/*
 * Runnable posted to the UI handler; it makes the page currently shown in the pager redo its
 * onViewReady setup.
 */
package com.hzy.tvmao.view.fragment;

class RefreshCurrentPageTask implements Runnable {
    final StbRemoteFragment2 owner;

    RefreshCurrentPageTask(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageFragments.get(owner.viewPager.getCurrentItem()).onViewReady();
    }
}
