package com.symeza.net;

/**
 * @Description:常量
 */
public class R {
	
	public final static String CMD_HAND_SHAKE = "handShake";
	
	public final static String CMD_GET_ZONE = "getZone";
	public final static String CMD_GET_GROUP = "getGroup";
	public final static String CMD_GET_GAME_VERSION = "getGameVersion";
	public final static String CMD_GET_GAME_DATA = "getGameData";//得到游戏数据
	
	public final static String CMD_GET_USER_INFO = "getUserInfo";//获取用户基本信息
	public final static String CMD_UPDATE_USER_INFO = "updateUserInfo";//修改用户基本信息
	public final static String CMD_GET_USER_DATA = "getUserData";
	public final static String CMD_SET_USER_DATA = "setUserData";
	public final static String CMD_GET_USER_GAME_DATA = "getUserGameData";
	public final static String CMD_SET_USER_GAME_DATA = "setUserGameData";
	public final static String CMD_GET_USER_GAME_DATA_BATCH = "getUserGameDataBatch";
	public final static String CMD_SET_USER_GAME_DATA_BATCH = "setUserGameDataBatch";
	public final static String CMD_GET_USER_GAME_DATA_RANK = "getUserGameDataRank";
	public final static String CMD_UPDATE_USER_AVATAR = "updateUserAvatar";//更新头像
	public final static String CMD_GET_USER_AVATAR = "getUserAvatar";//获取头像
}
