// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): the openid answer.
package com.tencent.tauth.bean;

public class OpenId {

    private String openId;

    public String getOpenId() {
        return openId;
    }
}
