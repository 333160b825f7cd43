package com.tencent.tmgp.chyy.findsthonline;

public final class R {
}
