package com.symeza.siguo.chess;

/** 在网络上传输的动作类型。 */
public enum GameAction {
	/** 走棋 */
	move,
	/** 悔棋 */
	undo,
	/** 准备 */
	ready,
	/** 同意 */
	allow,
	/** 拒绝 */
	refuse,
	/** 再来一局 */
	again
}
