/*
 * Helpers for the room client. Room names get a random five-digit prefix and Base64 encoding so
 * equal names stay distinct, and decoding drops everything up to the first separator. Seat order
 * and the lowest-id user are derived from user lists.
 */
package com.symeza.net.util;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.Collections;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class NetUtil {

	public static final String ROOM_SEPARATOR = "_";
	
	/**
	 * 解码房间名称
	 * @param	encodeName
	 * @return
	 */
	public static String decodeRoomName(String encodeName) {
		// Cuts at the first "_" and decodes the part after it; a name with no "_" gives indexOf
		// -1, so the whole string is decoded.
		return Base64Coder.decodeString(encodeName.substring(encodeName.indexOf(ROOM_SEPARATOR) + 1));
	}
	
	/**
	 * 创建房间前，对房间名称预处理：加五位随机数前缀并Base64编码（允许房间名称相同）
	 * @param	roomName
	 * @return
	 */
	public static String encodeRoomName(String roomName) {
		// %05d zero-pads the random number, e.g. 42 becomes "00042".
		return String.format("%05d", MathUtil.random(0, 99999))+ ROOM_SEPARATOR + Base64Coder.encodeString(roomName);
	}
	
	/**
	 * 生成游戏随机入座顺序
	 * @param	lstUsers 在线成员
	 */
	public static ISFSObject generatePlayOrder(List lstUsers, ISFSObject extraData) {
		// Shuffles the caller's list in place; each user is then stored twice, under its id and
		// under its name, with its seat index as a string.
		Collections.shuffle(lstUsers);
		ISFSObject data = (extraData == null) ? SFSObject.newInstance() : extraData;
		for (int i = 0; i < lstUsers.size(); ++i) {
			data.putUtfString(String.valueOf(((User)lstUsers.get(i)).getId()), String.valueOf(i));
			data.putUtfString(((User)lstUsers.get(i)).getName(), String.valueOf(i));
		}
		return data;
	}
	
	/**
	 * @param	lstUsers 游戏中所有成员
	 * @return 获取房间里的服务器角色饰演者（id最小的）
	 */
	public static User getServerUser(List lstUsers) {
		User svrUser = null;
		// Returns null for an empty list; strict less-than keeps the first of equal ids.
		if (lstUsers.size() > 0) {
			svrUser = (User)lstUsers.get(0);
			for (int i = 1; i < lstUsers.size(); ++i) {
				if (((User)lstUsers.get(i)).getId() < svrUser.getId()) svrUser = (User)lstUsers.get(i);
			}
		}
		return svrUser;
	}
	
	/**
	 * isEvent 是否事件
	 * @param	e
	 * @param	eventType
	 * @return true or false
	 */
	public static boolean isEvent(BaseEvent e, String eventType) {
		return e.getType().equalsIgnoreCase(eventType);
	}
	
	/**
	 * 判断自己是否是房间里的服务器角色饰演者（id最小的）
	 * @param room 游戏房间
	 */
	public static boolean isServerUser(Room room) {
		return getServerUser(room.getUserList()).isItMe();
	}
	
	public static void main(String[] args) {
		String roomName;
		for (int i=0; i<100; ++i) {
			roomName = NetUtil.encodeRoomName("\u563f" + i);
			System.out.println(roomName);
			System.out.println(NetUtil.decodeRoomName(roomName));
		}
	}

}
