/*
 * Holds the settings of an SSH plugin node: connection details and script text are kept as
 * strings, and the timeout is reduced to a plain int when the object is built.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.enumeration.SSHTimeout;

public class SSH extends Label {
	private String ip;
	private String port;
	private String username;
	private String password;
	private String scriptcontent;
	private int timeout;

	public SSH(String label, String ip, String port, String username, String password, String scriptcontent,
			SSHTimeout timeout) {
		super(label);
		this.ip = ip;
		this.port = port;
		this.username = username;
		this.password = password;
		this.scriptcontent = scriptcontent;
		// Keeps only the enum's index, so TwelveHours is stored as 12; a null timeout fails here
		// with a NullPointerException.
		this.timeout = timeout.getIndex();
	}

	public String getIp() {
		return ip;
	}

	public String getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getScriptcontent() {
		return scriptcontent;
	}

	public int getTimeout() {
		return timeout;
	}
}
