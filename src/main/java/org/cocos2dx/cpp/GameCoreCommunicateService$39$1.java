package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.AccountInfo;

/**
 * Ignores the returned AccountInfo and only triggers BoundaryUtil.updatePropMsg once the
 * friend-service message request answers.
 */
final class GameCoreCommunicateService$39$1
  implements IGFBase.OnGFMsgCallBackListener
{
  GameCoreCommunicateService$39$1(GameCoreCommunicateService$39 outer) {}
  
  @Override
  public final void onCallBack(AccountInfo info)
  {
    BoundaryUtil.updatePropMsg();
  }
}
