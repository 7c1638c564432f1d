/*
 * Declares six named actions as enum constants: move, undo, ready, allow, refuse and again. No
 * fields or methods.
 */
package com.symeza.siguo.game.screen;

public enum ChessAction {
	move, undo, ready, allow, refuse, again
}
