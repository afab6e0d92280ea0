/*
 * Holds an HDFS filter component's source and target paths, field separator and the values to
 * desensitise. The constructor stores them unchanged with no checks, and they are exposed only
 * through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

public class HdfsFilter extends Label {

    private String sourcepath;

    private String targetpath;

    private String separator;

    private String desensitizevalues;

    public HdfsFilter(String label, String sourcepath, String targetpath, String separator, String desensitizevalues) {
        super(label);
        this.sourcepath = sourcepath;
        this.targetpath = targetpath;
        this.separator = separator;
        this.desensitizevalues = desensitizevalues;
    }

    public String getSourcepath() {
        return sourcepath;
    }

    public String getTargetpath() {
        return targetpath;
    }

    public String getSeparator() {
        return separator;
    }

    public String getDesensitizevalues() {
        return desensitizevalues;
    }
}
