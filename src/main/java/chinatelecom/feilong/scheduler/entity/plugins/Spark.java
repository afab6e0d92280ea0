/*
 * Holds the submission settings of a Spark plugin node: main class, job name, master, jars and
 * their parameters, executor and driver sizing, extra parameters, version and files. Every value
 * is set once in the constructor and exposed only through getters, and the sizing values are kept
 * as strings rather than parsed numbers.
 */
package chinatelecom.feilong.scheduler.entity.plugins;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Spark extends Label {
	/**
	 * The field is named clazz because class is a Java keyword; the fastjson annotation makes it
	 * appear under the key class when serialized with that library.
	 */
	@JSONField(name="class")
	private String clazz;
	private String job_name;
	private String master;
	private List<String> jar;
	private String jar_params;
	private String executor_memory;
	private String executor_cores;
	private String num_executors;
	private String driver_memory;
	private String driver_cores;
	private String other_params;
	private String version;
	private List<String> file;

	public Spark(String label, String clazz, String job_name, String master, List<String> jar, String jar_params,
			String executor_memory, String executor_cores, String num_executors, String driver_memory,
			String driver_cores, String other_params, String version, List<String> file) throws SchedulerException {
		super(label);
		this.clazz = clazz;
		this.job_name = job_name;
		this.master = master;
		// The jar and file lists are stored by reference as passed, so later changes by the caller
		// show through getJar and getFile.
		this.jar = jar;
		this.jar_params = jar_params;
		this.executor_memory = executor_memory;
		this.executor_cores = executor_cores;
		this.num_executors = num_executors;
		this.driver_memory = driver_memory;
		this.driver_cores = driver_cores;
		this.other_params = other_params;
		this.version = version;
		this.file = file;
	}

	public String getClazz() {
		return clazz;
	}

	public String getJob_name() {
		return job_name;
	}

	public String getMaster() {
		return master;
	}

	public List<String> getJar() {
		return jar;
	}

	public String getJar_params() {
		return jar_params;
	}

	public String getExecutor_memory() {
		return executor_memory;
	}

	public String getExecutor_cores() {
		return executor_cores;
	}

	public String getNum_executors() {
		return num_executors;
	}

	public String getDriver_memory() {
		return driver_memory;
	}

	public String getDriver_cores() {
		return driver_cores;
	}

	public String getOther_params() {
		return other_params;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getFile() {
		return file;
	}
}
