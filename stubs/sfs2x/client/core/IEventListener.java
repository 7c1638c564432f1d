// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): an event listener.
package sfs2x.client.core;

public interface IEventListener {

	void dispatch(BaseEvent event);
}
