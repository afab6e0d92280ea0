/*
 * Builds the plugin nodes that a scheduler job is made of: each getX method creates one plugin
 * entity from its arguments, passing them through in the same order, and wraps it in a BasePlugin.
 * Overloads that take a single jar, file or kjb String instead of a List turn it into a fresh
 * ArrayList of zero or one entry and delegate to the List overload of the same name, so each
 * plugin type has one construction path. All methods are static and share no state, so they can be
 * called in any order. The methods that declare SchedulerException only pass on what the calls
 * inside them raise.
 */
package chinatelecom.feilong.scheduler.utils;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.entity.plugins.Ftp;
import chinatelecom.feilong.scheduler.entity.plugins.Hbase;
import chinatelecom.feilong.scheduler.entity.plugins.HdfsEncrypt;
import chinatelecom.feilong.scheduler.entity.plugins.HdfsFileExist;
import chinatelecom.feilong.scheduler.entity.plugins.HdfsFilter;
import chinatelecom.feilong.scheduler.entity.plugins.Hive;
import chinatelecom.feilong.scheduler.entity.plugins.Jar;
import chinatelecom.feilong.scheduler.entity.plugins.Kafka;
import chinatelecom.feilong.scheduler.entity.plugins.KettleKitchen;
import chinatelecom.feilong.scheduler.entity.plugins.MR;
import chinatelecom.feilong.scheduler.entity.plugins.Python;
import chinatelecom.feilong.scheduler.entity.plugins.Rpc;
import chinatelecom.feilong.scheduler.entity.plugins.SSH;
import chinatelecom.feilong.scheduler.entity.plugins.Shell;
import chinatelecom.feilong.scheduler.entity.plugins.Spark;
import chinatelecom.feilong.scheduler.entity.plugins.SparkSQL;
import chinatelecom.feilong.scheduler.entity.plugins.Tedis;
import chinatelecom.feilong.scheduler.enumeration.FtpTransmissionDirection;
import chinatelecom.feilong.scheduler.enumeration.SSHTimeout;
import chinatelecom.feilong.scheduler.enumeration.TedisTimeout;
import chinatelecom.feilong.scheduler.enumeration.WaitValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 作业组件生成工具类
 */
public class JobPluginUtils {

    /**
     * Builds an Ftp plugin; the direction value is passed to the entity as given, and no argument
     * is checked here, so null or empty values reach the Ftp constructor unchanged.
     */
    public static BasePlugin<Ftp> getFtp(String label,
                                         String ftphost, String ftpport, String ftpuser,
                                         String ftppassword, String ftppath, String hdfspath,
                                         FtpTransmissionDirection direction) {
        Ftp ftp = new Ftp(label, ftphost, ftpport, ftpuser, ftppassword, ftppath, hdfspath, direction);
        return new BasePlugin<>(ftp);
    }

    /**
     * Takes eight Strings in a fixed order that must match the Hbase constructor's parameters
     * exactly; since every argument after label is a String, swapping two of them still compiles
     * but builds a wrongly configured entity.
     */
    public static BasePlugin<Hbase> getHbase(String label,
                                             String file_path, String table, String row_key,
                                             String column_family, String separator,
                                             String column_family_names, String column_family_value) {
        Hbase hbase = new Hbase(label, file_path, table, row_key, column_family,
                separator, column_family_names, column_family_value);
        return new BasePlugin<>(hbase);
    }

    /**
     * This and getHdfsFilter both take sourcepath, targetpath and separator, but in different
     * positions: here separator comes last, after encryptvalues, while getHdfsFilter puts
     * separator before desensitizevalues.
     */
    public static BasePlugin<HdfsEncrypt> getHdfsEncrypt(String label,
                                                         String sourcepath, String targetpath, String encryptvalues, String separator) {
        HdfsEncrypt hdfsEncrypt = new HdfsEncrypt(label, sourcepath, targetpath, encryptvalues, separator);
        return new BasePlugin<>(hdfsEncrypt);
    }

    /**
     * The WaitValue enum is passed through untouched; no default is chosen here when it is null.
     */
    public static BasePlugin<HdfsFileExist> getHdfsFileExist(String label, String hdfspath, WaitValue wait) {
        HdfsFileExist hdfsFileExist = new HdfsFileExist(label, hdfspath, wait);
        return new BasePlugin<>(hdfsFileExist);
    }

    public static BasePlugin<HdfsFilter> getHdfsFilter(String label,
                                                       String sourcepath, String targetpath, String separator, String desensitizevalues) {
        HdfsFilter hdfsFilter = new HdfsFilter(label, sourcepath, targetpath, separator, desensitizevalues);
        return new BasePlugin<>(hdfsFilter);
    }

    /**
     * List form of the Hive builder; this method makes no copy, so the caller's list object itself
     * is what reaches the Hive constructor.
     */
    public static BasePlugin<Hive> getHive(String label,
                                           String scriptcontent, List<String> files, String output_args) {
        Hive hive = new Hive(label, scriptcontent, files, output_args);
        return new BasePlugin<>(hive);
    }

    /**
     * Single-file form of the Hive builder, which wraps file in a new list and delegates to the
     * List overload.
     */
    public static BasePlugin<Hive> getHive(String label, String scriptcontent, String file, String output_args) {
        List<String> files = new ArrayList<>();
        // Unlike the other single-item overloads, which only skip null, this uses
        // StringUtils.isNotBlank, so null, an empty string and whitespace-only text all give an
        // empty list; for example file "  " yields files [] here, while getPython with file "  "
        // yields ["  "].
        if (StringUtils.isNotBlank(file)) {
            files.add(file);
        }
        return getHive(label, scriptcontent, files, output_args);
    }

    /**
     * The List form that every other getJar overload ends in; the jars and files lists go to the
     * Jar constructor as given, and any SchedulerException from building the Jar or the BasePlugin
     * propagates to the caller.
     */
    public static BasePlugin<Jar> getJar(String label, List<String> jars,
                                         String mainclass, String command_args, List<String> files, String output_args) throws SchedulerException {
        Jar jar = new Jar(label, jars, mainclass, command_args, files, output_args);
        return new BasePlugin<>(jar);
    }

    /**
     * One jar, many files: the jar is wrapped into a new list and the files list is passed on
     * unchanged.
     */
    public static BasePlugin<Jar> getJar(String label,
                                         String jar, String mainclass, String command_args, List<String> files, String output_args) throws SchedulerException {
        List<String> jars = new ArrayList<>();
        // Only null is skipped, so an empty string is kept as an entry: jar "" gives jars [""],
        // while jar null gives jars [].
        if (jar != null) {
            jars.add(jar);
        }
        return getJar(label, jars, mainclass, command_args, files, output_args);
    }

    /**
     * One jar and one file: each is wrapped into its own list, holding zero or one entry depending
     * on whether that String is null.
     */
    public static BasePlugin<Jar> getJar(String label,
                                         String jar, String mainclass, String command_args, String file, String output_args) throws SchedulerException {
        List<String> jars = new ArrayList<>();
        if (jar != null) {
            jars.add(jar);
        }
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getJar(label, jars, mainclass, command_args, files, output_args);
    }

    /**
     * Many jars, one file: only the file is wrapped; a null jars list is not replaced and reaches
     * the List overload as null.
     */
    public static BasePlugin<Jar> getJar(String label,
                                         List<String> jars, String mainclass, String command_args, String file, String output_args) throws SchedulerException {
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getJar(label, jars, mainclass, command_args, files, output_args);
    }

    /**
     * Builds a Kafka plugin from ten Strings passed through in order; end_time is handed on as
     * text, with no parsing or format check here.
     */
    public static BasePlugin<Kafka> getKafka(String label,
                                             String kafka_cluster, String job_type,
                                             String kafka_address,
                                             String kafka_topic, String hdfs_address,
                                             String end_time, String hdfs_path, String manufacturer, String kafka_groupid) {
        Kafka kafka = new Kafka(label, kafka_cluster, job_type, kafka_address, kafka_topic,
                hdfs_address, end_time, hdfs_path, manufacturer, kafka_groupid);
        return new BasePlugin<>(kafka);
    }

    /**
     * The List form that the three other getKettleKitchen overloads delegate to; kettle_kjb and
     * kettle_files go to the entity unchanged.
     */
    public static BasePlugin<KettleKitchen> getKettleKitchen(String label,
                                                             String kettle_version, List<String> kettle_kjb,
                                                             String kettle_param, List<String> kettle_files) throws SchedulerException {
        KettleKitchen kettleKitchen = new KettleKitchen(label, kettle_version, kettle_kjb, kettle_param, kettle_files);
        return new BasePlugin<>(kettleKitchen);
    }

    /**
     * Wraps only the single kettle_files String into a list of zero or one entry; the kettle_kjb
     * list passes through as given.
     */
    public static BasePlugin<KettleKitchen> getKettleKitchen(String label,
                                                             String kettle_version, List<String> kettle_kjb,
                                                             String kettle_param, String kettle_files) throws SchedulerException {
        List<String> files = new ArrayList<>();
        if (kettle_files != null) {
            files.add(kettle_files);
        }
        return getKettleKitchen(label, kettle_version, kettle_kjb, kettle_param, files);
    }

    /**
     * Wraps only kettle_kjb; the kettle_files list passes through, so a null list stays null.
     */
    public static BasePlugin<KettleKitchen> getKettleKitchen(String label,
                                                             String kettle_version, String kettle_kjb,
                                                             String kettle_param, List<String> kettle_files) throws SchedulerException {
        List<String> kjbFiles = new ArrayList<>();
        if (kettle_kjb != null) {
            kjbFiles.add(kettle_kjb);
        }
        return getKettleKitchen(label, kettle_version, kjbFiles, kettle_param, kettle_files);
    }

    /**
     * Wraps both Strings into separate lists; for example kettle_kjb "a" with kettle_files null
     * delegates with the kjb list ["a"] and an empty files list.
     */
    public static BasePlugin<KettleKitchen> getKettleKitchen(String label,
                                                             String kettle_version, String kettle_kjb,
                                                             String kettle_param, String kettle_files) throws SchedulerException {
        List<String> kjbFiles = new ArrayList<>();
        if (kettle_kjb != null) {
            kjbFiles.add(kettle_kjb);
        }
        List<String> files = new ArrayList<>();
        if (kettle_files != null) {
            files.add(kettle_files);
        }
        return getKettleKitchen(label, kettle_version, kjbFiles, kettle_param, files);
    }

    /**
     * List form of the MR builder, which the single-jar overload delegates to.
     */
    public static BasePlugin<MR> getMR(String label, List<String> jars,
                                       String mainclass, String command_args) throws SchedulerException {
        MR mr = new MR(label, jars, mainclass, command_args);
        return new BasePlugin<>(mr);
    }

    /**
     * Wraps a non-null jar into a one-entry list; a null jar gives an empty list rather than a
     * list holding null.
     */
    public static BasePlugin<MR> getMR(String label, String jar,
                                       String mainclass, String command_args) throws SchedulerException {
        List<String> jars = new ArrayList<>();
        if (jar != null) {
            jars.add(jar);
        }
        return getMR(label, jars, mainclass, command_args);
    }

    /**
     * The parameter named file is a List here; it reaches the Python constructor unchanged.
     */
    public static BasePlugin<Python> getPython(String label,
                                               String scriptcontent, String command_args, List<String> file) {
        Python python = new Python(label, scriptcontent, command_args, file);
        return new BasePlugin<>(python);
    }

    /**
     * Single-file form: a null file gives an empty list, and any other String, including an empty
     * one, becomes the only entry.
     */
    public static BasePlugin<Python> getPython(String label,
                                               String scriptcontent, String command_args, String file) {
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getPython(label, scriptcontent, command_args, files);
    }

    /**
     * List form of the Shell builder, with output_args as the last constructor argument.
     */
    public static BasePlugin<Shell> getShell(String label, String scriptcontent,
                                             String command_args, List<String> file, String output_args) {
        Shell shell = new Shell(label, scriptcontent, command_args, file, output_args);
        return new BasePlugin<>(shell);
    }

    /**
     * Wraps file into a list of at most one entry and delegates, keeping the argument order.
     */
    public static BasePlugin<Shell> getShell(String label, String scriptcontent,
                                             String command_args, String file, String output_args) {
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getShell(label, scriptcontent, command_args, files, output_args);
    }

    /**
     * The List form that the three other getSpark overloads end in; all fourteen arguments reach
     * the Spark constructor in this same order. Sizes such as executor_memory and counts such as
     * num_executors stay Strings and are not checked here.
     */
    public static BasePlugin<Spark> getSpark(String label,
                                             String clazz, String job_name, String master,
                                             List<String> jars, String jar_params, String executor_memory,
                                             String executor_cores, String num_executors,
                                             String driver_memory, String driver_cores,
                                             String other_params, String version, List<String> files) throws SchedulerException {
        Spark spark = new Spark(label, clazz, job_name, master, jars, jar_params,
                executor_memory, executor_cores, num_executors, driver_memory,
                driver_cores, other_params, version, files);
        return new BasePlugin<>(spark);
    }

    /**
     * Single jar with a file list: only the jar is wrapped.
     */
    public static BasePlugin<Spark> getSpark(String label,
                                             String clazz, String job_name, String master,
                                             String jar, String jar_params, String executor_memory,
                                             String executor_cores, String num_executors,
                                             String driver_memory, String driver_cores,
                                             String other_params, String version, List<String> files) throws SchedulerException {
        List<String> jars = new ArrayList<>();
        if (jar != null) {
            jars.add(jar);
        }
        return getSpark(label, clazz, job_name, master, jars, jar_params,
                executor_memory, executor_cores, num_executors, driver_memory,
                driver_cores, other_params, version, files);
    }

    /**
     * Single jar and single file: both are wrapped, each into a list of zero or one entry.
     */
    public static BasePlugin<Spark> getSpark(String label,
                                             String clazz, String job_name, String master, String jar,
                                             String jar_params, String executor_memory,
                                             String executor_cores, String num_executors,
                                             String driver_memory, String driver_cores,
                                             String other_params, String version, String file) throws SchedulerException {
        List<String> jars = new ArrayList<>();
        if (jar != null) {
            jars.add(jar);
        }
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getSpark(label, clazz, job_name, master, jars, jar_params, executor_memory, executor_cores, num_executors, driver_memory,
                driver_cores, other_params, version, files);
    }

    /**
     * Jar list with a single file: only the file is wrapped; together the four getSpark overloads
     * cover each mix of single String and List for jar and file.
     */
    public static BasePlugin<Spark> getSpark(String label,
                                             String clazz, String job_name, String master,
                                             List<String> jars, String jar_params, String executor_memory,
                                             String executor_cores, String num_executors,
                                             String driver_memory, String driver_cores,
                                             String other_params, String version, String file) throws SchedulerException {
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getSpark(label, clazz, job_name, master, jars, jar_params, executor_memory,
                executor_cores, num_executors, driver_memory, driver_cores,
                other_params, version, files);
    }

    /**
     * List form of the SparkSQL builder; the version String is passed on without any check.
     */
    public static BasePlugin<SparkSQL> getSparkSQL(String label,
                                                   String scriptcontent, String version, List<String> files) {
        SparkSQL sparkSQL = new SparkSQL(label, scriptcontent, version, files);
        return new BasePlugin<>(sparkSQL);
    }

    /**
     * Single-file form; delegates with a list of zero or one entry.
     */
    public static BasePlugin<SparkSQL> getSparkSQL(String label,
                                                   String scriptcontent, String version, String file) {
        List<String> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return getSparkSQL(label, scriptcontent, version, files);
    }

    /**
     * Builds an SSH plugin whose timeout is an SSHTimeout enum, whereas getRpc takes its timeout
     * as a free-form String.
     */
    public static BasePlugin<SSH> getSSH(String label, String ip, String port,
                                         String username, String password, String scriptcontent,
                                         SSHTimeout timeout) {
        SSH ssh = new SSH(label, ip, port, username, password, scriptcontent, timeout);
        return new BasePlugin<>(ssh);
    }

    /**
     * The expiry argument is a TedisTimeout enum, handed to the entity as expireat.
     */
    public static BasePlugin<Tedis> getTedis(String label,
                                             String hdfspath, String tablename, TedisTimeout expireat) {
        Tedis tedis = new Tedis(label, hdfspath, tablename, expireat);
        return new BasePlugin<>(tedis);
    }

    /**
     * Takes the same connection fields as getSSH plus killScript and output_args; the password
     * String goes into the Rpc entity without being altered here.
     */
    public static BasePlugin<Rpc> getRpc(String label, String ip, String port,
                                         String username, String password,
                                         String scriptcontent, String timeout,
                                         String killScript, String output_args) {
        Rpc rpc = new Rpc(label, ip, port, username, password, scriptcontent, timeout, killScript, output_args);
        return new BasePlugin<>(rpc);
    }
}
