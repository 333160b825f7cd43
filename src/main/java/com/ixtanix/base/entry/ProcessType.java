package com.ixtanix.base.entry;

/**
 * 当前的进程类型。
 */
public enum ProcessType {
    // 主应用。
    APP,
    // 后台服务。
    SERVICE,
    // 游戏类型。
    GAME
}
