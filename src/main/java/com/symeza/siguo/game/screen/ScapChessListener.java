/*
 * On click, sends the layout of the local side and of the side two seats on, one object message
 * per side. Each message holds three parallel long arrays: rows, columns and levels, read from
 * Board.grid over that side's 30-cell area. owner.scapCount counts the layouts sent. When it
 * reaches 4, the start sequence runs: begin sound, client initialised if needed, turn enabled if
 * ours, timer shown, and sendRoomOpenFlag called.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.app.GameApp;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.requests.ObjectMessageRequest;

/** 发送本方和对家的布子 */
final class ScapChessListener implements ClickListener {
	final ChessBoardScreen owner;
	ScapChessListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float clickX, float clickY) {
		Assets.playSound(Assets.selectSound);
		if (owner.selectedPiece != null) {
			owner.selectedPiece = null;
		}
		ChessBoardScreen.markLayoutFinished(owner);
		a.visible = false;
		// Worked through: myPlayerIndex 0 gives side 0 then side 2, and myPlayerIndex 1 gives side
		// 1 then side 3. This is because j * 2 is added only on the second pass.
		int side = owner.myPlayerIndex;
		// 第一次是本方，第二次是序号加2的对家
		for (int j = 0; j < 2; j++) {
			side += j*2;
			owner.scapCount++;
			
			SFSObject sfsDataHolder = SFSObject.newInstance();
			sfsDataHolder.putUtfString("_MessageType", "Action");
			sfsDataHolder.putUtfString("type", "scapChess");
			sfsDataHolder.putLong("userType", side);
			{
				List<Long> scapYArray = new ArrayList<Long>();
				List<Long> scapXArray = new ArrayList<Long>();
				List<Long> scapLevelArray = new ArrayList<Long>();
				// 该方布子区域的起始行和列
				int startY = 0;
				int startX = 0;
				// Areas by side: side 0 covers rows 11-16 and columns 6-10; side 2 covers rows 0-5
				// and columns 6-10. Side 1 covers rows 6-10 and columns 11-16; side 3 covers rows
				// 6-10 and columns 0-5.
				if (side == 0) {
					startY = 11;
					startX = 6;
				} else if (side == 1) {
					startY = 6;
					startX = 11;
				} else if (side == 2) {
					startY = 0;
					startX = 6;
				} else if (side == 3) {
					startY = 6;
					startX = 0;
				}
				
				if (side == 0 || side == 2) { // 6行5列
					// Row-major loop that adds one entry to each list per cell, so index i in all
					// three arrays describes the same cell; 6 by 5 gives 30 entries.
					for (int y = startY; y < startY + 6; y++) {
						for (int x = startX; x < startX + 5; x++) {
							// The row goes out as Board.convertRow(y), the column as x unchanged.
							scapYArray.add(Long.valueOf(Board.convertRow(y)));
							scapXArray.add(Long.valueOf(x));
							// The level sent is the grid value minus side * 12. For side 2, a cell
							// holding 30 is sent as 6.
							scapLevelArray.add(Long.valueOf(Board.grid[y][x] - side*12));
						}
					}
				}
				if (side == 1 || side == 3) { // 5行6列
					for (int y = startY; y < startY + 5; y++) {
						for (int x = startX; x < startX + 6; x++) {
							scapYArray.add(Long.valueOf(Board.convertRow(y)));
							scapXArray.add(Long.valueOf(x));
							scapLevelArray.add(Long.valueOf(Board.grid[y][x] - side*12));
						}
					}
				}
				sfsDataHolder.putLongArray("scapXArray", scapXArray);
				sfsDataHolder.putLongArray("scapYArray", scapYArray);
				sfsDataHolder.putLongArray("scapLevelArray", scapLevelArray);
			}
			GameApp.getSmartFox().send(new ObjectMessageRequest(sfsDataHolder));
			// 刷新棋盘
			owner.redrawBoard();
			// Checked after every send, not only after the loop, so the start sequence runs as
			// soon as the count reaches 4.
			if (owner.scapCount == 4) {
				Assets.playSound(Assets.beginSound);
				if (!GameApp.getClient().isInit()) GameApp.getClient().initTwo(owner.room.getUserList(), owner.roomParams, owner.myPlayerIndex);
				if (GameApp.getClient().isMyTurn()) ChessBoardScreen.enableMyTurn(owner);
				owner.showTimerFor(GameApp.getClient().curPlayNo);
				owner.sendRoomOpenFlag();
			}
		}
	}
}
