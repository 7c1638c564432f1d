// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): the client's event type names.
package sfs2x.client.core;

import java.util.Map;

public class SFSEvent extends BaseEvent {

	public static final String CONNECTION = "connection";
	public static final String CONNECTION_LOST = "connectionLost";
	public static final String LOGIN = "login";
	public static final String LOGIN_ERROR = "loginError";
	public static final String LOGOUT = "logout";
	public static final String EXTENSION_RESPONSE = "extensionResponse";
	public static final String OBJECT_MESSAGE = "objectMessage";
	public static final String ROOM_ADD = "roomAdd";
	public static final String ROOM_REMOVE = "roomRemove";
	public static final String ROOM_JOIN = "roomJoin";
	public static final String ROOM_JOIN_ERROR = "roomJoinError";
	public static final String ROOM_CREATION_ERROR = "roomCreationError";
	public static final String ROOM_VARIABLES_UPDATE = "roomVariablesUpdate";
	public static final String USER_ENTER_ROOM = "userEnterRoom";
	public static final String USER_EXIT_ROOM = "userExitRoom";
	public static final String USER_COUNT_CHANGE = "userCountChange";

	public SFSEvent(String type, Map<String, Object> arguments) {
		super(type, arguments);
	}
}
