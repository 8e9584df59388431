/*
 * Bound Android service that receives framed audio over TCP and hands each payload to a
 * StreamCallback on a background looper thread. init stores the callback and address, then creates
 * a ServiceHandler on a HandlerThread from a separate thread. connect must come only after that
 * handler exists, because it configures the handler and passes it to a SimpleTcpClient together
 * with an inline byte sink. The sink joins incoming chunks into one buffer, cuts it into frames,
 * and posts each accepted payload as a what-6 message, which the handler passes to the callback's
 * onAudioData. Messages 1 and 7 set and clear started, and message 1 also sends "/label;" on the
 * connection.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.video.listener.ByteSink;
import app.video.listener.StreamCallback;
import app.video.net.SimpleTcpClient;
import app.video.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

public class VoiceService extends Service implements ByteSink {

	public class LocalBinder extends Binder {
		public VoiceService getService() {
			return VoiceService.this;
		}
	}

	private SocketAddress address;
	private SimpleTcpClient connection;
	/**
	 * True between a what-1 message and a what-7 message handled by ServiceHandler.
	 */
	public boolean started;
	private StreamCallback parser;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (connection != null) connection.close();
		if (handler != null) handler.getLooper().quit();
		super.onDestroy();
	}

	public Binder binder  = new LocalBinder();

	/**
	 * Last accepted timestamp per channel index 0 to 3. A type 0x01 or 0x02 audio packet is
	 * accepted only when its timestamp is exactly one more than this entry, while type 0x00
	 * packets skip that check and overwrite the entry.
	 */
	public long[] lastTimestamps = new long[] { -5, -6, -6 ,-6};
	public ServiceHandler handler;

	public static StreamCallback getParser(VoiceService service) {
		return service.parser;
	}

	public void init(StreamCallback p, SocketAddress address) {
		parser = p;
		this.address = address;
		// Start up the thread running the service.  Note that we create a
		// separate thread because the service normally runs in the process's
		// main thread, which we don't want to block.
		HandlerThread thread = new HandlerThread("Thread10");
		thread.start();
		// Get the HandlerThread's Looper and use it for our Handler
		if (handler != null) handler.getLooper().quit();
		handler = new ServiceHandler(thread.getLooper());
	}

	public class ServiceHandler extends Handler {
		public ServiceHandler(Looper looper) {
			super(looper);
		}

		private String label;
		private int channel;

		public void configure(int channel, String label) {
			this.channel = channel;
			this.label = label;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					started = true;
					// Uses the channel and label stored by configure; for label "A" the text sent
					// is "/A;".
					send(channel, "/" + label + ";");
					break;
				case 6:
					byte[] bytes = (byte[]) msg.obj;
					// Runs the callback on the looper thread, with arg1 as the channel or a
					// seconds value and arg2 as the voice type; catching here keeps one bad
					// payload from stopping the looper.
					try {
						getParser(VoiceService.this).onAudioData(bytes, msg.arg1, msg.arg2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 7:
					started = false;
					break;
			}

		}
	}

	/**
	 * Encodes the text as UTF-8 and sends it on the single connection whatever channel is given;
	 * nothing is sent before connect has created the client.
	 */
	public void send(int channel, String text) {
		if (null == connection) return;
		try {
			connection.send(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return;
	}

	public void connect(int channel, String label) {

		// Channel and label are stored first, so a later message 1 sends the right announcement.
		handler.configure(channel, label);

		if (connection != null) connection.close();
		connection = new SimpleTcpClient(address, handler, new ByteSink() {
			// buffer holds bytes not yet consumed by parseFrames and persists between chunks;
			// frame holds the last payload cut out.
			private byte[] buffer;
			private byte[] frame;

			private byte[] tempBuffer;
			private int surplus = 0;

			@Override
			public void onBytes(byte[] data, int offset, int length) {
				// Chunks are classified using data.length and the start of the array, not offset
				// and length. A chunk that begins with FD FD 0F 00 starts a fresh buffer, and any
				// other chunk is appended to what is held; the 0x0D last byte only selects which
				// branch runs.
				try {
					if ((0xff & (int) data[0]) == 0xFD && (0xff & (int) data[1]) == 0xFD
							&& (0xff & (int) data[2]) == 0x0F && (0xff & (int) data[3]) == 0x00
							&& (0xff & (int) data[data.length - 1]) == 0x0D){
						buffer = null;
						buffer = new byte[data.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(data, 0, buffer, 0, data.length);

						parseFrames(buffer);

					}
					// 第一段（2个一起收到情况下）
					else if ((0xff & (int) data[0]) == 0xFD && (0xff & (int) data[1]) == 0xFD
							&& (0xff & (int) data[2]) == 0x0F && (0xff & (int) data[3]) == 0x00
							&& (0xff & (int) data[data.length - 1]) != 0x0D) {
						buffer = null;
						buffer = new byte[data.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(data, 0, buffer, 0, data.length);
						surplus = data.length;

						parseFrames(buffer);
					}
					// 中间段
					else if (((0xff & (int) data[0]) != 0xFD || (0xff & (int) data[1]) != 0xFD
							|| (0xff & (int) data[2]) != 0x0F || (0xff & (int) data[3]) != 0x00)
							&& (0xff & (int) data[data.length - 1]) != 0x0D) {
						tempBuffer = null;
						// A continuation chunk that arrives while nothing is held is dropped.
						if (buffer == null) return;
						tempBuffer = new byte[buffer.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(buffer, 0, tempBuffer, 0, buffer.length);
						buffer = null;
						buffer = new byte[tempBuffer.length + data.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(tempBuffer, 0, buffer, 0, tempBuffer.length);
						System.arraycopy(data, 0, buffer, tempBuffer.length, data.length);
						surplus += data.length;

						parseFrames(buffer);
					}
					// 尾段
					else if (((0xff & (int) data[0]) != 0xFD || (0xff & (int) data[1]) != 0xFD
							|| (0xff & (int) data[2]) != 0x0F || (0xff & (int) data[3]) != 0x00)
							&& (0xff & (int) data[data.length - 1]) == 0x0D) {
						tempBuffer = null;
						if (buffer == null) return;
						tempBuffer = new byte[buffer.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(buffer, 0, tempBuffer, 0, buffer.length);
						buffer = null;
						buffer = new byte[tempBuffer.length + data.length];
						// 将源数组数据复制到目标数组中
						System.arraycopy(tempBuffer, 0, buffer, 0, tempBuffer.length);

						System.arraycopy(data, 0, buffer, tempBuffer.length, data.length);

						parseFrames(buffer);

					}
				} catch (Exception e) {
					e.printStackTrace();
					surplus = 0;
				}

			}

			private void parseFrames(byte[] data) {
				int pos = 0;
				// 逐帧解析缓冲区中的数据
				while (pos < data.length) {
					// Fewer than 14 bytes from pos cannot hold the header and the length field.
					// When pos is 0, buffer already is this array, so only a shifted remainder
					// needs copying.
					if (data.length < pos + 14) {
						// 剩余的数据不足以组成一帧，存放起来
						surplus = data.length;
						if (pos != 0) {
							byte[] rest = new byte[data.length - pos];
							// 将源数组数据复制到目标数组中
							System.arraycopy(data, pos, rest, 0, data.length - pos);
							buffer = new byte[rest.length];
							// 将源数组数据复制到目标数组中
							System.arraycopy(rest, 0, buffer, 0, rest.length);
						}
						surplus = data.length - pos;
						return;
					}

					// 当前位置不是帧头：向后查找下一个帧头，然后清除一切残余
					if ((0xff & (int) data[pos]) != 0xFD || (0xff & (int) data[pos + 1]) != 0xFD
							|| (0xff & (int) data[pos + 2]) != 0x0F || (0xff & (int) data[pos + 3]) != 0x00) {
						while (pos + 3 < data.length) {
							if ((0xff & (int) data[pos]) != 0xFD || (0xff & (int) data[pos + 1]) != 0xFD
									|| (0xff & (int) data[pos + 2]) != 0x0F || (0xff & (int) data[pos + 3]) != 0x00) {
								pos++;
								continue;
							}
							byte[] rest = new byte[data.length - pos];
							// 将源数组数据复制到目标数组中
							System.arraycopy(data, pos, rest, 0, data.length - pos);
							buffer = new byte[rest.length];
							// 将源数组数据复制到目标数组中
							System.arraycopy(rest, 0, buffer, 0, rest.length);
							break;
						}
						if (pos + 3 < data.length) continue;
						// When the scan finds no header, parsing ends with an empty buffer, so the
						// next chunk is appended to nothing.
						buffer = new byte[0];
						surplus = 0;
						return;
					}

					// Bytes 10 to 13 give the body length. A frame spans 14 header bytes, then
					// length bytes, then 2 trailing bytes, so length 100 needs 116 bytes from pos.
					int length = ByteUtils.toInt(data[pos + 10], data[pos + 11], data[pos + 12], data[pos + 13]);  // 长度也只取后端4个字节
					if (length < 0) {
						buffer = new byte[0];
						surplus = 0;
						return;
					}
				// The long cast keeps pos + length + 16 from overflowing int when length is large.
				if (data.length < (pos + (long) length + 14 + 2)) {
						// 剩余的数据不足以组成一帧，存放起来
						if (pos != 0) {
							byte[] rest = new byte[data.length - pos];
							// 将源数组数据复制到目标数组中
							System.arraycopy(data, pos, rest, 0, data.length - pos);
							buffer = new byte[rest.length];
							// 将源数组数据复制到目标数组中
							System.arraycopy(rest, 0, buffer, 0, rest.length);
						}
						surplus = data.length - pos;
						return;
					} else {  // 已构成一帧
						// Byte 14 maps to an index from 0 to 3. For example, 0x81 (129) becomes 2,
						// so index 1; 6 becomes 2, so index 1; 3 stays 3, so index 2.
						int channel = ByteUtils.toUnsigned(data[pos + 14]);
						if (channel >= 128)	channel = channel - 127;
						if (channel > 4) channel = channel - 4;
						int channelIndex = channel - 1;
						// 包类型为0x05的控制包
						if ((0xff & (int) data[pos]) == 0xFD && (0xff & (int) data[pos + 1]) == 0xFD
								&& (0xff & (int) data[pos + 2]) == 0x0F && (0xff & (int) data[pos + 3]) == 0x00
								&& (0xff & (int) data[pos + 15]) == 0x05
								&& length >= 20 + 4 + 1) {
							// A type 0x05 payload skips 24 bytes after byte 15, so with length 100
							// it runs from pos+39 to pos+114, which is 75 bytes. Byte 16 values
							// 0x01 and 0x02 pass through as arg2, 0x00 becomes 3, and any other
							// value is not posted.
							frame = Arrays.copyOfRange(data, pos + 15 + 20 + 4, pos + 14 + length);
							Message message = new Message();
							message.what = 6;
							message.arg1 = 0xff & (int) data[pos + 14]; // 传递通道号
							message.obj = frame;
							if ((0xff & (int) data[pos + 16]) == 0x01
									|| (0xff & (int) data[pos + 16]) == 0x02) { // 01或02是群呼
								message.arg2 = (0xff & (int) data[pos + 16]); // 传递 语音类型
								handler.sendMessage(message);
							} else if ((0xff & (int) data[pos + 16]) == 0x00) { // 00是个呼
								message.arg2 = 3;
								handler.sendMessage(message);
							}
						}
						else if ((0xff & (int) data[pos]) == 0xFD && (0xff & (int) data[pos + 1]) == 0xFD
								&& (0xff & (int) data[pos + 2]) == 0x0F && (0xff & (int) data[pos + 3]) == 0x00
								&& (((0xff & (int) data[pos + 15]) == 0x00
								|| (0xff & (int) data[pos + 15]) == 0x01
								|| (0xff & (int) data[pos + 15]) == 0x02))
								&& channelIndex >= 0 && channelIndex < lastTimestamps.length
								&& length >= 20 + 1
								&& ((ByteUtils.toUnsignedLong(data[pos + 27], data[pos + 28], data[pos + 29], data[pos + 30]) - lastTimestamps[channelIndex] == 1)
								|| (0xff & (int) data[pos + 15]) == 0x00))
							// 时间戳须与该通道上一个包的时间戳连续（包类型0x00除外）
							{
								// The audio payload starts 20 bytes after byte 15, so with length
								// 100 it runs from pos+35 to pos+114, which is 79 bytes.
								frame = Arrays.copyOfRange(data, pos + 15 + 20, pos + 14 + length);
								Message message = new Message();
								message.what = 6;
								if ((0xff & (int) data[pos + 14]) < 128){
									message.arg1 = 0xff & (int) data[pos + 14];
								}
								else {   // 这种情况下传递换算成秒的时间
									// Bytes 19 to 26 are read as one long and divided by 1000.
									message.arg1 = (int)(ByteUtils.toLong(Arrays.copyOfRange(data, pos + 15 + 4, pos + 15 + 4 + 8)) / 1000);
								}
								message.arg2 = 0;
								message.obj = frame;
								handler.sendMessage(message);
								// Stores this packet's timestamp from bytes 27 to 30, so the next
								// packet on this channel must follow it by exactly one.
								lastTimestamps[channelIndex] = ByteUtils.toUnsignedLong(data[pos + 27], data[pos + 28],
										data[pos + 29], data[pos + 30]);
							}
						// Moves to the next frame; for length 100, pos advances by 116.
						pos += 14 + length + 2;
					}
				}
			}

		});
	}

	/**
	 * The service's own sink ignores its input; received data goes through the sink built in
	 * connect.
	 */
	@Override
	public void onBytes(byte[] data, int offset, int length) {

	}

}
