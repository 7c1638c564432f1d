/*
 * Six constants; their ordinals follow declaration order, starting at move as 0.
 */
package com.symeza.siguo.game.screen;

/** 点击过程中的命令类型 */
public enum CommandType { move, undo, ready, allow,
	refuse, again}
