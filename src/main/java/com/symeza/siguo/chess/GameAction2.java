/*
 * Names the in-game actions: a move, an undo, being ready, allowing or refusing a request, and
 * playing again.
 */
package com.symeza.siguo.chess;

public enum GameAction2{
	move, 
	undo, 
	ready, 
	allow, 
	refuse, 
	again;
	
	private GameAction2(){
	}
}
