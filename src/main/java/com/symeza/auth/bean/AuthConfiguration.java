/*
 * Mutable settings for one sign-in method, matched by type in Auth and handed to the AuthApi it
 * builds.
 */
package com.symeza.auth.bean;

import com.symeza.auth.constant.Constant.AUTH_TYPE;

public class AuthConfiguration {
    
    private AUTH_TYPE type;
    /**
     * Sent to the QQ sign-in page as client_id, and as oauth_consumer_key in the profile request.
     */
    private String appId;
    private String appKey;
    /**
     * Sent as scope to the QQ sign-in page; the local method never reads it.
     */
    private String permissions;
    
    public AuthConfiguration(AUTH_TYPE type, String appId, String appKey, String permissions) {
        super();
        this.type = type;
        this.appId = appId;
        this.appKey = appKey;
        this.permissions = permissions;
    }
    
    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPermissions() {
        return permissions;
    }

    public AUTH_TYPE getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setType(AUTH_TYPE type) {
        this.type = type;
    }
}
