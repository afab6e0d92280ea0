/*
 * Holds an HDFS path and a wait setting for a file-existence component.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.enumeration.WaitValue;

public class HdfsFileExist extends Label {

    private String hdfspath;

    private int wait;

    public HdfsFileExist(String label, String hdfspath, WaitValue wait) {
        super(label);
        this.hdfspath = hdfspath;
        // Stores the enum's ordinal, so the first WaitValue constant becomes 0, and reordering the
        // enum changes the stored number.
        this.wait = wait.ordinal();
    }

    public String getHdfspath() {
        return hdfspath;
    }

    public int getWait() {
        return wait;
    }
}
