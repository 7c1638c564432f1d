/*
 * A runnable that shows the create-room error alert on the room list screen when run.
 */
package com.symeza.siguo.game.screen;

final class CreateRoomErrorTask implements Runnable {
	final RoomListScreen2 lobby;
	
	CreateRoomErrorTask(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}


	@Override
	public final void run() {
		RoomListScreen2.showAlert(lobby, "创建房间错误!", "确定");
	}

}
