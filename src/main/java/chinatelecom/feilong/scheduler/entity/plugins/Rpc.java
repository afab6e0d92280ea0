/*
 * Immutable holder for an Rpc plugin node: the label goes to Label, and the remote host,
 * credentials, script, timeout, kill script and output arguments are kept as given and read back
 * only through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

public class Rpc extends Label {
	private String ip;
	private String port;
	private String username;
	private String password;
	private String scriptcontent;
	/**
	 * Timeout stays a raw string here, unlike SSH, which turns its timeout into an int taken from
	 * an enum.
	 */
	private String timeout;
	private String killScript;

	private String output_args;

	public Rpc(String label, String ip, String port, String username, String password, String scriptcontent,
			String timeout, String killScript, String output_args) {
		super(label);
		this.ip = ip;
		this.port = port;
		this.username = username;
		this.password = password;
		this.scriptcontent = scriptcontent;
		this.timeout = timeout;
		this.killScript = killScript;
		this.output_args = output_args;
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

	public String getTimeout() {
		return timeout;
	}

	public String getKillScript() {
		return killScript;
	}

	public String getOutput_args() {
		return output_args;
	}
}
