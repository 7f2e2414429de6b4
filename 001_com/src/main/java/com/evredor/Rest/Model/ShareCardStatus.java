/*
 * Holds the status of a shared card as strings, including its true/false values: whether the card
 * exists, its owner, position, purchase state, permission, list order and success.
 */
package com.evredor.Rest.Model;

/**
 * 分享卡片的情况
 */
public class ShareCardStatus {

  /**
   * Starts as "", so comparing it with "true" or "false" is false until a value is set.
   */
  private String exists = "";   // 是否已添加此卡片，true 或 false（注意，布尔型为字符型）
  private String owner;      // 谁的卡片，课程所有者用户ID
  private String position;   // 当前的位置
  private String purchased;   // 分享卡片的课程是否已购买
  /**
   * Starts as ""; owner, position, purchased, list_order and success start null, so callers must
   * check those for null before comparing them.
   */
  private String permission = "";
  private String list_order;
  /**
   * Kept as a string like the other flags, so callers check it by comparing text rather than
   * reading a boolean.
   */
  private String success;

  public String getExists() {
    return exists;
  }

  public void setExists(String exists) {
    this.exists = exists;
  }

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public String getPurchased() {
    return purchased;
  }

  public void setPurchased(String purchased) {
    this.purchased = purchased;
  }

  public String getPermission() {
    return permission;
  }

  public void setPermission(String permission) {
    this.permission = permission;
  }

  public String getList_order() {
    return list_order;
  }

  public void setList_order(String list_order) {
    this.list_order = list_order;
  }

  public String getSuccess() {
    return success;
  }

  public void setSuccess(String success) {
    this.success = success;
  }
}
