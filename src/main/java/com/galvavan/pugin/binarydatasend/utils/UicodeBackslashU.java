/*
 * Turns each backslash-u escape with exactly four hex digits into the char it names; all other
 * text passes through unchanged.
 */
package com.galvavan.pugin.binarydatasend.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将 unicode 转义还原为字符
 */
public class UicodeBackslashU {

  public static String unicodeToCn(String str) {
    Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(str);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      char c = (char) Integer.parseInt(m.group(1), 16);
      // quoteReplacement keeps a decoded backslash or dollar sign from acting as a group
      // reference.
      m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
    }
    m.appendTail(sb);
    return sb.toString();
  }
}
