/*
 * Describes a request aimed at an existing job, named by job name and project id, optionally
 * carrying a run id, a component name, a schedule, parameters or a run time. Every constructor
 * chains back to the two-argument one, so each instance has a non-blank name and project, and the
 * extra arguments pass the same checks as the matching setters. The run time is stored as
 * formatted text and parsed back into a Date on each read.
 */
package chinatelecom.feilong.scheduler.entity;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class JobOperation implements Serializable {

    private String jobName;

    private String projectId;

    private JobParams jobParams;

    private JobConfig jobConfig;

    private String executionId;

    private String runtime;

    private String pluginName;

    private JobOperation() {

    }

    public JobOperation(String jobName, String projectId) throws SchedulerException {
        // Blank means null, empty or whitespace only; either check fails before any field is
        // written.
        if (StringUtils.isBlank(jobName)) throw new SchedulerException("请检查作业名称");
        if (StringUtils.isBlank(projectId)) throw new SchedulerException("请检查项目id");
        this.jobName = jobName;
        this.projectId = projectId;
    }

    public JobOperation(String jobName, String projectId, String executionId) throws SchedulerException {
        this(jobName, projectId);
        // A null or empty id gets its own message; a whitespace-only id is not empty, so it
        // reaches the pattern check and fails there.
        if (StringUtils.isNotEmpty(executionId)) {
            // String.matches needs the whole id to match: "flow_", exactly 13 digits, "_", then
            // exactly 8 ASCII letters. For example flow_1234567890123_abcdefgh passes, while one
            // digit fewer or a digit among the last eight fails.
            if (executionId.matches("flow_\\d{13}_[a-zA-Z]{8}")) {
                this.executionId = executionId;
            } else {
                throw new SchedulerException("参数 executionId 传入值异常，异常值为：" + executionId);
            }
        } else {
            throw new SchedulerException("参数 executionId 不允许为空");
        }
    }

    public JobOperation(String jobName, String projectId, String executionId, String pluginName) throws SchedulerException {
        this(jobName, projectId, executionId);
        // Checked only after the id has passed, so when both are bad the id error is the one
        // reported.
        if (StringUtils.isBlank(pluginName)) {
            throw new SchedulerException("组件名称不允许为空");
        } else {
            this.pluginName = pluginName;
        }
    }

    public JobOperation(String jobName, String projectId, JobConfig jobConfig) throws SchedulerException {
        this(jobName, projectId);
        // A null schedule is rejected here, whereas the parameters constructor below takes null
        // parameters.
        if (jobConfig == null) throw new SchedulerException("请设置有效的调度策略");
        this.jobConfig = jobConfig;
    }

    public JobOperation(String jobName, String projectId, JobParams jobParams) throws SchedulerException {
        this(jobName, projectId);
        this.jobParams = jobParams;
    }

    public JobOperation(String jobName, String projectId, Date runtime, JobParams jobParams) throws SchedulerException {
        this(jobName, projectId, jobParams);
        // Formats with pattern yyyy-MM-dd HH:mm:ss, so seconds are kept and milliseconds are
        // dropped.
        this.runtime = DateUtils.formatDate(runtime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getJobName() {
        return jobName;
    }

    public String getProjectId() {
        return projectId;
    }

    public JobParams getJobParams() {
        return jobParams;
    }

    /**
     * Unlike setJobConfig, this setter accepts null.
     */
    public void setJobParams(JobParams jobParams) {
        this.jobParams = jobParams;
    }

    public JobConfig getJobConfig() {
        return jobConfig;
    }

    public void setJobConfig(JobConfig jobConfig) throws SchedulerException {
        if (jobConfig == null) throw new SchedulerException("请设置有效的调度策略");
        this.jobConfig = jobConfig;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) throws SchedulerException {
        if (StringUtils.isNotEmpty(executionId)) {
            // Same pattern and messages as the three-argument constructor, so any id that
            // constructor rejects is rejected here too.
            if (executionId.matches("flow_\\d{13}_[a-zA-Z]{8}")) {
                this.executionId = executionId;
            } else {
                throw new SchedulerException("参数 executionId 传入值异常，异常值为：" + executionId);
            }
        } else {
            throw new SchedulerException("参数 executionId 不允许为空");
        }
    }

    public Date getRuntime() {
        // Rebuilds a Date from the stored text, so the result has at most second precision.
        return DateUtils.parseDate(runtime);
    }

    public void setRuntime(Date runtime) {
        // Overwrites the stored text using the same format as the four-argument constructor.
        this.runtime = DateUtils.formatDate(runtime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) throws SchedulerException {
        // Same blank check and message as the four-argument constructor.
        if (StringUtils.isBlank(pluginName)) {
            throw new SchedulerException("组件名称不允许为空");
        } else {
            this.pluginName = pluginName;
        }
    }
}
