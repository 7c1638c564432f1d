/*
 * Plays one attack from (11,7) onto the next cell (11,8), once through the offline
 * BoardRules.applyMove and once through the online Rules.applyDirectMove. It checks that both
 * paths leave the same pieces behind for each pairing. soundOff runs before each test and points
 * Assets.preferences at Robolectric's SharedPreferences with sound set to false, so the moves run
 * with sound off.
 */
package com.symeza.siguo.board;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Preferences;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardRulesCombatTest {

    @Before
    public void soundOff() {
        Assets.preferences = new Preferences(RuntimeEnvironment.getApplication().getSharedPreferences("combat", 0));
        Assets.preferences.putBoolean("sound", false);
        Assets.preferences.flush();
    }

    /** Seat 0 at (11,7) attacks seat 1 at (11,8), offline or online; gives "result from to". */
    private static String fight(boolean online, int attacker, int defender) {
        Board.resetGrid(Board.grid, Board.initialGrid);
        Board.grid[11][7] = attacker;
        Board.grid[11][8] = defender;
        int[] from = {11, 7, attacker};
        int[] to = {11, 8, defender};
        boolean result = online ? Rules.applyDirectMove(from, to) : BoardRules.applyMove(from, to);
        // The string reads "accepted cellFrom cellTo", where -1 marks an empty cell.
        return result + " " + Board.grid[11][7] + " " + Board.grid[11][8];
    }

    @Test
    public void combatFollowsTheRankTable() {
        for (boolean online : new boolean[] {false, true}) {
            // Seat 0 attacks seat 1 (value + 12). Outcomes: 0 and 4 remove both pieces; against 23
            // the move is refused and nothing changes; 2 loses to 13; 10 beats 13; 6 against 18
            // removes both; 5 beats 19; 9 loses to 20.
            assertEquals("true -1 -1", fight(online, 0, 12 + 3));
            assertEquals("false 0 23", fight(online, 0, 12 + 11));
            assertEquals("true -1 13", fight(online, 2, 12 + 1));
            assertEquals("true -1 10", fight(online, 10, 12 + 1));
            assertEquals("true -1 -1", fight(online, 4, 12));
            assertEquals("true -1 -1", fight(online, 6, 12 + 6));
            assertEquals("true -1 5", fight(online, 5, 12 + 7));
            assertEquals("true -1 20", fight(online, 9, 12 + 8));
        }
        // Moving onto an empty cell only relocates the piece; this case runs offline only.
        assertEquals("true -1 7", fight(false, 7, -1));
    }
}
