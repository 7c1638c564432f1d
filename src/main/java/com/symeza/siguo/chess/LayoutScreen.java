/*
 * Builds the screen where pieces are arranged and then moved. The constructor places the board
 * image, a turn button, a ready button, six layout buttons and a hint window, deals a generated
 * layout to all four seats, and draws the pieces. refreshBoard rebuilds every piece actor from
 * Board.grid. The layout, start, turn and move-finished listeners call it again and share
 * selectedPiece, turnNum, started and tapEnabled through package access. Once StartClickListener
 * enables taps, tap turns a touch into a destination cell, checks it with BoardRules.tryMove,
 * applies it, and animates the selected piece along BoardRules.getPathList while
 * PieceArrivalListener drops path markers on effectStage.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Scaling;

import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for arranging pieces before play and then moving them. The board is a 17x17 grid drawn
 * from the view of seat layoutType, so every cell index goes through Board.rotateForSide or
 * Board.toBoardPosition between board and screen.
 */
public final class LayoutScreen extends BaseScreen {

	/**
	 * Seat the board is drawn from, and the seat the layout listeners write to. Because it is
	 * static it is shared by every LayoutScreen instance. Only 0 to 3 match an applyLayout call in
	 * those listeners.
	 */
	public static int layoutType = 0;
	/**
	 * Base cell size from which every step is derived: 51+9 = 60 px and 51+5 = 56 px across, and
	 * 31+12 = 43 px and 31+15 = 46 px up. cellPosition and tap use the same sums, so changing one
	 * without the other misplaces taps.
	 */
	private static int cellWidth  = 51;
	private static int cellHeight = 31;

	/**
	 * Slot chosen for moving; tap does nothing while it is null. refreshBoard swaps in the rebuilt
	 * slot for the same cell, because the old actor is cleared from the stage.
	 */
	ItemSlot  selectedPiece;
	/**
	 * Passed to BoardRules.tryMove on every tap move and advanced by TurnClickListener.
	 */
	int turnNum = 0;
	/**
	 * started and tapEnabled are both set to true only by StartClickListener; until then tap
	 * ignores every touch.
	 */
	boolean started    = false;
	boolean tapEnabled = false;
	/**
	 * Actors of the hint overlay that removeWindow takes off boardStage.
	 */
	List<Actor>      windowActors = new ArrayList<Actor>();

	/**
	 * Virtual stage size; tap flips touch y using screenHeight, so it must match the stage height.
	 */
	private int      screenWidth  = 1024;
	private int     screenHeight = 768;

	/**
	 * The other three stages reuse boardStage's SpriteBatch. render draws uiStage, boardStage,
	 * effectStage and dialogStage in that order, so the board image on uiStage lies under the
	 * pieces and markers.
	 */
	private Stage      boardStage = new Stage(screenWidth, screenHeight, true);
	private Stage             uiStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
	Stage    effectStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
	private Stage     dialogStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
	/**
	 * Kept as fields so StartClickListener can hide all six layout buttons once play starts.
	 */
	TextButton layout4Button;
	TextButton layout5Button;
	TextButton layout2Button;
	TextButton layout3Button;
	TextButton layout0Button;
	TextButton layout1Button;
  public LayoutScreen(GameApp game) {
    super(game);

    Image image = new Image(Assets.board);
    uiStage.addActor(image);

    TextButton startButton = new TextButton(Color.YELLOW,
    		new NinePatch(Assets.button, 12, 14, 12, 15), 
    		new NinePatch(Assets.buttons, 12, 14, 12, 15),
    		"走棋");

    startButton.width   = 150;
    startButton.height  = 60;
    startButton.x       = 20;
    // Top-left corner: y = 768 - 60 - 20 = 688.
    startButton.y       = screenHeight - startButton.height - 20;

    uiStage.addActor(startButton);
    // Each click of this button plays one automatic move chosen by MoveChooser.
    startButton.setClickListener(new TurnClickListener(this));
    TextButton layoutButton = new TextButton(Color.YELLOW,
    		new NinePatch(Assets.button, 12, 14, 12, 15), 
    		new NinePatch(Assets.buttons, 12, 14, 12, 15),
    		"准 备");

    layoutButton.width   = 150;
    layoutButton.height  = 60;
    // Centres the button across the first 340 px: (340 - 150) * 0.5 = 95.
    layoutButton.x       = (340-layoutButton.width)*0.5f;
    layoutButton.y       = 10;
    layoutButton.setClickListener(new StartClickListener(this));
    uiStage.addActor(layoutButton);
    
    // The board is reset and every seat gets a layout before refreshBoard, which reads
    // Board.grid.
    Board.resetGrid(Board.grid,Board.initialGrid);
    
    // Each seat gets its own BoardRules.createLayout result before the first refreshBoard.
    Board.applyLayoutFirst(BoardRules.createLayout());
    Board.applyLayoutSecond(BoardRules.createLayout());
    Board.applyLayoutThird(BoardRules.createLayout());
    Board.applyLayoutFourth(BoardRules.createLayout());
    // The label on each layout button does not match the layout its listener places: 布局4 places
    // the fifth layout, 布局0 the first, 布局1 the first as well.
    layout4Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局4");
    // The six layout buttons form two columns, at x 40 and 40+120+20 = 180, and three rows stacked
    // 50 px apart, at y 80, 130 and 180.
    layout4Button.width   = 120;
    layout4Button.height  = 50;
    layout4Button.x       = 40;
    layout4Button.y       = 80;
    layout4Button.setClickListener(new LayoutEClickListener(this));

    layout5Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局5");
    layout5Button.width   = 120;
    layout5Button.height  = 50;
    layout5Button.x       = layout4Button.x+layout4Button.width+20;
    layout5Button.y       = layout4Button.y;
    layout5Button.setClickListener(new LayoutDClickListener(this));
    
    layout2Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局2");

    layout2Button.width   = 120;
    layout2Button.height  = 50;
    layout2Button.x       = layout4Button.x;
    layout2Button.y       = layout5Button.y+layout5Button.height;
    layout2Button.setClickListener(new LayoutCClickListener(this));

    layout3Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局3");
    layout3Button.width   = 120;
    layout3Button.height  = 50;
    layout3Button.x       = layout4Button.x+layout4Button.width+20;
    layout3Button.y       = layout2Button.y;
    layout3Button.setClickListener(new LayoutBClickListener(this));
    
    layout0Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局0");
    layout0Button.width   = 120;
    layout0Button.height  = 50;
    layout0Button.x       = layout4Button.x;
    layout0Button.y       = layout3Button.y+layout0Button.height;
    layout0Button.setClickListener(new LayoutAClickListener(this));

    layout1Button     = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局1");
    layout1Button.width   = 120;
    layout1Button.height  = 50;
    layout1Button.x       = layout4Button.x+layout4Button.width+20;
    layout1Button.y       = layout0Button.y;
    layout1Button.setClickListener(new LayoutAClickListener(this));
    
    uiStage.addActor(layout4Button);
    uiStage.addActor(layout5Button);
    uiStage.addActor(layout2Button);
    uiStage.addActor(layout3Button);
    uiStage.addActor(layout0Button);
    uiStage.addActor(layout1Button);
    
    // Must run before the hint window is added, because refreshBoard clears boardStage and would
    // remove the window along with the old pieces.
    refreshBoard();
    // started is still false inside the constructor, so the hint window is always built here.
    if (!started) {
      NinePatch ninePatch = new NinePatch(Assets.defaultBackground);
      image = new Image(ninePatch);
      image.width  = screenWidth;
      image.height = screenHeight;
      // The full-screen background and the window both go into windowActors, so removeWindow
      // removes them together.
      boardStage.addActor(image);
      windowActors.add(image);
      Window window = new Window("", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(Assets.chessDialog, 0, 0, 0, 0)));
      
      window.width  = 379;
      window.height = 226;
      // Centres the window: x = (1024 - 379) * 0.5 = 322.5 and y = (768 - 226) * 0.5 = 271.
      window.x      = (screenWidth - window.width) * 0.5f;
      window.y      = (screenHeight - window.height) * 0.5f;

      window.setModal(true);
      boardStage.addActor(window);
      windowActors.add(window);

      Label label = new Label("布局提示", new LabelStyle(Assets.createFont("布局提示", 40), Color.BLACK));
      label.x = (window.width  - label.width) * 0.5f;
      // Taking 0.95 of the free height sets the heading near the window's top edge.
      label.y = (window.height - label.height) * 0.95f;
      window.addActor(label);
      Label title = new Label("布局完成后点击[准备]\n等待下棋", new LabelStyle(Assets.createFont("布局完成后点击[准备]\n等待下棋",35), Color.WHITE));
      title.setWrap(false);
      title.x = 20;
      title.y = label.y - title.height;
      window.addActor(title);

      // Reuses the startButton variable for a new button; the first button stays on uiStage with
      // its TurnClickListener.
      startButton = new TextButton(Color.YELLOW,
          new NinePatch(Assets.button, 12, 14, 12, 15), 
          new NinePatch(Assets.buttons, 12, 14, 12, 15),
          "开始布局");

      startButton.width   = 160;
      startButton.height  = 60;
      // Centred in the window: (379 - 160) * 0.5 = 109.5.
      startButton.x       = (window.width - startButton.width) * 0.5f;
      startButton.y       = 10;
      startButton.setClickListener(new DismissClickListener(this));
      window.addActor(startButton);
    }
  }
  
  /**
   * Rebuilds every actor on boardStage from Board.grid, which also drops the hint window. Only
   * the own seat's pieces get click listeners.
   */
  final void refreshBoard() {
    // Removes every actor, including the previous slots and any hint actors still on this stage.
    boardStage.clear();

    // Row and column in the loop are screen indices as seen from seat layoutType, not board
    // indices.
    int[][] layout      = Board.rotateForSide(Board.grid,layoutType);
    
    for (int row = 0; row < 17; row++) {
      for (int col = 0; col < 17; col++) {
        int value = layout[row][col];
        // -1 marks a cell that holds no piece, so nothing is drawn there.
        if (value == -1) {
          continue;
        }
        float[] xy             = cellPosition(row, col);
        // owner of the piece and its rank within the owner's set
        int     type           = value / 12;
        // For value 29, type is 2 and position is 29 % 24 = 5. For values 0 to 47 this equals
        // value % 12, and seat 0 is special-cased to avoid a modulo by zero.
        int     position       = type == 0 ? value : value % (12 * type);

        // Only the viewer's own pieces become clickable ItemSlots; pieces of every other seat are
        // plain images.
        if (type == layoutType) {
          ItemSlot pieceImage = new ItemSlot(layoutType, position);

          pieceImage.x = xy[0];
          pieceImage.y = xy[1];
          // The slot keeps both the screen cell and the board cell that toBoardPosition derives
          // from it.
          pieceImage.setInfo(row,col,value);
          int[] cell = Board.toBoardPosition(row,col,layoutType);
          
          pieceImage.setCell(cell[0],cell[1],value);

          // Re-selects the slot rebuilt at the previously selected cell and repaints its icon, so
          // a selection survives a redraw.
          if (selectedPiece != null
              && selectedPiece.isSameCell(pieceImage)) {
            selectedPiece = pieceImage;
            selectedPiece.icon.setRegion(Assets.blackPiece);
          }
          pieceImage.setClickListener(new LayoutPieceClickListener(this));

          boardStage.addActor(pieceImage);
        } else if (position == 11) {
          if (!BoardRules.hasCommander(type)) {
          Image pieceImage = new Image(Assets.pieces[type]);
          pieceImage.x = xy[0];
          pieceImage.y = xy[1];
          boardStage.addActor(pieceImage);

          Label label = new Label(Board.pieceNames[position], new LabelStyle(Assets.titleFont, Color.BLACK));
          // Centres the name label on the piece image.
          label.x = pieceImage.x + (pieceImage.width - label.width) * 0.5f;
          label.y = pieceImage.y + (pieceImage.height - label.height) * 0.5f;
          boardStage.addActor(label);
          }else{
          	 Image pieceImage = new Image(Assets.pieceBacks[type]);
             pieceImage.x = xy[0];
             pieceImage.y = xy[1];
             boardStage.addActor(pieceImage);
          }
        } else {
          // Every other piece of another seat is drawn face down.
          int[] cell = Board.toBoardPosition(row,col,layoutType);
          // the image is named after the rotated cell index
          String cellIndex = String.valueOf(cell[0] * 17 + cell[1]);
          Image pieceImage = new Image(Assets.pieceBacks[type],Scaling.stretch,1,cellIndex);

          pieceImage.x = xy[0];
          pieceImage.y = xy[1];
          boardStage.addActor(pieceImage);
        }

      }
    }
    

  }
  
  /**
   * Maps a screen cell to the bottom-left corner of its image in stage pixels. It covers five
   * regions: four five-column arms and the centre. Rows grow downward on screen, so y falls as row
   * rises, and any cell outside the regions returns (0, 0).
   */
  static float[] cellPosition(int row, int column) {
    float x = 0, y = 0;

    if (column >= 6 && column <= 10 && row >= 11 && row <= 16) {
      // Bottom arm: row 16, column 6 gives (367, 19), and row 11, column 10 gives (367 + 4*60, 19
      // + 5*43) = (607, 234).
      x = 361 + 6 + (column - 6) * (cellWidth + 9);
      y = 17 + 2 + (16 - row) * (cellHeight + 12);
    } else if (column >= 11 && column <= 16 && row >= 6 && row <= 10) {
      // Right arm: row 6, column 16 gives (665 + 5*56, 276 + 4*46) = (945, 460).
      x = 659 + 6 + (column - 11) * (cellWidth + 5);
      y = 270 + 6 + (10 - row) * (cellHeight + 15);
    } else if (column >= 6 && column <= 10 && row >= 0 && row <= 5) {
      x = 361 + 6 + (column - 6) * (cellWidth + 9);
      // Top arm: row 0, column 6 gives (367, 508 + 5*43) = (367, 723).
      y = 502 + 6 + (5 - row) * (cellHeight + 12);
    } else if (column >= 0 && column <= 5 && row >= 6 && row <= 10) {
      // Left arm: row 10, column 0 gives (25, 276).
      x = 19 + 6 + column * (cellWidth + 5);
      y = 270 + 6 + (10 - row) * (cellHeight + 15);
    } else if ((row == 6 || row == 8 || row == 10) && (column == 6 || column == 8 || column == 10)) {
      x = 361 + 6 + (column - 6) * (cellWidth + 9);
      y = 270 + 6 + (10 - row) * (cellHeight + 15);
    }

    return new float[] { x, y };
  }

  public final void removeWindow() {
    for (Actor actor : windowActors) {
      boardStage.removeActor(actor);
    }
  }
  
  @Override
  public final void dispose() {
    super.dispose();
    boardStage.dispose();
    uiStage.dispose();
    effectStage.dispose();
    dialogStage.dispose();
  }

  @Override
  public final void hide() {
    super.hide();
    dispose();
  }

  @Override
  public final void render(float delta) {

    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Later stages are drawn over earlier ones.
    uiStage.act(delta);
    uiStage.draw();

    boardStage.act(delta);
    boardStage.draw();

    effectStage.act(delta);
    effectStage.draw();

    dialogStage.act(delta);
    dialogStage.draw();
  }
      
  @Override
  public final void show() {
    // a multiplexer is needed to handle multiple input.
    InputMultiplexer multiplexer = new InputMultiplexer();

    // InputMultiplexer offers each event to processors in the order added and stops at the first
    // that returns true, so stage actors see touches before the gesture detector that calls tap.
    multiplexer.addProcessor(boardStage);
    multiplexer.addProcessor(uiStage);
    multiplexer.addProcessor(dialogStage);

    // handle board tapping.
    multiplexer.addProcessor(this);

    // detector for swipe, pan, zoom, pinch and tap
    multiplexer.addProcessor(new GestureDetector(this));

    Gdx.input.setInputProcessor(multiplexer);

    // Keeps the Android back key from being passed to the system.
    Gdx.input.setCatchBackKey(true);
  }

  @Override
  public final boolean tap(int x, int y, int count) {

    // Moves need both a started game and a selected piece.
    if (tapEnabled) {
      if (selectedPiece != null) {
        // The stage position of the tap, y flipped upward. The ranges below invert the cellPosition
        // regions.
        int stageX = (int) (x * Assets.scaleX);
        int stageY = (int) (screenHeight - y * Assets.scaleY);
        // dest cell.
        int destRow    = 0;
        int destColumn = 0;

        // These tests invert the cellPosition regions and overlap at their edges, for example x
        // 665 to 667, so the first matching branch wins. A tap at stage (400, 100) gives row 16 -
        // 81/43 = 15 and column 6 + 33/60 = 6. A tap outside every region leaves (0, 0), which
        // still goes to tryMove.
        if (stageX >= 367 && stageX <= 667 && stageY >= 19 && stageY <= 277) {
          stageY -= 19;
          destRow = 16 - stageY / (cellHeight + 12);
          stageX -= 367;
          destColumn = 6 + stageX / (cellWidth + 9);
        } else if (stageX >= 665 && stageX <= 1001 && stageY >= 276 && stageY <= 506) {
          stageY -= 276;
          destRow = 10 - stageY / (cellHeight + 15);
          stageX -= 665;
          destColumn = 11 + stageX / (cellWidth + 5);
        } else if (stageX >= 367 && stageX <= 667 && stageY >= 508 && stageY <= 766) {
          stageY -= 508;
          destRow = 5 - stageY / (cellHeight + 12);
          stageX -= 367;
          destColumn = 6 + stageX / (cellWidth + 9);
        } else if (stageX >= 25 && stageX <= 361 && stageY >= 276 && stageY <= 506) {
          stageY -= 276;
          destRow = 10 - stageY / (cellHeight + 15);
          stageX -= 25;
          destColumn = stageX / (cellWidth + 5);
        } else if (stageX >= 367 && stageX <= 667 && stageY >= 276 && stageY <= 506) {
          stageY -= 276;
          destRow = 10 - stageY / (cellHeight + 15);
          stageX -= 367;
          destColumn = 6 + stageX / (cellWidth + 9);
        }

        // The source comes from the selected slot, while the tapped screen cell is converted to
        // board coordinates.
        int[] src  = {selectedPiece.row,selectedPiece.column};
        int[] dest = Board.toBoardPosition(destRow,destColumn,layoutType);
        
        {
          // Legality depends on turnNum; when tryMove refuses, nothing changes and the selection
          // stays.
          if (BoardRules.tryMove(src, dest, Board.grid, turnNum)) {

            
            int pieceValue    = selectedPiece.getState();
            // Read before applyMove runs, so the move info carries the target cell's value from
            // before the move.
            int targetValue     = Board.grid[dest[0]   ][dest[1]   ];

            int[]   srcInfo = { src[0], src[1], pieceValue };
            int[]   moveInfo = { dest[0], dest[1], targetValue };
            BoardRules.applyMove(srcInfo, moveInfo);
            
            // Drops the path markers left by the previous move.
            effectStage.clear();
            List pathList   = BoardRules.getPathList();
            int pathSize = pathList.size();
            // One Delay per step between consecutive points, so a path of 4 points gives 3 delays.
            Delay[] delays = new Delay[pathSize - 1];
            
            for (int i = 0; i < pathSize; i++) {
                if (i + 1 < pathSize) {

                  // Move action.
                  int   tileR    = ((Point) pathList.get(i)).y;  // this
                  int   tileC    = ((Point) pathList.get(i)).x;
                  
                  int[] tile0 = Board.toBoardPosition(tileR, tileC,
                                          layoutType);
                  
                  int   tileR_   = ((Point) pathList.get(i + 1)).y;  // next
                  int   tileC_   = ((Point) pathList.get(i + 1)).x;
                  int[] tile0_ = Board.toBoardPosition(tileR_, tileC_,
                                        layoutType);
                  float posR     = tile0[0];
                  float posR_    = tile0_[0];
                  int   posC     = tile0[1];
                  int   posC_    = tile0_[1];

                  // One grid step moves 60.2 px on one axis. The other axis goes through
                  // Board.convertRow.
                  MoveBy moveAction = MoveBy.$(60.2f * (posR_ - posR), 45.2f * (Board.convertRow(posC_) - Board.convertRow(posC)), 0.05f);

                  // Each step is a 0.05 s wait followed by a 0.05 s slide, so 3 steps take about
                  // 0.3 s.
                  Delay delayAction = Delay.$(moveAction, 0.05f);

                  // Arguments are passed as (column, row), which PieceArrivalListener receives as
                  // its row and column.
                  delayAction.setCompletionListener(new PieceArrivalListener( this, tile0[1], tile0[0],
                      selectedPiece.state));

                  delays[i] = delayAction;
                }
              }

              // The steps run in order on the selected slot. When the last one ends,
              // MoveFinishedListener rebuilds the board from Board.grid, replacing the animated
              // slot.
              Sequence sequence = Sequence.$(delays);
              sequence.setCompletionListener(new MoveFinishedListener(this));
              selectedPiece.action(sequence);
          }
        }
      }
    }

    // Reports the tap as not handled.
    return false;
  }
  
}
