package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated string IDs under type 0x7f06. Resolve the text through getString.
 */
public final class R$string {
    public static final int app_name = 0x7f060000;
    public static final int quit_text = 0x7f060001;
}
