/*
 * Holds the settings for an FTP transfer component: host, port, user, password, remote path, HDFS
 * path and transfer direction, plus a character set and filter settings. The constructor fixes the
 * character set to UTF-8 and is_filter to 0 and leaves the split character and filter rule null.
 * With no setters, those three keep these values for the object's lifetime.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.enumeration.FtpTransmissionDirection;

public class Ftp extends Label {

    private String ftphost;

    private String ftpport;

    private String ftpuser;

    private String ftppassword;

    private String ftppath;

    private String charset;

    private String hdfspath;

    private FtpTransmissionDirection direction;

    /**
     * Set to 0 by the constructor and never changed in this class.
     */
    private int is_filter;

    private String split_char;

    private String filter_rule;

    /**
     * The port is kept as a string, and none of the values are checked here.
     */
    public Ftp(String label, String ftphost, String ftpport, String ftpuser, String ftppassword, String ftppath, String hdfspath, FtpTransmissionDirection direction) {
        super(label);
        this.is_filter = 0;
        this.ftphost = ftphost;
        this.ftpport = ftpport;
        this.ftpuser = ftpuser;
        this.ftppassword = ftppassword;
        this.ftppath = ftppath;
        this.charset = "UTF-8";
        this.hdfspath = hdfspath;
        this.direction = direction;
    }

    public String getFtphost() {
        return ftphost;
    }

    public String getFtpport() {
        return ftpport;
    }

    public String getFtpuser() {
        return ftpuser;
    }

    public String getFtppassword() {
        return ftppassword;
    }

    public String getFtppath() {
        return ftppath;
    }

    public String getCharset() {
        return charset;
    }

    public String getHdfspath() {
        return hdfspath;
    }

    public FtpTransmissionDirection getDirection() {
        return direction;
    }

    public int getIs_filter() {
        return is_filter;
    }

    public String getSplit_char() {
        return split_char;
    }

    public String getFilter_rule() {
        return filter_rule;
    }
}
