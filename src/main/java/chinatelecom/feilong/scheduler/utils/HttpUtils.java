package chinatelecom.feilong.scheduler.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 作业系统 HTTPS 请求工具类，证书按 JDK 默认信任库（javax.net.ssl.trustStore）校验
 */
public class HttpUtils {

    private static final ContentType TEXT_UTF8 = ContentType.create("text/plain", StandardCharsets.UTF_8);

    /**
     * 表单 POST，返回响应体字符串.
     */
    public static String post(String uri, Map<String, String> params) throws IOException {
        return new String(execute(uri, formEntity(params)), StandardCharsets.UTF_8);
    }

    /**
     * 表单 POST，返回响应体输入流.
     */
    public static InputStream postReturnStream(String uri, Map<String, String> params) throws IOException {
        return new ByteArrayInputStream(execute(uri, formEntity(params)));
    }

    /**
     * multipart POST：每个参数一个文本段，文件段名为 file.
     */
    public static String uploadFile(String uri, Map<String, String> params, InputStream file, String fileName)
            throws IOException {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addTextBody(param.getKey(), param.getValue(), TEXT_UTF8);
        }
        builder.addBinaryBody("file", file, ContentType.DEFAULT_BINARY, fileName);
        return new String(execute(uri, builder.build()), StandardCharsets.UTF_8);
    }

    private static HttpEntity formEntity(Map<String, String> params) {
        List<NameValuePair> pairs = new ArrayList<>(params.size());
        for (Map.Entry<String, String> param : params.entrySet()) {
            pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
        }
        return new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8);
    }

    private static byte[] execute(String uri, HttpEntity entity) throws IOException {
        HttpPost post = new HttpPost(uri);
        post.setEntity(entity);
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            return EntityUtils.toByteArray(response.getEntity());
        }
    }
}
