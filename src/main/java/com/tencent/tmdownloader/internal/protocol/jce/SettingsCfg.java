/*
 * Serializes a settings record as a JCE struct. The type (tag 0) and cfg bytes (tag 1) are
 * required, and revision (tag 2) is optional; readFrom and writeTo use the same tags.
 */
package com.tencent.tmdownloader.internal.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SettingsCfg extends JceStruct {
  public byte type = 0;
  public byte[] cfg = null;
  public long revision = 0;

  public SettingsCfg() {
  }

  public SettingsCfg(byte type, byte[] cfg, long revision) {
    this.type = type;
    this.cfg = cfg;
    this.revision = revision;
  }

  @Override
  public final void readFrom(JceInputStream stream) {
    this.type = stream.read(this.type, 0, true);
    // The template is created lazily and shared by all instances. It only tells the stream to read
    // a byte array.
    if (cache_cfg == null) {
      cache_cfg = new byte[1];
      cache_cfg[0] = 0;
    }
    this.cfg = ((byte[]) (stream.read(cache_cfg, 1, true)));
    // Optional, so a stream without tag 2 leaves revision at its current value.
    this.revision = stream.read(this.revision, 2, false);
  }

  @Override
  public final void writeTo(JceOutputStream stream) {
    stream.write(this.type, 0);
    stream.write(this.cfg, 1);
    stream.write(this.revision, 2);
  }

  // Type template handed to JceInputStream when reading the cfg field
  static byte[] cache_cfg;
}
