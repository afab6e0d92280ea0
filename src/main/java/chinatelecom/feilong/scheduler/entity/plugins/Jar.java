/*
 * Holds a component that runs a jar: the jar paths, main class name, command arguments, extra file
 * paths and output arguments. Unlike MR, it accepts a null or empty jar list. Both lists are
 * stored and returned by reference.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.util.List;

public class Jar extends Label {

    private List<String> jar;

    private String mainclass;

    private String command_args;

    private List<String> file;

    private String output_args;

    public Jar(String label, List<String> jar, String mainclass, String command_args, List<String> file, String output_args) {
        super(label);
        this.jar = jar;
        this.mainclass = mainclass;
        this.command_args = command_args;
        this.file = file;
        this.output_args = output_args;
    }

    public List<String> getJar() {
        return jar;
    }

    public String getMainclass() {
        return mainclass;
    }

    public String getCommand_args() {
        return command_args;
    }

    public String getOutput_args() {
        return output_args;
    }

    public List<String> getFile() {
        return file;
    }
}
