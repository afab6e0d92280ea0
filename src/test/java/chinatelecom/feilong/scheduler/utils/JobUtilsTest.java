package chinatelecom.feilong.scheduler.utils;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.enumeration.FtpTransmissionDirection;
import chinatelecom.feilong.scheduler.enumeration.LineColor;
import chinatelecom.feilong.scheduler.enumeration.SSHTimeout;
import chinatelecom.feilong.scheduler.enumeration.SchedulerType;
import chinatelecom.feilong.scheduler.enumeration.TedisTimeout;
import chinatelecom.feilong.scheduler.enumeration.WaitValue;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

public class JobUtilsTest {

    @Test
    public void composesAJobOfEveryPluginTypeWithDependenciesIntoJson() throws Exception {
        BasePlugin ftp = JobPluginUtils.getFtp("ftp", "host", "21", "u", "p", "/in", "/hdfs/in", FtpTransmissionDirection.upload);
        BasePlugin shell = JobPluginUtils.getShell("shell", "sh run.sh", "a", "run.sh", "out");
        BasePlugin hive = JobPluginUtils.getHive("hive", "select 1;", "q.sql", "");
        BasePlugin spark = JobPluginUtils.getSpark("spark", "com.Main", "sj", "yarn", "s.jar", "", "1g", "1", "2", "1g", "1", "", "2.4", "s.conf");
        shell.setDependencies(ftp);
        hive.setDependencies(shell, LineColor.red);
        Map<BasePlugin, LineColor> parents = new HashMap<>();
        parents.put(hive, LineColor.black);
        parents.put(shell, LineColor.green);
        spark.setDependencies(parents);
        Job job = JobUtils.getJob("job", "project", "user", "system", "task", "描述",
                JobUtils.getJobParams("day", "20261210"), JobUtils.getJobConfig("0 0 2 * * ?"), ftp, shell, hive, spark,
                JobPluginUtils.getHbase("hbase", "/f", "t", "rk", "cf", ",", "a", "b"),
                JobPluginUtils.getHdfsEncrypt("encrypt", "/s", "/t", "1", ","),
                JobPluginUtils.getHdfsFileExist("exist", "/f", WaitValue.twice),
                JobPluginUtils.getHdfsFilter("filter", "/s", "/t", ",", "1"),
                JobPluginUtils.getJar("jar", "a.jar", "com.Main", "", "a.conf", ""),
                JobPluginUtils.getKafka("kafka", "c", "t", "addr", "topic", "hdfs", "end", "/p", "m", "g"),
                JobPluginUtils.getKettleKitchen("kettle", "8", "a.kjb", "", "a.ktr"),
                JobPluginUtils.getMR("mr", "mr.jar", "com.Main", ""),
                JobPluginUtils.getPython("python", "python a.py", "", "a.py"),
                JobPluginUtils.getRpc("rpc", "host", "22", "u", "p", "run", "60", "kill", ""),
                JobPluginUtils.getSSH("ssh", "host", "22", "u", "p", "run", SSHTimeout.TwelveHours),
                JobPluginUtils.getSparkSQL("sparksql", "select 1;", "2.4", "q.sql"),
                JobPluginUtils.getTedis("tedis", "/p", "t", TedisTimeout.SevenDays));

        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(job.toString());
        JSONArray plugins = json.getJSONArray("plugins");
        List<String> types = new ArrayList<>();
        for (int i = 0; i < plugins.size(); i++) {
            types.add(plugins.getJSONObject(i).getString("type") + "/" + plugins.getJSONObject(i).getString("category"));
        }
        assertEquals("[Ftp/bigdata, Shell/local, Hive/bigdata, Spark/bigdata, Hbase/bigdata, HdfsEncrypt/bigdata,"
                + " HdfsFileExist/condition, HdfsFilter/bigdata, Jar/local, Kafka/bigdata, KettleKitchen/remote,"
                + " Mr/bigdata, Python/local, Rpc/remote, SSH/Shell, SparkSQL/bigdata, Tedis/bigdata]", types.toString());
        assertEquals("{\"ftp\":\"green\"}", plugins.getJSONObject(1).getString("dependencies"));
        assertEquals("{\"shell\":\"red\"}", plugins.getJSONObject(2).getString("dependencies"));
        assertEquals("black", plugins.getJSONObject(3).getJSONObject("dependencies").getString("hive"));
        assertEquals("green", plugins.getJSONObject(3).getJSONObject("dependencies").getString("shell"));
        assertEquals("com.Main", plugins.getJSONObject(3).getJSONObject("properties").getString("class"));
        assertEquals(2, plugins.getJSONObject(6).getJSONObject("properties").getIntValue("wait"));
        assertEquals(12, plugins.getJSONObject(14).getJSONObject("properties").getIntValue("timeout"));
        assertEquals("day=20261210", json.getJSONObject("jobParams").getString("key") + "="
                + json.getJSONObject("jobParams").getString("value"));
        assertEquals("CUSTOM", json.getJSONObject("jobConfig").getString("schedulerType"));
        assertEquals("0 0 2 * * ?", json.getJSONObject("jobConfig").getString("exp"));
        assertEquals("DAILY", com.alibaba.fastjson.JSONObject.parseObject(JSONObject.toJSONString(
                JobUtils.getJobConfig(SchedulerType.DAILY, 0, 30, 2, 0, 0))).getString("schedulerType"));
        assertFalse(json.containsKey("dependentFiles"));
    }

    @Test
    public void rejectsTheMistakesOfComposition() throws Exception {
        BasePlugin shell = JobPluginUtils.getShell("shell", "echo", "", "", "");
        BasePlugin hive = JobPluginUtils.getHive("hive", "select 1;", "", "");
        assertRejected("作业中至少包含一个组件节点",
                () -> JobUtils.getJob("job", "project", "user", "system", "task", "d", null, null));
        assertRejected("作业中至少包含一个组件节点",
                () -> JobUtils.getJob("job", "project", "user", "system", "task", "d", null, null, Collections.emptyList()));
        assertThrows(IllegalArgumentException.class,
                () -> JobUtils.getJob("job", " ", "user", "system", "task", "d", null, null, shell));
        assertRejected("MR Jar包路径不可为空", () -> JobPluginUtils.getMR("mr", new ArrayList<String>(), "com.Main", ""));
        assertRejected("kjb文件路径不可为空", () -> JobPluginUtils.getKettleKitchen("kettle", "8", (String) null, "", "a.ktr"));
        assertRejected("请勿添加节点自身", () -> shell.setDependencies(hive, shell));
        assertRejected("hive 节点的父节点重复",
                () -> hive.setDependencies(shell, JobPluginUtils.getShell("shell", "other", "", "", "")));
        assertRejected("请设置前置依赖节点，若没有前置节点，请勿设置该值", () -> hive.setDependencies());
        assertEquals(0, shell.getDependencies().size() + hive.getDependencies().size());
    }

    private static void assertRejected(String message, ThrowingRunnable composition) {
        assertEquals(message, assertThrows(SchedulerException.class, composition).getMessage());
    }
}
