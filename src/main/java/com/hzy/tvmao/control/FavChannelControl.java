package com.hzy.tvmao.control;

/**
 * 向服务器请求收藏过的频道
 *
 */
public class FavChannelControl extends ControlApiBase {
	
	public static String favChannelKey = "getFavChannel_TVWall";
	
	/** 
	* 获取用户收藏的频道 
	* @param page 页号
	* 		pageSize 要请求的数目 
	* 		tvWallId
	**/
	public void loadFavChannels(int page, int pageSize,int tvWallId,ControlCallback callback) {
		// Skips the request while findTask still returns a task for this mode; the later
		// callback is then never used.
		if (findTask(favChannelKey + tvWallId) == null) {
			FavChannelTask favChannelTask = new FavChannelTask(this, callback,
					favChannelKey + tvWallId, tvWallId, page, pageSize);
			favChannelTask.start();
		}
	}
}
