package chinatelecom.feilong.scheduler.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 组件属性字段工具类
 */
public class FieldUtils {

    /**
     * 字段是否声明为 List&lt;String&gt;（组件引用的文件路径列表）.
     */
    public static boolean whetherListString(Field field) {
        Type type = field.getGenericType();
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType listType = (ParameterizedType) type;
        return listType.getRawType() == List.class && listType.getActualTypeArguments()[0] == String.class;
    }
}
