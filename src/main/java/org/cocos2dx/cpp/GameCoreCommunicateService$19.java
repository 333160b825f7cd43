/*
 * Turns a numeric command into a game-mode name and sends a game-over message for the current
 * user, with a flag that is true only when mode is 0.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.BattleProtocol;

final class GameCoreCommunicateService$19 implements Runnable {
    private final int val$cmd;
    private final int val$mode;

    GameCoreCommunicateService$19(int cmd, int mode) {
        this.val$cmd = cmd;
        this.val$mode = mode;
    }

    @Override
    public final void run() {
        // Commands outside 1 to 6 leave the name empty, and the message is still sent.
        String gameMode = "";
        switch (this.val$cmd) {
            case 1:
                gameMode = "game1v1";
                break;
            case 2:
                gameMode = "game2v2";
                break;
            case 3:
                gameMode = "game3v3";
                break;
            case 4:
                gameMode = "sign1v1";
                break;
            case 5:
                gameMode = "sign2v2";
                break;
            case 6:
                gameMode = "sign3v3";
                break;
        }
        // Example: cmd 5 with mode 0 sends "sign2v2" with the flag true, while mode 1 sends the
        // same name with false.
        SocketClient.send(BattleProtocol.buildGameOver(GameApplication.getInstance().getGameUserId(), gameMode, this.val$mode == 0));
    }
}
