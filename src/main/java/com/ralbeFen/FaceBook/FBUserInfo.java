/*
 * Holds one Facebook user's profile fields on top of SocialResult's result code and reason, filled
 * from a Graph API JSON object by parse or through setters. getHashMap exports all fields as
 * strings, so every field starts as "" or 0 and never yields a null entry.
 */
package com.ralbeFen.FaceBook;

import com.ralbeFen.SocialResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FBUserInfo extends SocialResult
{
    private String openid = "";
    private String nickname = "";
    private String province = "";
    private String city = "";
    private String country = "";
    private String headimgUrl = "";
    private String unionid = "";
    private int sex = 0;
    
    /**
     * Adds this class's fields after the base entries, with sex written in decimal, for example 0
     * as "0".
     */
    @Override
    public void getHashMap(HashMap<String, String> map) 
    {
    	super.getHashMap(map);
    	map.put("openid", openid);
    	map.put("nickname", nickname);
    	map.put("province", province);
    	map.put("city", city);
    	map.put("country", country);
    	map.put("headimgUrl", headimgUrl);
    	map.put("unionid", unionid);
    	map.put("sex", String.valueOf(sex));
    }

    public void setName(String refstr){
        nickname = refstr;
    }
    public String getName(){
       return nickname;
    }
    public void setOpenid(String refstr){
        openid = refstr;
    }
    public String getOpenid() {
        return openid;
    }
    public void setProvince(String refstr){
        province = refstr;
    }
    public void setHeadimgUrl(String refstr){
        headimgUrl = refstr;
    }
    public String getHeadimgUrl() {
        return headimgUrl;
    }
    public void setUnionid(String refstr){
        unionid = refstr;
    }
    public void setSex(int v){
        sex = v;
    }
    /**
     * Null or empty input returns false without touching any field.
     */
    public boolean parse(String jsonstr) {
        if (jsonstr != null && jsonstr.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonstr);
                // Input without "id" returns false and leaves the record unchanged.
                if (jsonObject.has("id")) {
                    openid = jsonObject.getString("id");
                    // A missing "name" throws after openid is already set, so parse returns false
                    // with the new openid kept; {"id":"42","name":"Ann"} sets openid "42",
                    // nickname "Ann" and retCode 1.
                    nickname = jsonObject.getString("name");
                    this.setRetCode(1);
                    this.setReason("获取用户信息成功");
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
