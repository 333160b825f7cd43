package com.ixtanix.passport;

public final class R {

}
