/*
 * Mutable record of one player's state, with public fields read and written directly; data starts
 * at zero.
 */
package com.symeza.net.util;

/*
	同步帧区可用类
 */
public class SymezaGamePlayer {

	public boolean isOnline;
	
	public boolean isRobot;
	
	public String playID;
	
	public int playNo;
	
	public String serverUid;
	
	public int data = 0;
	
	public String nickName;
	
	public String avatar;
	
	public String rankName;
	
	public boolean isGameOver;
	
	public int tag;
	
	public Object userInfo;
	
	public SymezaGamePlayer(){
		
	}
	
}
