/*
 * Holds the settings for a Kafka component that also names an HDFS address and path: cluster, job
 * type, Kafka address, topic, consumer group id, end time and manufacturer. Every field is a
 * string, set once by the constructor and read through getters.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

public class Kafka extends Label {

    private String kafka_cluster;

    private String job_type;

    private String kafka_address;

    private String kafka_topic;

    private String hdfs_address;

    private String end_time;

    private String hdfs_path;

    private String manufacturer;

    private String kafka_groupid;

    /**
     * Takes ten strings in a fixed order with no checks. Because the address, topic and path
     * arguments share one type, swapped arguments still compile and are stored as passed, and
     * end_time is kept as text with no format check.
     */
    public Kafka(String label, String kafka_cluster, String job_type, String kafka_address, String kafka_topic, String hdfs_address, String end_time, String hdfs_path, String manufacturer, String kafka_groupid) {
        super(label);
        this.kafka_cluster = kafka_cluster;
        this.job_type = job_type;
        this.kafka_address = kafka_address;
        this.kafka_topic = kafka_topic;
        this.hdfs_address = hdfs_address;
        this.end_time = end_time;
        this.hdfs_path = hdfs_path;
        this.manufacturer = manufacturer;
        this.kafka_groupid = kafka_groupid;
    }

    public String getKafka_cluster() {
        return kafka_cluster;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getKafka_address() {
        return kafka_address;
    }

    public String getKafka_topic() {
        return kafka_topic;
    }

    public String getHdfs_address() {
        return hdfs_address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHdfs_path() {
        return hdfs_path;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getKafka_groupid() {
        return kafka_groupid;
    }
}
