package com.ixtanix.base.exception;

import com.ixtanix.base.entry.IEvent;

final class CrashEvent
  implements IEvent
{
  private final String ext3Value;
  private final String ext1Value;

  CrashEvent(String ext3Value, String stackTrace) {
    this.ext3Value = ext3Value;
    this.ext1Value = stackTrace;
  }

  @Override
  public final String getExt1() {
    return this.ext1Value;
  }

  @Override
  public final String getExt2() {
    return null;
  }

  @Override
  public final String getExt3() {
    return this.ext3Value;
  }

  @Override
  public final String getName() {
    return "ASDK_APP_CRASH";
  }
}
