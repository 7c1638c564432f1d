/*
 * Singleton wrapper around one SmartFox connection that the rest of the client package shares: it
 * connects, logs in, registers listeners in named event groups, and runs the version check,
 * heartbeat and optional auto-reconnect through package-private fields that HandShakeTask,
 * KeepAliveListener and VersionResponseListener reach directly. It also keeps turn state for a
 * game: init or initTwo fill playerList with seats, restart and turnToNextPlayer move curPlayNo,
 * and isMyTurn compares curPlayNo with the local player's seat. Listeners belong to the current
 * SmartFox instance, so any method that replaces that instance leaves them behind on the old one.
 */
package com.symeza.net.client;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.INetCallBack;
import com.symeza.net.R;
import com.symeza.net.util.NetUtil;
import com.symeza.net.util.SymezaGamePlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sfs2x.client.SmartFox;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.ObjectMessageRequest;

public class SmartFoxClient extends Client {

	/**
	 * Public and static so HandShakeTask can log through it as well.
	 */
	public static Logger log = LoggerFactory.getLogger(SmartFoxClient.class);
	
	/**
	 * Passed to each SmartFox created by the constructor and by KeepAliveListener; setDebug also
	 * forwards it to the live instance.
	 */
	public boolean debug = false;
	/**
	 * Set to the user count by init and initTwo; isMyTurn reduces curPlayNo modulo this value.
	 */
	private int maxPlayers;
	/**
	 * The local player, picked as the seat whose playNo equals the no argument of init or initTwo;
	 * it keeps its old value if no seat matches.
	 */
	private SymezaGamePlayer me;
	// 玩家列表
	public List playerList = new ArrayList();
	// 当前玩家的ID
	public int curPlayNo;
	/**
	 * Number of restarts since the last init or reset, used to rotate the starting seat.
	 */
	private int playTimes;
	private boolean keepAlive;
	/**
	 * Remembered by connect and reConnected so KeepAliveListener can reconnect to the same
	 * address.
	 */
	String lastIp;
	int lastPort;
	// 服务端版本
	int version = -1;

	// 注意：设计为单例模式
	public static final SmartFoxClient client = new SmartFoxClient();
	/**
	 * Package-private so the helper classes can send through it. It is replaced by newConnection,
	 * setSmartFox and KeepAliveListener.
	 */
	SmartFox smartFox ;
	/**
	 * Heartbeat timer, shared with HandShakeTask, which may also cancel it and set it to null.
	 */
	Timer timer;

	public static SmartFoxClient getInstance() {
		return client;
	}

	/**
	 * The debug flag is still false here, because the singleton is built during class
	 * initialisation before setDebug can run.
	 */
	private SmartFoxClient() {
		if (smartFox == null) {
			smartFox = new SmartFox(debug);
		}
	}

	/**
	 * Registers the same listener for eight connection and login events;
	 * removeConnectAndLoginEventListener detaches exactly the same set.
	 */
	public void addConnectAndLoginEventListener(IEventListener listener) {
		addEventListener("connection", listener);
		addEventListener("connectionLost", listener);
		addEventListener("connectionRetry", listener);
		addEventListener("connectionResume", listener);
		addEventListener("login", listener);
		addEventListener("loginError", listener);
		addEventListener("logout", listener);
		addEventListener("socketError", listener);
	}

	/**
	 * Listeners go to the SmartFox instance that is current at call time.
	 */
	public void addEventListener(String e, IEventListener listener) {
		smartFox.addEventListener(e, listener);
	}

	public void addExtensionListener(IEventListener listener) {
		addEventListener("extensionResponse", listener);
	}

	public void addMessageListener(IEventListener listener) {
		addEventListener("objectMessage", listener);
		addEventListener("publicMessage", listener);
		addEventListener("adminMessage", listener);
		addEventListener("privateMessage", listener);
	}

	public void addRoomListener(IEventListener listener) {
		addEventListener("roomJoin", listener);
		addEventListener("roomJoinError", listener);
		addEventListener("roomAdd", listener);
		addEventListener("roomRemove", listener);
		addEventListener("roomCreationError", listener);
		addEventListener("roomFindResult", listener);
		addEventListener("roomVariablesUpdate", listener);
		addEventListener("roomPasswordStateChange", listener);
		addEventListener("roomPasswordStateChangeError", listener);
		addEventListener("roomCapacityChange", listener);
		addEventListener("roomCapacityChangeError", listener);
	}

	public void addUserListener(IEventListener listener) {
		addEventListener("userCountChange", listener);
		addEventListener("userExitRoom", listener);
		addEventListener("userEnterRoom", listener);
		addEventListener("userFindResult", listener);
		addEventListener("userVariablesUpdate", listener);
	}

	/**
	 * 检测客户端版本是否与服务器端相同
	 * 
	 * @param gameId
	 *            游戏ID
	 * @param expectVersion
	 *            客户端版本
	 */
	public void checkVersion(String gameId, int expectVersion,
			final INetCallBack back) {
		// 注册监听器
		ISFSObject params = SFSObject.newInstance();
		params.putUtfString("gameId", gameId);
		// A new VersionResponseListener is added on each call and removes itself when the version
		// reply arrives. It is registered before the request is sent, so the reply cannot arrive
		// while nothing is listening for it.
		smartFox.addEventListener("extensionResponse",
				new VersionResponseListener(this, expectVersion, back));
		// 发送验证版本请求
		smartFox.send(new ExtensionRequest(R.CMD_GET_GAME_VERSION, params));
	}

	/**
	 * The address is stored before connecting so a keep-alive reconnect can reuse it.
	 */
	public void connect(String ip, int port) {
		lastIp = ip;
		lastPort = port;
		smartFox.connect(lastIp, lastPort);
	}

	public void disConnect() {
		smartFox.disconnect();
	}

	/**
	 * 启动/停止心跳检测
	 * 
	 * @param isRunning
	 *            启动/停止
	 * @param time
	 *            时间间隔
	 */
	public void doHandShake(boolean isRunning, long time) {
		// Without a connection and a logged-in user the heartbeat stops whatever isRunning says,
		// so it can only start after login.
		if ((!isConnected()) || (!isLogined())) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			return;
		}
		if (isRunning) {
			// Any existing timer is cancelled first, so repeated starts never leave two heartbeats
			// running.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// A daemon timer; the first handshake goes out at once and then every time
			// milliseconds. time must be positive, or schedule throws IllegalArgumentException.
			timer = new Timer(true);
			timer.schedule(new HandShakeTask(this, time), 0L, time);
		} else if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public SmartFox getSmartFox() {
		return smartFox;
	}

	/**
	 * Linear search by seat number; returns the first match, or null when no player holds that
	 * seat.
	 */
	public SymezaGamePlayer getTGPlayer(int playNo) {
		Iterator iterator = playerList.iterator();
		while (iterator.hasNext()) {
			SymezaGamePlayer tgPlayer = (SymezaGamePlayer) iterator.next();
			if (playNo == tgPlayer.playNo)
				return tgPlayer;
		}
		return null;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Appends to playerList without clearing it, so call reset() before initialising again.
	 * playOrder must map each user name to a decimal seat number, or parseInt throws.
	 */
	public void init(List userList, ISFSObject playOrder, int no) {
		// Example: users a and b with playOrder a to "1" and b to "0", and no equal to 0, give
		// seats 1 and 0 in list order, make b the local player and set maxPlayers to 2.
		maxPlayers = userList.size();
		for (int i = 0; i < userList.size(); i++) {
			SymezaGamePlayer player = new SymezaGamePlayer();
			player.playID = ((User) userList.get(i)).getName();
			player.playNo = Integer.parseInt(playOrder
					.getUtfString(player.playID));
			player.isGameOver = false;
			player.isOnline = true;
			if (player.playNo == no)
				me = player;
			playerList.add(player);
		}
		curPlayNo = 0;
		playTimes = 0;
	}

	/**
	 * Gives each user two seats, playNo and playNo + 2, both under the same playID. Example: users
	 * with seats 0 and 1 add seats 0, 2, 1, 3 in that list order.
	 */
	public void initTwo(List userList, ISFSObject playOrder, int no) {
		maxPlayers = userList.size();

		for (int i = 0; i < userList.size(); i++) {
			SymezaGamePlayer player = new SymezaGamePlayer();
			player.playID = ((User) userList.get(i)).getName();
			player.playNo = Integer.parseInt(playOrder
					.getUtfString(player.playID));
			player.isGameOver = false;
			player.isOnline = true;
			if (player.playNo == no)
				me = player;

			playerList.add(player);

			SymezaGamePlayer secondPlayer = new SymezaGamePlayer();
			secondPlayer.playID = ((User) userList.get(i)).getName();
			secondPlayer.playNo = player.playNo + 2;
			secondPlayer.isGameOver = false;
			secondPlayer.isOnline = true;
			if (secondPlayer.playNo == no)
				me = secondPlayer;
			playerList.add(secondPlayer);
		}
		curPlayNo = 0;
		playTimes = 0;
	}

	public boolean isConnected() {
		return smartFox.isConnected();
	}

	public boolean isDebug() {
		return debug;
	}

	/**
	 * True once init or initTwo has added any player, and false again after reset.
	 */
	public boolean isInit() {
		return playerList.size() != 0;
	}

	/**
	 * Counts as logged in when SmartFox reports a current user.
	 */
	public boolean isLogined() {
		return smartFox.getMySelf() != null;
	}

	/**
	 * Example: with 3 players and curPlayNo 4, 4 % 3 is 1, so it is this player's turn only if
	 * me.playNo is 1.
	 */
	public boolean isMyTurn() {
		return me.playNo == curPlayNo % maxPlayers;
	}

	public void login(String zoneName, String userId, String pwd,
			ISFSObject params) {
		smartFox.send(new LoginRequest(zoneName, userId, pwd, params));
	}

	/**
	 * Tears down the old instance only if it is connected or connecting, removing its listeners
	 * before disconnecting, then builds a new SmartFox with the default constructor; callers must
	 * register listeners again afterwards.
	 */
	public void newConnection() {
		if (smartFox != null) {
			if ((smartFox.isConnected()) || (smartFox.isConnecting())) {
				smartFox.removeAllEventListeners();
				smartFox.disconnect();
			}
			smartFox = null;
			System.gc();
		}
		smartFox = new SmartFox();
	}

	/**
	 * Counts seats still flagged online; setOffline clears that flag.
	 */
	public int onlineCount() {
		int count = 0;
		for (Iterator iterator = playerList.iterator(); iterator.hasNext();) {
			SymezaGamePlayer player = (SymezaGamePlayer) iterator.next();
			if (player.isOnline)
				count++;
		}

		return count;
	}

	/**
	 * Unlike newConnection, this keeps the same instance and its listeners, disconnecting first
	 * only if a connection is open or in progress.
	 */
	public void reConnected(String ip, int port) {
		lastIp = ip;
		lastPort = port;
		if ((smartFox.isConnected()) || (smartFox.isConnecting()))
			smartFox.disconnect();
		smartFox.connect(lastIp, lastPort);
	}

	public void removeAllEventListeners() {
		smartFox.removeAllEventListeners();
	}

	public void removeConnectAndLoginEventListener(IEventListener listener) {
		removeEventListener("connection", listener);
		removeEventListener("connectionLost", listener);
		removeEventListener("connectionRetry", listener);
		removeEventListener("connectionResume", listener);
		removeEventListener("login", listener);
		removeEventListener("loginError", listener);
		removeEventListener("logout", listener);
		removeEventListener("socketError", listener);
	}

	public void removeEventListener(String e, IEventListener listener) {
		smartFox.removeEventListener(e, listener);
	}

	/**
	 * Detaches the listener from every event group that the add methods register, and returns
	 * without doing anything when there is no instance.
	 */
	public void removeEventListeners(IEventListener listener) {
		if (smartFox == null)
			return;
		removeConnectAndLoginEventListener(listener);
		removeRoomListener(listener);
		removeMessageListener(listener);
		removeUserListener(listener);
		removeExtensionListener(listener);
	}

	public void removeExtensionListener(IEventListener listener) {
		removeEventListener("extensionResponse", listener);
	}

	public void removeMessageListener(IEventListener listener) {
		removeEventListener("objectMessage", listener);
		removeEventListener("publicMessage", listener);
		removeEventListener("adminMessage", listener);
		removeEventListener("privateMessage", listener);
	}

	public void removeRoomListener(IEventListener listener) {
		removeEventListener("roomJoin", listener);
		removeEventListener("roomJoinError", listener);
		removeEventListener("roomAdd", listener);
		removeEventListener("roomRemove", listener);
		removeEventListener("roomCreationError", listener);
		removeEventListener("roomFindResult", listener);
		removeEventListener("roomVariablesUpdate", listener);
		removeEventListener("roomPasswordStateChange", listener);
		removeEventListener("roomPasswordStateChangeError",
				listener);
		removeEventListener("roomCapacityChange", listener);
		removeEventListener("roomCapacityChangeError", listener);
	}

	public void removeUserListener(IEventListener listener) {
		removeEventListener("userCountChange", listener);
		removeEventListener("userExitRoom", listener);
		removeEventListener("userEnterRoom", listener);
		removeEventListener("userFindResult", listener);
		removeEventListener("userVariablesUpdate", listener);
	}

	/**
	 * Clears the seats and turn counters; maxPlayers and me keep their old values until the next
	 * init.
	 */
	public void reset() {
		playerList.clear();
		curPlayNo = 0;
		playTimes = 0;
	}

	/**
	 * Clears every game-over flag and moves the starting seat forward by one each round. With 3
	 * players the first restart sets curPlayNo to 1, the second to 2 and the third back to 0. On
	 * an empty list the modulo throws ArithmeticException, so call this only after init.
	 */
	public void restart() {
		for (Iterator iterator = playerList.iterator(); iterator.hasNext();)
			((SymezaGamePlayer) iterator.next()).isGameOver = false;
		playTimes++;
		curPlayNo = playTimes % playerList.size();
	}

	/**
	 * Shuffles the caller's list in place, builds the seat map through NetUtil, tags it as an
	 * admin ready command, sends it as an object message and returns the same object.
	 */
	public ISFSObject sendCMDReady(List playerList) {
		Collections.shuffle(playerList);
		ISFSObject playOrder = NetUtil.generatePlayOrder(playerList, null);
		playOrder.putUtfString("_MessageType", "Admin");
		playOrder.putUtfString("cmd", "ready");
		smartFox.send(new ObjectMessageRequest(playOrder));
		return playOrder;
	}

	public void setDebug(boolean flag) {
		debug = flag;
		smartFox.setDebug(flag);
	}

	/**
	 * Created once and then reused, so setKeepAlive(false) removes the same instance that
	 * setKeepAlive(true) added.
	 */
	IEventListener keepAliveListener;

	// 设置是否保持网络连接，true 自动重连
	public void setKeepAlive(boolean flag) {
		keepAlive = flag;
		if (flag) {
			if (keepAliveListener == null) {
				keepAliveListener = new KeepAliveListener(this);
			}
			addEventListener("connection", keepAliveListener);
			addEventListener("connectionLost", keepAliveListener);
		} else {
			removeEventListener("connection", keepAliveListener);
			removeEventListener("connectionLost", keepAliveListener);
		}
	}

	/**
	 * Only the first player whose playID matches is marked offline and game over; turnToNextPlayer
	 * then skips that seat.
	 */
	public void setOffline(String userId) {
		for (Iterator iterator = playerList.iterator(); iterator.hasNext();) {
			SymezaGamePlayer player = (SymezaGamePlayer) iterator.next();
			if (userId.equals(player.playID)) {
				player.isGameOver = true;
				player.isOnline = false;
				break;
			}
		}

	}

	/**
	 * Swaps in the given instance without disconnecting the old one or carrying its listeners
	 * over.
	 */
	public void setSmartFox(SmartFox smartfox) {
		smartFox = smartfox;
	}

	/**
	 * Walks the seats after curPlayNo in wrapping order and stops at the first one not marked game
	 * over. Example: with 4 seats, curPlayNo 2 and seat 3 over, it checks 3 and then 0, so
	 * curPlayNo becomes 0. If every other seat is over, it ends on the seat just before the
	 * current one. With a single seat it is set to 0.
	 */
	public void turnToNextPlayer() {
		int playerId = 0;
		for (int i = 1; i < playerList.size(); i++) {
			playerId = (curPlayNo + i) % playerList.size();
			if (!getTGPlayer(playerId).isGameOver)
				break;
		}

		curPlayNo = playerId;
	}

}
