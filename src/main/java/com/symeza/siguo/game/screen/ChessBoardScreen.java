/*
 * Runs the game screen for a four-sided board game on a 17×17 grid, where piece codes 0–47 hold
 * the side as code/12 and the rank as code%12, and -1 marks an empty cell. Four stages share one
 * sprite batch: background and players, pieces, move animation and dialogs, and the first three
 * also share one zoomable camera. Taps become grid moves that Rules checks; the move is applied to
 * Board.grid, animated and sent as an object message. handleServerEvent applies the same checks to
 * incoming moves, counts layout messages until four arrive, and handles restarts. render draws the
 * stages and runs the turn and offline countdowns; listeners added in the constructor are removed
 * in hide, which also disposes the stages.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Scaling;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.net.util.SymezaGamePlayer;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.login.RoomListener;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.ui.Icon;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.ui.MessageDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.ObjectMessageRequest;

/**
 * Holds the state of one game: the selected piece, turn and countdown values, zoom and camera
 * centre, and the room parameters that map user ids and names to seat indices.
 */
public final class ChessBoardScreen extends BaseScreen {
      /**
       * Base cell height in stage pixels; gridToScreen and tap add a gap of 12 in the vertical
       * arms and 15 in the horizontal arms and centre.
       */
      private static int cellHeight = 31;

      /**
       * Base cell width in stage pixels; the vertical arms and centre add a gap of 9, the
       * horizontal arms a gap of 5.
       */
      private static int cellWidth = 51;

      /**
       * 我选择的一个棋子
       */
      ItemSlot selectedPiece;
      /**
       * Drag start in stage coordinates (y measured from the bottom), set by touchDown only when
       * zoomed and reset to 0 by touchUp.
       */
      int touchStartX;
      int touchStartY;
      /**
       * Candidate camera centre worked out during a drag, clamped to the stage before it is
       * applied.
       */
      float dragX;
      float dragY;

      /**
       * 各玩家的计时图标
       */
      private List<Icon> playerMarkers;

      /**
       * 倒计时
       */
      Label timerLabel;
      /**
       * Masks and dialogs that clearDialogs takes off dialogStage and clearOverlays takes off
       * boardStage; one list serves both stages.
       */
      List<Actor> overlays;
      /**
       * One of 1.0, 1.5 or 2.0, stepped by zoom; the viewport is the stage size divided by it, and
       * camera dragging works only at 1.5 or more.
       */
      float zoomScale;
      /**
       * Number of "scapChess" layout messages received; the game starts when it reaches exactly 4.
       */
      int scapCount;
      /**
       * Seconds left in the current turn; render counts it down while the timer label is visible
       * and not paused, and it resets to 30 on expiry and in hideTurnIndicator.
       */
      float turnSecondsLeft;
      /**
       * While true, render counts down offlineSecondsLeft and leaves turnSecondsLeft unchanged.
       */
      boolean timerPaused;
      /**
       * Grace period for a user who left the room; when it drops below zero, render removes that
       * user's seat and the partner seat.
       */
      float offlineSecondsLeft;

      /**
       * 离开房间的玩家名称
       */
      String leftUserName;

      /**
       * 我的玩家索引
       */
      int myPlayerIndex;

      /**
       * 房间ID
       */
      private int roomId;

      /**
       * 房间
       */
      Room room;

      /**
       * 房间参数
       */
      ISFSObject roomParams;
      /**
       * Starts false, so the constructor always adds the layout hint; markLayoutFinished sets it
       * to true.
       */
      boolean layoutFinished;

      /**
       * 轮到我走吗
       */
      boolean myTurn;

      /**
       * 棋子
       */
      Stage boardStage;

      /**
       * 底层舞台显示棋盘背景和玩家
       */
      private Stage pieceStage;
      /**
       * Holds move animation actors; animatePieceMove and animateOpponentMove clear it before each
       * move.
       */
      Stage moveStage;
      /**
       * Holds the zoom buttons and dialogs. It keeps its own camera, so these stay fixed while the
       * board is zoomed or dragged.
       */
      Stage dialogStage;

      /**
       * 屏幕宽高
       */
      int stageWidth;
      /**
       * Virtual stage size; gridToScreen and tap work in this fixed space, and screen touches are
       * scaled into it by Assets.scaleX and Assets.scaleY.
       */
      int stageHeight;
      /**
       * Visible world size, equal to the stage size divided by zoomScale, used to clamp the camera
       * so the view never leaves the stage.
       */
      float viewWidth;
      float viewHeight;
      /**
       * Shared by pieceStage, moveStage and boardStage, so zooming or dragging moves the board,
       * the pieces and the animations together.
       */
      OrthographicCamera camera;
      /**
       * Camera centre saved after the last zoom or drag; touchDragged offsets the camera from this
       * point and touchUp saves the new one.
       */
      float cameraX;
      float cameraY;
      /**
       * Added for user and message events in the constructor and removed in hide; both must stay
       * paired.
       */
      private IEventListener gameListener;
      /**
       * Added for connection, login and room events in the constructor and removed in hide.
       */
      private RoomListener roomEventListener;

      /**
       * Builds the stages, the camera, the players, the initial piece layout, the zoom buttons and
       * the layout hint, then registers the network listeners. The order of the board steps
       * matters: redrawBoard clears boardStage, so the layout mask goes onto boardStage only after
       * the first redraw.
       */
      public ChessBoardScreen(final GameApp game, final int playerIndex, final int roomId,
                          final ISFSObject roomParams) {
            super(game);
            this.myPlayerIndex = 3;
            this.layoutFinished = false;
            this.myTurn = false;
            this.playerMarkers = new ArrayList<Icon>();
            this.overlays = new ArrayList<Actor>();
            this.zoomScale = 1.0f;
            this.scapCount = 0;
            this.turnSecondsLeft = 30.0f;
            this.timerPaused = false;
            this.offlineSecondsLeft = 10.0f;
            this.myPlayerIndex = playerIndex;
            this.roomId = roomId;
            // The room is looked up by id from the SmartFox client; mapUserIds and layoutPlayers
            // walk its user list.
            this.room = GameApp.getSmartFox().getRoomById(roomId);
            this.roomParams = roomParams;
            // Fixed 1024×768 virtual size; every coordinate below is in this space.
            this.stageWidth = 1024;
            this.stageHeight = 768;
            this.boardStage = new Stage(this.stageWidth, this.stageHeight, true);
            // The other three stages reuse the board stage's sprite batch; render draws them one
            // after another, each calling draw on the batch it shares.
            this.pieceStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
            this.moveStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
            this.dialogStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
            this.viewWidth = this.stageWidth;
            this.viewHeight = this.stageHeight;
            this.camera = new OrthographicCamera(this.viewWidth, this.viewHeight);
            // Centring the camera on the stage makes the view at zoom 1.0 cover the whole stage
            // exactly.
            this.cameraX = this.stageWidth / 2.0f;
            this.cameraY = this.stageHeight / 2.0f;
            this.camera.position.set(this.cameraX, this.cameraY, 0.0f);
            // Only these three stages get the shared camera; dialogStage keeps its own.
            this.pieceStage.setCamera(this.camera);
            this.moveStage.setCamera(this.camera);
            this.boardStage.setCamera(this.camera);
            // Adds name-to-seat entries to roomParams; render later looks up the seat of a
            // departed user by leftUserName through these entries.
            this.mapUserIds();
            // The board background is added first, so the logo, back button and player images are
            // drawn over it.
            this.pieceStage.addActor(new Image(Assets.board));
            final Image logo = new Image(Assets.siguoPiece);
            logo.x = 0.0f;
            // Sits at the top-left corner: y is the stage height minus the image height.
            logo.y = this.stageHeight - logo.height;
            final ImageButton backButton = new PatchImageButton(this, new NinePatch(Assets.netHome, 12, 12, 12, 12),
                        new NinePatch(Assets.netHomeSelected, 12, 12, 12, 12));
            backButton.width = 80.0f;
            backButton.height = 40.0f;
            backButton.x = 5.0f;
            // 80×40 button placed 5 pixels in from the top-left corner.
            backButton.y = this.stageHeight - backButton.height - 5.0f;
            backButton.setClickListener(new TwoPlayerBackClickListener(this));
            this.pieceStage.addActor(logo);
            this.pieceStage.addActor(backButton);
            this.layoutPlayers();
            // The grid is reset from the initial grid, then filled with layouts from fresh
            // Rules.createBoard() calls. Seat 0 gets the first and third layouts and seat 1 the
            // second and fourth. No other seat index gets a layout here; remote pieces arrive
            // later through placeRemotePieces in handleServerEvent.
            Board.resetGrid(Board.grid, Board.initialGrid);
            if (this.myPlayerIndex == 0) {
                  Board.applyLayoutFirst(Rules.createBoard());
                  Board.applyLayoutThird(Rules.createBoard());
            } else if (this.myPlayerIndex == 1) {
                  Board.applyLayoutSecond(Rules.createBoard());
                  Board.applyLayoutFourth(Rules.createBoard());
            }
            // Draws the grid onto boardStage. This must come before the mask below, because
            // redrawBoard clears boardStage.
            this.redrawBoard();
            final Image zoomOut = new Image(Assets.zoomOut);
            // Zoom-out button sits 20 pixels from the right edge and 30 from the bottom; zoom-in
            // sits 50 pixels to its left at the same height.
            zoomOut.x = this.stageWidth - zoomOut.width - 20.0f;
            zoomOut.y = 30.0f;
            zoomOut.setClickListener(new TwoPlayerZoomOutListener(this));
            this.dialogStage.addActor(zoomOut);
            final Image zoomIn = new Image(Assets.zoomIn);
            zoomIn.x = zoomOut.x - zoomIn.width - 50.0f;
            zoomIn.y = zoomOut.y;
            zoomIn.setClickListener(new TwoPlayerZoomInListener(this));
            this.dialogStage.addActor(zoomIn);
            if (!this.layoutFinished) {
                  // A full-stage mask and a centred modal window go on boardStage and into
                  // overlays, so clearOverlays can remove them once layout starts.
                  final Image mask = new Image(new NinePatch(Assets.mainColor));
                  mask.width = this.stageWidth;
                  mask.height = this.stageHeight;
                  this.boardStage.addActor(mask);
                  this.overlays.add(mask);
                  final Window window = new Window("", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(Assets.chessDialog, 0, 0, 0, 0)));
                  window.width = 379.0f;
                  window.height = 226.0f;
                  // Centring on the 1024×768 stage puts the 379×226 window at x = 0.5×(1024−379) =
                  // 322.5 and y = 0.5×(768−226) = 271.
                  window.x = 0.5f * (this.stageWidth - window.width);
                  window.y = 0.5f * (this.stageHeight - window.height);
                  window.setModal(true);
                  this.boardStage.addActor(window);
                  this.overlays.add(window);
                  final Label title = new Label("布局提示", new LabelStyle(Assets.createFont("布局提示", 40), Color.BLACK));
                  title.x = 0.5f * (window.width - title.width);
                  // The title is centred horizontally and placed at 95% of the window's free
                  // height.
                  title.y = 0.95f * (window.height - title.height);
                  window.addActor(title);
                  final Label message = new Label("布局完成后点击[准备]\n等待下棋", new LabelStyle(Assets.createFont("布局完成后点击[准备]\n等待下棋", 35), Color.WHITE));
                  message.setWrap(false);
                  message.x = 20.0f;
                  // The message sits directly below the title and is left unwrapped, so its line
                  // break comes only from the text.
                  message.y = title.y - message.height;
                  window.addActor(message);
                  final TextButton startButton = new TextButton(Color.YELLOW, new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(Assets.buttons, 12, 14, 12, 15), "开始布局");
                  startButton.width = 160.0f;
                  startButton.height = 60.0f;
                  startButton.x = 0.5f * (window.width - startButton.width);
                  startButton.y = 10.0f;
                  startButton.setClickListener(new TwoPlayerStartLayoutListener(this));
                  window.addActor(startButton);
            }
            this.gameListener = new GameEventListener(this);
            this.roomEventListener = new RoomListener(this.game, this, roomId);
            GameApp.getClient().addUserListener(this.gameListener);
            GameApp.getClient().addMessageListener(this.gameListener);
            GameApp.getClient().addConnectAndLoginEventListener(this.roomEventListener);
            GameApp.getClient().addRoomListener(this.roomEventListener);
      }

      /**
       * Does nothing until showTimerFor has created the label. Otherwise it hides the label,
       * resets the turn to 30 seconds and hides only the first marker whose playerIndex matches.
       */
      private void hideTurnIndicator(final int playerIndex) {
            if (this.timerLabel != null) {
                  this.timerLabel.visible = false;
                  this.turnSecondsLeft = 30.0f;
                  for (final Icon icon : this.playerMarkers) {
                        if (icon.getPlayerIndex() == playerIndex) {
                              icon.visible = false;
                              break;
                        }
                  }
            }
      }

      /**
       * Sends a move as an "Action"/"moveChess" object message, then advances the turn locally
       * without waiting for a reply. Rows pass through Board.convertRow before sending, and
       * receivers apply Board.convertRow to y1 and y2 again; columns are sent as they are. All
       * values travel as strings.
       */
      private void sendMoveChess(final int fromRow, final int fromColumn, final int toRow, final int toColumn) {
            this.hideTurnIndicator(GameApp.getClient().curPlayNo);
            final SFSObject sfsObject = SFSObject.newInstance();
            sfsObject.putUtfString("_MessageType", "Action");
            sfsObject.putUtfString("type", "moveChess");
            sfsObject.putUtfString("y1", String.valueOf(Board.convertRow(fromRow)));
            sfsObject.putUtfString("x1", String.valueOf(fromColumn));
            sfsObject.putUtfString("y2", String.valueOf(Board.convertRow(toRow)));
            sfsObject.putUtfString("x2", String.valueOf(toColumn));
            GameApp.getSmartFox().send(new ObjectMessageRequest(sfsObject));
            // After the local turn advance, myTurn is recomputed from the client and the countdown
            // moves to the new current player's marker.
            GameApp.getClient().turnToNextPlayer();
            this.myTurn = GameApp.getClient().isMyTurn();
            this.showTimerFor(GameApp.getClient().curPlayNo);
      }

      /**
       * Static route to the private showPopup, for code holding only a screen reference.
       */
      static void showPopupFor(final ChessBoardScreen screen, final String message) {
            screen.showPopup(message);
      }

      /**
       * 显示只有一个按钮的提示框
       */
      static void showMessage(final ChessBoardScreen screen, final String message, final String buttonText) {
            // Clears both dialogStage and boardStage overlays first, so this single-button dialog
            // is the only one left; its button runs ExitRoomListener.
            screen.clearDialogs();
            screen.clearOverlays();
            final MessageDialog dialog = new MessageDialog(message, 35);
            dialog.x = (screen.stageWidth - dialog.width) * 0.5f;
            dialog.y = (screen.stageHeight - dialog.height) * 0.5f;
            dialog.addButtons(buttonText);
            dialog.setClickListeners(new ExitRoomListener(screen));
            screen.dialogStage.addActor(dialog);
            screen.overlays.add(dialog);
      }

      /**
       * 沿移动路径播放对手棋子(背面)的移动动画
       */
      static void animateOpponentMove(final ChessBoardScreen screen, final int[] move) {
            screen.moveStage.clear();
            final Actor actor = screen.boardStage.findActor(String.valueOf(move[0] * 17 + move[1]));
            final List movePath = Rules.getPath();
            final int size = movePath.size();
            final Delay[] array = new Delay[size - 1];
            // The two conditions together stop at size−2, so every step pairs point i with point
            // i+1.
            for (int i = 0; i < size && i + 1 < size; ++i) {
                  // Point.y is passed as the row and Point.x as the column. The first element of
                  // the result drives the horizontal offset, and the second element, through
                  // convertRow, drives the vertical one.
                  final int[] gridIndex = Board.toBoardPosition(((Point) movePath.get(i)).y, ((Point) movePath.get(i)).x, screen.myPlayerIndex);
                  final int[] gridIndex2 = Board.toBoardPosition(((Point) movePath.get(i + 1)).y, ((Point) movePath.get(i + 1)).x, screen.myPlayerIndex);
                  final Delay delay = Delay.$(MoveBy.$((gridIndex2[0] - gridIndex[0]) * 60.2f, (Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1])) * 45.2f, 0.05f), 0.05f);
                  final int rowDelta = Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]);
                  // Direction codes: a column increase gives 5, 7 or 3 for the row going up, down
                  // or unchanged; a column decrease gives 4, 6 or 2; no column change gives 0 for
                  // up and 1 for down. For example, column +1 with row delta 0 gives 3.
                  int direction = 0;
                  if (gridIndex2[0] - gridIndex[0] > 0) {
                        direction = rowDelta > 0 ? 5 : rowDelta < 0 ? 7 : 3;
                  } else if (gridIndex2[0] - gridIndex[0] < 0) {
                        direction = rowDelta > 0 ? 4 : rowDelta < 0 ? 6 : 2;
                  } else if (rowDelta > 0) {
                        direction = 0;
                  } else if (rowDelta < 0) {
                        direction = 1;
                  }
                  // After each step, PieceDropAction gets the step's start cell, the moved piece
                  // code move[2] and the direction; NextTurnCallback runs once after the last
                  // step.
                  delay.setCompletionListener(new PieceDropAction(screen, gridIndex[1], gridIndex[0], move[2], direction));
                  array[i] = delay;
            }
            final Sequence sequence = Sequence.$(array);
            sequence.setCompletionListener(new NextTurnCallback(screen));
            actor.action(sequence);
      }

      /**
       * 弹出带[继续]/[离开]按钮的提示框
       * @param message 提示内容
       */
      private void showPopup(final String message) {
            // Clears only the dialogStage overlays and not the boardStage mask. The left button
            // runs RestartListener and the right one LeaveGameListener.
            clearDialogs();
            final MessageDialog dialog = new MessageDialog(message, 40);
            dialog.x = (this.stageWidth - dialog.width) * 0.5f;
            dialog.y = (this.stageHeight - dialog.height) * 0.5f;
            dialog.addWideButtons("继续", "离开");
            dialog.setClickListeners(new RestartListener(this), new LeaveGameListener(this));
            this.dialogStage.addActor(dialog);
            this.overlays.add(dialog);
      }

      /**
       * Handles an attack on a rank-11 piece. Any attacker whose rank is not 0 takes the cell,
       * empties its source and ends the target side's game, and the method returns true. Example:
       * attacker 17 (side 1, rank 5) against target 35 (side 2, rank 11) puts 17 in the target
       * cell and flags side 2. In every other case the grid is untouched and the method returns
       * false.
       */
      private boolean captureFlag(final int[] attacker, final int[] target) {
            final int targetSide = target[2] / 12;
            final int attackerRank = attacker[2] % 12;
            final int targetRank = target[2] % 12;
            if (attackerRank != 0 && targetRank == 11) {
                  Board.grid[target[0]][target[1]] = attacker[2];
                  Board.grid[attacker[0]][attacker[1]] = -1;
                  GameApp.getClient().getTGPlayer(targetSide).isGameOver = true;
                  return true;
            } else {
                  return false;
            }
      }

      /**
       * Creates the countdown label on first use, zero-padded to two digits (for example 7.4 s
       * shows "07"). Then it shows the first marker matching playerIndex and centres the label on
       * it, 5 pixels up. If no marker matches, visibility stays as it was.
       */
      final void showTimerFor(final int playerIndex) {
            if (this.timerLabel == null) {
                  String text = String.valueOf((int) this.turnSecondsLeft);
                  if (this.turnSecondsLeft < 10.0f) {
                        text = "0" + text;
                  }
                  this.timerLabel = new Label(text, new LabelStyle(Assets.numberFont, null));
                  this.timerLabel.visible = false;
                  this.pieceStage.addActor(this.timerLabel);
            }
            final Iterator<Icon> iterator = this.playerMarkers.iterator();
            while (iterator.hasNext()) {
                  final Icon icon = iterator.next();
                  if (icon.getPlayerIndex() == playerIndex) {
                        icon.visible = true;
                        this.timerLabel.visible = true;
                        this.timerLabel.x = icon.x + (icon.width - this.timerLabel.width) * 0.5f;
                        this.timerLabel.y = icon.y + (icon.height - this.timerLabel.height) * 0.5f + 5.0f;
                        break;
                  }
            }
      }

      /**
       * Static setter for the layout flag, for code outside this class.
       */
      static void markLayoutFinished(final ChessBoardScreen screen) {
            screen.layoutFinished = true;
      }

      /**
       * 缩放镜头, direction为1时放大, 否则缩小, 并把镜头位置限制在棋盘内
       */
      static void zoom(final ChessBoardScreen screen, final int direction) {
            // The current camera centre is truncated to whole pixels before it is clamped.
            final int positionX = (int) screen.camera.position.x;
            final int positionY = (int) screen.camera.position.y;
            if (direction == 1) {
                  // Zooming in steps 1.0 → 1.5 → 2.0 and returns unchanged at 2.0. Zooming out
                  // steps back down and returns unchanged at 1.0.
                  if (screen.zoomScale == 1.0f) {
                        screen.zoomScale = 1.5f;
                  } else if (screen.zoomScale == 1.5f) {
                        screen.zoomScale = 2.0f;
                  } else if (screen.zoomScale == 2.0f) {
                        return;
                  }
            } else if (screen.zoomScale == 2.0f) {
                  screen.zoomScale = 1.5f;
            } else if (screen.zoomScale == 1.5f) {
                  screen.zoomScale = 1.0f;
            } else if (screen.zoomScale == 1.0f) {
                  return;
            }
            // At 1.5 the view is 1024/1.5 ≈ 682.7 by 768/1.5 = 512; at 2.0 it is 512 by 384.
            screen.viewWidth = screen.stageWidth / screen.zoomScale;
            screen.viewHeight = screen.stageHeight / screen.zoomScale;
            screen.camera.viewportWidth = screen.viewWidth;
            screen.camera.viewportHeight = screen.viewHeight;
            // Keeps the view inside the stage. The centre x is clamped between viewWidth/2 and
            // stageWidth − viewWidth/2; at zoom 2.0 that is 256..768.
            if (positionX >= screen.stageWidth - screen.viewWidth / 2.0f) {
                  screen.cameraX = screen.stageWidth - screen.viewWidth / 2.0f;
            } else if (positionX <= screen.viewWidth / 2.0f) {
                  screen.cameraX = screen.viewWidth / 2.0f;
            } else {
                  screen.cameraX = positionX;
            }
            // The centre y is clamped the same way; at zoom 2.0 the range is 192..576.
            if (positionY >= screen.stageHeight - screen.viewHeight / 2.0f) {
                  if (screen.zoomScale == 1.0f) {
                        screen.cameraY = screen.stageHeight - screen.viewHeight / 2.0f;
                  } else {
                        screen.cameraY = screen.stageHeight - screen.viewHeight / 2.0f;
                  }
            } else if (positionY <= screen.viewHeight / 2.0f) {
                  screen.cameraY = screen.viewHeight / 2.0f;
            } else {
                  screen.cameraY = positionY;
            }
            screen.camera.position.set(screen.cameraX, screen.cameraY, 0.0f);
      }

      /**
       * 这个是将棋盘转为第一视角局面坐标
       */
      static float[] gridToScreen(final int row, final int column) {
            float y = 0.0f;
            float x;
            if (column >= 6 && column <= 10 && row >= 11 && row <= 16) {
                  // The vertical arms use a 60-pixel column pitch (51+9) and a 43-pixel row pitch
                  // (31+12), with row 16 and row 5 at the bottom of their arms.
                  x = (column - 6) * (ChessBoardScreen.cellWidth + 9) + 367;
                  y = (16 - row) * (ChessBoardScreen.cellHeight + 12) + 19;
            } else if (column >= 11 && column <= 16 && row >= 6 && row <= 10) {
                  // The horizontal arms use a 56-pixel column pitch (51+5) and a 46-pixel row
                  // pitch (31+15), with row 10 at the bottom.
                  x = (column - 11) * (ChessBoardScreen.cellWidth + 5) + 665;
                  y = (10 - row) * (ChessBoardScreen.cellHeight + 15) + 276;
            } else if (column >= 6 && column <= 10 && row >= 0 && row <= 5) {
                  x = (column - 6) * (ChessBoardScreen.cellWidth + 9) + 367;
                  y = (5 - row) * (ChessBoardScreen.cellHeight + 12) + 508;
            } else if (column >= 0 && column <= 5 && row >= 6 && row <= 10) {
                  x = column * (ChessBoardScreen.cellWidth + 5) + 25;
                  y = (10 - row) * (ChessBoardScreen.cellHeight + 15) + 276;
            } else if ((row == 6 || row == 8 || row == 10) && (column == 6 || column == 8 || column == 10)) {
                  x = (column - 6) * (ChessBoardScreen.cellWidth + 9) + 367;
                  y = (10 - row) * (ChessBoardScreen.cellHeight + 15) + 276;
            } else {
                  x = 0.0f;
            }
            return new float[] { x, y };
      }

      /**
       * Static route to the private hideTurnIndicator.
       */
      static void hideTurnIndicatorFor(final ChessBoardScreen screen, final int playerIndex) {
            screen.hideTurnIndicator(playerIndex);
      }

      /**
       * 该方是否还有除1号和11号以外、且不在特殊位置上的棋子
       */
      private static boolean hasPiecesLeft(final int side) {
            final int first = side * 12;
            final int end = (side + 1) * 12;
            for (int j = 0; j < 17; ++j) {
                  for (int k = 0; k < 17; ++k) {
                        if (Board.grid[j][k] >= first && Board.grid[j][k] < end && Board.grid[j][k] != first + 1 && Board.grid[j][k] != first + 11 && !Rules.isHeadquarters(j, k)) {
                              return true;
                        }
                  }
            }
            return false;
      }

      /**
       * 对家双方都出局返回0(胜利), 我方双方都出局返回1(失败), 否则返回-1
       * @param myIndex 我的玩家索引
       */
      private int checkWinner(final int myIndex) {
            // The partner and opponents are found modulo the player count. With four players and
            // myIndex 1, the game is lost when seats 1 and 3 are both over and won when seats 2
            // and 0 are.
            final int size = GameApp.getClient().playerList.size();
            // The loss test runs first, so if both pairs are over the result is 1.
            if (GameApp.getClient().getTGPlayer(myIndex).isGameOver && GameApp.getClient().getTGPlayer((myIndex + 2) % size).isGameOver) {
                  return 1;
            }
            if (GameApp.getClient().getTGPlayer((myIndex + 1) % size).isGameOver && GameApp.getClient().getTGPlayer((myIndex + 3) % size).isGameOver) {
                  return 0;
            }
            return -1;
      }

      /**
       * 保存房间玩家名称和玩家索引的对应关系: 房间参数中记录了 userId=>索引, 这里再加入 userName=>索引
       */
      private void mapUserIds() {
            for (final User user : this.room.getUserList()) {
                  this.roomParams.putUtfString(user.getName(), String.valueOf(Integer.parseInt(this.roomParams.getUtfString(String.valueOf(user.getId())))));
            }
      }

      /**
       * 断线重连后服务器给玩家新的userId: 按 userName=>索引 记下新的 userId=>索引
       */
      public final void remapUserIds() {
            for (final User user : GameApp.getSmartFox().getRoomById(this.roomId).getUserList()) {
                  this.roomParams.putUtfString(String.valueOf(user.getId()), this.roomParams.getUtfString(user.getName()));
            }
      }

      /**
       * 为玩家在屏幕不同位置添加头像、名称和计时图标
       */
      private void layoutPlayers() {
            //1.为玩家座位设置位置
            for (final User user : this.room.getUserList()) {
                  final String nickName = user.getVariable("userName").getStringValue();
                  if (nickName != null && !nickName.trim().equals("")) {
                        Image playerImage;
                        if (user.isItMe()) {
                              playerImage = new Image(Assets.sides[this.myPlayerIndex]);
                              // The right edge sits 10 pixels left of x = 340, 10 pixels above the
                              // bottom.
                              playerImage.x = 340.0f - playerImage.width - 10.0f;
                              playerImage.y = 10.0f;
                              this.pieceStage.addActor(playerImage);

                              final TextButton startButton = new TextButton(Color.YELLOW, new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(Assets.buttons, 12, 14, 12, 15), "准 备");
                              // The ready button and the timer icon are both centred horizontally
                              // 10 pixels above the image, so the icon appears where the button
                              // is.
                              startButton.x = playerImage.x + 0.5f * (playerImage.width - startButton.width);
                              startButton.y = playerImage.y + playerImage.height + 10.0f;

                              final Icon icon = new Icon(Assets.chessTimer);
                              icon.x = playerImage.x + 0.5f * (playerImage.width - icon.width);
                              icon.y = playerImage.y + playerImage.height + 10.0f;
                              icon.visible = false;
                              // The marker carries the local seat index so showTimerFor and
                              // hideTurnIndicator can find it.
                              icon.playerIndex = this.myPlayerIndex;
                              this.playerMarkers.add(icon);
                              this.pieceStage.addActor(icon);

                              startButton.setClickListener(new ScapChessListener(this));
                              this.pieceStage.addActor(startButton);
                        } else {
                              // A remote seat index is read from roomParams under the user's id.
                              // For example, my index 0 and their index 1 give offset 1, so they
                              // go on the right.
                              final int playerIndex = Integer.parseInt(this.roomParams.getUtfString(String.valueOf(user.getId())));
                              playerImage = new Image(Assets.sides[playerIndex]);
                              final int offset = playerIndex - this.myPlayerIndex;
                              final Icon icon = new Icon(Assets.chessTimer);
                              icon.playerIndex = playerIndex;
                              // An offset of 0 or any value outside ±1..±3 matches no branch and
                              // leaves the image and icon at their default positions.
                              if (offset != 1 && offset != -3) {
                                    if (offset != 2 && offset != -2) {
                                          if (offset == 3 || offset == -1) {
                                                playerImage.x = 10.0f;
                                                // Left seat: the image top sits 10 pixels below y =
                                                // 256, and the icon goes below the image.
                                                playerImage.y = 256.0f - playerImage.height - 10.0f;
                                                icon.x = playerImage.x + 0.5f * (playerImage.width - icon.width);
                                                icon.y = playerImage.y - icon.height - 10.0f;
                                          }
                                    } else {
                                          // Top-right seat: x = 1024 − 340 + 10 = 694, with the
                                          // image top 10 pixels below the stage top and the icon
                                          // under it.
                                          playerImage.x = this.stageWidth - 340 + 10;
                                          playerImage.y = this.stageHeight - playerImage.height - 10.0f;
                                          icon.x = playerImage.x + 0.5f * (playerImage.width - icon.width);
                                          icon.y = playerImage.y - icon.height - 10.0f;
                                    }
                              } else {
                                    // Right seat: flush to the right edge less 10 pixels, bottom
                                    // at 768 − 256 + 10 = 522, with the icon above the image,
                                    // unlike the other seats.
                                    playerImage.x = this.stageWidth - playerImage.width - 10.0f;
                                    playerImage.y = this.stageHeight - 256 + 10;
                                    icon.x = playerImage.x + 0.5f * (playerImage.width - icon.width);
                                    icon.y = playerImage.y + playerImage.height + 10.0f;
                              }
                              icon.visible = false;
                              icon.playerIndex = playerIndex;
                              this.playerMarkers.add(icon);
                              this.pieceStage.addActor(icon);
                              this.pieceStage.addActor(playerImage);
                        }
                        // The name is centred on the image; the font is built from the name's own
                        // characters.
                        final Label sideLabel = new Label(nickName, new LabelStyle(Assets.createFont(nickName, 30), Color.YELLOW));
                        sideLabel.x = playerImage.x + 0.5f * (playerImage.width - sideLabel.width);
                        sideLabel.y = playerImage.y + (playerImage.height - sideLabel.height) * 0.5f;
                        this.pieceStage.addActor(sideLabel);
                  }
            }
            //2.为每个玩家的对家座位(索引+2)设置位置
            for (final User user : this.room.getUserList()) {
                  final String userName = user.getVariable("userName").getStringValue();
                  if (userName != null && !userName.trim().equals("")) {
                        // The partner seat is the user's index plus 2 with no wrap, so
                        // Assets.sides needs an entry at that index. With my index 0, my partner
                        // is 2 (offset 2, top right) and opponent 1's partner is 3 (offset 3,
                        // left).
                        final int partnerIndex = Integer.parseInt(this.roomParams.getUtfString(String.valueOf(user.getId()))) + 2;
                        final Image partnerImage = new Image(Assets.sides[partnerIndex]);
                        final int offset = partnerIndex - this.myPlayerIndex;
                        final Icon timer = new Icon(Assets.chessTimer);
                        timer.playerIndex = partnerIndex;
                        if (offset != 1 && offset != -3) {
                              if (offset != 2 && offset != -2) {
                                    if (offset == 3 || offset == -1) {
                                          partnerImage.x = 10.0f;
                                          partnerImage.y = 256.0f - partnerImage.height - 10.0f;
                                          timer.x = partnerImage.x + 0.5f * (partnerImage.width - timer.width);
                                          timer.y = partnerImage.y - timer.height - 10.0f;
                                    }
                              } else {
                                    partnerImage.x = this.stageWidth - 340 + 10;
                                    partnerImage.y = this.stageHeight - partnerImage.height - 10.0f;
                                    timer.x = partnerImage.x + 0.5f * (partnerImage.width - timer.width);
                                    timer.y = partnerImage.y - timer.height - 10.0f;
                              }
                        } else {
                              partnerImage.x = this.stageWidth - partnerImage.width - 10.0f;
                              partnerImage.y = this.stageHeight - 256 + 10;
                              timer.x = partnerImage.x + 0.5f * (partnerImage.width - timer.width);
                              timer.y = partnerImage.y + partnerImage.height + 10.0f;
                        }
                        // Partner markers join playerMarkers too, so the countdown can be shown on
                        // partner seats.
                        timer.visible = false;
                        timer.playerIndex = partnerIndex;
                        this.playerMarkers.add(timer);
                        this.pieceStage.addActor(timer);
                        this.pieceStage.addActor(partnerImage);
                        // The partner seat shows the name of the user who controls it.
                        final Label label = new Label(userName, new LabelStyle(Assets.createFont(userName, 30), Color.YELLOW));
                        label.x = partnerImage.x + 0.5f * (partnerImage.width - label.width);
                        label.y = partnerImage.y + (partnerImage.height - label.height) * 0.5f;
                        this.pieceStage.addActor(label);
                  }
            }
      }

      /**
       * 如果我是服务端用户, 通知服务端把房间设为不开放
       */
      final void sendRoomOpenFlag() {
            if (NetUtil.getServerUser(this.room.getUserList()).isItMe()) {
                  final SFSObject sfsObject = SFSObject.newInstance();
                  sfsObject.putUtfString("name", "open");
                  sfsObject.putUtfString("value", "NO");
                  GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", sfsObject));
            }
      }

      /**
       * 刷新坐标棋子位置
       */
      final void redrawBoard() {
            this.boardStage.clear();
            final int[][] rotateGrid = Board.rotateForSide(Board.grid, this.myPlayerIndex);
            for (int i = 0; i < 17; ++i) {
                  for (int j = 0; j < 17; ++j) {
                        final int code = rotateGrid[i][j];
                        if (code != -1) {
                              final float[] position = gridToScreen(i, j);
                              final int side = code / 12;
                              // The rank is code%12 within each side's range: code 30 gives side 2
                              // and 30 % 24 = 6.
                              final int rank = (side == 0) ? code : (code % (side * 12));
                              // Only this seat and the seat two above it get clickable slots; the
                              // partner test does not wrap around.
                              if (side == this.myPlayerIndex || side == this.myPlayerIndex + 2) {
                                    final ItemSlot slot = new ItemSlot(side, rank);
                                    slot.x = position[0];
                                    slot.y = position[1];
                                    slot.setInfo(i, j, code);
                                    final int[] gridIndex = Board.toBoardPosition(i, j, this.myPlayerIndex);
                                    // setInfo gets the rotated cell, and setCell the unrotated
                                    // board position from toBoardPosition.
                                    slot.setCell(gridIndex[0], gridIndex[1], code);
                                    // A selection survives a redraw: the new slot at the same cell
                                    // replaces selectedPiece and gets the black piece image.
                                    if (this.selectedPiece != null && this.selectedPiece.isSameCell(slot)) {
                                          this.selectedPiece = slot;
                                          this.selectedPiece.icon.setRegion(Assets.blackPiece);
                                    }
                                    slot.setClickListener(new TileClickListener(this));
                                    this.boardStage.addActor(slot);
                              } else if (rank == 11) {
                                    if (!Rules.hasCommander(side)) {
                                          final Image piece = new Image(Assets.pieces[side]);
                                          piece.x = position[0];
                                          piece.y = position[1];
                                          this.boardStage.addActor(piece);
                                          final Label label = new Label(Board.pieceNames[rank], new LabelStyle(Assets.titleFont, Color.BLACK));
                                          label.x = piece.x + (piece.width - label.width) * 0.5f;
                                          label.y = piece.y + (piece.height - label.height) * 0.5f;
                                          this.boardStage.addActor(label);
                                    } else {
                                          final Image cover = new Image(Assets.pieceBacks[side]);
                                          cover.x = position[0];
                                          cover.y = position[1];
                                          this.boardStage.addActor(cover);
                                    }
                              } else {
                                    final int[] gridIndex2 = Board.toBoardPosition(i, j, this.myPlayerIndex);
                                    // Other opponent pieces are drawn as backs named board column
                                    // ×17 + row, the name animateOpponentMove searches for.
                                    final Image placeHolder = new Image(Assets.pieceBacks[side], Scaling.stretch, 1, String.valueOf(gridIndex2[0] * 17 + gridIndex2[1]));
                                    placeHolder.x = position[0];
                                    placeHolder.y = position[1];
                                    this.boardStage.addActor(placeHolder);
                              }
                        }
                  }
            }
      }

      /**
       * Static setter that lets other code hand the turn to this player.
       */
      static void enableMyTurn(final ChessBoardScreen chessBoardScreen) {
            chessBoardScreen.myTurn = true;
      }

      /**
       * Posts the win or loss runnable to the render thread and returns true so callers stop; it
       * returns false while no pair is out.
       */
      private boolean checkGameEnd() {
            if (this.checkWinner(this.myPlayerIndex) == 0) {
                  Gdx.app.postRunnable(new WinMessageRunnable(this));
                  return true;
            }
            if (this.checkWinner(this.myPlayerIndex) == 1) {
                  Gdx.app.postRunnable(new ContinueRunnable(this));
                  return true;
            }
            return false;
      }

      /**
       * 沿移动路径逐格播放所选棋子的移动动画
       */
      private void animatePieceMove() {
            this.moveStage.clear();
            final List movePath = Rules.getPath();
            final int size = movePath.size();
            final Delay[] array = new Delay[size - 1];
            for (int i = 0; i < size && i + 1 < size; ++i) {
                  final int[] gridIndex = Board.toBoardPosition(((Point) movePath.get(i)).y, ((Point) movePath.get(i)).x, this.myPlayerIndex);
                  final int[] gridIndex2 = Board.toBoardPosition(((Point) movePath.get(i + 1)).y, ((Point) movePath.get(i + 1)).x, this.myPlayerIndex);
                  // Each step moves 60.2 pixels per column and 45.2 per converted row in 0.05 s,
                  // after a 0.05 s delay.
                  final Delay delay = Delay.$(MoveBy.$((gridIndex2[0] - gridIndex[0]) * 60.2f, (Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1])) * 45.2f, 0.05f), 0.05f);
                  // 根据相邻两格的行列差决定朝向编号
                  final int direction = (gridIndex2[0] - gridIndex[0] > 0) ? ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) > 0) ? 5 : ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) < 0) ? 7 : 3))
                              : ((gridIndex2[0] - gridIndex[0] < 0) ? ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) > 0) ? 4 : ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) < 0) ? 6 : 2)) : ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) > 0) ? 0 : ((Board.convertRow(gridIndex2[1]) - Board.convertRow(gridIndex[1]) < 0) ? 1 : 0)));
                  delay.setCompletionListener(new PieceImageAction(this, gridIndex[1], gridIndex[0], this.selectedPiece.state, direction));
                  array[i] = delay;
            }
            final Sequence sequence = Sequence.$(array);
            sequence.setCompletionListener(new ClearSelectionCallback(this));
            this.selectedPiece.action(sequence);
      }

      /**
       * Opened by the back key; "确定" runs LeaveRoomListener and "继续" runs CancelListener.
       */
      final void showExitConfirm() {
            clearDialogs();
            final MessageDialog dialog = new MessageDialog("确定强制离开游戏吗？", 40, 250);
            dialog.x = (this.stageWidth - dialog.width) * 0.5f;
            dialog.y = (this.stageHeight - dialog.height) * 0.5f;
            dialog.addWideButtons("确定", "继续");
            dialog.setClickListeners(new LeaveRoomListener(this), new CancelListener(this));
            this.dialogStage.addActor(dialog);
            this.overlays.add(dialog);
      }

      /**
       * 清除popup
       */
      public final void clearDialogs() {
            final Iterator<Actor> iterator = this.overlays.iterator();
            while (iterator.hasNext()) {
                  this.dialogStage.removeActor(iterator.next());
            }
      }

      /**
       * Clears both stages' overlays first, so this button-less notice is the only overlay left.
       */
      public final void showNotice(final String msg, final int size) {
            this.clearDialogs();
            this.clearOverlays();
            final MessageDialog dialog = new MessageDialog(msg, size, 150);
            dialog.x = (this.stageWidth - dialog.width) * 0.5f;
            dialog.y = (this.stageHeight - dialog.height) * 0.5f;
            this.dialogStage.addActor(dialog);
            this.overlays.add(dialog);
      }

      /**
       * Dispatches user-exit, object-message and user-count events. Board.grid is changed directly
       * here, while actor changes are posted with Gdx.app.postRunnable to run on the render
       * thread.
       */
      public final void handleServerEvent(final BaseEvent event) {
            if (NetUtil.isEvent(event, "userExitRoom")) {
                  final User user = (User) event.getArguments().get("user");
                  // The name is kept for render, which uses it to find the seat to remove when the
                  // offline countdown runs out.
                  this.leftUserName = user.getName();
                  Gdx.app.postRunnable(new ReconnectMessageRunnable(this, user));
            } else if (NetUtil.isEvent(event, "objectMessage")) {
                  final SFSObject sfsObject = (SFSObject) event.getArguments().get("message");
                  // A message with no type keeps the empty string and matches no branch.
                  String type = "";
                  if (sfsObject.getUtfString("type") != null) {
                        type = sfsObject.getUtfString("type");
                  }
                  if (type.equals("scapChess")) {
                        // Each layout message adds one. Only the fourth starts the game, so any
                        // later ones never repeat the start sequence.
                        ++this.scapCount;
                        final int side = sfsObject.getLong("userType").intValue();
                        // The sender's userType is the side; the x, y and level arrays are placed
                        // on the grid before the redraw is posted.
                        Board.placeRemotePieces((List) sfsObject.getLongArray("scapXArray"), (List) sfsObject.getLongArray("scapYArray"), (List) sfsObject.getLongArray("scapLevelArray"), side);
                        Gdx.app.postRunnable(this::redrawBoard);
                        if (this.scapCount == 4) {
                              Assets.playSound(Assets.beginSound);
                              // The client is set up only once, on the first start, using the room
                              // users, roomParams and this seat.
                              if (!GameApp.getClient().isInit()) {
                                    GameApp.getClient().initTwo(this.room.getUserList(), this.roomParams, this.myPlayerIndex);
                              }
                              if (GameApp.getClient().isMyTurn()) {
                                    this.myTurn = true;
                              }
                              Gdx.app.postRunnable(new UpdateTurnRunnable(this));
                              this.sendRoomOpenFlag();
                        }
                  } else if (type.equals("moveChess")) {
                        // Coordinates arrive as strings; rows go through Board.convertRow, as
                        // sendMoveChess does before sending.
                        final int fromColumn = Integer.parseInt(sfsObject.getUtfString("x1"));
                        final int fromRow = Board.convertRow(Integer.parseInt(sfsObject.getUtfString("y1")));
                        final int toColumn = Integer.parseInt(sfsObject.getUtfString("x2"));
                        final int toRow = Board.convertRow(Integer.parseInt(sfsObject.getUtfString("y2")));
                        // A move that Rules.canMove rejects against the local grid is dropped
                        // without any reply.
                        if (Rules.canMove(new int[] { fromRow, fromColumn }, new int[] { toRow, toColumn }, Board.grid)) {
                              final int attackerCode = Board.grid[fromRow][fromColumn];
                              final int targetCode = Board.grid[toRow][toColumn];
                              // A move to an empty cell just relocates the code and plays the move
                              // sound.
                              if (targetCode == -1) {
                                    Board.grid[toRow][toColumn] = attackerCode;
                                    Board.grid[fromRow][fromColumn] = -1;
                                    Assets.playSound(Assets.moveSound);
                              } else {
                                    final int[] attacker = { fromRow, fromColumn, attackerCode };
                                    final int[] target = { toRow, toColumn, targetCode };
                                    // Taking a rank-11 piece removes its whole side. Otherwise
                                    // Rules.applyDirectMove settles the fight, and any side left
                                    // without pieces per hasPiecesLeft is flagged and removed, the
                                    // attacker's side checked first.
                                    if (this.captureFlag(attacker, target)) {
                                          Board.removePlayer(target[2] / 12);
                                    } else {
                                          Rules.applyDirectMove(attacker, target);
                                          final int attackerSide = attackerCode / 12;
                                          final int targetSide = targetCode / 12;
                                          if (!hasPiecesLeft(attackerSide)) {
                                                GameApp.getClient().getTGPlayer(attackerSide).isGameOver = true;
                                                Board.removePlayer(attackerSide);
                                          }
                                          if (!hasPiecesLeft(targetSide)) {
                                                GameApp.getClient().getTGPlayer(targetSide).isGameOver = true;
                                                Board.removePlayer(targetSide);
                                          }
                                    }
                                    // When the game ends here, the method returns before posting
                                    // ApplyMoveRunnable for this move.
                                    if (this.checkGameEnd()) {
                                          return;
                                    }
                              }
                              Gdx.app.postRunnable(new ApplyMoveRunnable(this, fromRow, fromColumn, attackerCode));
                        }
                  } else if (type.equals("restart")) {
                        // The client state resets at once, and the screen rebuild is posted to the
                        // render thread.
                        GameApp.getClient().restart();
                        Gdx.app.postRunnable(new RestartGameRunnable(this));
                  }
            } else if (NetUtil.isEvent(event, "userCountChange") && ((Room) event.getArguments().get("room")).getUserCount() * 2 >= GameApp.getClient().onlineCount()) { // each user plays two seats
                  Gdx.app.postRunnable(new RefreshRunnable(this));
            }
      }

      /**
       * 从棋子舞台移除遮罩
       */
      public final void clearOverlays() {
            for (Actor actor : this.overlays) {
                  this.boardStage.removeActor(actor);
            }
      }

      /**
       * 暂停回合倒计时, 开始离开房间玩家的离线倒计时
       */
      public final void pauseOfflineCountdown() {
            this.timerPaused = true;
            this.offlineSecondsLeft = 10.0f;
      }

      /**
       * 恢复倒计时
       */
      public final void resumeTurnCountdown() {
            this.timerPaused = false;
      }

      @Override
      public final void dispose() {
            super.dispose();
            this.boardStage.dispose();
            this.pieceStage.dispose();
            this.moveStage.dispose();
            this.dialogStage.dispose();
      }

      @Override
      public final void hide() {
            super.hide();
            GameApp.getClient().removeUserListener(this.gameListener);
            GameApp.getClient().removeMessageListener(this.gameListener);
            GameApp.getClient().removeConnectAndLoginEventListener(this.roomEventListener);
            GameApp.getClient().removeRoomListener(this.roomEventListener);
            this.game.getHost().hideBanner();
            dispose();
      }

      @Override
      public final boolean keyDown(final int keycode) {
            if (keycode == Keys.BACK) {
                  this.showExitConfirm();
            }
            return super.keyDown(keycode);
      }

      @Override
      public final void render(final float deltaTime) {
            Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            this.pieceStage.act(deltaTime);
            this.pieceStage.draw();
            this.boardStage.act(deltaTime);
            this.boardStage.draw();
            this.moveStage.act(deltaTime);
            this.moveStage.draw();
            this.dialogStage.act(deltaTime);
            this.dialogStage.draw();
            if (this.timerLabel != null && this.timerLabel.visible) {
                  if (!this.timerPaused) {
                        this.turnSecondsLeft -= deltaTime;
                  } else {
                        // When the offline time runs out, the departed seat is looked up by name,
                        // marked offline, and its partner seat (index+2)%4 is flagged out. The
                        // turn moves on if it was theirs, both seats' pieces are removed, the
                        // overlays are cleared, the board is redrawn and the end of the game is
                        // checked.
                        this.offlineSecondsLeft -= deltaTime;
                        if (this.offlineSecondsLeft < 0.0f) {
                              this.timerPaused = false;
                              // Needs the name entry written by mapUserIds or remapUserIds;
                              // Integer.parseInt throws if it is missing.
                              final int leftPlayerIndex = Integer.parseInt(this.roomParams.getUtfString(this.leftUserName));
                              GameApp.getClient().setOffline(this.leftUserName);
                              final SymezaGamePlayer partner = GameApp.getClient().getTGPlayer((leftPlayerIndex + 2) % 4);
                              partner.isGameOver = true;
                              partner.isOnline = false;
                              if (GameApp.getClient().curPlayNo == leftPlayerIndex) {
                                    hideTurnIndicator(GameApp.getClient().curPlayNo);
                                    GameApp.getClient().turnToNextPlayer();
                                    if (GameApp.getClient().isMyTurn()) {
                                          this.myTurn = true;
                                    }
                                    this.showTimerFor(GameApp.getClient().curPlayNo);
                              }
                              Board.removePlayer(leftPlayerIndex);
                              Board.removePlayer((leftPlayerIndex + 2) % 4);
                              this.clearDialogs();
                              this.clearOverlays();
                              this.redrawBoard();
                              this.checkGameEnd();
                        }
                  }
                  // When the turn time runs out, a move from (0,0) to (0,0) is sent, which also
                  // advances the turn, and the timer restarts at 30.
                  if (this.turnSecondsLeft < 0.0f) {
                        this.sendMoveChess(0, 0, 0, 0);
                        this.turnSecondsLeft = 30.0f;
                  } else {
                        // Whole seconds, zero-padded: 9.6 shows "09" and 23.2 shows "23".
                        String s = String.valueOf((int) this.turnSecondsLeft);
                        if (this.turnSecondsLeft < 10.0f) {
                              s = "0" + s;
                        }
                        this.timerLabel.setText(s);
                  }
            }
      }

      /**
       * 显示时，将各舞台和手势检测加入输入处理器
       */
      @Override
      public final void show() {
            // InputMultiplexer offers each event in order and stops at the first processor that
            // returns true. Dialogs therefore get touches before the board and pieces, then this
            // screen, and the gesture detector that calls tap comes last.
            final InputMultiplexer inputProcessor = new InputMultiplexer();
            inputProcessor.addProcessor(this.dialogStage);
            inputProcessor.addProcessor(this.boardStage);
            inputProcessor.addProcessor(this.pieceStage);
            inputProcessor.addProcessor(this);
            inputProcessor.addProcessor(new GestureDetector(this));
            Gdx.input.setInputProcessor(inputProcessor);
            // Catching the back key keeps the system from closing the app, so keyDown can show the
            // exit confirmation.
            Gdx.input.setCatchBackKey(true);
            this.game.getHost().showBanner();
            this.game.getHost().requestFullScreenAd();
      }

      /**
       * 点击
       */
      @Override
      public final boolean tap(final int x, final int y, final int count) {
            if (this.myTurn && this.selectedPiece != null) {
                  final int touchX = (int) (x * Assets.scaleX);
                  final int touchY = (int) (this.stageHeight - y * Assets.scaleY);
                  final int px = (int) (touchX / this.zoomScale + this.camera.position.x - this.viewWidth / 2.0f);
                  final int py = (int) (touchY / this.zoomScale + this.camera.position.y - this.viewHeight / 2.0f);
                  System.out.println("px=" + px + ";py=" + py);
                  int row = 0;
                  int column = 0;
                  // Example: px 430 and py 100 give row 16 − 81/43 = 15 and column 63/60 + 6 = 7.
                  // The arms are tested before the centre, so the overlap at px 665–667 resolves
                  // to the right arm.
                  if (px >= 367 && px <= 667 && py >= 19 && py <= 277) {
                        row = 16 - (py - 19) / (ChessBoardScreen.cellHeight + 12);
                        column = (px - 367) / (ChessBoardScreen.cellWidth + 9) + 6;
                  } else if (px >= 665 && px <= 1001 && py >= 276 && py <= 506) {
                        row = 10 - (py - 276) / (ChessBoardScreen.cellHeight + 15);
                        column = (px - 665) / (ChessBoardScreen.cellWidth + 5) + 11;
                  } else if (px >= 367 && px <= 667 && py >= 508 && py <= 766) {
                        row = 5 - (py - 508) / (ChessBoardScreen.cellHeight + 12);
                        column = (px - 367) / (ChessBoardScreen.cellWidth + 9) + 6;
                  } else if (px >= 25 && px <= 361 && py >= 276 && py <= 506) {
                        row = 10 - (py - 276) / (ChessBoardScreen.cellHeight + 15);
                        column = (px - 25) / (ChessBoardScreen.cellWidth + 5);
                  } else if (px >= 367 && px <= 667 && py >= 276 && py <= 506) {
                        row = 10 - (py - 276) / (ChessBoardScreen.cellHeight + 15);
                        column = (px - 367) / (ChessBoardScreen.cellWidth + 9) + 6;
                  }
                  System.out.println("i=" + row + ";j=" + column);
                  // Converted to an unrotated board position before it is checked against
                  // Board.grid.
                  final int[] gridIndex = Board.toBoardPosition(row, column, this.myPlayerIndex);
                  if (Rules.isOnBoard(gridIndex[0], gridIndex[1])) {
                        // The target must be empty or a cell Rules.isStation does not accept; an
                        // occupied station cannot be attacked.
                        if (Board.grid[gridIndex[0]][gridIndex[1]] == -1 || !Rules.isStation(gridIndex[0], gridIndex[1])) {
                              if (Board.grid[gridIndex[0]][gridIndex[1]] != -1) {   // 不是空位
                                    final int side = Board.grid[gridIndex[0]][gridIndex[1]] / 12;
                                    // Tapping a cell held by this seat or the seat two away (side
                                    // difference 0 or 2) does nothing.
                                    if (Math.abs(side - this.myPlayerIndex) == 2 || Math.abs(side - this.myPlayerIndex) == 0) {
                                          return false;
                                    }
                              }
                              if (Rules.canMove(new int[] { this.selectedPiece.row, this.selectedPiece.column }, gridIndex, Board.grid)) {
                                    final int state = this.selectedPiece.getState();
                                    final int targetCode = Board.grid[gridIndex[0]][gridIndex[1]];
                                    // Same resolution as incoming moves, except the outcome shows
                                    // a popup with a win or lose sound instead of posting
                                    // runnables.
                                    if (targetCode == -1) {
                                          Board.grid[gridIndex[0]][gridIndex[1]] = state;
                                          Board.grid[this.selectedPiece.row][this.selectedPiece.column] = -1;
                                          Assets.playSound(Assets.moveSound);
                                    } else {
                                          final int[] attacker = {
                                                    this.selectedPiece.row, this.selectedPiece.column, state
                                          };
                                          final int[] target = { gridIndex[0], gridIndex[1], targetCode };
                                          if (this.captureFlag(attacker, target)) {
                                                Board.removePlayer(target[2] / 12);
                                          } else {
                                                Rules.applyDirectMove(attacker, target);
                                                final int attackerSide = state / 12;
                                                final int targetSide = targetCode / 12;
                                                if (!hasPiecesLeft(attackerSide)) {
                                                      GameApp.getClient().getTGPlayer(attackerSide).isGameOver = true;
                                                      Board.removePlayer(attackerSide);
                                                }
                                                if (!hasPiecesLeft(targetSide)) {
                                                      GameApp.getClient().getTGPlayer(targetSide).isGameOver = true;
                                                      Board.removePlayer(targetSide);
                                                }
                                          }
                                          if (this.checkWinner(this.myPlayerIndex) == 0) {
                                                Assets.playSound(Assets.winSound);
                                                showPopup("恭喜胜利");
                                          } else if (this.checkWinner(this.myPlayerIndex) == 1) {
                                                Assets.playSound(Assets.loseSound);
                                                showPopup("继续努力");
                                          }
                                    }
                                    // The animation and the send both read selectedPiece's row and
                                    // column; sendMoveChess then hands the turn on.
                                    this.animatePieceMove();
                                    this.sendMoveChess(this.selectedPiece.row, this.selectedPiece.column, gridIndex[0], gridIndex[1]);
                              }
                        }
                  }
            }
            // Always returns false, so the tap is never marked as handled.
            return false;
      }

      /**
       * 放大后记录拖动镜头的起点
       */
      @Override
      public final boolean touchDown(final int x, final int y, final int pointer) {
            // Camera dragging works only at zoom 1.5 or more; otherwise the touch is left for
            // other processors.
            if (this.zoomScale < 1.5) {
                  return false;
            }
            this.touchStartX = (int) (x * Assets.scaleX);
            this.touchStartY = this.stageHeight - (int) (y * Assets.scaleY);
            return super.touchDown(x, y, pointer);
      }

      /**
       * 放大后用户拖动镜头查看配置
       */
      @Override
      public final boolean touchDragged(final int x, final int y, final int pointer) {
            if (this.zoomScale < 1.5) {
                  return false;
            }
            final int touchX = (int) (x * Assets.scaleX);
            final int touchY = this.stageHeight - (int) (y * Assets.scaleY);
            this.dragX = this.cameraX - (touchX - this.touchStartX) / this.zoomScale;
            this.dragY = this.cameraY - (touchY - this.touchStartY) / this.zoomScale;
            if (this.dragX - this.cameraX < 15.0f && this.dragX - this.cameraX > -15.0f && this.dragY - this.cameraY < 15.0f && this.dragY - this.cameraY > -15.0f) {
                  return false;
            }
            if (this.dragX >= this.stageWidth - this.viewWidth / 2.0f) {
                  this.dragX = this.stageWidth - this.viewWidth / 2.0f;
            } else if (this.dragX <= this.viewWidth / 2.0f) {
                  this.dragX = this.viewWidth / 2.0f;
            }
            if (this.dragY >= this.stageHeight - this.viewHeight / 2.0f) {
                  this.dragY = this.stageHeight - this.viewHeight / 2.0f;
            } else if (this.dragY <= this.viewHeight / 2.0f) {
                  this.dragY = this.viewHeight / 2.0f;
            }
            this.camera.position.set(this.dragX, this.dragY, 0.0f);
            // Passes the converted stage coordinates, not the raw screen ones, to the base class.
            return super.touchDragged(touchX, touchY, pointer);
      }

      @Override
      public final boolean touchUp(final int x, final int y, final int pointer, final int button) {
            // Ignored when not zoomed, like touchDown.
            if (this.zoomScale < 1.5) {
                  return false;
            }
            this.touchStartX = 0;
            this.touchStartY = 0;
            // Saves the dragged camera position so the next drag or zoom starts from it.
            this.cameraX = this.camera.position.x;
            this.cameraY = this.camera.position.y;
            return super.touchUp(x, y, pointer, button);
      }
}
