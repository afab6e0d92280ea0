/*
 * Holds a Python component's script text, command arguments and list of file paths, all stored as
 * given with no checks and returned by reference through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.util.List;

public class Python extends Label {

    private String scriptcontent;

    private String command_args;

    private List<String> file;

    public Python(String label, String scriptcontent, String command_args, List<String> file) {
        super(label);
        this.scriptcontent = scriptcontent;
        this.command_args = command_args;
        this.file = file;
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
}
