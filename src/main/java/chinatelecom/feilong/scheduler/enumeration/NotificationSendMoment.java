package chinatelecom.feilong.scheduler.enumeration;

/**
 * 通知发送时机
 * 
 */
public enum NotificationSendMoment {

    /**
     * By their labels, SuccessOrFailSend notifies on both outcomes and SuccessOrFailNotSend on
     * neither.
     */
    SuccessSend("成功时发送"), FailSend("失败时发送"), SuccessOrFailSend("成功或失败均发送"), SuccessOrFailNotSend("成功或失败均不发送");

    private String text;

    private NotificationSendMoment(String text) {
        this.text = text;
    }

    /**
     * Getter method for property <tt>text</tt>.
     * 
     * @return property value of text
     */
    public String getText() {
        return text;
    }
}
