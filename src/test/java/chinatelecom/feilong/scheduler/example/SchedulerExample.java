package chinatelecom.feilong.scheduler.example;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.entity.response.GeneralResponse;
import chinatelecom.feilong.scheduler.enumeration.SchedulerType;
import chinatelecom.feilong.scheduler.service.SchedulerService;
import chinatelecom.feilong.scheduler.utils.JSONObject;
import chinatelecom.feilong.scheduler.utils.JobPluginUtils;
import chinatelecom.feilong.scheduler.utils.JobUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * 示例：组装两个节点的作业（Shell 后接 Hive），发布、打开调度、设置策略、运行、查询并下载日志.
 * 参数：作业系统 ip、端口、上下文.
 */
public class SchedulerExample {

    public static void main(String[] args) throws Exception {
        SchedulerService.init(args[0], Integer.parseInt(args[1]), args[2]);

        File script = File.createTempFile("example", ".sh");
        script.deleteOnExit();
        FileUtils.writeStringToFile(script, "echo hello feilong\n", StandardCharsets.UTF_8);
        BasePlugin shell = JobPluginUtils.getShell("shell_1", "sh " + script.getName(), "", script.getName(), "");
        BasePlugin hive = JobPluginUtils.getHive("hive_1", "select 1;", (String) null, "");
        hive.setDependencies(shell);
        Job job = JobUtils.getJob("example_job", "example_project", "user", "system", "task", "示例作业",
                JobUtils.getJobParams("day", "2026-12-10"), null, Collections.singletonList(script), shell, hive);

        print("publishJob", SchedulerService.publishJob(job));
        print("jobScheduleOpen", SchedulerService.jobScheduleOpen("example_job", "example_project"));
        print("setJobPolicy", SchedulerService.setJobPolicy("example_job", "example_project",
                JobUtils.getJobConfig(SchedulerType.DAILY, 0, 30, 2, 0, 0)));
        GeneralResponse run = SchedulerService.jobExecute("example_job", "example_project");
        print("jobExecute", run);
        String executionId = (String) run.getData();
        print("jobCheck", SchedulerService.jobCheck("example_job", "example_project", executionId));
        System.out.print("downloadLog: " + IOUtils.toString(
                SchedulerService.downloadLog("example_job", "example_project", executionId), StandardCharsets.UTF_8));
    }

    private static void print(String call, GeneralResponse response) {
        System.out.println(call + ": " + JSONObject.toJSONString(response));
    }
}
