/*
 * An int result code with a message. isOK is true only for GardaTroConstant.CODE_SUCC, and the
 * static jsonFormat turns a code and message into a JSON string with keys errno and errmsg.
 * Constructors that take a code go through setCodeMsg, which puts "error(code:N)" in place of a
 * null message. The no-argument constructor leaves CODE_UNKNOWN_ERR and a null message.
 */
package com.gardatro.sdk.model;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroConstant;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GardaTroResult implements Serializable {
  private int code = GardaTroConstant.CODE_UNKNOWN_ERR;
  private String msg;

  public GardaTroResult() {
  }

  public GardaTroResult(int code) {
    this.setCodeMsg(code, null);
  }

  public GardaTroResult(int code, String msg, String detail) {
    this.setCodeMsg(code, msg);
  }

  public static GardaTroResult withCodeMsg(int code, String msg, String detail) {
    return new GardaTroResult(code, msg, detail);
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public boolean isOK() {
    if (this.code == GardaTroConstant.CODE_SUCC) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Passes an empty string, so the message becomes "" rather than the fallback text.
   */
  public void setCodeMsg(int code) {
    this.setCodeMsg(code, "");
  }

  public void setCodeMsg(int code, String msg) {
    this.code = code;
    // E.g. code 5 with a null message stores "error(code:5)".
    this.msg = (msg != null) ? msg : "error(code:" + code + ")";
  }

  /**
   * E.g. code 5 yields errno 5 and errmsg "error(code:5)".
   */
  static public String jsonFormat(int code) {
    return jsonFormat(code, null, null);
  }

  static public String jsonFormat(int code, String msg, String detail) {
    GardaTroResult result = new GardaTroResult(code, msg, detail);

    // Values go into a Bundle first and are then copied key by key into the JSON object.
    Bundle bundle = new Bundle();
    bundle.putInt("errno", result.code);
    bundle.putString("errmsg", result.msg);

    JSONObject json = new JSONObject();
    Iterator<String> it = bundle.keySet().iterator();

    while (it.hasNext()) {
      String key = it.next();
      try {
        // A put that throws JSONException is skipped, so that key is left out of the output.
        json.put(key, bundle.get(key));
      } catch (JSONException e) {
      }
    }

    return json.toString();
  }

}
