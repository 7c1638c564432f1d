/*
 * Zoomable rules board. A background image sits on uiStage, whose camera can zoom and pan, and
 * fixed buttons sit on buttonStage, which shares uiStage's sprite batch but keeps its own default
 * camera. The zoom buttons call the static zoom, which resizes the camera viewport and clamps its
 * centre. While zoomed to 1.5 or more, touchDown, touchDragged and touchUp pan the camera inside
 * the 1024 by 768 board. The back key returns to the lobby, and hiding the screen disposes it.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.ui.TextButton;

public final class BoardScreen extends BaseScreen {
  private Stage uiStage;
  private Stage buttonStage;
  /**
   * Size of the area the camera currently shows, always viewWidth and viewHeight divided by zoom.
   */
  float viewportWidth;
  float viewportHeight;
  OrthographicCamera camera;
  /**
   * Virtual board size in units; touches are scaled into it and the camera is clamped to it.
   */
  int viewWidth = 1024;
  int viewHeight = 768;
  ImageButton soundOnButton;
  ImageButton soundOffButton;
  /**
   * Touch-down point in board units, with y flipped to point up; it is the origin for the current
   * drag.
   */
  int touchStartX;
  int touchStartY;
  /**
   * Committed camera centre; after construction only zoom and touchUp change it, so each drag
   * measures from where the last one ended.
   */
  float cameraX;
  float cameraY;
  float zoom = 1.0F;
  /**
   * Camera centre during a drag, committed to cameraX and cameraY on touchUp.
   */
  float targetX;
  float targetY;

  public BoardScreen(GameApp game) {
    super(game);

    this.uiStage = new Stage(this.viewWidth, this.viewHeight, true);

    // Shares uiStage's batch but not its camera, so the buttons stay put when the board zooms or
    // pans.
    this.buttonStage = new Stage(this.viewWidth, this.viewHeight, true, this.uiStage.getSpriteBatch());

    this.viewportWidth = this.viewWidth;
    this.viewportHeight = this.viewHeight;
    this.camera = new OrthographicCamera(this.viewportWidth, this.viewportHeight);
    this.cameraX = this.viewportWidth * 0.5F;
    this.cameraY = this.viewportHeight * 0.5F;
    this.camera.position.set(this.cameraX, this.cameraY, 0.0F);
    this.uiStage.setCamera(this.camera);

    Image background = new Image(Assets.ruleBackground);
    this.uiStage.addActor(background);


    TextButton backButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");
    backButton.width = 140.0F;
    backButton.height = 70.0F;
    backButton.x = 30.0F;
    backButton.y = 10.0F;
    backButton.setClickListener(new ScreenChangeClickListener(this));
    this.buttonStage.addActor(backButton);

    this.soundOnButton = new ImageButton(Assets.radio);
    this.soundOnButton.x = (backButton.x + backButton.width + 20.0F);
    this.soundOnButton.y = backButton.y;
    this.soundOnButton.setClickListener(new SoundToggleListener(this));
    this.buttonStage.addActor(this.soundOnButton);

    // Both sound buttons sit in one spot and only one is visible, picked from the stored sound
    // preference, which defaults to on.
    this.soundOffButton = new ImageButton(Assets.radioSelected);
    this.soundOffButton.x = this.soundOnButton.x;
    this.soundOffButton.y = this.soundOnButton.y;
    this.soundOffButton.setClickListener(new SoundOnClickListener(this));
    this.buttonStage.addActor(this.soundOffButton);
    if (Assets.preferences.getBoolean("sound", true)) {
      this.soundOnButton.visible = true;
      this.soundOffButton.visible = false;
    } else {
      this.soundOffButton.visible = true;
      this.soundOnButton.visible = false;
    }

    Image zoomOut = new Image(Assets.zoomOut);
    // Zoom-out sits 20 units from the right edge, and zoom-in sits 50 units to its left.
    zoomOut.x = (this.viewWidth - zoomOut.width - 20.0F);
    zoomOut.y = 10.0F;
    zoomOut.setClickListener(new RulesZoomOutListener(this));
    this.buttonStage.addActor(zoomOut);
    
    Image zoomIn = new Image(Assets.zoomIn);
    zoomIn.x = (zoomOut.x - zoomIn.width - 50.0F);
    zoomIn.y = zoomOut.y;
    zoomIn.setClickListener(new RulesZoomInListener(this));
    this.buttonStage.addActor(zoomIn);
  }

  // Steps the zoom level in (direction 1) or out and keeps the camera inside the board.
  static void zoom(BoardScreen screen, int direction) {
    // The old centre is read first, truncated to whole units, so it can be kept if it still fits
    // the new viewport.
    int currentX = (int) screen.camera.position.x;
    int currentY = (int) screen.camera.position.y;
    // Only 1.0, 1.5 and 2.0 are stepped between; at either end the method returns before touching
    // the camera.
    if (direction == 1) {
      if (screen.zoom == 1.0F) {
        screen.zoom = 1.5F;
      } else if (screen.zoom == 1.5F) {
        screen.zoom = 2.0F;
      } else if (screen.zoom == 2.0F) {
        return;
      }
    } else if (screen.zoom == 2.0F) {
      screen.zoom = 1.5F;
    } else if (screen.zoom == 1.5F) {
      screen.zoom = 1.0F;
    } else if (screen.zoom == 1.0F) {
      return;
    }
    screen.viewportWidth = screen.viewWidth / screen.zoom;
    screen.viewportHeight = screen.viewHeight / screen.zoom;
    screen.camera.viewportWidth = screen.viewportWidth;
    screen.camera.viewportHeight = screen.viewportHeight;
    // Clamps the centre so the view stays inside the board: at zoom 1.5 the visible width is 1024
    // / 1.5 = 682.67, so x must lie in 341.33..682.67; at zoom 1.0 both bounds are 512, which
    // recentres the board.
    if (currentX >= screen.viewWidth - screen.viewportWidth / 2.0F) {
      screen.cameraX = screen.viewWidth - screen.viewportWidth / 2.0F;
    } else if (currentX <= screen.viewportWidth / 2.0F) {
      screen.cameraX = screen.viewportWidth / 2.0F;
    } else {
      screen.cameraX = currentX;
    }
    // Same clamp for y: at zoom 1.5 the visible height is 512, so y must lie in 256..512.
    if (currentY >= screen.viewHeight - screen.viewportHeight / 2.0F) {
      screen.cameraY = screen.viewHeight - screen.viewportHeight / 2.0F;
    } else if (currentY <= screen.viewportHeight / 2.0F) {
      screen.cameraY = screen.viewportHeight / 2.0F;
    } else {
      screen.cameraY = currentY;
    }
    screen.camera.position.set(screen.cameraX, screen.cameraY, 0.0F);
  }

  @Override
  public final void dispose() {
    super.dispose();
    this.uiStage.dispose();
    this.buttonStage.dispose();
  }

  @Override
  public final void hide() {
    // Hiding also disposes this screen and both its stages.
    super.hide();
    dispose();
  }

  @Override
  public final boolean keyDown(int keycode) {
    // setCatchBackKey in show lets the back key arrive here instead of closing the app.
    if (keycode == Input.Keys.BACK) {
      this.game.setScreen(new LobbyScreen(this.game));
    }
    return super.keyDown(keycode);
  }

  @Override
  public final void render(float delta) {
    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

    this.uiStage.act(delta);
    this.uiStage.draw();

    this.buttonStage.act(delta);
    this.buttonStage.draw();
  }

  @Override
  public final void show() {
    // This screen gets events first, then the board stage, the button stage and finally gesture
    // detection; a handler returning false lets the next one try.
    InputMultiplexer inputs = new InputMultiplexer();
    inputs.addProcessor(this);
    inputs.addProcessor(this.uiStage);
    inputs.addProcessor(this.buttonStage);
    inputs.addProcessor(new GestureDetector(this));
    Gdx.input.setInputProcessor(inputs);
    Gdx.input.setCatchBackKey(true);
  }

  @Override
  public final boolean touchDown(int x, int y, int pointer) {
    // At zoom 1.0 panning is off, and returning false lets the stages after this screen in the
    // multiplexer handle the touch.
    if (this.zoom < 1.5D) return false;
    // Converts screen pixels to board units and flips y, since touch y grows downward and stage y
    // grows upward.
    this.touchStartX = ((int) (x * Assets.scaleX));
    this.touchStartY = (this.viewHeight - (int) (y * Assets.scaleY));
    // Resetting the target means a tap without a drag commits the unchanged centre on touchUp.
    this.targetX = this.cameraX;
    this.targetY = this.cameraY;

    return super.touchDown(x, y, pointer);
  }

  @Override
  public final boolean touchDragged(int x, int y, int pointer) {
    if (this.zoom < 1.5D) {
      return false;
    }
    x = ((int) (x * Assets.scaleX));
    y = this.viewHeight - (int) (y * Assets.scaleY);
    // The camera moves against the drag, divided by zoom: at zoom 2 a 100-unit drag to the right
    // moves the centre 50 units left, so the board follows the finger.
    this.targetX = (this.cameraX - (x - this.touchStartX) / this.zoom);
    this.targetY = (this.cameraY - (y - this.touchStartY) / this.zoom);
    // Ignore drags shorter than 15 units in both directions.
    if ((this.targetX - this.cameraX < 15.0F) && (this.targetX - this.cameraX > -15.0F) && (this.targetY - this.cameraY < 15.0F) && (this.targetY - this.cameraY > -15.0F)) {
      return false;
    }
    if (this.targetX >= this.viewWidth - this.viewportWidth * 0.5F) {
      this.targetX = (this.viewWidth - this.viewportWidth * 0.5F);
    } else if (this.targetX <= this.viewportWidth * 0.5F) {
      this.targetX = (this.viewportWidth * 0.5F);
    }
    if (this.targetY >= this.viewHeight - this.viewportHeight * 0.5F) {
      this.targetY = (this.viewHeight - this.viewportHeight * 0.5F);
    } else if (this.targetY <= this.viewportHeight * 0.5F) {
      this.targetY = (this.viewportHeight * 0.5F);
    }
    this.camera.position.set(this.targetX, this.targetY, 0.0F);

    return super.touchDragged(x, y, pointer);
  }

  @Override
  public final boolean touchUp(int x, int y, int pointer, int button) {
    if (this.zoom < 1.5D) {
      return false;
    }
    this.touchStartX = 0;
    this.touchStartY = 0;
    // Commits the drag so the next one starts from here.
    this.cameraX = this.targetX;
    this.cameraY = this.targetY;

    return super.touchUp(x, y, pointer, button);
  }
}
