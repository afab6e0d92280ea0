/*
 * Holds a Hive component's script text, a list of file paths and an output-arguments string, all
 * stored as given. The list is kept by reference, so later changes by the caller show through
 * getFile.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import java.util.List;

public class Hive extends Label {

    private String scriptcontent;

    private List<String> file;

    private String output_args;

    public Hive(String label, String scriptcontent, List<String> file, String output_args) {
        super(label);
        this.scriptcontent = scriptcontent;
        this.file = file;
        this.output_args = output_args;
    }

    public String getScriptcontent() {
        return scriptcontent;
    }

    public List<String> getFile() {
        return file;
    }

    public String getOutput_args() {
        return output_args;
    }
}
