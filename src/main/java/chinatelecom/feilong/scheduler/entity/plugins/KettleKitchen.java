/*
 * Holds a component configured by a version string, a list of kjb file paths, a parameter string
 * and a list of extra files. The constructor requires at least one kjb path and throws
 * SchedulerException otherwise.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;

import java.util.List;

public class KettleKitchen extends Label {

    private String kettle_version;

    private List<String> kettle_kjb;

    private String kettle_param;

    private List<String> kettle_files;

    public KettleKitchen(String label, String kettle_version, List<String> kettle_kjb, String kettle_param, List<String> kettle_files) throws SchedulerException {
        super(label);
        this.kettle_version = kettle_version;
        // Null and empty lists both fail, and no object is returned. The parameter and file fields
        // are assigned only once this check has passed.
        if (kettle_kjb != null && !kettle_kjb.isEmpty()) {
            this.kettle_kjb = kettle_kjb;
            this.kettle_param = kettle_param;
            this.kettle_files = kettle_files;
        } else {
            throw new SchedulerException("kjb文件路径不可为空");
        }
    }

    public String getKettle_version() {
        return kettle_version;
    }

    public List<String> getKettle_kjb() {
        return kettle_kjb;
    }

    public String getKettle_param() {
        return kettle_param;
    }

    public List<String> getKettle_files() {
        return kettle_files;
    }
}
