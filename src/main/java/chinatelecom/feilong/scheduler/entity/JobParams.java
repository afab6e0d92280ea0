package chinatelecom.feilong.scheduler.entity;

import java.io.Serializable;

/**
 * 作业运行参数
 */
public class JobParams implements Serializable {

    private String key;

    private String value;

    public JobParams(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
