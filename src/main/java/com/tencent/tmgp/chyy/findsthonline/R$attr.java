package com.tencent.tmgp.chyy.findsthonline;

/**
 * Empty because the app declares no custom attributes.
 */
public final class R$attr {
}
