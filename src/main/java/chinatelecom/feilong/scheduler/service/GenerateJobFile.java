package chinatelecom.feilong.scheduler.service;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.utils.FieldUtils;
import chinatelecom.feilong.scheduler.utils.JSONObject;
import chinatelecom.feilong.scheduler.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * 1. zip 文件名，需要是 job的名称 2. zip 的内容 .job结尾
 */
public class GenerateJobFile {

    /**
     * Dependency files are collected before the .job files, so any path rewriting they do is
     * already in the plugin JSON. On a name clash, the .job entry overwrites the dependency.
     */
    public static ByteArrayInputStream generateZipFile(Job job) {

        Map<String, byte[]> jobFile = new HashMap<>();

        jobFile.putAll(processingDependentFiles(job));

        jobFile.putAll(generateJobFiles(job));

        return StreamUtils.compressToInput(jobFile);

    }

    private static Map<String, byte[]> generateJobFiles(Job job) {

        Map<String, byte[]> pluginFile = new HashMap<>();
        for (BasePlugin plugin : job.getPlugins()) {

            // Entries are keyed by plugin name, so two plugins with the same name leave only the
            // last one in the archive.
            String name = plugin.getName() + ".job";
            byte[] bytes = StreamUtils.stringToByte(JSONObject.toJSONString(plugin));
            pluginFile.put(name, bytes);

        }

        return pluginFile;
    }

    /**
     * 收集存在且路径与插件属性中引用的文件路径结尾匹配的依赖文件，以引用路径为键.
     */
    private static Map<String, byte[]> processingDependentFiles(Job job) {
        HashMap<String, byte[]> result = new HashMap<>();
        List<String> allDepFilePath = getAllDependentFilePath(job);
        for (File dependentFile : job.getDependentFiles()) {
            // Files missing on disk are skipped silently and are not added to the archive.
            if (!dependentFile.exists()) continue;
            for (String dependentFilePath : allDepFilePath) {
                // References start with the separator, so the suffix match falls on a path
                // boundary. For example, "/a/b.sh" matches "/data/a/b.sh". The first matching
                // reference becomes the entry name.
                if (dependentFile.getPath().endsWith(dependentFilePath)) {
                    byte[] dependentFileBytes = StreamUtils.getFileByte(dependentFile);
                    result.put(dependentFilePath, dependentFileBytes);
                    break;
                }
            }
        }
        return result;
    }

    private static HashMap<String, byte[]> getAllDependentFile(Job job, List<String> allDepFilePath) {
        return null;
    }

    /**
     * 获取所有组件属性中引用的文件路径，并把属性值修正为统一格式.
     */
    private static List<String> getAllDependentFilePath(Job job) {

        List<String> allDepFilePath = new ArrayList<>();
        for (BasePlugin plugin : job.getPlugins()) {
            // Only fields declared on the properties class itself are scanned, not inherited ones.
            Field[] fields = plugin.getProperties().getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // Only List<String> fields are treated as file references. Null lists are left
                // untouched.
                if (FieldUtils.whetherListString(field)) {
                    try {
                        List<String> filePaths = (List<String>) field.get(plugin.getProperties());
                        if (filePaths == null) continue;
                        ArrayList<String> fixedFilesPath = new ArrayList<>();
                        for (String filePath : filePaths) {
                            // Relative entries get a leading separator, for example "a/b.sh"
                            // becomes "/a/b.sh". Entries that already start with it are kept as
                            // they are.
                            if (!filePath.startsWith(File.separator)) {
                                filePath = FileUtils.getFile(File.separator, filePath).getPath();
                            }
                            fixedFilesPath.add(filePath);
                        }
                        allDepFilePath.addAll(fixedFilesPath);
                        // 修复所有property内部的文件路径为统一的格式 /xxx/xxx
                        field.set(plugin.getProperties(), fixedFilesPath);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return allDepFilePath;
    }
}
