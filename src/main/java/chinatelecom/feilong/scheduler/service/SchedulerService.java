/*
 * Wraps the scheduler's web-service endpoints as static calls that each build a request, post it
 * over HTTP and decode the reply. init must run first, because it stores the base address in the
 * static URI field that every method appends its endpoint path to. Each operation packs its
 * arguments into a JobOperation, serializes it with the local JSONObject helper into a single form
 * field, posts it through HttpUtils and parses the JSON text into a GeneralResponse. Publishing
 * instead uploads a generated zip as a file, and log download returns the raw response stream
 * rather than a parsed object.
 */
package chinatelecom.feilong.scheduler.service;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.JobConfig;
import chinatelecom.feilong.scheduler.entity.JobOperation;
import chinatelecom.feilong.scheduler.entity.JobParams;
import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.response.GeneralResponse;
import chinatelecom.feilong.scheduler.utils.HttpUtils;
import chinatelecom.feilong.scheduler.utils.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

/**
 * 作业系统对外服务总接口
 */
public class SchedulerService {

    // 需要初始化 init();
    private static String URI;

    /**
     * The constructor is private, so there are no instances: all state lives in the shared static
     * URI, and calling init again repoints every later call at once.
     */
    private SchedulerService() {
    }

    /**
     * Must be called before any operation; until then URI is null, and Java string concatenation
     * turns every endpoint into a URI beginning with "null/webservice/".
     */
    public static void init(String ip, int port, String context) {

        URI = "https://" + ip + ":" + port + "/" + context;
    }

    private void checkInit() {
    }

    /**
     * 1. 新建（发布）作业.
     *
     * @param job 作业
     */
    public static GeneralResponse publishJob(Job job) throws IOException, SchedulerException {

        // The zip is built before any network call, so if generating it throws, nothing is sent to
        // the server.
        ByteArrayInputStream jobZipIS = GenerateJobFile.generateZipFile(job);

        HashMap<String, String> jobParam = new HashMap<>(1);
        // The serialized job goes under the key "param", singular, unlike the "params" key that
        // every other operation sends.
        jobParam.put("param", JSONObject.toJSONString(job));

        String uri = URI + "/webservice/job_publish.do";
        // The uploaded file name comes from the job name, e.g. a job named daily_etl is sent as
        // daily_etl.zip.
        String fileName = job.getJobName() + ".zip";
        String result = HttpUtils.uploadFile(uri, jobParam, jobZipIS, fileName);
        // parseObject is inherited from fastjson, since the local JSONObject only redefines
        // toJSONString; the reply text is mapped onto GeneralResponse by field name.
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 2.删除作业.
     */
    public static GeneralResponse jobDelete(String jobName, String projectId)
            throws IOException, SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId);
        String uri = URI + "/webservice/job_delete.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        // The whole operation travels as one JSON string under the form field "params"; with the
        // helper's features, unset string fields appear as empty strings instead of being dropped.
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        // Any IOException from the HTTP call propagates unchanged; nothing here retries or falls
        // back.
        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 3.周期调度打开.
     */
    public static GeneralResponse jobScheduleOpen(String jobName, String projectId) throws IOException,
                                                                                            SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId);
        String uri = URI + "/webservice/job_schedule_open.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 4.周期调度关闭.
     */
    public static GeneralResponse jobScheduleClose(String jobName, String projectId) throws IOException,
                                                                                             SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId);
        String uri = URI + "/webservice/job_schedule_close.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 5.作业立即运行.
     */
    public static GeneralResponse jobExecute(String jobName, String projectId, JobParams jobParams)
            throws IOException, SchedulerException {

        // Because jobParams is declared as JobParams, this picks the JobParams constructor even
        // when the value is null, not the three-String constructor used with an executionId.
        JobOperation jobOperation = new JobOperation(jobName, projectId, jobParams);
        String uri = URI + "/webservice/job_execute.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    public static GeneralResponse jobExecute(String jobName, String projectId)
            throws IOException, SchedulerException {
        // Runs the job immediately with no parameters by passing a null JobParams to the overload
        // above.
        return jobExecute(jobName, projectId, null);
    }

    /**
     * 6.作业暂停.
     */
    public static GeneralResponse jobSuspend(String jobName, String projectId, String executionId)
            throws IOException, SchedulerException {

        // Suspend, continue, kill, check and download all build the same three-String operation
        // and differ only in the endpoint path.
        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId);
        String uri = URI + "/webservice/job_suspend.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 7.作业继续.
     */
    public static GeneralResponse jobContinue(String jobName, String projectId, String executionId)
            throws IOException, SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId);
        String uri = URI + "/webservice/job_continue.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 8.设置作业策略.
     */

    public static GeneralResponse setJobPolicy(String jobName, String projectId, JobConfig jobConfig)
            throws IOException, SchedulerException {

        // The policy object is nested inside the operation JSON, so its null fields are written
        // with the same defaults as the rest.
        JobOperation jobOperation = new JobOperation(jobName, projectId, jobConfig);
        String uri = URI + "/webservice/set_job_policy.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 9.作业定时运行.
     */
    public static GeneralResponse setRuntime(String jobName, String projectId, Date runtime, JobParams jobParams)
            throws IOException,
            SchedulerException {

        // The run time is serialized under WriteDateUseDateFormat as a formatted date string
        // rather than epoch milliseconds, so the server receives the text that fastjson's default
        // date format produces.
        JobOperation jobOperation = new JobOperation(jobName, projectId, runtime, jobParams);
        String uri = URI + "/webservice/set_runtime.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    public static GeneralResponse setRuntime(String jobName, String projectId, Date runtime)
            throws IOException,
            SchedulerException {

        // Schedules a run with no parameters by passing a null JobParams to the four-argument
        // overload.
        return setRuntime(jobName, projectId, runtime, null);
    }

    /**
     * 10.作业终止.
     */
    public static GeneralResponse jobKill(String jobName, String projectId, String executionId)
            throws IOException, SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId);
        String uri = URI + "/webservice/job_kill.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 11. 作业重新执行.
     */
    public static GeneralResponse jobReExecute(String jobName, String projectId, String executionId, String pluginName)
            throws IOException,
            SchedulerException {

        // All four arguments are Strings, so the plugin name selects the four-String constructor;
        // nulls for executionId or pluginName are not checked here.
        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId, pluginName);
        String uri = URI + "/webservice/job_re_execute.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 12.作业信息查询.
     */
    public static GeneralResponse jobCheck(String jobName, String projectId, String executionId)
            throws IOException, SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId);
        String uri = URI + "/webservice/job_check.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        String result = HttpUtils.post(uri, jobParam);
        return JSONObject.parseObject(result, GeneralResponse.class);
    }

    /**
     * 13.作业日志下载.
     */
    public static InputStream downloadLog(String jobName, String projectId, String executionId)
            throws IOException, SchedulerException {

        JobOperation jobOperation = new JobOperation(jobName, projectId, executionId);
        String uri = URI + "/webservice/download_log.do";

        HashMap<String, String> jobParam = new HashMap<>(1);
        jobParam.put("params", JSONObject.toJSONString(jobOperation));

        // Returns the HTTP body stream as it comes from HttpUtils instead of decoding a
        // GeneralResponse, so the log content is neither read nor parsed in this method.
        return HttpUtils.postReturnStream(uri, jobParam);
    }
}
