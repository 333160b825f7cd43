package com.ixtanix.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One TCP connection to the game server. A message is one JSON object on one line: its bytes,
 * then '\n' (org.json escapes line breaks inside strings, so none occurs in a message).
 * <p>
 * No network I/O runs on the caller's thread: {@link ConnectionThread} opens the socket and reads,
 * and the writer thread that connect() starts sends. Writes made before the socket is up are kept
 * and sent once it is, after whatever onConnected writes. Each onBytes carries one whole message.
 * onClosed is reported when the peer closes, not after a local close(); a failed connect is
 * reported through onError. An exception thrown while one message is handled does not end the
 * connection.
 */
public class Connection {
	/** onError code: the socket could not be opened. */
	public static final int ERROR_CONNECT = 1;
	private static final int CONNECT_TIMEOUT = 10000;
	private static final byte[] END = new byte[0];

	private final String host;
	private final int port;
	private final ConnectionCallback callback;
	private final LinkedBlockingQueue<byte[]> outbox = new LinkedBlockingQueue<byte[]>();
	private final List<byte[]> pending = new ArrayList<byte[]>();
	private final CountDownLatch ready = new CountDownLatch(1);
	private volatile Socket socket;
	private volatile boolean closed;
	private boolean up;
	private Thread ioThread;

	public Connection(String host, int port, ConnectionCallback callback) {
		this.host = host;
		this.port = port;
		this.callback = callback;
	}

	/** The other end of the same framing: a socket a server has accepted. */
	public Connection(Socket socket, ConnectionCallback callback) {
		this(null, 0, callback);
		this.socket = socket;
	}

	/** Starts the writer; the socket itself is opened by the ConnectionThread. */
	public void connect() {
		Thread writer = new Thread(new Runnable() {
			@Override
			public void run() {
				writeLoop();
			}
		}, "Connection-writer");
		writer.setDaemon(true);
		writer.start();
	}

	/** Queues one message; never blocks. */
	public void write(byte[] message) {
		byte[] line = new byte[message.length + 1];
		System.arraycopy(message, 0, line, 0, message.length);
		line[message.length] = '\n';
		synchronized (pending) {
			if (up || Thread.currentThread() == ioThread) {
				outbox.add(line);
			} else {
				pending.add(line);
			}
		}
	}

	public void close() {
		closed = true;
		outbox.add(END);
		shut();
	}

	private void shut() {
		Socket s = socket;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Runs on the ConnectionThread: opens the socket, reports it, then reads until it ends. */
	void run() {
		ioThread = Thread.currentThread();
		try {
			if (socket == null) {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
				socket = s;
			}
		} catch (IOException e) {
			ready.countDown();
			if (!closed) {
				callback.onError(ERROR_CONNECT, e);
			}
			return;
		}
		if (closed) {
			close();
			ready.countDown();
			return;
		}
		try {
			callback.onConnected();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		synchronized (pending) {
			outbox.addAll(pending);
			pending.clear();
			up = true;
		}
		ready.countDown();
		readLoop();
		boolean byPeer = !closed;
		close();
		if (byPeer) {
			callback.onClosed();
		}
	}

	private void readLoop() {
		try {
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				for (int i = 0; i < n; i++) {
					if (buf[i] != '\n') {
						line.write(buf[i]);
					} else if (line.size() > 0) {
						deliver(line.toByteArray());
						line.reset();
					}
				}
			}
		} catch (IOException e) {
			// A reset or a local close ends the connection like an end of stream.
		}
	}

	private void deliver(byte[] message) {
		try {
			callback.onBytes(message);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void writeLoop() {
		try {
			ready.await();
			if (socket == null || closed) {
				return;
			}
			OutputStream out = socket.getOutputStream();
			for (byte[] line = outbox.take(); line != END; line = outbox.take()) {
				out.write(line);
				out.flush();
			}
		} catch (IOException e) {
			// The reader then ends and reports the connection closed.
			shut();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
