/*
 * Base64-encodes strings and GZIP-compresses or expands byte arrays entirely in memory; the
 * methods share no state and can be called in any order.
 */
package com.galvavan.pugin.binarydatasend.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * 参数的 Base64 编码与 GZIP 压缩、解压
 */
public class Encrypt {

  public static String encode(String str) {
    // The bytes come from the platform default charset, so the same text can encode differently on
    // hosts with other defaults.
    return Base64.encodeBase64String(str.getBytes());
  }

  public static byte[] compress(byte[] bytes) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
      gzip.write(bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // Read only after the try block has closed the GZIP stream, which writes the compressed tail
    // and trailer; read earlier, the result would be incomplete.
    return out.toByteArray();
  }

  public static byte[] uncompress(byte[] bytes) throws IOException {
    GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[1024];
    for (int n; (n = gzip.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }
}
