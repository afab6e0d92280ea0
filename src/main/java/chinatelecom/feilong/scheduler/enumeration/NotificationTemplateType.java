package chinatelecom.feilong.scheduler.enumeration;

/**
 * 通知模板类型
 * <p>
 * <b>模板类型：默认短信、邮件 等</b><br>
 * </p>
 * 
 *
 */
public enum NotificationTemplateType{
    /**
     * JobResultNotification sets Email or Sms through its constructors, and only Email carries a
     * subject.
     */
    Email("邮件"), Sms("短信");

    private String text;

    private NotificationTemplateType(String text) {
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
