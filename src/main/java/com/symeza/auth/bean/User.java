/*
 * Holds one signed-in user's id, name, gender, avatar URL and login type as plain fields with
 * getters and setters. The no-argument constructor leaves every field null, and the other
 * constructor sets only the type.
 */
package com.symeza.auth.bean;

import com.symeza.auth.constant.Constant.AUTH_TYPE;

/**
 * 已验证的用户，以JSON保存 (AuthUtil.storeUser)
 */
public class User {
    
    private String id;
    private String name;
    private String gender;
    private String avatarUrl;
    /**
     * The login that produced this user; for a device login, Auth.authType2Int maps it to -1, as
     * AuthTest checks.
     */
    private AUTH_TYPE type;
    
    public User() {
    }
    
    public User(AUTH_TYPE type) {
        this.type = type;
    }
    
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public AUTH_TYPE getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setType(AUTH_TYPE type) {
        this.type = type;
    }
}
