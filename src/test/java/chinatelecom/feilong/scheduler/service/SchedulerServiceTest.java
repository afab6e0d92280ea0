package chinatelecom.feilong.scheduler.service;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.entity.response.GeneralResponse;
import chinatelecom.feilong.scheduler.utils.JobPluginUtils;
import chinatelecom.feilong.scheduler.utils.JobUtils;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import stubs.SchedulerServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * 每个 SchedulerService 调用经 HTTPS 发往 stubs/ 中的调度服务替身.
 */
public class SchedulerServiceTest {

    private static final String PROJECT = "project";

    private static HttpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SchedulerServerStub.start(0, "feilong");
        SchedulerService.init("127.0.0.1", server.getAddress().getPort(), "feilong");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void publishJob() throws Exception {
        JSONObject data = (JSONObject) publish("publish").getData();
        assertEquals("[\"hive\",\"shell\"]", data.getJSONArray("plugins").toJSONString());
        assertEquals(1, data.getJSONArray("files").size());
    }

    @Test
    public void jobDelete() throws Exception {
        publish("delete");
        assertEquals(0, SchedulerService.jobDelete("delete", PROJECT).getCode());
        assertEquals(1, SchedulerService.jobDelete("delete", PROJECT).getCode());
    }

    @Test
    public void jobScheduleOpenAndClose() throws Exception {
        publish("schedule");
        assertEquals(true, SchedulerService.jobScheduleOpen("schedule", PROJECT).getData());
        assertEquals(false, SchedulerService.jobScheduleClose("schedule", PROJECT).getData());
    }

    @Test
    public void jobExecuteWithAndWithoutParams() throws Exception {
        publish("execute");
        String withParams = (String) SchedulerService.jobExecute("execute", PROJECT,
                JobUtils.getJobParams("day", "20261210")).getData();
        assertEquals("20261210", check("execute", withParams).getJSONObject("jobParams").getString("value"));
        assertNull(check("execute", execute("execute")).get("jobParams"));
    }

    @Test
    public void jobSuspendContinueAndKill() throws Exception {
        publish("states");
        String executionId = execute("states");
        assertEquals("SUSPENDED", SchedulerService.jobSuspend("states", PROJECT, executionId).getData());
        assertEquals("RUNNING", SchedulerService.jobContinue("states", PROJECT, executionId).getData());
        assertEquals("KILLED", SchedulerService.jobKill("states", PROJECT, executionId).getData());
    }

    @Test
    public void setJobPolicy() throws Exception {
        publish("policy");
        GeneralResponse response = SchedulerService.setJobPolicy("policy", PROJECT, JobUtils.getJobConfig("0 0 2 * * ?"));
        assertEquals("0 0 2 * * ?", ((JSONObject) response.getData()).getString("exp"));
    }

    @Test
    public void setRuntimeWithAndWithoutParams() throws Exception {
        publish("runtime");
        Calendar runtime = Calendar.getInstance();
        runtime.set(2026, Calendar.DECEMBER, 11, 8, 30, 0);
        assertEquals("2026-12-11 08:30:00", SchedulerService.setRuntime("runtime", PROJECT, runtime.getTime(),
                JobUtils.getJobParams("day", "20261211")).getData());
        runtime.set(Calendar.HOUR_OF_DAY, 9);
        assertEquals("2026-12-11 09:30:00", SchedulerService.setRuntime("runtime", PROJECT, runtime.getTime()).getData());
    }

    @Test
    public void jobReExecute() throws Exception {
        publish("rerun");
        String executionId = execute("rerun");
        SchedulerService.jobKill("rerun", PROJECT, executionId);
        assertEquals("RUNNING", SchedulerService.jobReExecute("rerun", PROJECT, executionId, "hive").getData());
        assertEquals(1, SchedulerService.jobReExecute("rerun", PROJECT, executionId, "spark").getCode());
    }

    @Test
    public void jobCheck() throws Exception {
        publish("check");
        SchedulerService.jobScheduleOpen("check", PROJECT);
        String executionId = execute("check");
        JSONObject data = check("check", executionId);
        assertEquals(executionId, data.getString("executionId"));
        assertEquals("RUNNING", data.getString("state"));
        assertEquals(true, data.getBoolean("schedule"));
    }

    @Test
    public void downloadLog() throws Exception {
        publish("log");
        String executionId = execute("log");
        SchedulerService.jobSuspend("log", PROJECT, executionId);
        String log = IOUtils.toString(SchedulerService.downloadLog("log", PROJECT, executionId), StandardCharsets.UTF_8);
        assertEquals("job_execute [hive, shell] -> RUNNING\njob_suspend -> SUSPENDED\n", log);
    }

    @Test
    public void answersTheServersCodeForAJobItDoesNotKnow() throws Exception {
        GeneralResponse response = SchedulerService.jobScheduleOpen("unknown", PROJECT);
        assertEquals(1, response.getCode());
        assertEquals("作业不存在：project/unknown", response.getMessage());
    }

    @Test
    public void rejectsTheCallersMistakesBeforeAnyRequest() {
        assertRejected("请检查作业名称", () -> SchedulerService.jobDelete(" ", PROJECT));
        assertRejected("请检查项目id", () -> SchedulerService.jobExecute("job", ""));
        assertRejected("参数 executionId 传入值异常，异常值为：flow_1_abc",
                () -> SchedulerService.jobKill("job", PROJECT, "flow_1_abc"));
        assertRejected("参数 executionId 不允许为空", () -> SchedulerService.downloadLog("job", PROJECT, null));
        assertRejected("请设置有效的调度策略", () -> SchedulerService.setJobPolicy("job", PROJECT, null));
        assertRejected("组件名称不允许为空",
                () -> SchedulerService.jobReExecute("job", PROJECT, "flow_1796946956387_abcdefgh", " "));
    }

    private static void assertRejected(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(SchedulerException.class, call).getMessage());
    }

    private GeneralResponse publish(String jobName) throws Exception {
        File script = new File(FileUtils.getTempDirectory(), jobName + "-run.sh");
        FileUtils.writeStringToFile(script, "echo " + jobName, StandardCharsets.UTF_8);
        script.deleteOnExit();
        BasePlugin shell = JobPluginUtils.getShell("shell", "sh " + script.getName(), "", script.getName(), "");
        BasePlugin hive = JobPluginUtils.getHive("hive", "select 1;", "", "");
        hive.setDependencies(shell);
        GeneralResponse response = SchedulerService.publishJob(JobUtils.getJob(jobName, PROJECT, "user", "system", "task",
                "d", null, null, Collections.singletonList(script), shell, hive));
        assertEquals(response.getMessage(), 0, response.getCode());
        return response;
    }

    private String execute(String jobName) throws Exception {
        String executionId = (String) SchedulerService.jobExecute(jobName, PROJECT).getData();
        assertTrue(executionId, executionId.matches("flow_\\d{13}_[a-zA-Z]{8}"));
        return executionId;
    }

    private JSONObject check(String jobName, String executionId) throws Exception {
        return (JSONObject) SchedulerService.jobCheck(jobName, PROJECT, executionId).getData();
    }
}
