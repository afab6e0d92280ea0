/*
 * Carries the settings of a Shell plugin node: the script text, its command arguments, a list of
 * file entries and the output arguments, set once in the constructor and read through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.util.List;

public class Shell extends Label {
	private String scriptcontent;
	private String command_args;
	private List<String> file;

	private String output_args;

	public Shell(String label, String scriptcontent, String command_args, List<String> file, String output_args) {
		super(label);
		this.scriptcontent = scriptcontent;
		this.command_args = command_args;
		this.file = file;
		this.output_args = output_args;
	}

	public String getScriptcontent() {
		return scriptcontent;
	}

	public String getCommand_args() {
		return command_args;
	}

	public List<String> getFile() {
		return file;
	}

	public String getOutput_args() {
		return output_args;
	}
}
