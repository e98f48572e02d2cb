/*
 * Turns a raw payment result string into one status callback. The constructor stores the string
 * and a table from known status codes to messages. parseResult strips braces, takes the text
 * between "resultStatus=" and ";memo", looks up its message, and reports CODE_PAY_SUCC only for
 * 9000. Every other status, and any exception while parsing, is reported as CODE_PAY_ERR.
 */
package com.gardatro.sdk.model;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;

import java.util.HashMap;
import java.util.Map;

public class GardaTroAlipayResult {
  private String rawResult;// 支付返回的原始字符串
  private Map resultMap;// 解析结果
  private String resultMsg;// 基于返回值处理的结果
  
  public GardaTroAlipayResult(String strResult){
    rawResult = strResult;
    // Status codes are kept as strings because they are compared with text cut from the raw
    // result, never parsed as numbers.
    resultMap = new HashMap();
    resultMap.put("9000", "支付成功");
    resultMap.put("4000", "系统异常");
    resultMap.put("4001", "订单参数错误");
    resultMap.put("6001", "用户取消支付");
    resultMap.put("6002", "网络连接异常");
  }

  public void parseResult(IGardaTroCallBack callback) {
    try {
      // Braces are removed first so a braced status still matches a key, e.g.
      // "resultStatus={9000};memo={}" reduces to "resultStatus=9000;memo=".
      String temp = rawResult.replace("{", "");
      temp = temp.replace("}", "");
      String resultStatus = extractBetween(temp, "resultStatus=",
          ";memo");
      if (resultMap.containsKey(resultStatus)) {
        resultMsg = (String)resultMap.get(resultStatus);
      } else {
        // Any status missing from the table, including text that failed to extract, gets the
        // generic unknown-error message.
        resultMsg = "未知错误";
      }
      if ("9000".equals(resultStatus)) {
        if (callback != null) {
          callback.callBack(GardaTroGameSDKStatusCode.CODE_PAY_SUCC,
              resultMsg);
        }
      } else if ("6001".equals(resultStatus)) {
        if (callback != null) {
          callback.callBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR,
              resultMsg);
        }
      } else {
        if (callback != null) {
          callback.callBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR,
              resultMsg);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
      // If the failure happens before the lookup, for example on a null raw string, resultMsg is
      // still null when passed here.
      if (callback != null) {
        callback.callBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR,
            resultMsg);
      }
    }
  }

  /**
   * Returns the text after tar1 up to the first tar2, or to the end when tar2 is null; e.g.
   * "resultStatus=9000;memo=" gives start 0+13=13 and end 17, so "9000".
   */
  private static String extractBetween(String str, String tar1,
      String tar2) {
    String temp = str;
    int index1 = str.indexOf(tar1) + tar1.length();
    try {
      if (tar2 != null) {
        temp = temp.substring(index1, temp.indexOf(tar2));
      } else {
        temp = temp.substring(index1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return temp;
  }
}
