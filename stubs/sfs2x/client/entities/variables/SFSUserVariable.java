// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): a user or room variable (a room variable is a user variable there too).
package sfs2x.client.entities.variables;

public class SFSUserVariable {

	private final String value;

	public SFSUserVariable(String value) {
		this.value = value;
	}

	public String getStringValue() {
		return value;
	}
}
