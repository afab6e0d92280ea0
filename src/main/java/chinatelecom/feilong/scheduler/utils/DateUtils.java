package chinatelecom.feilong.scheduler.utils;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 作业运行时间格式化工具类，空值返回空值
 */
public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : DateFormatUtils.format(date, pattern);
    }

    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return org.apache.commons.lang3.time.DateUtils.parseDate(date, DEFAULT_PATTERN);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式应为 " + DEFAULT_PATTERN + "：" + date, e);
        }
    }
}
