package com.symeza.net.entity;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * 房间组
 */
public class ZoneGroup {
    /**
     * 房间组ID
     */
    private String groupId;
    
    /**
     * 房间组名称
     */
    private String groupName;
    
    /**
     * 房间组序号
     */
    private int orderNum;
    
    /**
     * 房间组扩展字段
     */
    private String extend;
    
    /**
     * 構建一個ISFSObject->ZoneGroup實例
     * @param object
     * @return
     */
    public static ZoneGroup newInstance(ISFSObject object){
        // Maps the keys group_id, group_name, order_num and extend into the new instance. A
        // changed key name on the sending side leaves that field unset here.
        ZoneGroup group = new ZoneGroup();
        group.setGroupId(object.getUtfString("group_id"));
        group.setGroupName(object.getUtfString("group_name"));
        // getInt on ISFSObject returns a primitive, so order_num must be present in the object or
        // this line fails.
        group.setOrderNum(object.getInt("order_num"));
        group.setExtend(object.getUtfString("extend"));
        return group;
    }

    /**
     * @return the extend
     */
    public String getExtend() {
        return extend;
    }

    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the orderNum
     */
    public int getOrderNum() {
        return orderNum;
    }

    /**
     * @param extend the extend to set
     */
    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @param orderNum the orderNum to set
     */
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
    
    
    
    
}
