/*
 * Keeps the logged-in account's state, filled from a server response in GardaTroDataJson. update
 * copies identity, token, balance and trial data only when the response is OK and carries a uid;
 * otherwise it leaves the fields as they are or, if asked, clears them through logout. updateToken
 * refreshes only the token. logout blanks the identity and role fields and sets the shared
 * GardaTroConfig.isLogin to false, tying this object to global login state.
 */
package com.gardatro.sdk.model;

import com.gardatro.sdk.engine.GardaTroDataJson;
import com.gardatro.sdk.utils.GardaTroUtils;

import java.io.Serializable;
import java.util.Locale;

public class GardaTroUser implements Serializable {
  private String uid;
  private String userName;
  private String mobile;
  private String token; // token
  private String password;// 密码
  private String updateTime;// 最后更新时间
  private String roleGameUid;// 角色游戏id
  private String roleGameName;// 角色游戏名称
  private String roleGameLevel;// 角色游戏等级
  private String vToken;// 渠道token
  private int blance = 0;// 账户余额
  /**
   * Read by getIsTrial and set from "is_trial"; the isTrial() method does not consult it.
   */
  private int isTrial = 0;// 试玩账号标识 0否 1是
  private int flag = 0;
  private GardaTroUserLimit userLimit = new GardaTroUserLimit();// 用户规则

  public void update(GardaTroDataJson json) {
    update(json, false);
  }

  /**
   * Replaces the token only on an OK result; a failed response keeps the old token.
   */
  public void updateToken(GardaTroDataJson json, boolean tbClear) {
    if (json.getResult().isOK()) {
      this.token = json.getString("token");
    }
  }

  /**
   * A response is rejected when it is not OK or has an empty uid; tbClear only decides whether a
   * rejection also logs the user out.
   */
  public void update(GardaTroDataJson json, boolean tbClear) {
    if (!json.getResult().isOK()
        || GardaTroUtils.isNullOrEmpty(json.getString("uid"))) {
      if (tbClear) {
        logout();
      }
      return;
    }
    this.uid = json.getString("uid");
    this.userName = json.getString("uname");
    this.mobile = json.getString("mobile");

    // Parsed only when present; a non-numeric flag throws NumberFormatException out of update,
    // after uid, name and mobile are already assigned.
    if (!GardaTroUtils.isNullOrEmpty(json.getString("flag"))) {
      this.flag = Integer.parseInt(json.getString("flag"));
    }

    // A response without a token keeps the current one instead of blanking it.
    if (!GardaTroUtils.isNullOrEmpty(json.getString("token"))) {
      this.token = json.getString("token");
    }
    // An empty or non-numeric balance falls back to 0 instead of aborting the update.
    try {
      this.blance = Integer.parseInt(json.getString("balance"));
    } catch (Exception e) {
      this.blance = 0;
    }
    // Defaults to "0" when absent, but a non-numeric value throws out of update.
    this.isTrial = Integer.parseInt(json.getString("is_trial", "0"));
    this.updateTime = GardaTroUtils.timestamp();
    // Role uid and name are reset after each accepted update; roleGameLevel is left as it was.
    this.setRoleGameUid("");
    this.setRoleGameName("");
  }

  /**
   * 检测当前用户是否绑定电话
   * 
   * @return true 已绑定 false 未绑定
   */
  public boolean hasBindMobile() {
    // Null or empty mobile means unbound.
    if (GardaTroUtils.isNullOrEmpty(this.mobile)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Decided from the user name, not the isTrial field: names starting with "ly" in any case, e.g.
   * "LY123", count as trial. A null userName throws NullPointerException.
   */
  public boolean isTrial() {
    String name = this.userName.toLowerCase(Locale.ENGLISH);
    return name.startsWith("ly");
  }

  /**
   * Leaves password, updateTime, vToken, balance and userLimit unchanged.
   */
  public void logout() {
    this.uid = "";
    this.userName = "";
    this.mobile = "";
    this.token = "";
    this.roleGameUid = "";
    this.roleGameName = "";

    this.isTrial = 0;
    this.flag = 0;
    GardaTroConfig.isLogin = false;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getRoleGameUid() {
    return roleGameUid;
  }

  public void setRoleGameUid(String roleGameUid) {
    this.roleGameUid = roleGameUid;
  }

  public String getRoleGameName() {
    return roleGameName;
  }

  public void setRoleGameName(String roleGameName) {
    this.roleGameName = roleGameName;
  }

  public String getRoleGameLevel() {
    return roleGameLevel;
  }

  public void setRoleGameLevel(String roleGameLevel) {
    this.roleGameLevel = roleGameLevel;
  }

  public GardaTroUserLimit getUserLimit() {
    return userLimit;
  }

  public String getvToken() {
    return vToken;
  }

  public void setvToken(String vToken) {
    this.vToken = vToken;
  }

  public int getBlance() {
    return blance;
  }

  public void setBlance(int blance) {
    this.blance = blance;
  }

  public int getIsTrial() {
    return isTrial;
  }

  public void setIsTrial(int isTrial) {
    this.isTrial = isTrial;
  }

  public int getFlag() {
    return flag;
  }

  public void setFlag(int flag) {
    this.flag = flag;
  }

  @Override
  public String toString() {
    return "GardaTroUser [uid=" + uid + ", userName=" + userName + ", mobile="
        + mobile + ", token=" + token + ", password=" + password
        + ", updateTime=" + updateTime + ", roleGameUid=" + roleGameUid
        + ", roleGameName=" + roleGameName + ", roleGameLevel="
        + roleGameLevel + ", vToken=" + vToken + ", blance=" + blance
        + ", isTrial=" + isTrial + ", userLimit=" + userLimit + "]";
  }

}
