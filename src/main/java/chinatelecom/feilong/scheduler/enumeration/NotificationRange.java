package chinatelecom.feilong.scheduler.enumeration;

/**
 * 通知粒度<br>
 * job 作业<br>
 * user 租户<br>
 * project 项目<br>
 * 
 *
 */
public enum NotificationRange {
    /**
     * Text is only a display label, so renaming a constant changes name() but not getText().
     */
    Job("作业级别"), User("租户级别"), Project("项目级别");

    private String text;

    private NotificationRange(String text) {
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
