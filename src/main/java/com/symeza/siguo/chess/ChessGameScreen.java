/*
 * Runs one client's view of a four-seat networked board game, using libGDX stages for drawing and
 * SmartFox object messages to keep the clients in step. The constructor lays out four stages that
 * share one sprite batch, builds the seat panels and this seat's starting layout, and registers
 * the network listeners that hide later removes. All clients keep the piece positions in the
 * static Board.grid. A local tap and an incoming moveChess message change the grid the same way:
 * move the piece, resolve a capture, knock out players, check for a winner, then redraw or
 * animate. The GameApp client holds the turn order; render runs the 30-second turn clock and a
 * 10-second grace period after a player leaves. Zoom buttons and drag panning move the camera
 * shared by three stages, clamped to the board.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.ObjectMessageRequest;

import com.symeza.siguo.ui.Icon;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.login.MenuListener;

/**
 * The networked four-player game; a ChessGameScreen is created when the game begins.
 */
public final class ChessGameScreen extends BaseScreen
{
    /**
     * Piece image size in logical pixels. cellToScreen and tap add a gap to these to get the cell
     * pitch, e.g. 51 + 9 = 60 across and 31 + 12 = 43 down in the top and bottom arms.
     */
    private static int piece_width = 51;
    private static int piece_height = 31;

    /**
     * The own piece currently picked. tap does nothing while it is null, and redrawBoard rebinds
     * it to the new ItemSlot on the same cell so the selection survives a redraw.
     */
    ItemSlot selectedPiece;

    /**
     * Logical touch point where the current drag began. touchDown sets it, touchUp resets it to
     * zero, and touchDragged measures finger travel from it.
     */
    int fingerX;
    int fingerY;
    /**
     * Camera centre asked for by the latest drag, after clamping. touchDragged writes it into the
     * camera.
     */
    float cameraTargetX;
    float cameraTargetY;

    /**
     * Seat of this client, 0 to 3; the constructor always replaces the initial 3. It picks the
     * Board.applyLayout call for the own side, the own side image and the grid rotation used for
     * drawing.
     */
    int mySeat = 3;
    boolean layoutDone = false;
    /**
     * Gates tap, which accepts local moves only while this is true. It is refreshed from the
     * client's isMyTurn whenever the turn advances.
     */
    boolean myTurn = false;

    /** 每个玩家座位的计时器图标 */
    private List seatMarkers = new ArrayList();
    /**
     * Overlay actors: the tutorial backdrop and window, and message dialogs. clearDialogs and
     * clearBoardPopups use this list to pull them off dialogStage or boardStage; entries are never
     * taken out of the list.
     */
    List dialogActors = new ArrayList();

    /**
     * Countdown text centred on the current player's timer icon. updateTurnMarker creates it
     * lazily; while it is null or hidden, render runs neither timer.
     */
    Label turnLabel;
    /**
     * Current camera zoom. changeZoom only ever sets it to 1.0, 1.5 or 2.0, so the exact float
     * comparisons match; drag panning works only at 1.5 or above.
     */
    float zoom = 1.0f;
    /**
     * Counts received scapChess messages. The game starts when it equals exactly 4, so a later
     * message does not start it again.
     */
    int scapCount = 0;

    /**
     * Seconds left in the current turn. render lowers it each frame and sends a timeout move once
     * it drops below zero; hideTurnMarker and the timeout path set it back to 30.
     */
    float turnSeconds = 30;
    /**
     * While true, render holds turnSeconds still and counts down pauseSeconds instead.
     * pauseCountdown sets it; resumeCountdown or the end of the grace period clears it.
     */
    boolean countdownPaused = false;
    /**
     * Name from the most recent userExitRoom event. When the grace period ends, render looks up
     * this name's seat through the name entries that mapUserNames adds to roomData.
     */
    String lastLeaverName;
    float pauseSeconds = 10;
    private int roomId;

    Room room;
    /**
     * Seat numbers as strings keyed by user id. mapUserNames adds the same seats keyed by user
     * name.
     */
    ISFSObject roomData;

    /**
     * Fixed logical resolution of 1024 by 768. Touch input is scaled into this space with
     * Assets.scaleX and Assets.scaleY before use.
     */
    int screenWidth;
    int screenHeight;

    /**
     * render draws uiStage, boardStage, moveStage and then dialogStage, so later stages appear on
     * top. boardStage holds the pieces and is emptied by every redrawBoard.
     */
    Stage boardStage;
    private Stage uiStage;
    Stage moveStage;
    Stage dialogStage;

    /**
     * Visible world size, the screen size divided by zoom: 1024 by 768 at zoom 1, 512 by 384 at
     * zoom 2.
     */
    float viewWidth;
    float viewHeight;
    OrthographicCamera camera;
    /**
     * Committed camera centre. Drags start from it; touchUp and changeZoom update it.
     */
    float cameraX;
    float cameraY;

    /**
     * Five layout preset buttons stacked upward at the bottom left; hideLayoutButtons hides all of
     * them.
     */
    TextButton layoutButton5;
    TextButton layoutButton4;
    TextButton layoutButton3;
    TextButton layoutButton2;
    TextButton layoutButton1;

    private IEventListener userListener;
    private MenuListener roomHandler;

    /**
     * Builds the whole screen before show runs. SmartFox must already know the room under roomId,
     * and roomData must hold a seat string for every user id in that room, or parseInt fails in
     * mapUserNames and createPlayerSeats.
     */
    public ChessGameScreen(GameApp app, int assignedSeat, int roomId, ISFSObject roomData)
    {
        super(app);

        this.mySeat = assignedSeat;
        this.roomId = roomId;
        this.room = GameApp.getSmartFox().getRoomById(roomId);
        this.roomData = roomData;

        screenWidth = 1024;
        screenHeight = 768;

        // The other three stages reuse boardStage's sprite batch, so all four draw with one batch.
        this.boardStage = new Stage(screenWidth, screenHeight, true);
        this.uiStage = new Stage(screenWidth, screenHeight, true,
                                this.boardStage.getSpriteBatch());
        this.moveStage = new Stage(screenWidth, screenHeight, true,
                                this.boardStage.getSpriteBatch());
        this.dialogStage = new Stage(screenWidth, screenHeight, true,
                                this.boardStage.getSpriteBatch());

        this.viewWidth = screenWidth;
        this.viewHeight = screenHeight;
        this.camera = new OrthographicCamera(this.viewWidth, this.viewHeight);
        this.cameraX = this.viewWidth / 2;
        this.cameraY = this.viewHeight / 2;
        this.camera.position.set(this.cameraX, this.cameraY, 0);

        // dialogStage keeps its own camera. The zoom buttons and dialogs on it therefore stay
        // fixed while the shared camera of the other three stages zooms and pans.
        uiStage.setCamera(this.camera);
        moveStage.setCamera(this.camera);
        boardStage.setCamera(this.camera);

        // Adds name-to-seat entries that render needs later to find the seat of a user who left.
        this.mapUserNames();

        // Add the chessboard and pieces in the correct order:
        uiStage.addActor(new Image(Assets.board));

        Image pieces = new Image(Assets.siguoPiece);
        pieces.x = 0;
        // Puts the top edge at the top of the 768-high screen; an image 100 high would get y =
        // 668.
        pieces.y = this.screenHeight - pieces.height;

        //Back to home screen:
        ImageButton backButton = new PatchImageButton(this,
                                new NinePatch(Assets.netHome, 12, 12, 12, 12),
                                new NinePatch(Assets.netHomeSelected, 12, 12, 12, 12));
        backButton.width = 80;
        backButton.height = 40;
        backButton.x = 5;
        // Top-left corner with a 5-unit margin: y = 768 - 40 - 5 = 723.
        backButton.y = this.screenHeight - backButton.height - 5;
        backButton.setClickListener(new ExitDialogClickListener(this));

        uiStage.addActor(pieces);
        uiStage.addActor(backButton);

        this.createPlayerSeats();
        // 复制初始的布阵网格内的数据到主网格中
        Board.resetGrid(Board.grid, Board.initialGrid);
        // Exactly one branch runs for seats 0 to 3, each filling that seat's side with a fresh
        // Rules.createBoard layout. Any other seat keeps only the copied initial grid.
        if (this.mySeat == 0)
        {
            // 重新洗牌并且将新阵容布置到 "自己" 的那一边
            Board.applyLayoutFirst(Rules.createBoard());
        }
        else if (this.mySeat == 1)
        {
            // 重新洗牌并且将新阵容布置到 "自己" 的那一边
            Board.applyLayoutSecond(Rules.createBoard());
        }
        else if (this.mySeat == 2)
        {
            // 重新洗牌并且将新阵容布置到 "自己" 的那一边
            Board.applyLayoutThird(Rules.createBoard());
        }
        else if (this.mySeat == 3)
        {
            // 重新洗牌并且将新阵容布置到 "自己" 的那一边
            Board.applyLayoutFourth(Rules.createBoard());
        }

        // Add the layout control UI elements:
        this.layoutButton5 = new TextButton(30,
                                new NinePatch(Assets.button, 12, 12, 12, 12),
                                new NinePatch(Assets.buttons, 12, 12, 12, 12),
                                "布局5");
        this.layoutButton5.width = 100;
        this.layoutButton5.height = 40;
        // The five buttons stack upward 40 units apart: button 5 at y 0, 4 at 40, 3 at 80, 2 at
        // 120 and 1 at 160.
        this.layoutButton5.x = 40;
        this.layoutButton5.y = 0;

        this.layoutButton5.setClickListener(new FifthLayoutClickListener(this));

        this.layoutButton4 = new TextButton(30,
                                            new NinePatch(Assets.button, 12, 12, 12, 12),
                                            new NinePatch(Assets.buttons, 12, 12, 12, 12),
                                            "布局4");
        this.layoutButton4.width = 100;
        this.layoutButton4.height = 40;
        this.layoutButton4.x = this.layoutButton5.x;
        this.layoutButton4.y = this.layoutButton5.y + this.layoutButton5.height;

        this.layoutButton4.setClickListener(new FourthLayoutClickListener(this));

        this.layoutButton3 = new TextButton(30,
                                            new NinePatch(Assets.button, 12, 12, 12, 12),
                                            new NinePatch(Assets.buttons, 12, 12, 12, 12),
                                            "布局3");
        this.layoutButton3.width = 100;
        this.layoutButton3.height = 40;
        this.layoutButton3.x = this.layoutButton5.x;
        this.layoutButton3.y = this.layoutButton4.y + this.layoutButton4.height;

        this.layoutButton3.setClickListener(new ThirdLayoutClickListener(this));

        this.layoutButton2 = new TextButton(30,
                                            new NinePatch(Assets.button, 12, 12, 12, 12),
                                            new NinePatch(Assets.buttons, 12, 12, 12, 12),
                                            "布局2");
        this.layoutButton2.width = 100;
        this.layoutButton2.height = 40;
        this.layoutButton2.x = this.layoutButton5.x;
        this.layoutButton2.y = this.layoutButton3.y + this.layoutButton3.height;

        this.layoutButton2.setClickListener(new SecondLayoutClickListener(this));

        this.layoutButton1 = new TextButton(30,
                                            new NinePatch(Assets.button, 12, 12, 12, 12),
                                            new NinePatch(Assets.buttons, 12, 12, 12, 12),
                                            "布局1");
        this.layoutButton1.width = 100;
        this.layoutButton1.height = 40;
        this.layoutButton1.x = this.layoutButton5.x;
        this.layoutButton1.y = this.layoutButton2.y + this.layoutButton1.height;

        this.layoutButton1.setClickListener(new FirstLayoutClickListener(this));

        this.uiStage.addActor(this.layoutButton5);
        this.uiStage.addActor(this.layoutButton4);
        this.uiStage.addActor(this.layoutButton3);
        this.uiStage.addActor(this.layoutButton2);
        this.uiStage.addActor(this.layoutButton1);

        // Draws the grid after the own layout is in place and before the tutorial overlay is added
        // to boardStage. A later redrawBoard clears boardStage, and the overlay goes with it.
        this.redrawBoard();

        // Add the zoom buttons:
        Image zoomout = new Image(Assets.zoomOut);
        // Bottom right, 20 units from the right edge; the zoom-in image sits 50 units to the left
        // of it.
        zoomout.x = this.screenWidth - zoomout.width - 20;
        zoomout.y = 30;
        zoomout.setClickListener(new ZoomOutClickListener(this));
        this.dialogStage.addActor(zoomout);

        Image zoomin = new Image(Assets.zoomIn);
        zoomin.x = zoomout.x - zoomin.width - 50;
        zoomin.y = zoomout.y;
        zoomin.setClickListener(new ZoomInClickListener(this));
        this.dialogStage.addActor(zoomin);

        // Nothing in the constructor sets layoutDone, so it is still false here and the tutorial
        // is always added.
        if (!this.layoutDone)
        {
            // Add a layout tutorial screen:
            NinePatch patchMainColor = new NinePatch(Assets.mainColor);
            // Full-screen backdrop behind the modal window; it is tracked in dialogActors so
            // clearBoardPopups can remove it.
            Image mainColor = new Image(patchMainColor);
            mainColor.width = this.screenWidth;
            mainColor.height = this.screenHeight;

            this.boardStage.addActor(mainColor);
            this.dialogActors.add(mainColor);

            Window layoutWindow = new Window("", new WindowStyle(Assets.defaultFont,
                                new Color(), new NinePatch(Assets.chessDialog, 0, 0, 0, 0)));
            layoutWindow.width = 379;
            layoutWindow.height = 226;
            // Centred on screen: x = 0.5 × (1024 - 379) = 322.5 and y = 0.5 × (768 - 226) = 271.
            layoutWindow.x = 0.5f * (this.screenWidth - layoutWindow.width);
            layoutWindow.y = 0.5f * (this.screenHeight - layoutWindow.height);
            layoutWindow.setModal(true);

            this.boardStage.addActor(layoutWindow);
            this.dialogActors.add(layoutWindow);

            Label layoutWindowTitle = new Label("布局提示",
                            new LabelStyle(Assets.createFont("布局提示", 40), Color.BLACK));
            layoutWindowTitle.x = 0.5f *
                                  (layoutWindow.width - layoutWindowTitle.width);
            // Using 0.95 of the free height puts the title near the top of the window; the hint
            // line is placed directly below it.
            layoutWindowTitle.y = 0.95f *
                                  (layoutWindow.height - layoutWindowTitle.height);
            layoutWindow.addActor(layoutWindowTitle);

            Label hintLabel = new Label("布局完成后点击[准备]\n等待下棋",
                                new LabelStyle(Assets.createFont("布局完成后点击[准备]\n等待下棋", 35), Color.WHITE));
            hintLabel.setWrap(false);
            hintLabel.x = 20;
            hintLabel.y = layoutWindowTitle.y - hintLabel.height;
            layoutWindow.addActor(hintLabel);

            TextButton startLayout = new TextButton(Color.YELLOW,
                                        new NinePatch(Assets.button, 12, 14, 12, 15),
                                        new NinePatch(Assets.buttons, 12, 14, 12, 15),
                                        "开始布局");
            startLayout.width = 160;
            startLayout.height = 60;
            // Centred along the bottom of the window, 10 units above its edge.
            startLayout.x = 0.5f * (layoutWindow.width - startLayout.width);
            startLayout.y = 10;
            startLayout.setClickListener(new StartLayoutListener(this));
            layoutWindow.addActor(startLayout);
        }

        // One listener object receives both user and message events, and roomHandler receives
        // connect, login and room events. hide removes all four registrations.
        this.userListener = new UserEventListener(this);
        this.roomHandler = new MenuListener(this.game, this, roomId);
        GameApp.getClient().addUserListener(this.userListener);
        GameApp.getClient().addMessageListener(this.userListener);
        GameApp.getClient().addConnectAndLoginEventListener(this.roomHandler);
        GameApp.getClient().addRoomListener(this.roomHandler);
    }

    /**
     * 隐藏计时器
     *  @param seat
     */
    private void hideTurnMarker(int seat)
    {
        // Does nothing until updateTurnMarker has created turnLabel. After that it hides the
        // label, restarts the turn clock at 30 seconds and hides the first timer icon whose player
        // index equals seat.
        if (this.turnLabel != null)
        {
            this.turnLabel.visible = false;
            this.turnSeconds = 30;
            for (Object obj : this.seatMarkers)
            {
                Icon iconTurn = (Icon) obj;
                if (iconTurn.getPlayerIndex() == seat)
                {
                    iconTurn.visible = false;
                    break;
                }
            }
        }
    }

    /**
     * Sends the moveChess command with appropriate parameters.
     * 
     * @param fromRow
     *            the first row index to send
     * @param fromColumn
     *            the first column index to send
     * @param toRow
     *            the second row index to send
     * @param toColumn
     *            the second column index to send
     */
    private void sendMove(int fromRow, int fromColumn, int toRow, int toColumn)
    {
        // Hide the turn marker:
        this.hideTurnMarker(GameApp.getClient().curPlayNo);

        // Create the parameters and send the call to the SmartFox server:
        ISFSObject message = SFSObject.newInstance();
        // handleEvent's moveChess branch reads the same keys. Rows are sent through
        // Board.convertRow and columns as they are, all as strings.
        message.putUtfString("_MessageType", "Action");
        message.putUtfString("type", "moveChess");
        message.putUtfString("y1", String.valueOf(Board.convertRow(fromRow)));
        message.putUtfString("x1", String.valueOf(fromColumn));
        message.putUtfString("y2", String.valueOf(Board.convertRow(toRow)));
        message.putUtfString("x2", String.valueOf(toColumn));

        // Goes out as an ObjectMessageRequest; receivers get it as an objectMessage event.
        GameApp.getSmartFox().send(new ObjectMessageRequest(message));

        // Turn to the next player:
        GameApp.getClient().turnToNextPlayer();
        // myTurn follows the client's turn state after the turn advances, so tap stops accepting
        // moves once the turn has moved to another seat.
        if (GameApp.getClient().isMyTurn())
        {
            this.myTurn = true;
        }
        else
        {
            this.myTurn = false;
        }

        // Display the turn marker for the new current player:
        this.updateTurnMarker(GameApp.getClient().curPlayNo);
    }

    /**
     * Package-level entry point that forwards to the private instance method of the same name.
     */
    static void showResultDialog(ChessGameScreen screen, String message)
    {
        screen.showResultDialog(message);
    }

    /**
     * Shows a message dialog with a single button.
     */
    static void showDialog(ChessGameScreen screen, String message, String buttonText)
    {
        // Both clear calls run first, so the notice replaces any open dialog and also removes the
        // tutorial overlay from boardStage.
        screen.clearDialogs();
        screen.clearBoardPopups();

        MessageDialog noticeDialog = new MessageDialog(message, 35);
        noticeDialog.x = (screen.screenWidth - noticeDialog.width) * 0.5f;
        noticeDialog.y = (screen.screenHeight - noticeDialog.height) * 0.5f;
        noticeDialog.addButtons(buttonText);
        // The single button always goes to LeaveRoomClickListener.
        noticeDialog.setClickListeners(new LeaveRoomClickListener(screen));

        screen.dialogStage.addActor(noticeDialog);
        screen.dialogActors.add(noticeDialog);
    }

    /**
     * 动画效果显示其他玩家的棋子移动
     */
    static void animateOpponentMove(ChessGameScreen screen, int[] move)
    {
        // The moving piece's back image must exist on boardStage under the name move[0] × 17 +
        // move[1], because redrawBoard names opponent backs by real cell index; row 3, column 8
        // gives "59". move[2] is handed to every step callback.
        screen.moveStage.clear();

        // The piece images of other players are named by their cell index:
        Actor movedActor = screen.boardStage.findActor(String.valueOf(move[0] * 17 + move[1]));

        // The path is read from Rules rather than passed in, so Rules must already hold this
        // move's path. n points give n − 1 steps, and the path needs at least one point or the
        // array size is negative.
        List path = Rules.getPath();

        int arraySize = path.size();

        Delay[] steps = new Delay[arraySize - 1];

        for (int i = 0; i < arraySize && i + 1 < arraySize; i++)
        {
            int[] from = Board.toBoardPosition(((Point) path.get(i)).y,
                    ((Point) path.get(i)).x, screen.mySeat);
            int[] to = Board.toBoardPosition(((Point) path.get(i + 1)).y,
                    ((Point) path.get(i + 1)).x, screen.mySeat);
            // Each step moves by the difference between two consecutive points, each converted
            // with Board.toBoardPosition. The first coordinate is scaled by 60.2 horizontally and
            // the second, after convertRow, by 45.2 vertically; the move lasts 0.05 s and is
            // wrapped in a 0.05 s Delay.
            Delay step = Delay.$(MoveBy.$((to[0] - from[0]) * 60.2f,
                    (Board.convertRow(to[1]) - Board.convertRow(from[1])) * 45.2f, 0.05f), 0.05f);
            // Each step reports the cell it left to OpponentMoveCallback; once the whole sequence
            // finishes, TurnEndCallback runs.
            step.setCompletionListener(new OpponentMoveCallback(screen, from[1], from[0], move[2]));
            steps[i] = step;
        }

        Sequence sequence = Sequence.$(steps);
        sequence.setCompletionListener(new TurnEndCallback(screen));
        movedActor.action(sequence);
    }

    /**
     * Puts the given layout on the own side of the board and redraws it.
     */
    static void changeLayout(ChessGameScreen screen, int[][] layout)
    {
        // Uses the same seat dispatch as the constructor, so seats outside 0 to 3 leave the grid
        // unchanged.
        if (screen.mySeat == 0)
        {
            Board.applyLayoutFirst(layout);
        }
        else if (screen.mySeat == 1)
        {
            Board.applyLayoutSecond(layout);
        }
        else if (screen.mySeat == 2)
        {
            Board.applyLayoutThird(layout);
        }
        else if (screen.mySeat == 3)
        {
            Board.applyLayoutFourth(layout);
        }
        // The selection is dropped because the own pieces have moved, then every piece is redrawn.
        screen.selectedPiece = null;
        screen.redrawBoard();
    }

    /**
     * Shows the end-of-game dialog with the given text. Only clearDialogs runs, so overlays on
     * boardStage stay. The first button restarts through RestartClickListener and the second
     * leaves through ExitRoomClickListener.
     */
    private void showResultDialog(String command)
    {
        this.clearDialogs();

        MessageDialog resultDialog = new MessageDialog(command, 40);
        resultDialog.x = 0.5f * (this.screenWidth - resultDialog.width);
        resultDialog.y = 0.5f * (this.screenHeight - resultDialog.height);
        resultDialog.addWideButtons("继续", "离开");
        resultDialog.setClickListeners(new RestartClickListener(this),
                                    new ExitRoomClickListener(this));

        this.dialogStage.addActor(resultDialog);
        this.dialogActors.add(resultDialog);
    }

    //when someone tries to move a chess piece, this function checks whether it captures the target player's flag
    private boolean checkWinMove(int[] fromPos, int[] toPos)
    {
        // A grid value encodes seat × 12 + type, so / 12 gives the owner and % 12 the type. A
        // value of 30 moving onto 11 is seat 2, type 6, attacking seat 0, type 11.
        boolean result = true;
        // fromPos[2]: the moving piece
        // toPos[2]: the piece on the cell it moves to
        int playerNoMoveTo = toPos[2] / 12;
        int moveFrom = fromPos[2] % 12;
        int moveTo = toPos[2] % 12;

        // Only an attacker whose type is not 0 landing on type 11 counts. In that case this method
        // moves the piece in the grid, marks the target's player as game over and returns true.
        // Every other case returns false and leaves the grid unchanged.
        if (moveFrom != 0)
        {
            if (moveTo == 11)
            {
                Board.grid[toPos[0]][toPos[1]] = fromPos[2];
                Board.grid[fromPos[0]][fromPos[1]] = -1;
                GameApp.getClient().getTGPlayer(playerNoMoveTo).isGameOver = true;
            }
            else
            {
                result = false;
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Shows the timer icon and the countdown label of the player whose turn it is.
     * @param playerTurn
     */
    final void updateTurnMarker(int playerTurn)
    {
        // The label is built on the first call and afterwards only moved. Its first text pads
        // values below 10 to two digits, and it stays hidden until an icon match places it.
        if (this.turnLabel == null)
        {
            // Create the countdown label once and re-use it every turn:
            String secs = String.valueOf((int)this.turnSeconds);
            if (this.turnSeconds < 10)
            {
                secs = "0" + secs;
            }

            this.turnLabel = new Label(secs, new LabelStyle(Assets.numberFont, null));
            this.turnLabel.visible = false;
            this.uiStage.addActor(this.turnLabel);
        }

        // Shows the first icon whose player index matches and centres the label on it, 5 units
        // above the icon's centre. With no match, nothing is shown, as for a user who got no seat
        // panel.
        for (Object obj : this.seatMarkers)
        {
            Icon iconTurn = (Icon) obj;
            if (iconTurn.getPlayerIndex() == playerTurn)
            {
                iconTurn.visible = true;

                // 设置计时器文本Label在图标的正中央
                this.turnLabel.visible = true;
                this.turnLabel.x = iconTurn.x + (iconTurn.width -
                                                this.turnLabel.width) * 0.5f;
                this.turnLabel.y = iconTurn.y + (iconTurn.height -
                                                this.turnLabel.height) * 0.5f + 5;
                break;
            }
        }
    }

    static void markLayoutDone(ChessGameScreen screen)
    {
        screen.layoutDone = true;
    }

    /**
     * Zooms in (direction 1) or out one step and keeps the camera inside the board.
     */
    static void changeZoom(ChessGameScreen screen, int direction)
    {
        // The current centre is truncated to whole units before it is clamped.
        int camX = (int) screen.camera.position.x;
        int camY = (int) screen.camera.position.y;

        // Direction 1 steps 1.0 → 1.5 → 2.0 and any other value steps back down. At either end the
        // method returns without touching the camera.
        if (direction == 1)
        {
            if (screen.zoom == 1.0f)
            {
                screen.zoom = 1.5f;
            }
            else if (screen.zoom == 1.5f)
            {
                screen.zoom = 2.0f;
            }
            else if (screen.zoom == 2.0f)
            {
                return;
            }
        }
        else if (screen.zoom == 2.0f)
        {
            screen.zoom = 1.5f;
        }
        else if (screen.zoom == 1.5f)
        {
            screen.zoom = 1.0f;
        }
        else if (screen.zoom == 1.0f)
        {
            return;
        }

        // At zoom 1.5 the view becomes 682.67 by 512; at 2.0 it becomes 512 by 384.
        screen.viewWidth = screen.screenWidth / screen.zoom;
        screen.viewHeight = screen.screenHeight / screen.zoom;
        screen.camera.viewportWidth = screen.viewWidth;
        screen.camera.viewportHeight = screen.viewHeight;

        // Keeps the view inside the 1024-wide board. At zoom 1.5 the centre x is held between
        // 341.33 and 682.67; at zoom 1 both limits are 512, so x snaps to the middle.
        if (camX >= screen.screenWidth - screen.viewWidth / 2)
        {
            screen.cameraX = screen.screenWidth - screen.viewWidth / 2;
        }
        else if (camX <= screen.viewWidth / 2)
        {
            screen.cameraX = screen.viewWidth / 2;
        }
        else
        {
            screen.cameraX = camX;
        }

        // When zoomed, the top limit allows 70 extra units, e.g. 768 + 70 − 256 = 582 at zoom 1.5.
        // At zoom 1 a centre at or above 454 is pulled down to 384 instead.
        if (camY >= screen.screenHeight + 70 - screen.viewHeight / 2)
        {
            if (screen.zoom == 1.0f)
            {
                screen.cameraY = screen.screenHeight - screen.viewHeight / 2;
            }
            else
            {
                screen.cameraY = screen.screenHeight + 70 - screen.viewHeight / 2;
            }
        }
        else if (camY <= screen.viewHeight / 2)
        {
            screen.cameraY = screen.viewHeight / 2;
        }
        else
        {
            screen.cameraY = camY;
        }

        screen.camera.position.set(screen.cameraX, screen.cameraY, 0);
    }

    /**
     * Given the row and column of a piece on the grid, returns the coordinates at which it should appear.
     * @param i
     *            the row of the piece
     * @param j
     *            the column of the piece
     * @return the x and y coordinates at which to draw the piece
     */
    static float[] cellToScreen(int i, int j)
    {
        // Maps a cell of the rotated grid to its drawing position by board region. Larger rows
        // give smaller y, and a cell outside every region returns (0, 0).
        float[] cellCoords = new float[2];
        float x = 0, y = 0;

        // Bottom arm, 60 by 43 pitch: cell (16, 6) gives (367, 19) and cell (11, 10) gives (607,
        // 234).
        if (j >= 6 && j <= 10 && i >= 11 && i <= 16)
        {
            /* Bottom */
            x = (j - 6) * (piece_width + 9) + 367;
            y = (16 - i) * (12 + piece_height) + 19;
        }
        else if (j >= 11 && j <= 16 && i >= 6 && i <= 10)
        {
            /* Right */
            x = (j - 11) * (piece_width + 5) + 665;
            // Right arm, 56 by 46 pitch: cell (6, 16) gives x = 5 × 56 + 665 = 945 and y = 4 × 46
            // + 276 = 460.
            y = (10 - i) * (15 + piece_height) + 276;
        }
        else if (j >= 6 && j <= 10 && i >= 0 && i <= 5)
        {
            /* Top */
            x = (j - 6) * (piece_width + 9) + 367;
            // Top arm, same pitch as the bottom arm: cell (0, 6) gives (367, 723).
            y = (5 - i) * (12 + piece_height) + 508;
        }
        else if (j >= 0 && j <= 5 && i >= 6 && i <= 10)
        {
            /* Left */
            x = (piece_width + 5) * j + 25;
            y = (10 - i) * (15 + piece_height) + 276;
        }
        else if ((i == 6 || i == 8 || i == 10) &&
                    (j == 6 || j == 8 || j == 10))
        {
            /* Board center */
            x = (j - 6) * (piece_width + 9) + 367;
            // Only the nine centre cells with rows and columns 6, 8 or 10 are placed; cell (8, 8)
            // gives (487, 368).
            y = (10 - i) * (15 + piece_height) + 276;
        }

        cellCoords[0] = x;
        cellCoords[1] = y;

        return cellCoords;
    }

    static void hideLayoutButtons(ChessGameScreen screen)
    {
        screen.layoutButton5.visible = false;
        screen.layoutButton4.visible = false;
        screen.layoutButton3.visible = false;
        screen.layoutButton2.visible = false;
        screen.layoutButton1.visible = false;
    }

    static void hideTurnMarker(ChessGameScreen screen, int seat)
    {
        screen.hideTurnMarker(seat);
    }

    private static boolean hasPiecesLeft(int seat)
    {
        // Seat s owns values s × 12 through s × 12 + 11, e.g. 24 to 35 for seat 2.
        int piecesBegin = seat * 12;
        int piecesEnd = (seat + 1) * 12;

        // Scans the whole 17 × 17 grid and stops at the first qualifying piece. A seat whose only
        // pieces are of types 1 or 11, or sit on cells where Rules.isHeadquarters holds, counts as
        // having none left.
        for (int i = 0; i < 17; i++)
        {
            for (int j = 0; j < 17; j++)
            {
                // Not the player's piece:
                if (Board.grid[i][j] < piecesBegin ||
                    Board.grid[i][j] >= piecesEnd)
                {
                    continue;
                }

                // Skip piece types 1 and 11 and blocked cells:
                if ((Board.grid[i][j] != piecesBegin + 1) &&
                    (Board.grid[i][j] != piecesBegin + 11) &&
                    (!Rules.isHeadquarters(i, j)))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断对局结果：0 表示胜利，1 表示失败，-1 表示尚未结束
     *  @param playerNo
     *  @return
     */
    private int getWinner(int playerNo)
    {
        // Seats p and p + 2 form a team. Returns 1 when p and its partner are both out and 0 when
        // both opponents p + 1 and p + 3 are out, counted modulo the player list size. Seat 3 with
        // four players has partner 1 and opponents 0 and 2. The loss test runs first, so it wins
        // if both hold.
        int playerCount = GameApp.getClient().playerList.size();

        if (GameApp.getClient().getTGPlayer(playerNo).isGameOver &&
            GameApp.getClient().getTGPlayer((playerNo + 2) % playerCount).isGameOver)
        {
            return 1;
        }
        else if (GameApp.getClient().getTGPlayer((playerNo + 1) % playerCount).isGameOver &&
            GameApp.getClient().getTGPlayer((playerNo + 3) % playerCount).isGameOver)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }

    /**
     * 通过房间的用户列表更新用户的Name
     */
    private void mapUserNames()
    {
        // Reads the seat stored under each user's id and stores it again under the user's name. A
        // missing id entry makes parseInt throw NumberFormatException.
        for (Object obj : this.room.getUserList())
        {
            User user = (User) obj;
            int seat = Integer.parseInt(this.roomData.getUtfString(String.valueOf(user.getId())));
            this.roomData.putUtfString(user.getName(), String.valueOf(seat));
        }
    }

    private void createPlayerSeats()
    {
        // Create the players and the clocks
        for (Object obj : this.room.getUserList())
        {
            // Users whose userName variable is empty or blank get no panel, name label or timer
            // icon, so updateTurnMarker can't show a timer for their seat.
            User user = (User) obj;
            String name = user.getVariable("userName").getStringValue();
            if (name == null || name.trim().equals(""))
            {
                continue;
            }

            Image playerSegment = null;
            if (user.isItMe())
            {
                playerSegment = new Image(Assets.sides[this.mySeat]);
                // The own panel sits at the bottom left of the board area: x = 340 − width − 10
                // and y = 10. The ready button and the hidden timer icon are both centred 10 units
                // above it.
                playerSegment.x = 340 - playerSegment.width - 10;
                playerSegment.y = 10;
                this.uiStage.addActor(playerSegment);

                TextButton playReadyButton = new TextButton(Color.YELLOW,
                                            new NinePatch(Assets.button, 12, 14, 12, 15),
                                            new NinePatch(Assets.buttons, 12, 14, 12, 15),
                                            "准 备");
                playReadyButton.x = playerSegment.x + 0.5f * (playerSegment.width - playReadyButton.width);
                playReadyButton.y = playerSegment.y + playerSegment.height + 10;

                // 添加计时器，不过默认情况下都是隐藏的
                Icon seatIcon = new Icon(Assets.chessTimer);
                seatIcon.x = playerSegment.x + 0.5f * (playerSegment.width - seatIcon.width);
                seatIcon.y = playerSegment.y + playerSegment.height + 10;
                seatIcon.visible = false;
                seatIcon.playerIndex = this.mySeat;
                this.seatMarkers.add(seatIcon);
                this.uiStage.addActor(seatIcon);

                // Pressing ready goes to ScapChessClickListener.
                playReadyButton.setClickListener(new ScapChessClickListener(this));
                this.uiStage.addActor(playReadyButton);
            }
            else
            {
                int otherSeat = Integer.parseInt(this.roomData.getUtfString(String.valueOf(user.getId())));
                playerSegment = new Image(Assets.sides[otherSeat]);
                // Offsets −3, −2 and −1 are handled like +1, +2 and +3, so the offset works modulo
                // 4. The next seat goes at the right edge at y = 768 − 256 + 10 = 522, the
                // opposite seat along the top edge, and the previous seat on the left at y = 256 −
                // height − 10.
                int seatOffset = otherSeat - this.mySeat;
                Icon seatIcon = new Icon(Assets.chessTimer);
                seatIcon.playerIndex = otherSeat;

                if (seatOffset == 1 || seatOffset == -3)
                {
                    playerSegment.x = this.screenWidth - playerSegment.width - 10;
                    playerSegment.y = this.screenHeight - 256 + 10;

                    seatIcon.x = playerSegment.x + 0.5f * (playerSegment.width - seatIcon.width);
                    seatIcon.y = playerSegment.y + playerSegment.height + 10;
                }
                else if (seatOffset == 2 || seatOffset == -2)
                {
                    playerSegment.x = this.screenWidth - 340 + 10;
                    playerSegment.y = this.screenHeight - playerSegment.height - 10;

                    seatIcon.x = playerSegment.x + 0.5f * (playerSegment.width - seatIcon.width);
                    // For the top and left panels the timer icon sits below the panel, while for
                    // the right panel it sits above.
                    seatIcon.y = playerSegment.y - seatIcon.height - 10;
                }
                else if (seatOffset == 3 || seatOffset == -1)
                {
                    playerSegment.x = 10;
                    playerSegment.y = 256 - playerSegment.height - 10;

                    seatIcon.x = playerSegment.x + 0.5f * (playerSegment.width - seatIcon.width);
                    seatIcon.y = playerSegment.y - seatIcon.height - 10;
                }

                seatIcon.visible = false;
                seatIcon.playerIndex = otherSeat;
                this.seatMarkers.add(seatIcon);
                this.uiStage.addActor(seatIcon);

                this.uiStage.addActor(playerSegment);
            }

            Label nickName = new Label(name,
                        new LabelStyle(Assets.createFont(name, 30), Color.YELLOW));
            // The name is centred on whichever panel was built above.
            nickName.x = playerSegment.x + 0.5f * (playerSegment.width - nickName.width);
            nickName.y = playerSegment.y + 0.5f * (playerSegment.height - nickName.height);
            this.uiStage.addActor(nickName);
        }
    }

    final void setRoomOpen()
    {
        // Mark the room as no longer open:
        User firstJoiner = NetUtil.getServerUser(room.getUserList());
        // The setGlobalRoomVariable extension request, with name open and value NO, is sent only
        // when NetUtil.getServerUser returns this client's own user.
        if (firstJoiner.isItMe())
        {
            ISFSObject roomVariable = SFSObject.newInstance();
            roomVariable.putUtfString("name", "open");
            roomVariable.putUtfString("value", "NO");
            GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", roomVariable));
        }
    }

    /**
     * Displays all the pieces.
     */
    final void redrawBoard()
    {
        // Clearing removes every actor on boardStage, including the tutorial overlay and any board
        // popups.
        this.boardStage.clear();

        // Drawing works on the grid rotated for this seat. Wherever a real grid cell is needed,
        // the view cell (i, j) is mapped back with Board.toBoardPosition.
        int[][] rotGrid = Board.rotateForSide(Board.grid, this.mySeat);

        for (int i = 0; i < 17; i++)
        {
            for (int j = 0; j < 17; j++)
            {
                int gridValue = rotGrid[i][j];
                // A value of -1 marks an empty cell.
                if (gridValue == -1)
                    continue;

                float[] xy = cellToScreen(i, j);

                int pieceType = gridValue;
                // The owner is value / 12 and the type is the remainder. Seat 0 skips the modulo
                // because % 0 would throw; for seat 2 a value of 29 gives type 29 % 24 = 5.
                int piecePlayer = pieceType / 12;
                if (piecePlayer != 0) {
                    pieceType = pieceType % (piecePlayer * 12);
                }
                if (piecePlayer == this.mySeat)
                {
                    // This is the player's piece (own):
                    ItemSlot playerPiece = new ItemSlot(this.mySeat, pieceType);
                    playerPiece.x = xy[0];
                    playerPiece.y = xy[1];
                    // setInfo gets the view cell and setCell the real grid cell; tap reads the
                    // real cell as the move's origin.
                    playerPiece.setInfo(i, j, gridValue);
                    int[] realPos = Board.toBoardPosition(i, j, this.mySeat);
                    playerPiece.setCell(realPos[0], realPos[1], gridValue);

                    // If this piece was selected, keep it selected:
                    if (this.selectedPiece != null &&
                        this.selectedPiece.isSameCell(playerPiece))
                    {
                        this.selectedPiece = playerPiece;
                        this.selectedPiece.icon.setRegion(Assets.blackPiece);
                    }

                    playerPiece.setClickListener(new PieceClickListener(this));
                    this.boardStage.addActor(playerPiece);
                }
                else
                {
                    // Not the player's piece!
                    if (pieceType == 11)
                    {
                        // Flag of another player:
                        if (Rules.hasCommander(piecePlayer))
                        {
                            // While Rules.hasCommander holds for that seat, the flag is drawn face
                            // down like any other opponent piece; otherwise its face is shown with
                            // its name label.
                            Image flagBack = new Image(Assets.pieceBacks[piecePlayer]);
                            flagBack.x = xy[0];
                            flagBack.y = xy[1];
                            this.boardStage.addActor(flagBack);
                        }
                        else
                        {
                            // Show the flag of each player:
                            Image playerFlag = new Image(Assets.pieces[piecePlayer]);
                            playerFlag.x = xy[0];
                            playerFlag.y = xy[1];
                            this.boardStage.addActor(playerFlag);

                            Label fName = new Label(Board.pieceNames[pieceType],
                                                    new LabelStyle(Assets.titleFont, Color.BLACK));
                            fName.x = playerFlag.x + (playerFlag.width - fName.width) * 0.5f;
                            fName.y = playerFlag.y + (playerFlag.height - fName.height) * 0.5f;

                            this.boardStage.addActor(fName);
                        }
                    }
                    else
                    {
                        int[] realPos = Board.toBoardPosition(i, j, this.mySeat);
                        // Opponent and partner pieces are drawn face down and named by real cell
                        // index row × 17 + column, e.g. row 10, column 2 gives "172";
                        // animateOpponentMove finds them by this name.
                        String cellIndex = String.valueOf(((realPos[0] * 17)+ realPos[1]));
                        Image chessBack = new Image(Assets.pieceBacks[piecePlayer],
                                                    Scaling.stretch,
                                                    1, cellIndex);
                        chessBack.x = xy[0];
                        chessBack.y = xy[1];
                        this.boardStage.addActor(chessBack);
                    }
                }
            }
        }
    }

    static void startTurn(ChessGameScreen screen)
    {
        screen.myTurn = true;
    }

    private boolean checkGameEnd()
    {
        // Posts the win or lose dialog task to the render thread through Gdx.app.postRunnable and
        // returns true. Returns false while getWinner gives -1.
        boolean result = true;
        if (this.getWinner(this.mySeat) == 0)
        {
            Gdx.app.postRunnable(new WinDialogTask(this));
        }
        else if (this.getWinner(this.mySeat) == 1)
        {

            Gdx.app.postRunnable(new LoseDialogTask(this));
        }
        else
        {
            result = false;
        }
        return result;
    }

    /**
     * 动画效果显示棋子移动
     */
    private void animatePath()
    {
        // Steps like animateOpponentMove, but moves the selected own piece. selectedPiece must be
        // non-null and Rules.getPath must already hold this move's path. Each step's
        // PieceMoveCallback gets the cell it left and the piece's state, and AnimationEndCallback
        // runs after the last step.
        this.moveStage.clear();

        List path = Rules.getPath();

        int arraySize = path.size();

        Delay[] steps = new Delay[arraySize - 1];

        for (int i = 0; i < arraySize; i++)
        {
            if ((i + 1) < arraySize)
            {
                int[] from = Board.toBoardPosition(((Point) path.get(i)).y,
                        ((Point) path.get(i)).x, this.mySeat);
                int[] to = Board.toBoardPosition(((Point) path.get(i + 1)).y,
                        ((Point) path.get(i + 1)).x, this.mySeat);
                MoveBy move = MoveBy.$((to[0] - from[0]) * 60.2f,
                        (Board.convertRow(to[1]) - Board.convertRow(from[1])) * 45.2f,
                        0.05f);
                Delay step = Delay.$(move, 0.05f);

                step.setCompletionListener(new PieceMoveCallback(this,
                        from[1], from[0], this.selectedPiece.state));

                steps[i] = step;
            }
        }

        Sequence sequence = Sequence.$(steps);
        sequence.setCompletionListener(new AnimationEndCallback(this));
        this.selectedPiece.action(sequence);
    }

    final void showExitDialog()
    {
        // Shown for the device back key. The confirm button goes to LeaveGameClickListener and the
        // other button to CancelClickListener.
        this.clearDialogs();

        MessageDialog exitDialog = new MessageDialog("确定强制离开游戏吗？", 40, 250);
        exitDialog.x = 0.5f * (this.screenWidth - exitDialog.width);
        exitDialog.y = 0.5f * (this.screenHeight - exitDialog.height);
        exitDialog.addWideButtons("确定", "继续");
        exitDialog.setClickListeners(new LeaveGameClickListener(this), new CancelClickListener(this));

        this.dialogStage.addActor(exitDialog);
        this.dialogActors.add(exitDialog);
    }

    public final void clearDialogs()
    {
        // Removes tracked actors from dialogStage only; overlays on boardStage need
        // clearBoardPopups.
        for (Object obj : this.dialogActors)
        {
            this.dialogStage.removeActor((Actor) obj);
        }
    }

    public final void showMessage(String msg, int size)
    {
        this.clearDialogs();
        this.clearBoardPopups();

        // No buttons are added, so this message stays until another dialog call clears it.
        MessageDialog waitDialog = new MessageDialog(msg, size, 150);
        waitDialog.x = 0.5f * (this.screenWidth - waitDialog.width);
        waitDialog.y = 0.5f * (this.screenHeight - waitDialog.height);
        this.dialogStage.addActor(waitDialog);
        this.dialogActors.add(waitDialog);
    }


    //// handle all events received from the SmartFox server
    public final void handleEvent(BaseEvent event)
    {
        // Work that touches stages is handed to the render thread with postRunnable, while
        // Board.grid, scapCount and the player flags are changed directly in this method.
        if (NetUtil.isEvent(event, "userExitRoom"))
        {
            // Remember the name of the user who left:
            User user = (User) event.getArguments().get("user");
            // render later uses this name to find the leaver's seat when the grace period ends.
            this.lastLeaverName = user.getName();
            Gdx.app.postRunnable(new UserExitTask(this, user));
        }
        else if (NetUtil.isEvent(event, "objectMessage"))
        {
            SFSObject message = (SFSObject) event.getArguments().get("message");
            String action = message.getUtfString("type");
            // A message without a type becomes "", so every equals check below fails and the
            // message is ignored.
            if (action == null)
            {
                action = "";
            }

            if (action.equals("scapChess"))
            {
                // Each scapChess message carries one seat's finished layout as parallel x, y and
                // level arrays, which are placed into Board.grid for seat userType.
                this.scapCount++;
                int seat = message.getLong("userType").intValue();
                Board.placeRemotePieces((List) message.getLongArray("scapXArray"),
                        (List) message.getLongArray("scapYArray"),
                        (List) message.getLongArray("scapLevelArray"), seat);

                Gdx.app.postRunnable(this::redrawBoard);

                // 4 players all applied:
                if (this.scapCount == 4)
                {
                    // On the fourth message the client is initialised if it isn't already, myTurn
                    // is set if this seat moves first, the turn marker is refreshed and the room
                    // is closed.
                    Assets.playSound(Assets.beginSound);

                    // If the game has not been initiated yet:
                    if (!GameApp.getClient().isInit())
                    {
                        GameApp.getClient().init(this.room.getUserList(),
                                                this.roomData, this.mySeat);
                    }

                    // In case I am the first player:
                    if (GameApp.getClient().isMyTurn())
                    {
                        this.myTurn = true;
                    }

                    Gdx.app.postRunnable(new TurnRefreshTask(this));

                    // Close the room when 4 players are ready:
                    this.setRoomOpen();
                }
            }
            else if (action.equals("moveChess"))
            {
                // Receiving positions as sendMove sends them:
                // y1 = fromRow, x1 = fromColumn, y2 = toRow, x2 = toColumn

                // Convert to virtual grid coordinates:
                int x1 = Integer.parseInt(message.getUtfString("x1"));
                int y1 = Integer.parseInt(message.getUtfString("y1"));
                // The row received is passed through convertRow again to get the grid row, the
                // same function sendMove applied before sending.
                int row1 = Board.convertRow(y1);

                int x2 = Integer.parseInt(message.getUtfString("x2"));
                int y2 = Integer.parseInt(message.getUtfString("y2"));
                int row2 = Board.convertRow(y2);

                // Moves off the board or rejected by Rules.canMove are dropped with no further
                // effect.
                if (Rules.isOnBoard(row1, x1) && Rules.isOnBoard(row2, x2) &&
                    Rules.canMove(new int[] { row1, x1 }, new int[] { row2, x2 }, Board.grid))
                {
                    int from = Board.grid[row1][x1];
                    int to = Board.grid[row2][x2];

                    // An empty target is a plain move. Otherwise the capture handling matches tap:
                    // a flag capture removes the target's seat, and any other fight is settled by
                    // Rules.applyDirectMove.
                    if (to == -1)
                    {
                        Board.grid[row2][x2] = from;
                        Board.grid[row1][x1] = -1;
                        Assets.playSound(Assets.moveSound);
                    }
                    else
                    {
                        int[] fromPos = { row1, x1, from };
                        int[] toPos = { row2, x2, to };

                        if (this.checkWinMove(fromPos, toPos))
                        {
                            Board.removePlayer(toPos[2] / 12);
                        }
                        else
                        {
                            Rules.applyDirectMove(fromPos, toPos);

                            int attacker = from / 12;
                            int defender = to / 12;

                            // After a fight, each side is checked with hasPiecesLeft; a side with
                            // no qualifying pieces left is marked game over and its pieces
                            // removed.
                            if (!hasPiecesLeft(attacker))
                            {
                                GameApp.getClient().getTGPlayer(attacker).isGameOver = true;
                                Board.removePlayer(attacker);
                            }

                            if (!hasPiecesLeft(defender))
                            {
                                GameApp.getClient().getTGPlayer(defender).isGameOver = true;
                                Board.removePlayer(defender);
                            }
                        }

                        // When the game has ended, the method returns before MoveApplyTask is
                        // posted.
                        if (this.checkGameEnd())
                        {
                            return;
                        }
                    }

                    // MoveApplyTask gets the origin cell and the value of the piece that moved.
                    Gdx.app.postRunnable(new MoveApplyTask(this, row1, x1, from));
                }
            }
            else if (action.equals("restart"))
            {
                // restart the game
                GameApp.getClient().restart();

                // The client's restart runs here and the screen reset is left to the render
                // thread.
                Gdx.app.postRunnable(new RestartScreenTask(this));
            }
        }
        else if (NetUtil.isEvent(event, "userCountChange"))
        {
            Room room = (Room) event.getArguments().get("room");
            // The board is refreshed once the room holds at least as many users as the client
            // counts as online.
            if (room.getUserCount() >= GameApp.getClient().onlineCount())
            {
                // 游戏开始重新刷新棋盘
                Gdx.app.postRunnable(new BoardRefreshTask(this));
            }
        }
    }

    public final void clearBoardPopups()
    {
        for (Object obj : this.dialogActors)
        {
            this.boardStage.removeActor((Actor) obj);
        }
    }

    public final void pauseCountdown()
    {
        this.countdownPaused = true;
        // Arms a fresh 10-second grace period; render acts on the leaver when it runs out.
        this.pauseSeconds = 10;
    }

    public final void resumeCountdown()
    {
        this.countdownPaused = false;
    }


    //// quit game and remove listeners
    @Override
    public final void dispose()
    {
        // Disposes the four stages after the base screen's own cleanup.
        super.dispose();
        this.boardStage.dispose();
        this.uiStage.dispose();
        this.moveStage.dispose();
        this.dialogStage.dispose();
    }

    @Override
    public final void hide()
    {
        super.hide();
        // Removes the four listener registrations made in the constructor, then disposes the
        // stages.
        GameApp.getClient().removeUserListener(this.userListener);
        GameApp.getClient().removeMessageListener(this.userListener);

        GameApp.getClient().removeConnectAndLoginEventListener(this.roomHandler);
        GameApp.getClient().removeRoomListener(this.roomHandler);

        dispose();
    }

    @Override
    public final boolean keyDown(int keycode)
    {
        if (keycode == Input.Keys.BACK)
        {
            //询问是否离开游戏
            this.showExitDialog();
        }
        // The back key still reaches BaseScreen after the exit dialog is shown.
        return super.keyDown(keycode);
    }

    @Override
    public final void render(float delta)
    {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Order matters: the board image lives on uiStage, so pieces on boardStage draw over it,
        // moving pieces on moveStage go over those, and dialogs go on top.
        this.uiStage.act(delta);
        this.uiStage.draw();

        this.boardStage.act(delta);
        this.boardStage.draw();

        this.moveStage.act(delta);
        this.moveStage.draw();

        this.dialogStage.act(delta);
        this.dialogStage.draw();

        // Neither timer runs until the turn label exists and is visible.
        if (this.turnLabel != null && this.turnLabel.visible)
        {
            if (!this.countdownPaused)
            {
                this.turnSeconds -= delta;
            }
            else
            {
                // The grace period only counts down while the turn clock is held. For example, 10
                // seconds after pauseCountdown the leaver is marked offline and handled.
                this.pauseSeconds -= delta;
                if (this.pauseSeconds < 0)
                {
                    this.countdownPaused = false;
                    // The seat is found through the name entry mapUserNames added to roomData.
                    int leaverSeat = Integer.parseInt(this.roomData.getUtfString(this.lastLeaverName));

                    // 设置退出用户为离线
                    GameApp.getClient().setOffline(this.lastLeaverName);

                    // If the player leaves at his turn:
                    if (GameApp.getClient().curPlayNo == leaverSeat)
                    {
                        // The turn moves on only if it was the leaver's turn. The leaver's pieces
                        // are removed in every case, then the board is redrawn and the winner
                        // checked.
                        this.hideTurnMarker(GameApp.getClient().curPlayNo);

                        // Turn to the next player:
                        GameApp.getClient().turnToNextPlayer();
                        if (GameApp.getClient().isMyTurn())
                        {
                            this.myTurn = true;
                        }

                        // Display the turn marker:
                        this.updateTurnMarker(GameApp.getClient().curPlayNo);
                    }

                    Board.removePlayer(leaverSeat);
                    this.clearDialogs();
                    this.clearBoardPopups();
                    this.redrawBoard();

                    this.checkGameEnd();
                }
            }

            // On timeout, sendMove sends all-zero coordinates, hides the marker and advances the
            // turn. The selection is then dropped and the board redrawn.
            if (this.turnSeconds < 0)
            {
                // Timeout!
                this.sendMove(0, 0, 0, 0);
                this.selectedPiece = null;

                this.redrawBoard();

                // Reset for the next player's turn:
                this.turnSeconds = 30;
            }
            else
            {
                // Seconds are truncated and padded to two digits: 7.6 shows "07" and 12.9 shows
                // "12".
                String secs = String.valueOf((int)this.turnSeconds);
                if (this.turnSeconds < 10)
                {
                    secs = "0" + secs;
                }

                this.turnLabel.setText(secs);
            }
        }
    }

    @Override
    public final void show()
    {
        // Handle input events:
        InputMultiplexer im = new InputMultiplexer();
        // The stages come first. An InputMultiplexer stops at the first processor that handles an
        // event, so the screen's own handlers and the gesture detector behind it only see touches
        // no stage actor took.
        im.addProcessor(this.boardStage);
        im.addProcessor(this.uiStage);
        im.addProcessor(this.dialogStage);
        im.addProcessor(this);
        im.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(im);

        // Catching the back key sends it to keyDown rather than to the system's default back
        // handling.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public final boolean tap(int x, int y, int count)
    {
        // Taps are ignored unless it is this seat's turn and an own piece is selected.
        if (!this.myTurn || this.selectedPiece == null)
        {
            return false;
        }

        // Convert the touch position to board coordinates:
        x *= Assets.scaleX;
        // Scales the raw touch into the 1024 by 768 space and flips y, since touch y grows
        // downward.
        y = (int)(this.screenHeight - y * Assets.scaleY);

        // Undoes zoom and pan. At zoom 2 with the camera at (512, 384), a touch at x 512 gives 512
        // / 2 + 512 − 256 = 512.
        int px = (int)(x / this.zoom + this.camera.position.x - this.viewWidth / 2);
        int py = (int)(y / this.zoom + this.camera.position.y - this.viewHeight / 2);
        System.out.println("px=" + px + ";py=" + py);

        // Somewhere on the board:
        int row = 0, column = 0;
        // Regions are tried in this order, so x 665 to 667 in the centre rows counts as the right
        // arm. A point in no region leaves row and column at 0. For example, (430, 70) in the
        // bottom arm gives row 16 − 51 / 43 = 15 and column 63 / 60 + 6 = 7.
        if (px >= 367 && px <= 667 && py >= 19 && py <= 277)
        {
            /* Bottom */
            py -= 19;
            row = 16 - py / (12 + piece_height);
            px -= 367;
            column = px / (piece_width + 9) + 6;
        }
        else if (px >= 665 && px <= 1001 && py >= 276 && py <= 506)
        {
            /* Right */
            py -= 276;
            row = 10 - py / (15 + piece_height);
            px -= 665;
            column = px / (piece_width + 5) + 11;
        }
        else if (px >= 367 && px <= 667 && py >= 508 && py <= 766)
        {
            /* Top */
            py -= 508;
            row = 5 - py / (12 + piece_height);
            px -= 367;
            column = px / (piece_width + 9) + 6;
        }
        else if (px >= 25 && px <= 361 && py >= 276 && py <= 506)
        {
            /* Left */
            py -= 276;
            row = 10 - py / (15 + piece_height);
            px -= 25;
            column = px / (piece_width + 5);
        }
        else if (px >= 367 && px <= 667 && py >= 276 && py <= 506)
        {
            /* Board center */
            py -= 276;
            row = 10 - py / (15 + piece_height);
            px -= 367;
            column = px / (piece_width + 9) + 6;
        }

        System.out.println("i=" + row + ";j=" + column);
        // The view cell is mapped back to the real grid cell that the rules and Board.grid use.
        int[] realIndex = Board.toBoardPosition(row, column, this.mySeat);

        // Check the target cell:
        if ((Rules.isOnBoard(realIndex[0], realIndex[1])) &&
            (Board.grid[realIndex[0]][realIndex[1]] == -1 ||
             !Rules.isStation(realIndex[0], realIndex[1])))
        {
            // Only on-board targets that are empty or not a station get this far. A seat
            // difference of 0 or 2 means an own or partner piece, and that tap is ignored.
            if (Board.grid[realIndex[0]][realIndex[1]] != -1)
            {
                int playerNoMoveTo = Board.grid[realIndex[0]][realIndex[1]] / 12;
                //own or partner's pieces:
                if ((Math.abs(playerNoMoveTo - this.mySeat) == 2) ||
                     (Math.abs(playerNoMoveTo - this.mySeat) == 0))
                {
                    return false;
                }
            }

            // The origin is the real cell stored in the selected piece.
            if (Rules.canMove(new int[] { this.selectedPiece.row, this.selectedPiece.column },
                                realIndex, Board.grid))
            {
                int from = this.selectedPiece.getState();
                int to = Board.grid[realIndex[0]][realIndex[1]];

                if (to == -1)
                {
                    // A plain move to an empty cell only updates the grid and plays the move
                    // sound.
                    Board.grid[realIndex[0]][realIndex[1]] = from;
                    Board.grid[this.selectedPiece.row][this.selectedPiece.column] = -1;
                    Assets.playSound(Assets.moveSound);
                }
                else
                {
                    int[] fromPos = { this.selectedPiece.row, this.selectedPiece.column, from };
                    int[] toPos = { realIndex[0], realIndex[1], to };

                    // Same capture and knockout logic as the moveChess branch of handleEvent, so
                    // both must change together for clients to stay in step.
                    if (this.checkWinMove(fromPos, toPos))
                    {
                        Board.removePlayer(toPos[2] / 12);
                    }
                    else
                    {
                        Rules.applyDirectMove(fromPos, toPos);

                        int attacker = from / 12;
                        int defender = to / 12;

                        if (!hasPiecesLeft(attacker))
                        {
                            GameApp.getClient().getTGPlayer(attacker).isGameOver = true;
                            Board.removePlayer(attacker);
                        }

                        if (!hasPiecesLeft(defender))
                        {
                            GameApp.getClient().getTGPlayer(defender).isGameOver = true;
                            Board.removePlayer(defender);
                        }
                    }

                    // A decided game shows the result dialog here, but the move is still animated
                    // and sent below.
                    if (this.getWinner(this.mySeat) == 0)
                    {
                        Assets.playSound(Assets.winSound);
                        this.showResultDialog("恭喜胜利");
                    }
                    else if (this.getWinner(this.mySeat) == 1)
                    {
                        Assets.playSound(Assets.loseSound);
                        this.showResultDialog("继续努力");
                    }
                }

                // animatePath runs before sendMove because both read selectedPiece, whose row and
                // column still hold the origin; sendMove then advances the turn.
                this.animatePath();
                this.sendMove(this.selectedPiece.row, this.selectedPiece.column,
                        realIndex[0], realIndex[1]);
            }
        }

        return false;
    }

    @Override
    public final boolean touchDown(int pX, int pY, int pointer)
    {
        // Panning works only at zoom 1.5 or 2.0; at zoom 1 the touch is declined here.
        if (this.zoom < 1.5)
        {
            return false;
        }

        //按缩放因子换算为逻辑坐标
        this.fingerX = (int)(pX * Assets.scaleX);
        // The anchor is stored in logical coordinates with y flipped, matching touchDragged.
        this.fingerY = this.screenHeight - (int)(pY * Assets.scaleY);

        return super.touchDown(pX, pY, pointer);
    }

    @Override
    public final boolean touchDragged(int pX, int pY, int pointer)
    {
        if (this.zoom < 1.5)
        {
            return false;
        }

        int touchX = (int)(pX * Assets.scaleX);
        int touchY = this.screenHeight - (int)(pY * Assets.scaleY);
        // Moves the camera against the finger, scaled by zoom: at zoom 2, dragging 100 units right
        // moves the camera 50 units left, so the board follows the finger.
        this.cameraTargetX = this.cameraX - (touchX - this.fingerX) / this.zoom;
        this.cameraTargetY = this.cameraY - (touchY - this.fingerY) / this.zoom;

        //忽略过小的移动：
        if (this.cameraTargetX - this.cameraX < 15 && this.cameraTargetX - this.cameraX > -15 &&
                this.cameraTargetY - this.cameraY < 15 && this.cameraTargetY - this.cameraY > -15)
        {
            return false;
        }

        // Uses the same limits as changeZoom when zoomed, including the 70 extra units at the top;
        // drags smaller than 15 units on both axes were already ignored above.
        if (this.cameraTargetX >= (this.screenWidth - this.viewWidth / 2))
        {
            this.cameraTargetX = (this.screenWidth - this.viewWidth / 2);
        }
        else if (this.cameraTargetX <= this.viewWidth / 2)
        {
            this.cameraTargetX = this.viewWidth / 2;
        }

        if (this.cameraTargetY >= ((this.screenHeight + 70) - this.viewHeight / 2))
        {
            this.cameraTargetY = (this.screenHeight + 70 - this.viewHeight / 2);
        }
        else if (this.cameraTargetY <= this.viewHeight / 2)
        {
            this.cameraTargetY = this.viewHeight / 2;
        }

        // Only the camera moves here; cameraX and cameraY stay at the drag's starting centre until
        // touchUp.
        this.camera.position.set(this.cameraTargetX, this.cameraTargetY, 0);

        return super.touchDragged(touchX, touchY, pointer);
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        if (this.zoom < 1.5)
        {
            return false;
        }

        this.fingerX = 0;
        this.fingerY = 0;
        // Commits the current camera centre as the base for the next drag and clears the finger
        // anchor.
        this.cameraX = this.camera.position.x;
        this.cameraY = this.camera.position.y;
        return super.touchUp(screenX, screenY, pointer, button);
    }

}
