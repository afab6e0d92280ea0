/*
 * Holds one job submission: the identifying strings, schedule, parameters, dependent local files
 * and the list of component nodes that make up the job. The public constructor checks six strings
 * for blankness before assigning anything, replaces a null file list with an empty one and rejects
 * an empty plugin list, so a built Job has at least one component. Getters hand back the stored
 * references directly, and toString renders the whole object through the project's JSON helper.
 */
package chinatelecom.feilong.scheduler.entity;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.utils.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * 作业实体类
 *
 */
public class Job {

    private String jobName; // 作业名称，用户自定义名称

    private String projectId; // 作业所属项目

    private String username; // 作业提任务用户

    private String systemName; // 提任务系统

    private String taskName; // 作业任务名称

    private String jobDescription; // 作业描述

    /**
     * Never null after the public constructor, which puts an empty list in place of null.
     */
    private transient List<File> dependentFiles; // 作业依赖文件

    private JobParams jobParams;

    private JobConfig jobConfig;

    private List<BasePlugin> plugins; // 作业组件列表


    /**
     * Private, so outside code can only build a Job through the validating constructor below.
     */
    private Job() {

    }

    public Job(String jobName,
               String projectId,
               String username,
               String systemName,
               String taskName,
               String jobDescription,
               JobParams jobParams,
               JobConfig jobConfig,
               List<File> dependentFiles,
               List<BasePlugin> plugins) throws SchedulerException {

        // Runs before any field is set, so a null, empty or whitespace-only value throws from
        // Validate and no half-filled object is returned.
        validateNotNull(jobName, projectId, username, systemName, taskName, jobDescription);

        this.jobName = jobName;
        this.projectId = projectId;
        this.username = username;
        this.systemName = systemName;
        this.taskName = taskName;
        this.jobDescription = jobDescription;
        this.jobParams = jobParams;
        this.jobConfig = jobConfig;
        // A null list becomes an empty list of capacity zero, so callers of getDependentFiles can
        // iterate without a null check.
        if (dependentFiles == null) {
            this.dependentFiles = new ArrayList<>(0);
        } else {
            this.dependentFiles = dependentFiles;
        }
        // An empty list raises SchedulerException, so a job with no component nodes cannot be
        // built.
        if (plugins.isEmpty()) {
            throw new SchedulerException("作业中至少包含一个组件节点");
        }
        this.plugins = plugins;


    }

    public String getJobName() {
        return jobName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUsername() {
        return username;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public JobParams getJobParams() {
        return jobParams;
    }

    public JobConfig getJobConfig() {
        return jobConfig;
    }

    public List<File> getDependentFiles() {
        return dependentFiles;
    }

    public List<BasePlugin> getPlugins() {
        return plugins;
    }

    @Override
    public String toString() {
        // Delegates to the project's JSON utility, so the text form follows that utility's
        // handling of this object's fields.
        return JSONObject.toJSONString(this);
    }

    /**
     * Checks the strings in parameter order; the first blank one throws, and its message names
     * that parameter.
     */
    private void validateNotNull(String jobName, String projectId, String username, String systemName, String taskName, String jobDescription) {
        Validate.notBlank(jobName, "jobName cannot be empty");
        Validate.notBlank(projectId, "projectId cannot be empty");
        Validate.notBlank(username, "username cannot be empty");
        Validate.notBlank(systemName, "systemName cannot be empty");
        Validate.notBlank(taskName, "taskName cannot be empty");
        Validate.notBlank(jobDescription, "jobDescription cannot be empty");
    }
}
