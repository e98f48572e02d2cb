/*
 * Serializable, cloneable description of one payment order: amount, product, quantity, pay type,
 * order id, and the URLs and pass-through text sent with it. The six-argument constructor fills
 * the core order fields and leaves callback info, return URL, description and order id null for
 * the setters. clone makes a field-by-field copy, and toString writes out all ten fields.
 */
package com.gardatro.sdk.model;

import java.io.Serializable;

public class GardaTroPayInfo implements Serializable, Cloneable {
  private int money; // 充值金额
  private String callbackInfo; // 可以透传过去的信息
  private String returnUrl;// 返回URL
  private String callbackUrl; // 自定义回调URL
  private String goodsId; // 商品id
  private String goodsName; // 商品名称
  private String desc;
  private String orderId; // 订单号
  private int count; // 商品数量
  private int payType; // 支付方式

  /**
   * Ints start at 0 and strings at null until the setters fill them.
   */
  public GardaTroPayInfo() {
  }

  /**
   * 构造函数
   *
   * @param sMoney
   *            商品价格
   * @param sCallbackUrl
   *            回调URL
   * @param sGoodsId
   *            商品ID
   * @param sGoodsName
   *            商品名字
   * @param count
   *            购买数量
   * @param payType
   *            支付类型
   */
  public GardaTroPayInfo(int sMoney, String sCallbackUrl, String sGoodsId,
      String sGoodsName, int count, int payType) {
    // Only these six fields are set; the other four stay null.
    money = sMoney;
    callbackUrl = sCallbackUrl;
    goodsId = sGoodsId;
    goodsName = sGoodsName;
    this.count = count;
    this.payType = payType;
  }

  public int getMoney() {
    return money;
  }

  public void setMoney(int money) {
    this.money = money;
  }

  public String getCallbackInfo() {
    return callbackInfo;
  }

  public void setCallbackInfo(String callbackInfo) {
    this.callbackInfo = callbackInfo;
  }

  public String getCallbackUrl() {
    return callbackUrl;
  }

  public void setCallbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public int getPayType() {
    return payType;
  }

  public void setPayType(int payType) {
    this.payType = payType;
  }

  public String getReturnUrl() {
    return returnUrl;
  }

  public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

  /**
   * A copy with the same field values, for a payment that charges another amount.
   */
  @Override
  public GardaTroPayInfo clone() {
    try {
      // Object.clone copies each field directly; every field is an int or an immutable String, so
      // the copy shares no mutable state with the original.
      return (GardaTroPayInfo) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen while the class implements Cloneable; wrapping it keeps the override free of
      // a checked exception.
      throw new AssertionError(e);
    }
  }

  @Override
  public String toString() {
    return "GardaTroPayInfo [money=" + money + ", callbackInfo=" + callbackInfo
        + ", returnUrl=" + returnUrl + ", callbackUrl=" + callbackUrl
        + ", goodsId=" + goodsId + ", goodsName=" + goodsName + ", desc="
        + desc + ", orderId=" + orderId + ", count=" + count + ", payType="
        + payType + "]";
  }

}
