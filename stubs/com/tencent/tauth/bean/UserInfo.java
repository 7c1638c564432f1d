// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): the user-info answer.
package com.tencent.tauth.bean;

public class UserInfo {

    private String nickName;
    private String icon_100;

    public String getNickName() {
        return nickName;
    }

    public String getIcon_100() {
        return icon_100;
    }
}
