/*
 * Reads stored push messages and turns them into display beans. getMessages and
 * getArchivedMessages load rows from the JpushMessageDao singleton, copy each row's type and id,
 * and let parseMessage fill the rest from the row's JSON content. All members are static and no
 * state is kept; getUnreadCount and clearMessages pass straight through to the DAO. parseMessage
 * chooses the JSON keys by message type and adds localized text from app resources for types 2, 4
 * and 5.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.JpushMessage;
import com.hzy.tvmao.model.db.bean.MessageBean;
import com.hzy.tvmao.model.db.dao.JpushMessageDao;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageControl extends ControlApiBase {
	
	/**
	 * Returns the DAO's unread count unchanged; nothing is loaded or parsed.
	 */
	public static long getUnreadCount() {
		return JpushMessageDao.getInstance().countUnread();
	}
	
	/**
	 * 列出未读的消息
	 * @return
	 */
	public static List<MessageBean> getMessages() {
		JpushMessageDao dao = JpushMessageDao.getInstance();
		List<MessageBean> list = new ArrayList<MessageBean>();
		// Only rows that queryUnread returns are listed. A null result gives an empty list, so the
		// returned list is never null.
		List<JpushMessage> jpushMessages = dao.queryUnread();
		if(jpushMessages != null) {
			for(JpushMessage jpushMessage : jpushMessages) {
				MessageBean messageBean = new MessageBean();
				messageBean.messageType = jpushMessage.messageType;
				messageBean.messageId = jpushMessage.messageId;
				// parseMessage fills the bean in place. A bean whose content fails to parse is
				// still added, holding only the fields read before the error.
				parseMessage(jpushMessage.messageType, jpushMessage.messageContent, messageBean);
				list.add(messageBean);
			}
		}
		
		return list;
	}
	
	public static void clearMessages() {
		JpushMessageDao dao = JpushMessageDao.getInstance();
		dao.deleteAll();
	}
	
	/**
	 * 列出已经归档的消息
	 * @return
	 */
	public static List<MessageBean> getArchivedMessages() {
		JpushMessageDao dao = JpushMessageDao.getInstance();
		List<MessageBean> list = new ArrayList<MessageBean>();
		// Rows come from queryAll rather than queryUnread; each row is converted the same way as
		// in getMessages.
		List<JpushMessage> jpushMessages = dao.queryAll();
		if(jpushMessages != null) {
			for(JpushMessage jpushMessage : jpushMessages) {
				MessageBean messageBean = new MessageBean();
				messageBean.messageType = jpushMessage.messageType;
				messageBean.messageId = jpushMessage.messageId;
				parseMessage(jpushMessage.messageType, jpushMessage.messageContent, messageBean);
				list.add(messageBean);
			}
		}
		
		return list;
	}
	
	/**
	 * Fills messageBean from messageContent according to messageType. The caller supplies the bean
	 * and nothing is returned, so results show only through that bean.
	 */
	public static void parseMessage(int messageType,String messageContent,MessageBean messageBean) {
		JSONObject contentJsonObject = null;
		try {
			// A missing key or a value of the wrong type throws JSONException, which skips the
			// rest of the case; fields assigned earlier stay set.
			contentJsonObject = new JSONObject(messageContent);
			switch (messageType) {
			// Types 1 and 3 read the same keys: the comment id goes to targetId, and the comment's
			// author, likes and time go to the comment fields.
			case 1:
				messageBean.typeId = contentJsonObject.getInt("typeId");
				messageBean.resourceId = contentJsonObject.getString("resourceId");
				messageBean.resourceName = contentJsonObject.getString("resourceName");
				messageBean.targetId = contentJsonObject.getInt("comid");
				messageBean.resourceThumb = contentJsonObject.getString("rthumb");
				messageBean.title = contentJsonObject.getString("rname");
				messageBean.statusText = contentJsonObject.getString("rct");
				messageBean.detailText = contentJsonObject.getString("comct");
				messageBean.resourceTime = contentJsonObject.getLong("rtime");
				messageBean.commentAgreeNum = contentJsonObject.getInt("cagreeNum");
				messageBean.commentUserName = contentJsonObject.getString("cname");
				messageBean.commentUserThumb = contentJsonObject.getString("cthumb");
				messageBean.commentTime = contentJsonObject.getLong("ctime");
				break;

			// Vote type: targetId comes from voteid, and detailText is the vote prefix from
			// resources followed by votett.
			case 2:	//投票
				messageBean.typeId = contentJsonObject.getInt("typeId");
				messageBean.resourceId = contentJsonObject.getString("resourceId");
				messageBean.resourceName = contentJsonObject.getString("resourceName");
				messageBean.targetId = contentJsonObject.getInt("voteid");
				messageBean.resourceThumb = contentJsonObject.getString("rthumb");
				messageBean.title = contentJsonObject.getString("rname");
				messageBean.statusText = contentJsonObject.getString("rct");
				messageBean.detailText = TmApp.getInstance().getResources().getString(R.string.text_jpush_control_vote)+contentJsonObject.getString("votett");
				messageBean.resourceTime = contentJsonObject.getLong("rtime");
				break;

			case 3:
				messageBean.typeId = contentJsonObject.getInt("typeId");
				messageBean.resourceId = contentJsonObject.getString("resourceId");
				messageBean.resourceName = contentJsonObject.getString("resourceName");
				messageBean.targetId = contentJsonObject.getInt("comid");
				messageBean.resourceThumb = contentJsonObject.getString("rthumb");
				messageBean.title = contentJsonObject.getString("rname");
				messageBean.statusText = contentJsonObject.getString("rct");
				messageBean.detailText = contentJsonObject.getString("comct");
				messageBean.resourceTime = contentJsonObject.getLong("rtime");
				messageBean.commentAgreeNum = contentJsonObject.getInt("cagreeNum");
				messageBean.commentUserName = contentJsonObject.getString("cname");
				messageBean.commentUserThumb = contentJsonObject.getString("cthumb");
				messageBean.commentTime = contentJsonObject.getLong("ctime");
				break;

			// Type 4 takes its thumb and time from dthumb and dtime, and its statusText is a fixed
			// resource string.
			case 4:
				messageBean.typeId = contentJsonObject.getInt("typeId");
				messageBean.resourceId = contentJsonObject.getString("resourceId");
				messageBean.resourceName = contentJsonObject.getString("resourceName");
				messageBean.targetId = contentJsonObject.getInt("comid");
				messageBean.resourceThumb = contentJsonObject.getString("dthumb");
				// The title joins dname, the wait text, cagreeNum and the person text, so dname
				// "A" with cagreeNum 3 gives "A" + wait + "3" + person.
				messageBean.title = contentJsonObject.getString("dname")+TmApp.getInstance().getResources().getString(R.string.text_jpush_control_wait)+contentJsonObject.getInt("cagreeNum")+TmApp.getInstance().getResources().getString(R.string.text_jpush_control_person);
				messageBean.statusText = TmApp.getInstance().getResources().getString(R.string.text_jpush_control_zan);
				messageBean.resourceTime = contentJsonObject.getLong("dtime");
				messageBean.detailText = contentJsonObject.getString("comct");
				messageBean.commentAgreeNum = contentJsonObject.getInt("cagreeNum");
				messageBean.commentUserName = contentJsonObject.getString("cname");
				messageBean.commentUserThumb = contentJsonObject.getString("cthumb");
				messageBean.commentTime = contentJsonObject.getLong("ctime");
				break;

			// Type 5 reads the v-prefixed keys. Its title follows the type 4 pattern but uses
			// vnum, read with getString rather than getInt.
			case 5:	//投票归档
				messageBean.typeId = contentJsonObject.getInt("typeId");
				messageBean.resourceId = contentJsonObject.getString("resourceId");
				messageBean.resourceName = contentJsonObject.getString("resourceName");
				messageBean.targetId = contentJsonObject.getInt("voteid");
				messageBean.resourceThumb = contentJsonObject.getString("vthumb");
				messageBean.title = contentJsonObject.getString("vname")+TmApp.getInstance().getResources().getString(R.string.text_jpush_control_wait)+contentJsonObject.getString("vnum")+TmApp.getInstance().getResources().getString(R.string.text_jpush_control_person);
				messageBean.statusText = TmApp.getInstance().getResources().getString(R.string.text_jpush_control_archive);
				messageBean.detailText = TmApp.getInstance().getResources().getString(R.string.text_jpush_control_vote)+contentJsonObject.getString("votett");
				messageBean.resourceTime = contentJsonObject.getLong("vtime");
				break;
			// Any other type sets nothing, leaving only what the caller assigned.
			default:
				break;
			}
		} catch (JSONException e) {
			// Errors are only logged, so callers cannot tell a partly filled bean from a complete
			// one.
			e.printStackTrace();
		}
	}

}
