/*
 * Single-method completion callback held by AbstractRemoteView for its subclasses.
 */
package com.hzy.tvmao.view.remote;

public interface RemoteCallback {
	void onCompleted();
}
