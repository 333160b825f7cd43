package com.ixtanix.chatsys.constant;

public final class R{
}
