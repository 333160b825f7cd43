/*
 * Holds one process-wide game server connection and one listener in static fields. sendRaw opens a
 * Connection on first use, writes the pending message once it connects, and forwards connection
 * events to whatever listener is current. Error and close clear the field, so the next send
 * reconnects. Call init before the first send, because host and port are read when a Connection is
 * built.
 */
package com.ixtanix.socket;

import android.content.Context;
import android.content.res.Resources;

import org.json.JSONObject;

public final class SocketClient {
	public static String serverHost = "192.168.199.134";
	public static int serverPort = 9998;
	static Connection connection = null;
	static SocketCallback listener = null;

	/**
	 * Points the session at the game server that the settings game_server_host (string) and
	 * game_server_port (integer) name. A live connection is kept.
	 */
	public static void init(Context context) {
		Resources res = context.getResources();
		String pkg = context.getPackageName();
		// getIdentifier returns 0 for a missing resource, and the lookup with 0 then throws
		// Resources.NotFoundException.
		serverHost = res.getString(res.getIdentifier("game_server_host", "string", pkg));
		serverPort = res.getInteger(res.getIdentifier("game_server_port", "integer", pkg));
	}

	public static void disconnect() {
		if (connection != null) {
			connection.close();
			// Clearing the field makes the next send open a new connection.
			connection = null;
		}
	}

	public static void setListener(SocketCallback _listener) {
		listener = _listener;
	}

	public static void send(String text) {
		sendRaw(text);
	}

	public static void sendLogin(String fuid, String suid) {
		sendRaw(buildLoginMessage(fuid, suid));
	}

	private static String buildLoginMessage(String fuid, String suid) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "login");
			json.put("userId", fuid);
			json.put("channelId", suid);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return reqText;
	}

	// Opens the connection on first use and sends the message once connected.
	private static void sendRaw(final String message) {
		// The field is read once, so the null check and the write below use the same object even
		// if a callback clears the field meanwhile.
		Connection current = connection;
		if (current == null) {
			connection = new Connection(serverHost, serverPort, new ConnectionCallback() {
				@Override
				public void onConnected() {
					if (message != null) {
						connection.write(message.getBytes());
					}
					if (listener != null) {
						listener.onConnected();
					}
				}

				@Override
				public void onError(int errorCode, Object errorObj) {
					connection = null;
					if (listener != null) {
						listener.onError(errorCode, errorObj.toString());
					}
				}

				@Override
				public void onTime(long time) {
					if (listener != null) {
						listener.onTime(time);
					}
				}

				@Override
				public void onBytes(byte[] buff) {
					if (listener != null) {
						// new String uses the platform default charset, as getBytes does when
						// sending.
						listener.onMessage(new String(buff));
					}
				}

				@Override
				public void onClosed() {
					connection = null;
					if (listener != null) {
						listener.onClosed();
					}
				}
			});
			connection.connect();
			new ConnectionThread(connection).start();
		} else {
			current.write(message.getBytes());
		}
	}
}
