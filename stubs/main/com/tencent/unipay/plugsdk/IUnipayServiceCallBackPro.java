/*
 * Stand-in for the Unipay billing SDK's payment callback, in the form its caller (PassPortYYBExecuter)
 * uses: a result callback and a need-login callback, implemented through the nested Stub.
 */
package com.tencent.unipay.plugsdk;

public interface IUnipayServiceCallBackPro {
    void UnipayCallBack(UnipayResponse response);

    void UnipayNeedLogin();

    abstract class Stub implements IUnipayServiceCallBackPro {
    }
}
