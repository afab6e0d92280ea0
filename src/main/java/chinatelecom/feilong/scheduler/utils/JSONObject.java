/*
 * Extends fastjson's JSONObject so callers keep its parsing methods while serialization uses one
 * fixed feature set.
 */
package chinatelecom.feilong.scheduler.utils;

import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 以固定的空值与日期序列化特性输出 JSON 的工具类
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {

    /**
     * Hides the inherited static toJSONString(Object): null fields are kept and written as 0, [],
     * "" or false, and dates become formatted strings.
     */
    public static String toJSONString(Object object) {

        return com.alibaba.fastjson.JSONObject.toJSONString(
                object,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullBooleanAsFalse,
                SerializerFeature.WriteDateUseDateFormat
        );
    }
}
