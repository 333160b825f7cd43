package com.ixtanix.socket;

/**
 * Opens a Connection's socket and reads its messages, delivering its callbacks on this thread.
 */
public class ConnectionThread extends Thread {
	private final Connection connection;

	public ConnectionThread(Connection connection) {
		super("ConnectionThread");
		this.connection = connection;
		setDaemon(true);
	}

	@Override
	public void run() {
		connection.run();
	}
}
