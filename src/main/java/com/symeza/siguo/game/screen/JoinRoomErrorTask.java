/*
 * A runnable that shows the join-room error alert on the room list screen when run.
 */
package com.symeza.siguo.game.screen;

final class JoinRoomErrorTask implements Runnable {
	final RoomListScreen2 lobby;
	
	JoinRoomErrorTask(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		RoomListScreen2.showAlert(lobby, "加入房间错误!", "确定");
	}

}
