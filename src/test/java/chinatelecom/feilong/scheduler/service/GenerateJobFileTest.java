package chinatelecom.feilong.scheduler.service;

import chinatelecom.feilong.scheduler.entity.Job;
import chinatelecom.feilong.scheduler.entity.plugins.BasePlugin;
import chinatelecom.feilong.scheduler.utils.JSONObject;
import chinatelecom.feilong.scheduler.utils.JobPluginUtils;
import chinatelecom.feilong.scheduler.utils.JobUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class GenerateJobFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipsEachPluginAsJobEntryAndTheDependentFilesThatPluginsName() throws Exception {
        File script = new File(folder.getRoot(), "scripts/run.sh");
        FileUtils.writeStringToFile(script, "echo run", StandardCharsets.UTF_8);
        File unnamed = folder.newFile("other.txt");
        BasePlugin shell = JobPluginUtils.getShell("shell", "sh run.sh", "", Arrays.asList("scripts/run.sh", "missing.sh"), "");
        BasePlugin hive = JobPluginUtils.getHive("hive", "select 1;", "", "");
        Job job = JobUtils.getJob("job", "project", "user", "system", "task", "d", null, null,
                Arrays.asList(script, unnamed, new File(folder.getRoot(), "missing.sh")), shell, hive);

        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(GenerateJobFile.generateZipFile(job))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                entries.put(entry.getName(), IOUtils.toString(zip, StandardCharsets.UTF_8));
            }
        }

        assertEquals("[/scripts/run.sh, hive.job, shell.job]", entries.keySet().toString());
        assertEquals("echo run", entries.get("/scripts/run.sh"));
        assertEquals(JSONObject.toJSONString(hive), entries.get("hive.job"));
        assertEquals(JSONObject.toJSONString(shell), entries.get("shell.job"));
        assertEquals("[\"/scripts/run.sh\",\"/missing.sh\"]",
                com.alibaba.fastjson.JSONObject.parseObject(entries.get("shell.job")).getJSONObject("properties").getString("file"));
    }

    @Test
    public void zipsAPluginWhoseFileListIsLeftUnset() throws Exception {
        BasePlugin jar = JobPluginUtils.getJar("jar", "lib/app.jar", "Main", "", (List<String>) null, "");
        Job job = JobUtils.getJob("job", "project", "user", "system", "task", "d", null, null, jar);

        try (ZipInputStream zip = new ZipInputStream(GenerateJobFile.generateZipFile(job))) {
            assertEquals("jar.job", zip.getNextEntry().getName());
            assertEquals("[\"/lib/app.jar\"]", com.alibaba.fastjson.JSONObject.parseObject(
                    IOUtils.toString(zip, StandardCharsets.UTF_8)).getJSONObject("properties").getString("jar"));
        }
    }
}
