/*
 * Holds an HDFS encryption component's source and target paths, the values to encrypt and a field
 * separator, stored unchanged with no validation and read back through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

public class HdfsEncrypt extends Label {

    private String sourcepath;

    private String targetpath;

    private String encryptvalues;

    private String separator;

    public HdfsEncrypt(String label, String sourcepath, String targetpath, String encryptvalues, String separator) {
        super(label);
        this.sourcepath = sourcepath;
        this.targetpath = targetpath;
        this.encryptvalues = encryptvalues;
        this.separator = separator;
    }

    public String getSourcepath() {
        return sourcepath;
    }

    public String getTargetpath() {
        return targetpath;
    }

    public String getEncryptvalues() {
        return encryptvalues;
    }

    public String getSeparator() {
        return separator;
    }
}
