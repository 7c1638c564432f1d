/*
 * Ends the local player's setup when the ready button is clicked: it sets layoutFinished, hides
 * this button and the layout buttons, and sends an Action message of type scapChess carrying the
 * player's deployment block read from Board.grid. The block's start corner and shape depend on
 * playerSide. scapCount is incremented here, and when it equals 4 the client is initialised if
 * needed, myTurn and the timer follow the client's current player, and the room is locked.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.requests.ObjectMessageRequest;

final class ReadyListener implements ClickListener {

	final GameScreen board;

	ReadyListener(final GameScreen board) {
		this.board = board;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		if (board.selectedPiece != null)
			board.selectedPiece = null;
		board.layoutFinished = true;
		board.scapCount++;
		actor.visible = false;
		board.hideLayoutButtons();
		SFSObject param = SFSObject.newInstance();
		param.putUtfString("_MessageType", "Action");
		param.putUtfString("type", "scapChess");
		param.putLong("userType", board.playerSide);
		List<Long> scapYArray = new ArrayList<Long>();
		List<Long> scapXArray = new ArrayList<Long>();
		List<Long> scapLevelArray = new ArrayList<Long>();
		int startY = 0;
		int startX = 0;
		if (board.playerSide == 0) {
			startY = 11;
			startX = 6;
		}
		else if (board.playerSide == 1) {
			startY = 6;
			startX = 11;
		}
		else if (board.playerSide == 2) {
			startY = 0;
			startX = 6;
		}
		else if (board.playerSide == 3) {
			startY = 6;
			startX = 0;
		}
		// Sides 0 and 2 read 6 rows by 5 columns, sides 1 and 3 read 5 rows by 6 columns; for side
		// 0 that is rows 11 to 16 and columns 6 to 10, giving 30 entries in each of the three
		// lists.
		if (board.playerSide == 0 || board.playerSide == 2) {
			for (int i = startY; i < startY + 6; i++) {
				for (int j = startX; j < startX + 5; j++) {
					// Rows are sent converted by Board.convertRow, while columns are sent unchanged.
					scapYArray.add((long) Board.convertRow(i));
					scapXArray.add((long) j);
					// Levels are sent relative to the side by subtracting 12 times playerSide, so
					// a side 2 grid value of 27 is sent as 3; the three lists stay index-aligned
					// because each cell adds to all of them.
					scapLevelArray
							.add((long) (Board.grid[i][j] - (12 * board.playerSide)));
				}
			}
		}
		if (board.playerSide == 1 || board.playerSide == 3) {
			for (int i = startY; i < startY + 5; i++) {
				for (int j = startX; j < startX + 6; j++) {
					scapYArray.add((long) Board.convertRow(i));
					scapXArray.add((long) j);
					scapLevelArray
							.add((long) (Board.grid[i][j] - (12 * board.playerSide)));
				}
			}
		}
		param.putLongArray("scapXArray", scapXArray);
		param.putLongArray("scapYArray", scapYArray);
		param.putLongArray("scapLevelArray", scapLevelArray);
		board.game.getSmartFox().send(
				new ObjectMessageRequest(param));
		board.refreshBoard();
		if (board.scapCount == 4) {
			Assets.playSound(Assets.beginSound);
			if (!board.game.getClient().isInit()) {
				board.game.getClient()
						.init(board.room.getUserList(), board.seatData,
								board.playerSide);
			}
			if (board.game.getClient().isMyTurn()) {
				board.myTurn = true;
			}
			board.showTimer(board.game.getClient().curPlayNo);
			board.lockRoom();
		}
	}
}
