/*
 * Holds a SparkSQL plugin node's script text, version and file list, all set once through the
 * constructor.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.util.List;

public class SparkSQL extends Label {
	private String scriptcontent;
	private String version;
	private List<String> file;
	private String value;

	public SparkSQL(String label, String scriptcontent, String version, List<String> file) {
		super(label);
		this.scriptcontent = scriptcontent;
		this.version = version;
		this.file = file;
		// value mirrors version, so getValue and getVersion return the same string.
		this.value = version;
	}

	public String getScriptcontent() {
		return scriptcontent;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getFile() {
		return file;
	}

	public String getValue() {
		return value;
	}
}
