/*
 * Assembles scheduler Job objects and their parameter and configuration parts. Both getJob
 * overloads reject a call with no plugins, then copy the varargs into a new ArrayList in call
 * order before building the Job; the shorter overload passes null for the dependent files.
 * getJobParams and getJobConfig only forward their arguments to the matching constructors.
 */
package chinatelecom.feilong.scheduler.utils;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.JobConfig;
import chinatelecom.feilong.scheduler.entity.JobParams;
import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.enumeration.SchedulerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobUtils {
    public static Job getJob(String jobName, String projectId, String username,
                             String systemName, String taskName,
                             String jobDescription, JobParams jobParams,
                             JobConfig jobConfig, List<File> dependentFiles,
                             BasePlugin... plugins) throws SchedulerException {
        // A job needs at least one plugin node, so an empty varargs call throws SchedulerException
        // before anything is built.
        if(plugins.length==0){
            throw new SchedulerException("作业中至少包含一个组件节点");
        }
        ArrayList<BasePlugin> pluginList = new ArrayList<>();
        // Copying into a fresh list keeps the plugins in argument order and detaches the Job's
        // list from the caller's array.
        Collections.addAll(pluginList,plugins);
        return new Job(jobName, projectId, username, systemName, taskName,
                jobDescription, jobParams, jobConfig, dependentFiles,pluginList);
    }

    public static Job getJob(String jobName, String projectId, String username,
                             String systemName, String taskName,
                             String jobDescription, JobParams jobParams,
                             JobConfig jobConfig, BasePlugin... plugins) throws SchedulerException {
        if(plugins.length==0){
            throw new SchedulerException("作业中至少包含一个组件节点");
        }
        ArrayList<BasePlugin> pluginList = new ArrayList<>();
        Collections.addAll(pluginList,plugins);
        return new Job(jobName, projectId, username, systemName, taskName,
                jobDescription, jobParams, jobConfig, null,pluginList);
    }

    public static JobParams getJobParams(String key, String value) {
        return new JobParams(key, value);
    }

    /**
     * The five ints go to JobConfig in this order, second, minute, hour, dayOfWeek, dayOfMonth; no
     * range is checked here.
     */
    public static JobConfig getJobConfig(SchedulerType schedulerType, int second, int minute, int hour, int dayOfWeek, int dayOfMonth) {
        return new JobConfig(schedulerType, second, minute, hour, dayOfWeek, dayOfMonth);
    }

    public static JobConfig getJobConfig(String exp) {
        return new JobConfig(exp);
    }
}
