package com.hzy.tvmao.utils;

/**
 * NetworkUtils.getNetworkType returns one of these for the current connection.
 */
public enum NetworkType {
	/**没有链接*/
	NETWORKTYPE_INVALID, 
	/**wifi链接*/
	NETWORKTYPE_WIFI, 
	/**2g链接*/
	NETWORKTYPE_2G, 
	/**3g链接*/
	NETWORKTYPE_3G, 
	/**其他链接*/
	NETWORKTYPE_OTHER
}
