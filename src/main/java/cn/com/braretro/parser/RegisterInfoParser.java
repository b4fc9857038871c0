/*
 * Builds a RegisterInfo from a single JSON object by copying eleven keys one-to-one through
 * getString. A key absent from the object leaves the matching field null. No value is checked or
 * converted, so the validity-date and flag fields arrive as the same strings the object held.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.RegisterInfo;

import com.alibaba.fastjson.JSONObject;

public class RegisterInfoParser {
    public RegisterInfo parseRegisterInfo(JSONObject data) {
        RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.setSeq(data.getString("Seq"));
        registerInfo.setUserId(data.getString("UserId"));
        registerInfo.setMobilePhone(data.getString("MobilePhone"));
        registerInfo.setIdNo(data.getString("IdNo"));
        registerInfo.setReferrNo(data.getString("ReferrNo"));
        registerInfo.setReservedInfo(data.getString("ReservedInfo"));
        registerInfo.setIdentityValidS(data.getString("IdentityValidS"));
        registerInfo.setIdentityValidE(data.getString("IdentityValidE"));
        registerInfo.setAddr(data.getString("Addr"));
        registerInfo.setUserDuty(data.getString("UserDuty"));
        registerInfo.setIsScheuleOpenFlag(data.getString("IsScheuleOpenFlag"));
        return registerInfo;
    }
}
