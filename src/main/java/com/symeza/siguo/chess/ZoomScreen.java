/*
 * Shows the rules background on a world stage behind a zoomable orthographic camera, with a fixed
 * UI stage on top holding back, sound and zoom buttons. zoom steps the viewport between three
 * levels and re-clamps the centre so the view stays inside the 1024 by 768 area. At levels 1.5 and
 * 2, touchDown records a start point, touchDragged pans the camera from the committed centre, and
 * touchUp commits the new centre. Both stages share one sprite batch and are disposed when the
 * screen is hidden.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.ui.TextButton;

public final class ZoomScreen extends BaseScreen
{
    /**
     * Keeps its default camera, so its buttons stay fixed while the world stage zooms and pans.
     */
    private Stage uiStage;

    private Stage worldStage;

    ImageButton soundOnButton, soundOffButton;

    /**
     * Committed camera centre: drags are measured from it, and after construction only zoom and
     * touchUp change it.
     */
    float camera_x;

    float camera_y;

    OrthographicCamera camera;

    /**
     * Visible world size, which is the screen size divided by zoomLevel; at zoom 2 it is 512 by
     * 384.
     */
    float mViewWidth;

    float mViewHeight;

    float pendingCenterX;

    float pendingCenterY;

    /**
     * Only ever 1, 1.5 or 2; panning works only at 1.5 and above.
     */
    float zoomLevel = 1;

    /**
     * Virtual size of both stages and of the area the camera is clamped to.
     */
    int screenWidth = 1024;

    int screenHeight = 768;

    int touchStartX;

    int touchStartY;

    public ZoomScreen(GameApp game)
    {
        super(game);

        worldStage = new Stage(screenWidth, screenHeight, true);

        // Passing worldStage's sprite batch makes the two stages share a single batch.
        uiStage = new Stage(screenWidth, screenHeight, true, worldStage.getSpriteBatch());

        mViewWidth = screenWidth;
        mViewHeight = screenHeight;

        camera = new OrthographicCamera(mViewWidth, mViewHeight);

        camera_x = mViewWidth / 2;
        camera_y = mViewHeight / 2;

        camera.position.set(camera_x, camera_y, 0);

        // Only the world stage uses the zoom camera.
        worldStage.setCamera(camera);

        Image bgImage = new Image(Assets.ruleBackground);
        worldStage.addActor(bgImage);

        final TextButton back = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");

        back.width = 140 ;
        back.height = 70 ;
        back.x = 30 ;
        back.y = 10 ;
        back.setClickListener(new BackClickListener(this));
        uiStage.addActor(back);

  
        soundOnButton = new ImageButton(Assets.radio);
        // The sound buttons sit 20 units right of the back button: 30 + 140 + 20 = 190.
        soundOnButton.x = back.x + back.width + 20;
        soundOnButton.y = back.y;
        soundOnButton.setClickListener(new SoundOffClickListener(this));
        uiStage.addActor(soundOnButton);

        soundOffButton = new ImageButton(Assets.radioSelected);
        soundOffButton.x = soundOnButton.x;
        soundOffButton.y = soundOnButton.y;
        soundOffButton.setClickListener(new SoundToggleListener(this));
        uiStage.addActor(soundOffButton);
        // The two sound buttons overlap, and only one is shown, chosen by the stored sound
        // preference, which defaults to on.
        if(Assets.preferences.getBoolean("sound",true)){
        	soundOnButton.visible = true;
            soundOffButton.visible = false;
        }else{	
	        soundOffButton.visible = true;
	        soundOnButton.visible = false;
        }
       

        Image zoomOut = new Image(Assets.zoomOut);
        // Right-aligned with a 20-unit margin; zoomIn sits a further 50 units to its left.
        zoomOut.x = screenWidth - zoomOut.width - 20 ;
        zoomOut.y = 10 ;
        zoomOut.setClickListener(new RulesZoomOutClickListener(this));
        uiStage.addActor(zoomOut);

  
        Image zoomIn = new Image(Assets.zoomIn);
        zoomIn.x = zoomOut.x - zoomIn.width - 50 ;
        zoomIn.y = zoomOut.y;
        zoomIn.setClickListener(new RulesZoomInClickListener(this));
        uiStage.addActor(zoomIn);

    }

    // Direction 1 steps the zoom up (1 -> 1.5 -> 2), any other value steps it down;
    // the camera centre is then clamped so the view stays inside the board.
    static void zoom(ZoomScreen screen, int direction)
    {
        // The current centre, truncated to whole units, is the anchor, so the view stays put
        // unless the new size would cross an edge.
        int centerX = (int) screen.camera.position.x;
        int centerY = (int) screen.camera.position.y;
        if (direction == 1)
        {
            if (screen.zoomLevel == 1)
            {
                screen.zoomLevel = 1.5f;
            }
            else if (screen.zoomLevel == 1.5f)
            {
                screen.zoomLevel = 2;
            }
            else if (screen.zoomLevel == 2)
            {
                return;
            }
        }
        else if (screen.zoomLevel == 2)
        {
            screen.zoomLevel = 1.5f;
        }
        else if (screen.zoomLevel == 1.5f)
        {
            screen.zoomLevel = 1;
        }
        else if (screen.zoomLevel == 1)
        {
            return;
        }

        // At zoom 1.5 the view is 1024 / 1.5 ≈ 682.7 by 768 / 1.5 = 512 units.
        screen.mViewWidth = screen.screenWidth / screen.zoomLevel;
        screen.mViewHeight = screen.screenHeight / screen.zoomLevel;
        screen.camera.viewportWidth = screen.mViewWidth;
        screen.camera.viewportHeight = screen.mViewHeight;

        // Example: at zoom 2 the view is 512 wide, so a centre of 900 is pulled back to 1024 - 256
        // = 768.
        if (centerX >= screen.screenWidth - screen.mViewWidth / 2)
        {
            screen.camera_x = screen.screenWidth - screen.mViewWidth / 2;
        }
        else if (centerX <= screen.mViewWidth / 2)
        {
            screen.camera_x = screen.mViewWidth / 2;
        }
        else
        {
            screen.camera_x = centerX;
        }

        if (centerY >= screen.screenHeight - screen.mViewHeight / 2)
        {
            screen.camera_y = screen.screenHeight - screen.mViewHeight / 2;
        }
        else if (centerY <= screen.mViewHeight / 2)
        {
            screen.camera_y = screen.mViewHeight / 2;
        }
        else
        {
            screen.camera_y = centerY;
        }

        screen.camera.position.set(screen.camera_x, screen.camera_y, 0);
    }

    @Override
    public void dispose()
    {
        super.dispose();
        worldStage.dispose();
        uiStage.dispose();
    }

    @Override
    public void hide()
    {
        super.hide();
        // Hiding disposes both stages, so a hidden instance cannot be shown again.
        dispose();
    }

    @Override
    public boolean keyDown(int keyCode)
    {
        // Back arrives here because show calls setCatchBackKey(true).
        if (keyCode == Keys.BACK)
        {
            game.setScreen(new MainMenuScreen(game));
        }
        return super.keyDown(keyCode);
    }

    @Override
    public void render(float delta)
    {
        // The UI stage draws second, so its buttons paint over the zoomed background.
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        worldStage.act(delta);
        worldStage.draw();

        uiStage.act(delta);
        uiStage.draw();
    }

    @Override
    public void show()
    {
        // Each event goes to this screen first, then worldStage, uiStage and the gesture detector,
        // and stops at the first processor that returns true.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(this);
        multiplexer.addProcessor(worldStage);
        multiplexer.addProcessor(uiStage);
        multiplexer.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(multiplexer);

        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer)
    {
        // At zoom 1 the event is declined, so the stages' buttons receive it.
        if (zoomLevel < 1.5)
        {
            return false;
        }
        // Scales by Assets.scaleX and scaleY and flips y against screenHeight to match the stage's
        // upward y axis.
        touchStartX = (int) (x * Assets.scaleX);
        touchStartY = screenHeight - (int) (y * Assets.scaleY);
        return super.touchDown(x, y, pointer);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer)
    {
        if (zoomLevel < 1.5)
        {
            return false;
        }

        int screenX = (int) (x * Assets.scaleX);
        int screenY = screenHeight - (int) (y * Assets.scaleY);

        // Example: at zoom 2 with camera_x 512, a finger moved 100 units right gives 512 - 100 / 2
        // = 462, so the view follows the finger.
        pendingCenterX = camera_x - (screenX - touchStartX) / zoomLevel;
        pendingCenterY = camera_y - (screenY - touchStartY) / zoomLevel;

        // Moves under 15 units on both axes are declined and leave the camera in place.
        if (pendingCenterX - camera_x < 15 && pendingCenterX - camera_x > -15 && pendingCenterY - camera_y < 15 && pendingCenterY - camera_y > -15)
        {
            return false;
        }

        // The same edge clamp as zoom, so panning never shows beyond the 1024 by 768 area.
        if (pendingCenterX >= (screenWidth - mViewWidth / 2))
        {
            pendingCenterX = screenWidth - mViewWidth / 2;
        }
        else if (pendingCenterX <= mViewWidth / 2)
        {
            pendingCenterX = mViewWidth / 2;
        }

        if (pendingCenterY >= (screenHeight - mViewHeight / 2))
        {
            pendingCenterY = screenHeight - mViewHeight / 2;
        }
        else if (pendingCenterY <= mViewHeight / 2)
        {
            pendingCenterY = mViewHeight/ 2;
        }

        camera.position.set(pendingCenterX, pendingCenterY, 0);

        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button)
    {
        if (zoomLevel < 1.5)
        {
            return false;
        }
        // The next touchDown at zoom 1.5 or above sets the start point again before any drag reads
        // it.
        touchStartX = 0;
        touchStartY = 0;
        // The next drag starts from where the camera stands, even if no drag passed the 15-unit
        // threshold.
        camera_x = camera.position.x;
        camera_y = camera.position.y;
        return super.touchUp(x, y, pointer, button);
    }
}
