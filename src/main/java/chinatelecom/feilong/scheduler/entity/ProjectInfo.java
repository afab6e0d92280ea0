/*
 * Bundles four identifiers: role, account, user name and project. They are set once in the
 * constructor and exposed only through getters, with no setters. The class implements
 * Serializable, so instances can be written out with standard Java serialization.
 */
package chinatelecom.feilong.scheduler.entity;

import chinatelecom.feilong.scheduler.entity.exception.SchedulerException;

import java.io.Serializable;

public class ProjectInfo implements Serializable{
        
    private String roleId;
    
    private String accountId;
    
    private String username;
    
    private String projectId;
    
    /**
     * Callers must handle the declared SchedulerException, while the body only assigns the four
     * values and stores nulls as given.
     */
    public ProjectInfo(String roleId, String accountId, String username,
            String projectId)  throws SchedulerException{
        super();
        this.roleId = roleId;
        this.accountId = accountId;
        this.username = username;
        this.projectId = projectId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUsername() {
        return username;
    }

    public String getProjectId() {
        return projectId;
    }

}
