/*
 * Holds an MR component's jar paths, main class and command arguments. The constructor throws
 * SchedulerException unless at least one jar path is given.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;

import java.util.List;

public class MR extends Label {

    private List<String> jar;

    private String mainclass;

    private String command_args;

    public MR(String label, List<String> jar, String mainclass, String command_args) throws SchedulerException {
        super(label);
        // A null or empty list throws before any field other than the label is set; mainclass and
        // command_args are not checked.
        if (jar != null && !jar.isEmpty()) {
            this.jar = jar;
            this.mainclass = mainclass;
            this.command_args = command_args;
        } else {
            throw new SchedulerException("MR Jar包路径不可为空");
        }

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
}
