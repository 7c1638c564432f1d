// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): talks to the in-process server stand-in (com.smartfoxserver.v2.SmartFoxServer); events arrive on that server's thread.
package sfs2x.client;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.managers.SFSRoomManager;
import sfs2x.client.requests.IRequest;

public class SmartFox {

	private final Map<String, Set<IEventListener>> listeners = new ConcurrentHashMap<String, Set<IEventListener>>();
	private volatile boolean connecting;
	private volatile String currentIp;
	private volatile int currentPort;

	public SmartFox() {
	}

	/** The stand-in keeps no debug log. */
	public SmartFox(boolean debug) {
	}

	/**
	 * The flag is ignored here, unlike the real client, where it switches debug logging.
	 */
	public void setDebug(boolean debug) {
	}

	public void addEventListener(String type, IEventListener listener) {
		listeners.computeIfAbsent(type, k -> new CopyOnWriteArraySet<IEventListener>()).add(listener);
	}

	public void removeEventListener(String type, IEventListener listener) {
		Set<IEventListener> set = listeners.get(type);
		if (set != null) {
			set.remove(listener);
		}
	}

	public void removeAllEventListeners() {
		listeners.clear();
	}

	/** Hands the event to this client's listeners of its type; a listener that throws does not stop the others. */
	public void dispatchEvent(BaseEvent event) {
		Set<IEventListener> set = listeners.get(event.getType());
		if (set != null) {
			for (IEventListener listener : set) {
				try {
					listener.dispatch(event);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Host and port are recorded, never dialled: the server stand-in in this process answers. */
	public void connect(String host, int port) {
		currentIp = host;
		currentPort = port;
		connecting = true;
		SmartFoxServer.post(() -> {
			SmartFoxServer.connect(this);
			connecting = false;
		});
	}

	public void disconnect() {
		SmartFoxServer.post(() -> SmartFoxServer.disconnect(this));
	}

	public String getCurrentIp() {
		return currentIp;
	}

	public int getCurrentPort() {
		return currentPort;
	}

	public boolean isConnected() {
		return SmartFoxServer.isConnected(this);
	}

	public boolean isConnecting() {
		return connecting && !isConnected();
	}

	public void send(IRequest request) {
		SmartFoxServer.post(() -> request.execute(this));
	}

	public User getMySelf() {
		return SmartFoxServer.getMySelf(this);
	}

	public List<Room> getRoomList() {
		return SmartFoxServer.getRoomList(this);
	}

	public Room getRoomById(int id) {
		return SmartFoxServer.getRoomById(this, id);
	}

	public Room getLastJoinedRoom() {
		return SmartFoxServer.getJoinedRoom(this);
	}

	public SFSRoomManager getRoomManager() {
		return new SFSRoomManager(this);
	}
}
