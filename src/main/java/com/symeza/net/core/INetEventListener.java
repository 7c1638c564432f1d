package com.symeza.net.core;

/**
 * Callback contract for network, login, room, buddy, message and invitation events. Every callback
 * receives a NetBaseEvent whose argument map carries the event details, so an implementer must
 * read the keys it expects from that map. The interface declares no default methods, so every
 * implementer must define all of them, even as empty bodies, and adding a callback here breaks
 * every existing implementer until it adds the new method.
 */
public interface INetEventListener {
	
	/**
	 * 连接错误
	 * @param	event
	 */
	void onConnectionError(NetBaseEvent event);
	
	/**
	 * 连接尝试
	 * @param	event
	 */
	void onConnectionRetry(NetBaseEvent event);
	
	/**
	 * 网络连接成功
	 * @param	event
	 */
	void onConnection(NetBaseEvent event);
	
	/**
	 * 连接热恢复
	 * @param	event
	 */
	void onConnectionResume(NetBaseEvent event);
	
	/**
	 * 网络连接断开
	 * @param	event
	 */
	void onConnectionLost(NetBaseEvent event);
	
	/**
	 * 登录成功
	 * @param	event
	 */
	void onLogin(NetBaseEvent event);
	
	/**
	 * 登录失败
	 * @param	event
	 */
	void onLoginError(NetBaseEvent event);
	
	/**
	 * 注销
	 * @param	event
	 */
	void onLogout(NetBaseEvent event);
	
	/**
	 * 创建房间失败
	 * @param	event
	 */
	void onRoomCreationError(NetBaseEvent event);
	
	/**
	 * 进入房间错误
	 * @param	event
	 */
	void onRoomJoinError(NetBaseEvent event);
	
	/**
	 * 修改房间名事变错误
	 * @param	event
	 */
	void onRoomNameChangeError(NetBaseEvent event);
	
	/**
	 * 修改房间密码状态错误
	 * @param	event
	 */
	void onRoomPasswordStateChangeError(NetBaseEvent event);
	
	/**
	 * 修改房间容量错误
	 * @param	event
	 */
	void onRoomCapacityChangeError(NetBaseEvent event);
	
	/**
	 * 订阅房间组错误
	 * @param	event
	 */
	void onSubscribeRoomGroupError(NetBaseEvent event);
	
	/**
	 * 退订房间组错误
	 * @param	event
	 */
	void onUnsubscribeRoomGroupError(NetBaseEvent event);
	
	/**
	 * 加入房间
	 * @param	event
	 */
	void onRoomJoin(NetBaseEvent event);
	
	/**
	 * 其他某人进入房间，请先调用进入房间流程处理
	 * @param	event
	 */
	void onUserEnterRoom(NetBaseEvent event);
	
	/**
	 * 自己退出房间
	 * @param	event
	 */
	void onUserExitRoom(NetBaseEvent event);
	
	/**
	 * 添加房间
	 * @param	event
	 */
	void onRoomAdd(NetBaseEvent event);
	
	/**
	 * 移除房间
	 * @param	event
	 */
	void onRoomRemove(NetBaseEvent event);
	
	/**
	 * 修改房间名事件
	 * @param	event
	 */
	void onRoomNameChange(NetBaseEvent event);
	
	/**
	 * 修改房间密码状态事件
	 * @param	event
	 */
	void onRoomPasswordStateChange(NetBaseEvent event);
	
	/**
	 * 修改房间容量事件
	 * @param	event
	 */
	void onRoomCapacityChange(NetBaseEvent event);
	
	/**
	 * 房间内用户数变化
	 * @param	event
	 */
	void onUserCountChange(NetBaseEvent event);
	
	/**
	 * 新房间订阅事件处理
	 * @param	event
	 */
	void onSubscribeRoomGroup(NetBaseEvent event);
	
	/**
	 * 退订房间事件处理
	 * @param	event
	 */
	void onUnsubscribeRoomGroup(NetBaseEvent event);
	
	/**
	 * 收到好友事件回调中，通常用其好友id来去获得好友，然后获得好友在线状态
	 * @param	event
	 */
	void onBuddyOnlineStateUpdate(NetBaseEvent event);
	
	/**
	 * 收到自定义好友事件
	 * @param	event
	 */
	void onBuddyVariablesUpdate(NetBaseEvent event);
	
	/**
	 * 好友列表初始化
	 * @param	event
	 */
	void onBuddyListInit(NetBaseEvent event);
	
	/**
	 * 添加好友回调
	 * @param	event
	 */
	void onBuddyAdd(NetBaseEvent event);
	
	/**
	 * 屏蔽好友回调
	 * @param	event
	 */
	void onBuddyBlock(NetBaseEvent event);
	
	/**
	 * 删除好友回调
	 * @param	event
	 */
	void onBuddyRemove(NetBaseEvent event);
	
	/**
	 * 好友错误回调
	 * @param	event
	 */
	void onBuddyError(NetBaseEvent event);
	
	/**
	 * 更新自定义Room变量事件
	 * @param	event
	 */
	void onRoomVariablesUpdate(NetBaseEvent event);
	
	/**
	 * 更新自定义User变量事件
	 * @param	event
	 */
	void onUserVariablesUpdate(NetBaseEvent event);
	
	/**
	 * 收到一个自定义命令(ISGSObject)；isLocal标志为false时表明此命令来自于房间内
	 * 其他成员通过sendPublicMessage发送的命令，此命令可以由自定义游戏管理器接收并处理。
	 * @param	event
	 */
	void onObjectMessage(NetBaseEvent event);
	
	/**
	 * 收到一个自定义命令(ExtensionResponse)；isLocal标志为false时表明此命令来自于房间内
	 * 其他成员通过sendPublicMessage发送的命令，此命令可以由自定义游戏管理器接收并处理。
	 * @param	event
	 */
	void onExtensionResponse(NetBaseEvent event);
	
	/**
	 * 收到一个自定义公共(房间内周知)字符串命令；isLocal标志为false时表明此命令来自于服务器端
	 * 发送的命令
	 * @param	event
	 */
	void onPublicMessage(NetBaseEvent event);
	
	/**
	 * 收到一个自定义私有(房间内个别通知)字符串命令；isLocal标志为false时表明此命令来自于服务器端
	 * 发送的命令
	 * @param	event
	 */
	void onPrivateMessage(NetBaseEvent event);
	
	/**
	 * 收到一个自定义好友公共字符串命令
	 * @param	event
	 */
	void onBuddyMessage(NetBaseEvent event);
	
	/**
	 * 管理员字符串消息
	 * @param	event
	 */
	void onAdminMessage(NetBaseEvent event);
	
	/**
	 * 版主字符串消息
	 * @param	event
	 */
	void onModeratorMessage(NetBaseEvent event);
	
	/**
	 * 获取特定房间下的用户时返回
	 * @param	event
	 */
	void onUserFindResult(NetBaseEvent event);
	
	/**
	 * 获取特定房间时返回
	 * @param	event
	 */
	void onRoomFindResult(NetBaseEvent event);
	
	/**
	 * 新来自于其他用户的邀请信息
	 * @param event
	 */
	void onInvitation(NetBaseEvent event);
	
	/**
	 * 针对邀请信息的回复（同意或拒绝）
	 * @param event
	 */
	void onInvitationReply(NetBaseEvent event);
	
	/**
	 * 邀请错误
	 * @param event
	 */
	void onInvitationReplyError(NetBaseEvent event);
}
