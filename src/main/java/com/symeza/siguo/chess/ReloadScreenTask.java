/*
 * Runnable that swaps in a new GameScreen built from the old screen's game, player number, room id
 * and room data.
 */
package com.symeza.siguo.chess;

/** 以相同的玩家编号、房间和房间数据重新打开对局界面。*/
final class ReloadScreenTask implements Runnable {
	
	final GameScreen screen;
	ReloadScreenTask(GameScreen theScreen) {
		screen = theScreen;
	}

	@Override
	public final void run() {
    	screen.game.setScreen(new GameScreen(screen.game, screen.myPlayerNo, screen.room.getId(), screen.roomData));
	}
}
