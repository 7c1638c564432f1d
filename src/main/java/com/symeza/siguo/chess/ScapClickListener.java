/*
 * Ends the layout phase with a one-shot button that locks the board, drops any selection, then
 * sends one "scapChess" object message for the player's own seat and one for the seat two places
 * on. Each message lists the cells of that seat's home area, and once scapCount reaches 4 the game
 * starts with the turn owner and timer set.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.requests.ObjectMessageRequest;

final class ScapClickListener implements ClickListener {

	final GameScreen board;
	
	ScapClickListener(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		if (board.selectedPiece != null) {
			board.selectedPiece = null;
		}
		board.boardLocked = true;
		actor.visible = false; /* 此按钮只能按一次 */
		
		int userType = board.myPlayerNo;
		for (int n = 0; n < 2; ++n) { /* 扫两次，自己一次，对家一次 */
			// n adds 0 and then 2, so myPlayerNo 1 sends for seats 1 and 3.
			userType += (2 * n);
			
			board.scapCount++;
			
			SFSObject sfsObject = SFSObject.newInstance();
			sfsObject.putUtfString("_MessageType", "Action");
			sfsObject.putUtfString("type", "scapChess");
			sfsObject.putLong("userType", userType); 
			
			List levelList = new ArrayList();
			List xList = new ArrayList();
			List yList = new ArrayList();
			
			int userTypeX = 0;
			int userTypeY = 0;
			
			// Start row and column of the seat's area, so seat 0 covers rows 11-16 and columns
			// 6-10, and seat 1 covers rows 6-10 and columns 11-16.
			if (userType == 0) {
				userTypeX = 11;
				userTypeY = 6;
			} else if (userType == 1) {
				userTypeX = 6;
				userTypeY = 11;
			} else if (userType == 2) {
				userTypeX = 0;
				userTypeY = 6;
			} else if (userType == 3) {
				userTypeX = 6;
				userTypeY = 0;
			}
						
			/* 6行 x 5列 */
			if (userType == 0
					|| userType == 2) {
				
				for (int my = userTypeX; my < (userTypeX + 6); my++) {
					for (int mx = userTypeY; mx < (userTypeY + 5); mx++) {
						
						yList.add((long) Board.convertRow(my));
						xList.add((long) mx);
						// Level is the grid state less 12 per seat, so state 26 on seat 2 is sent
						// as 2; the row goes through Board.convertRow and the column is sent as
						// is.
						levelList.add((long) (Board.grid[my][mx] - userType * 12));
					}
				}
			}
			
			/* 5行 x 6列 */
			if (userType == 1 
					|| userType == 3) {
				
				for (int my = userTypeX; my < (userTypeX + 5); my++) {
					for (int mx = userTypeY; mx < (userTypeY + 6); mx++) {
						
						yList.add((long) Board.convertRow(my));
						xList.add((long) mx);
						levelList.add((long) (Board.grid[my][mx] - userType * 12));
					}
				}
			}
			
			sfsObject.putLongArray("scapXArray", xList);
			sfsObject.putLongArray("scapYArray", yList);
			sfsObject.putLongArray("scapLevelArray", levelList);
			
			GameApp.getSmartFox().send(new ObjectMessageRequest(sfsObject));
			
			board.drawBoard();
			
			// The start steps run when the shared count hits 4, and initTwo runs only if the
			// client is not yet initialized.
			if (board.scapCount == 4) {
				Assets.playSound(Assets.beginSound);
				
				if (!GameApp.getClient().isInit()) {
					GameApp.getClient().initTwo(board.room.getUserList(), board.roomData, board.myPlayerNo);
				}

				if (GameApp.getClient().isMyTurn()) {
					board.myTurn = true;
				}
				
				board.updateTurnTimer(GameApp.getClient().curPlayNo);
				board.lockRoomIfHost();
			}
		}
	}
}
