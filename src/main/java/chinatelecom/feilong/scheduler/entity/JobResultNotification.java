/*
 * Describes one recipient of a job-finished notification: who gets it, by which channel, at what
 * address and at which outcome. The object is built once through one of two constructors and then
 * only read through getters. The constructor chosen sets the channel. The four-argument form
 * yields an email with a subject, and the three-argument form yields an SMS with no subject.
 */
package chinatelecom.feilong.scheduler.entity;

import chinatelecom.feilong.scheduler.enumeration.NotificationRange;
import chinatelecom.feilong.scheduler.enumeration.NotificationSendMoment;
import chinatelecom.feilong.scheduler.enumeration.NotificationTemplateType;

/**
 * job执行完成之后的通知信息
 *
 */
public class JobResultNotification {

    /** 接收人 */
    private String                  notificationUser;

    /** 通知范围，默认是job级别 */
    private NotificationRange       range = NotificationRange.Job;

    /** 通知类型，邮件或短信 */
    private NotificationTemplateType type;

    /** 通知主题 */
    private String                  subject;

    /** 通知地址，邮箱地址或手机号 */
    private String                  notificationAddress;

    /** 通知发送时机 */
    private NotificationSendMoment  sendMoment;

    /**
     * 
     * @param notificationUser 接收人
     * @param subject 邮件主题
     * @param notificationAddress 邮箱地址
     * @param sendMoment 发送时机
     */
    public JobResultNotification(String notificationUser, String subject, String notificationAddress,
            NotificationSendMoment sendMoment) {
        this.notificationUser = notificationUser;
        // The channel is fixed by which constructor is called rather than passed in, so an email
        // notification always carries Email here.
        this.type = NotificationTemplateType.Email;
        this.subject = subject;
        this.notificationAddress = notificationAddress;
        this.sendMoment = sendMoment;
    }

    /**
     * 
     * @param notificationUser 接收人
     * @param mobileNumber 手机号
     * @param sendMoment 发送时机
     */
    public JobResultNotification(String notificationUser, String mobileNumber, NotificationSendMoment sendMoment) {
        this.notificationUser = notificationUser;
        // The subject is not assigned on this path, so getSubject returns null for SMS
        // notifications.
        this.type = NotificationTemplateType.Sms;
        this.notificationAddress = mobileNumber;
        this.sendMoment = sendMoment;
    }

    public String getNotificationUser() {
        return notificationUser;
    }

    /**
     * Always returns Job, the field's initial value, because neither constructor nor any other
     * member of this class reassigns range.
     */
    public NotificationRange getRange() {
        return range;
    }

    public NotificationTemplateType getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public String getNotificationAddress() {
        return notificationAddress;
    }

    public NotificationSendMoment getSendMoment() {
        return sendMoment;
    }
}
