package chinatelecom.feilong.scheduler.entity.response;

/**
 * 作业系统服务端通用返回结果，code 为 0 表示成功
 */
public class GeneralResponse {

    private int code;

    private String message;

    private Object data;

    private GeneralResponse() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
