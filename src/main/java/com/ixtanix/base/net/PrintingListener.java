/*
 * Prints each completed response's text to standard output whatever its state, and prints the
 * stack trace if reading the body fails.
 */
package com.ixtanix.base.net;

import java.io.IOException;

final class PrintingListener implements WebClient.WebClientListener {
    @Override
    public final void OnCompleted(WebClient.ResponseState param, WebClient.ResponseData value) {
        try {
            System.out.println(ResponseDataEx.toString(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
