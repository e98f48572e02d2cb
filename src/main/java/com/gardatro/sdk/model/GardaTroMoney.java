/*
 * An amount held in fen as a BigDecimal, built from fen or from yuan (times 100) and read back in
 * yuan by dividing by 100. Each arithmetic method returns a new instance, and the field is
 * assigned only in the private constructor.
 */
package com.gardatro.sdk.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

public class GardaTroMoney implements Serializable {
  private BigDecimal fen;

  private GardaTroMoney(BigDecimal sFen) {
    fen = sFen;
  }

  public BigDecimal valueOfRMBFen() {
    return fen;
  }

  public String valueOfRMBYuanAsFloatString() {
    // Goes through float before formatting to two places; e.g. 1234 fen gives 12.34 yuan and
    // "12.34".
    return String.format(Locale.US, "%.2f", valueOfRMBYuan().floatValue());
  }

  public BigDecimal valueOfRMBYuan() {
    // Dividing by 100 always terminates, so this exact division cannot throw.
    return fen.divide(new BigDecimal(100));
  }

  public static GardaTroMoney createFromRMBFen(BigDecimal sFen) {
    return new GardaTroMoney(sFen);
  }

  public static GardaTroMoney createFromRMBYuan(BigDecimal yuan) {
    return new GardaTroMoney(yuan.multiply(new BigDecimal(100)));
  }

  public GardaTroMoney multiply(BigDecimal mul) {
    return new GardaTroMoney(fen.multiply(mul));
  }

  /**
   * Exact BigDecimal division: a quotient that does not terminate, such as 100 / 3, throws
   * ArithmeticException.
   */
  public GardaTroMoney divide(BigDecimal sor) {
    return new GardaTroMoney(fen.divide(sor));
  }

  /**
   * Returns a plain ratio, not money, rounded to two significant digits with HALF_DOWN; e.g. 1000
   * fen / 300 fen gives 3.3.
   */
  public BigDecimal divide(GardaTroMoney sor) {
    MathContext mc = new MathContext(2, RoundingMode.HALF_DOWN);
    return fen.divide(sor.fen, mc);
  }

  public GardaTroMoney substract(BigDecimal sub) {
    return new GardaTroMoney(fen.subtract(sub));
  }
}
