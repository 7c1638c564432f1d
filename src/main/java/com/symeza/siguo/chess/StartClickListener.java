/*
 * Ends the arrangement phase and begins play. It drops any selection, sets started and tapEnabled
 * so LayoutScreen.tap starts accepting moves, and hides the ready button and all six layout
 * buttons.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.siguo.asset.Assets;

    final class StartClickListener
      implements ClickListener {

      StartClickListener(LayoutScreen screen)
      {
        this.screen = screen;
      }

      @Override
      public void click(Actor actor, float f, float f1) {
        Assets.playSound(Assets.selectSound);
        if(screen.selectedPiece != null) {
            screen.selectedPiece = null;
        }
        screen.started = true;
        screen.tapEnabled = true;
        // actor is the clicked ready button itself, so it disappears together with the layout
        // buttons.
        actor.visible = false;
        screen.layout4Button.visible = false;
        screen.layout5Button.visible = false;
        screen.layout2Button.visible = false;
        screen.layout3Button.visible = false;
        screen.layout0Button.visible = false;
        screen.layout1Button.visible = false;
        // Runs after selectedPiece is cleared, so no slot is drawn highlighted; it also removes
        // the hint window if it is still open.
        screen.refreshBoard();
        Assets.playSound(Assets.beginSound);
      }

      final LayoutScreen screen;
    }
