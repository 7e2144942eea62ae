/*
 * One test starts a Python stub server on port 18080, posts JSON through it and expects the echoed
 * body, then expects null once the server is stopped; the other checks Base64 decoding of UTF-8
 * text.
 */
package com.galvavan.pugin.binarydatasend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BinAryDataNativeTest {

  @Test
  public void postBinAryDataEchoesThroughBackEnd() throws Exception {
    Process backEnd = new ProcessBuilder("python3", "stubs/back_end.py", "18080").start();
    String url = "http://127.0.0.1:18080/";
    try {
      // Waits for the stub's first output byte, or end of stream, before posting.
      backEnd.getInputStream().read();
      assertEquals("{\"b\": \"张\"}", new BinAryDataNative().postBinAryData(url, "{\"b\":\"张\"}"));
    } finally {
      backEnd.destroy();
      backEnd.waitFor();
    }
    assertNull(new BinAryDataNative().postBinAryData(url, "{}"));
  }

  @Test
  public void decodeStrDecodesBase64() {
    assertEquals("张三", BinAryDataNative.decodeStr("5byg5LiJ"));
  }
}
