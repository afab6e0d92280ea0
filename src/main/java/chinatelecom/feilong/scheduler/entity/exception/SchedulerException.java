package chinatelecom.feilong.scheduler.entity.exception;

/**
 * 作业系统调用方参数或操作异常
 */
public class SchedulerException extends Exception {

    public SchedulerException(String message) {
        super(message);
    }
}
