package com.hzy.tvmao.control;

public class CommentControl extends ControlApiBase {
	//获取评论列表
	public static String loadCommentsKey = "getCommentsData";
	//获取评论的回复
	public static String loadCommentsReplyKey = "getCommentsReplyData";
	public static String loadCommentsDetailKey = "getCommentsDetailData";
	//发表一条评论
	public static String postCommentKey = "postCommentsData";
	//回复一条评论
	public static String replyCommentKey = "replyOneCommentsData";
	//获取最近数据
	public static String recentKey = "getRecentData";
	public static String refreshKey = "refreshCommentsAndWatch";
	//给一条评论点赞
	public static String postAgreeKey = "postAgree";
	//手动修改用户昵称
	public static String changeNickNameKey = "changeNickName";
	//刷新评论数量
	public static String refreshCountKey = "refreshCommentsCount";
	
	/**
	 * 获取节目的评论
	 * @param resourceType   	节目资源类型（具体是哪一类，是电视节目还是某一记录等）
	 * @param resourceId 	节目资源ID
	 * @param page 			页数
	 * @param pageSize 		每一页的条数（每一页最多显示多少条记录）
	 * @param callback
	 */
	public void loadComments(short resourceType,String resourceId,int page,int pageSize,ControlCallback callback) {
		// Every call creates and runs a new task under the same key; nothing here checks findTask
		// for a pending one.
		CommentsTask commentsTask = new CommentsTask(this, callback,
				loadCommentsKey, resourceType,resourceId,page,pageSize);
		commentsTask.start();
	}
	/**
	 * 获取一条评论的回复
	 * @param resourceType   	节目资源类型（具体是哪一类，是电视节目还是某一记录等）
	 * @param resourceId 	节目资源ID
	 * @param page 			页数
	 * @param pageSize 		每一页的条数（每一页最多显示多少条记录）
	 * @param callback
	 */
	public void loadCommentsReply(short resourceType,String resourceId,int page,int pageSize,ControlCallback callback) {
		// Same parameters as loadComments; the task calls getCommentReplies instead of
		// getComments.
		CommentsReplyTask commentsReplyTask = new CommentsReplyTask(this, callback,
				loadCommentsReplyKey, resourceType,resourceId,page,pageSize);
		commentsReplyTask.start();
	}
	/**
	 * 发表评论
	 * @param resourceType   	节目资源类型（具体是哪一类，是电视节目还是某一记录等）
	 * @param resourceId	 	节目资源ID
	 * @param userId			用户ID
	 * @param callback
	 */
	public void postComment(short resourceType,String resourceId,String content,String userId,String nickName,ControlCallback callback){
		// nickName and content pass through unchanged; the task returns a ChannelItem built from
		// the server's two-element array.
		PostCommentTask postCommentTask = new PostCommentTask(this, callback,
				postCommentKey, resourceType,resourceId,userId,nickName,content);
		postCommentTask.start();
	}
	/**
	 * 回复一条评论
	 * @param resourceType   	节目资源类型（具体是哪一类，是电视节目还是某一记录等）
	 * @param resourceId	 	节目资源ID
	 * @param userId			用户ID
	 * @param commentId			评论ID
	 * @param content			内容
	 * @param callback
	 */
	public void replyComment(short resourceType,String resourceId,String commentId,String userId, String content,ControlCallback callback) {
		// Argument order matters: commentId comes before userId, here and in the task constructor.
		ReplyCommentTask replyCommentTask = new ReplyCommentTask(this, callback,
				replyCommentKey, resourceType,resourceId,commentId,userId,content);
		replyCommentTask.start();
		
	}
	/**
	 * 给一条评论点赞
	 * @param agreeId   	点赞ID
	 * @param callback
	 */
	public void postAgree(String agreeId,ControlCallback callback){
		// Only the agree ID is taken; the task supplies the resource type itself as a fixed value.
		PostAgreeTask postAgreeTask = new PostAgreeTask(this, callback,
				postAgreeKey,agreeId);
		postAgreeTask.start();
	}
	/**
	 * 手动修改用户昵称
	 * @param callback
	 */
	public void changeNickName(String nickName,ControlCallback callback){
		// Only the nickname is sent; the other user-info fields go to the API as null.
		ChangeNickNameTask changeNickNameTask = new ChangeNickNameTask(this, callback,
				changeNickNameKey,nickName);
		changeNickNameTask.start();
	}
}
