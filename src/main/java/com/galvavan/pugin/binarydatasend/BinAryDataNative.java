/*
 * Sends JSON arguments from uni-app script to a URL and returns the decoded reply. The JSON text
 * is encoded with Encrypt, compressed and posted synchronously over OkHttp. The reply is
 * decompressed, Base64-decoded and has its backslash-u escapes turned back into characters.
 */
package com.galvavan.pugin.binarydatasend;

import com.galvavan.pugin.binarydatasend.utils.Encrypt;
import com.galvavan.pugin.binarydatasend.utils.UicodeBackslashU;

import dc.squareup.okhttp3.Call;
import dc.squareup.okhttp3.MediaType;
import dc.squareup.okhttp3.OkHttpClient;
import dc.squareup.okhttp3.Request;
import dc.squareup.okhttp3.RequestBody;
import dc.squareup.okhttp3.Response;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import org.apache.commons.codec.binary.Base64;

/**
 * 二进制 数据传输
 */
public class BinAryDataNative extends UniModule {

  private final static OkHttpClient client = new OkHttpClient();

  /**
   * 解析 JSON 参数并发送请求
   */
  @UniJSMethod(uiThread = false)
  public String postBinAryData(String url, String args) {
    System.out.println("url-->" + url);
    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(args);
    return post(url, data);
  }


  /**
   * 加密参数，压缩后发送，并解压解密返回值
   */
  public static String post(String url, com.alibaba.fastjson.JSONObject data) {
    String filedString = data.toString();
    filedString = Encrypt.encode(filedString);
    System.out.println("加密后参数字符串:" + filedString);
    System.out.println("原始参数字符串：" + decodeStr(filedString));
    /* 将参数压缩成二进制数据 */
    byte[] bytes = Encrypt.compress(filedString.getBytes());
    // 请求body，请求媒体类型 application/json
    RequestBody requestBody = RequestBody
        .create(MediaType.parse("application/json;charset=utf-8"), bytes);

    // 请求
    final Request request = new Request.Builder()
        .url(url)
        .post(requestBody)
        .build();

    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
        .build();

    Call call = okHttpClient.newCall(request);
    try {
      // Blocks the calling thread until the whole response arrives.
      Response response = call.execute();
      //返回数据二进制数据解压
      byte[] buf = response.body().bytes();
      // The reply is undone in reverse order: the bytes are decompressed first, then the resulting
      // text is Base64-decoded.
      byte[] uncompress = Encrypt.uncompress(buf);
      String str = decodeStr(new String(uncompress));
      System.out.println("返回值：" + str);
      return UicodeBackslashU.unicodeToCn(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null is returned whenever any step in the try block throws, including network, decompression
    // and decoding failures.
    return null;
  }


  /*
   * 将参数进行base64解码
   */
  public static String decodeStr(String str) {
    // Both getBytes and new String use the platform default charset.
    byte[] b = str.getBytes();
    b = Base64.decodeBase64(b);
    return new String(b);
  }

}
