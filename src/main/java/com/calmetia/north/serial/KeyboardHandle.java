/*
 * Reads six-byte frames from the serial device /dev/ttyS2 on a background thread, turns each valid
 * frame into an integer key code for a registered callback, and writes fixed buzzer frames back to
 * the same port. getInstance supplies one shared handle, start opens the port and launches the
 * reader, and close sets the isClosed flag and releases the port. The reader appends raw bytes to
 * a SerialPortDataQueue and scans it for a 0xFF header. It checks each frame's checksum, then
 * dispatches on the type byte through parserCommand to one parser per input kind. The volatile
 * isClosed flag is shared between the caller's thread and the reader, and both send methods do
 * nothing while it is set.
 */
package com.calmetia.north.serial;

import android.os.Process;
import android.util.Log;

import java.io.IOException;

public class KeyboardHandle {

	private static final String TAG = "SerialPortHandle";

	/**
	 * The reader waits until the queue holds at least this many bytes before it looks for a frame.
	 */
	private static final int UART_COMMAND_LENGTH = 6;

	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static KeyboardHandle mKeyboardHandle = null;

	/**
	 * Reader thread created by startReceiveSerialPort; each successful start makes a new one.
	 */
	private volatile Thread mThread = null;

	private SerialPort mSerialPort = null;

	private SerialPortDataQueue mDataQueue = null;

	private SerialPortCallback mCallback = null;

	/**
	 * True before start opens the port and again after close. The reader loop, the frame loop and
	 * both send methods check it, so setting it stops reading once the current read returns.
	 */
	private volatile boolean isClosed = true;

	/**
	 * Hex text of the last frame handed to the callback, written on the reader thread just before
	 * onCallback.
	 */
	public static String HexRest;

	/**
	 * Name from KeyboardHandleKeyName for the same frame, written alongside HexRest.
	 */
	public static String keyName;

	private KeyboardHandle(){

	}

	/**
	 * Sets the flag before closing the streams so the reader and send methods stop using the port.
	 * mSerialPort is cleared only after all three closes succeed; after an IOException the field
	 * keeps its old value.
	 */
	public void close(){
		isClosed = true;
		if (mSerialPort != null){
			try {
				mSerialPort.getInputStream().close();
				mSerialPort.getOutputStream().close();
				mSerialPort.close();
				mSerialPort = null;
				Log.d(TAG, "initSerialPort close isClosed " + isClosed);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing while the port is open. If the SerialPort constructor throws, isClosed stays
	 * true and no reader starts, so a later call can try again.
	 */
	public void start() {
		if(!isClosed){
			return;
		}

		try {
			mSerialPort = new SerialPort("/dev/ttyS2", 115200, 0);
			mDataQueue = new SerialPortDataQueue();
			isClosed = false;
			Log.d(TAG, "initSerialPort start isClosed " + isClosed);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"initSerialPort error");
		}

		if (mSerialPort != null) {
			startReceiveSerialPort();
		}

	}

	public static KeyboardHandle getInstance(){ 

		if(mKeyboardHandle == null){
			mKeyboardHandle = new KeyboardHandle();
		}
		return mKeyboardHandle;
	}

	/**
	 * The callback runs on the reader thread. With null, frames are still parsed, but HexRest and
	 * keyName are not updated.
	 */
	public void setCallback(SerialPortCallback cb){
		mCallback = cb;
	}

	public interface SerialPortCallback{
		void onCallback(int keyValue);
	}

	public interface DirectLinkCallback{
		void onPush(byte[] data);
	}	

	private void startReceiveSerialPort() {

		// Captured in a local so the thread keeps reading from this port object even after close
		// sets mSerialPort to null.
		final SerialPort port = mSerialPort;

		mThread = new Thread() {

			int size;

			int i;

			// A read returns up to eight bytes and can end mid-frame, so bytes pile up in the
			// queue across reads.
			final byte[] recvBuf = new byte[8];

			final byte[] command = new byte[UART_COMMAND_LENGTH];

			@Override
			public void run() {
				// Runs the reader at Android's audio thread priority.
				Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
				while (!isInterrupted() && !isClosed) {
					try {
						// read blocks until bytes arrive; a return of -1 makes the copy loop below
						// run zero times.
						size = port.getInputStream().read(recvBuf);
						for (i = 0; i < size; i++){
							mDataQueue.addLast(recvBuf[i]);
						}

						// Frame: 0xFF header, type, three data bytes, checksum of bytes 1..4
						while (mDataQueue.getCount() >= UART_COMMAND_LENGTH && !isClosed){
							// Bytes before a 0xFF header are dropped one at a time to regain
							// alignment. For the queue 00 FF 01 05 00 00 06, the 00 is dropped,
							// then FF 01 05 00 00 06 is taken, and 01+05 matches the checksum 06.
							if (mDataQueue.getFirst() == (byte)0xFF){
								for(i = 0; i < UART_COMMAND_LENGTH; i++){
									// The six bytes leave the queue before the checksum test, so a
									// frame that fails is discarded whole and scanning resumes
									// after it.
									command[i] = mDataQueue.removeFirst();
								}

								// The sum of bytes 1..4 is cut to 8 bits before it is compared
								// with the checksum byte. For FF 84 00 00 00 84 both sides are
								// -124 and the frame passes. For 7F 01 00 00 the sum 128 becomes
								// the byte 0x80, so a checksum of 80 passes.
								if (command[5] != (byte)(command[1] + command[2] + command[3] + command[4])){
									Log.e(TAG,"command checksum error");
									continue;
								}

								int keyValue = parserCommand(command);

								if(mCallback != null){
									// Both statics are written just before onCallback so the
									// callback can read them for this frame.
									HexRest = hexToString(command, command.length);
									keyName = KeyboardHandleKeyName.getInstance().parserCommand(command);
									mCallback.onCallback(keyValue);									
								}
							}else{
								mDataQueue.removeFirst();
							}
						}

					} catch (IOException e) {
						// On a read error the thread exits, but isClosed stays false, so start
						// returns early until close is called.
						e.printStackTrace();
						break;
					}
				}
			}
		};

		mThread.start();
	}

	private String hexToString(byte[] buffer, int size){
		//		byte[] 数组 改为 16进制字串
		String outStri="";
		for (int i = 0; i < size; i++) {
			// Masking makes the byte unsigned: (byte)0x84 is -124, and -124 & 0xFF is 132, which
			// gives hex "84".
			int v = buffer[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				// Appending the int 0 adds the character '0', padding single digits: 0x0A gives
				// "a", then "0a".
				outStri +=0;
			}
			outStri += hv;
		}
		return outStri;
	}

	/**
	 * Writes two frames, the first with the flag inverted. For bStop true it writes FF8400000084,
	 * then FF0701000008; both strings go through DataUtils.hexToBytes.
	 */
	public void sendBuzzCommand(boolean bStop){
		try {
			if(isClosed){
				return;
			}
			mSerialPort.getOutputStream().write(DataUtils.hexToBytes(getBuzzCommandV2(!bStop)));
			mSerialPort.getOutputStream().write(DataUtils.hexToBytes(getBuzzCommand(bStop)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendPlayBuzzsound() {
		try {
			if(isClosed){
				return;
			}
			
			// The fixed frame follows the inbound checksum rule: 90+00+00+00 gives the last byte
			// 90.
			mSerialPort.getOutputStream().write(DataUtils.hexToBytes("FF9000000090"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getBuzzCommand(boolean bStop){
		// Checksums match the frame rule: 07+01 is 08 and 07+02 is 09.
		return (bStop ? "FF0701000008" : "FF0702000009");
	}

	private String getBuzzCommandV2(boolean bStop){
		// Same rule: 84+01 is 85 and 84+00 is 84.
		return (bStop ? "FF8401000085" : "FF8400000084");
	}

	private int parserCommand(byte[] command){
		int keyValue = 0; // 返回值区分 键盘(按键)、摇杆 以及 档位
		// The type byte is sign-extended, so 0x80..0xFF become negative and fall to default. An
		// unknown type returns 0, the same code as keyboard key 0x00.
		int type = command[1];
		switch (type){
		case 0x01:
			keyValue = parserKeyboard(command);
			break;
		case 0x02:
			keyValue = parserJoystick(command);
			break;
		case 0x03:
			keyValue = parserJoystickKnob(command);
			break;
		case 0x04:
			keyValue = parserJoystickButton(command);
			break;
		case 0x05:
			keyValue = parserShuttleInside(command);
			break;
		case 0x06:
			keyValue = parserShuttleOutside(command);
			break;
		default:
			break;
		}
		return keyValue;
	}

	/**
	 *   解析 键盘(按键) 返回一个 对应的 int
	 * 
	 * @param command
	 * @return
	 */
	private int parserKeyboard(byte[] command){

		// Key bytes 0x00..0x1C map to the same numbers 0..28; any other byte logs an error and
		// yields 0.
		int keyValue = 0;
		int key = command[2];

		switch (key){
		case 0x00: 
			keyValue =  0;
			break;
		case 0x01:
			keyValue =  1;
			break;
		case 0x02:
			keyValue =  2;
			break;
		case 0x03:
			keyValue =  3;
			break;
		case 0x04:
			keyValue =  4;
			break;
		case 0x05:
			keyValue =  5;
			break;
		case 0x06:
			keyValue =  6;
			break;
		case 0x07:
			keyValue =  7;
			break;
		case 0x08:
			keyValue =  8;
			break;
		case 0x09:
			keyValue =  9;
			break;
		case 0x0A:
			keyValue =  10;
			break;
		case 0x0B:
			keyValue =  11;
			break;
		case 0x0C:
			keyValue =  12;
			break;
		case 0x0D:
			keyValue =  13;
			break;
		case 0x0E:
			keyValue =  14;
			break;
		case 0x0F:
			keyValue =  15;
			break;
		case 0x10:
			keyValue =  16;
			break;
		case 0x11:
			keyValue =  17;
			break;
		case 0x12:
			keyValue =  18;
			break;
		case 0x13:
			keyValue =  19;
			break;
		case 0x14:
			keyValue =  20;
			break;
		case 0x15:
			keyValue =  21;
			break;
		case 0x16:
			keyValue =  22;
			break;
		case 0x17:
			keyValue =  23;
			break;
		case 0x18:
			keyValue =  24;
			break;
		case 0x19:
			keyValue =  25;
			break;
		case 0x1A:
			keyValue =  26;
			break;
		case 0x1B:
			keyValue =  27;
			break;
		case 0x1C:
			keyValue =  28;
			break;
		default:
			Log.e(TAG,"parserKeyboard error");
			break;
		}
		return keyValue;
	}

	/**
	 * 解析摇杆
	 * @param command
	 * @return
	 */
	private int parserJoystick(byte[] command){

		// command[2] chooses a group. A chosen data byte of 0 gives 29 in every group, and 1..10
		// give a block of ten codes: group 1 uses command[3] for 30..39, group 2 command[3] for
		// 70..79, group 3 command[4] for 50..59, and group 4 command[4] for 90..99. A data byte
		// outside 0..10 returns 0 without logging.
		int keyValue = 0;
		int type = command[2];

		switch (type){
			case 0x00:
				keyValue =  29;
				break;
			
			case 0x01:
				int shiftV = command[3];
				switch (shiftV){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  30;
					break;
				case 0x02:
					keyValue =  31;
					break;
				case 0x03:
					keyValue =  32;
					break;
				case 0x04:
					keyValue =  33;
					break;
				case 0x05:
					keyValue =  34;
					break;
				case 0x06:
					keyValue =  35;
					break;
				case 0x07:
					keyValue =  36;
					break;
				case 0x08:
					keyValue =  37;
					break;
				case 0x09:
					keyValue =  38;
					break;
				case 0x0A:
					keyValue =  39;
					break;
				default:
					break;
				}
				break;
				
			case 0x02:
				
				int focusV = command[3];
				
				switch (focusV){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  70;
					break;
				case 0x02:
					keyValue =  71;
					break;
				case 0x03:
					keyValue =  72;
					break;
				case 0x04:
					keyValue =  73;
					break;
				case 0x05:
					keyValue =  74;
					break;
				case 0x06:
					keyValue =  75;
					break;
				case 0x07:
					keyValue =  76;
					break;
				case 0x08:
					keyValue =  77;
					break;
				case 0x09:
					keyValue =  78;
					break;
				case 0x0A:
					keyValue =  79;
					break;
				default:
					break;
				}
				break;
			case 0x03:

				int rgbV = command[4];
				
				switch (rgbV){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  50;
					break;
				case 0x02:
					keyValue =  51;
					break;
				case 0x03:
					keyValue =  52;
					break;
				case 0x04:
					keyValue =  53;
					break;
				case 0x05:
					keyValue =  54;
					break;
				case 0x06:
					keyValue =  55;
					break;
				case 0x07:
					keyValue =  56;
					break;
				case 0x08:
					keyValue =  57;
					break;
				case 0x09:
					keyValue =  58;
					break;
				case 0x0A:
					keyValue =  59;
					break;
				default:
					break;
				}
				break;
			
			case 0x04:

				int masterV = command[4];
				
				switch (masterV){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  90;
					break;
				case 0x02:
					keyValue =  91;
					break;
				case 0x03:
					keyValue =  92;
					break;
				case 0x04:
					keyValue =  93;
					break;
				case 0x05:
					keyValue =  94;
					break;
				case 0x06:
					keyValue =  95;
					break;
				case 0x07:
					keyValue =  96;
					break;
				case 0x08:
					keyValue =  97;
					break;
				case 0x09:
					keyValue =  98;
					break;
				case 0x0A:
					keyValue =  99;
					break;
				default:
					break;
				}
				break;	
			// Groups 5 to 8 use the larger of command[3] and command[4], compared as signed bytes.
			// For 03 and FF, FF is -1, so 03 is used, giving 42 here. Group 5 gives 40..49, group
			// 6 gives 60..69, group 7 gives 100..109, and group 8 gives 80..89.
			case 0x05:
				
				// 取两个数据字节中较大的一个
				byte cV1 = command[3] > command[4] ? command[3] : command[4];
				switch (cV1){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  40;
					break;
				case 0x02:
					keyValue =  41;
					break;
				case 0x03:
					keyValue =  42;
					break;
				case 0x04:
					keyValue =  43;
					break;
				case 0x05:
					keyValue =  44;
					break;
				case 0x06:
					keyValue =  45;
					break;
				case 0x07:
					keyValue =  46;
					break;
				case 0x08:
					keyValue =  47;
					break;
				case 0x09:
					keyValue =  48;
					break;
				case 0x0A:
					keyValue =  49;
					break;
				default:
					break;
				}
				break;

			case 0x06:
				byte cV2 = command[3] > command[4] ? command[3] : command[4];
				switch (cV2){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  60;
					break;
				case 0x02:
					keyValue =  61;
					break;
				case 0x03:
					keyValue =  62;
					break;
				case 0x04:
					keyValue =  63;
					break;
				case 0x05:
					keyValue =  64;
					break;
				case 0x06:
					keyValue =  65;
					break;
				case 0x07:
					keyValue =  66;
					break;
				case 0x08:
					keyValue =  67;
					break;
				case 0x09:
					keyValue =  68;
					break;
				case 0x0A:
					keyValue =  69;
					break;
				default:
					break;
				}
				break;

			case 0x07:

				byte cV3 = command[3] > command[4] ? command[3] : command[4];

				switch (cV3){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  100;
					break;
				case 0x02:
					keyValue =  101;
					break;
				case 0x03:
					keyValue =  102;
					break;
				case 0x04:
					keyValue =  103;
					break;
				case 0x05:
					keyValue =  104;
					break;
				case 0x06:
					keyValue =  105;
					break;
				case 0x07:
					keyValue =  106;
					break;
				case 0x08:
					keyValue =  107;
					break;
				case 0x09:
					keyValue =  108;
					break;
				case 0x0A:
					keyValue =  109;
					break;
				default:
					break;
				}
				break;
			case 0x08:
				byte cV4 = command[3] > command[4] ? command[3] : command[4];
				switch (cV4){
				case 0x00:
					keyValue =  29;
					break;
				case 0x01:
					keyValue =  80;
					break;
				case 0x02:
					keyValue =  81;
					break;
				case 0x03:
					keyValue =  82;
					break;
				case 0x04:
					keyValue =  83;
					break;
				case 0x05:
					keyValue =  84;
					break;
				case 0x06:
					keyValue =  85;
					break;
				case 0x07:
					keyValue =  86;
					break;
				case 0x08:
					keyValue =  87;
					break;
				case 0x09:
					keyValue =  88;
					break;
				case 0x0A:
					keyValue =  89;
					break;
				default:
					break;
				}
				break;
			default:
				Log.e(TAG,"parserJoystick error");
				break;
		}

		return keyValue;
	}

	/**
	 * 解析 摇杆旋钮
	 * @param command
	 * @return
	 */
	private int parserJoystickKnob(byte[] command){

		// Knob bytes 0, 1 and 2 map to 112, 111 and 110 in descending order; anything else logs an
		// error and returns 0.
		int keyValue = 0;
		int knob = command[2];

		switch (knob){
		case 0x00:
			keyValue =  112;
			break;
		case 0x01:
			keyValue =  111;
			break;
		case 0x02:
			keyValue =  110;
			break;
		default:
			Log.e(TAG,"parserJoystickKnob error");
			break;
		}
		return keyValue;
	}

	/**
	 * 解析 摇杆按钮
	 * @param command
	 * @return
	 */
	private int parserJoystickButton(byte[] command){

		// Byte 0 gives 113 and byte 1 gives 114; anything else logs an error and returns 0.
		int keyValue = 0;
		int knob = command[2];
		
		switch (knob){
		case 0x00:
			keyValue =  113;
			break;
		case 0x01:
			keyValue =  114;
			break;
		default:
			Log.e(TAG,"parserJoystickButton error");
			break;
		}
		return keyValue;

	}

	/**
	 * 解析里面档位
	 * @param command
	 * @return
	 */
	private int parserShuttleInside(byte[] command){
		
		// Only 1 and 2 are mapped, to 115 and 116. A byte of 0 is not mapped, so it logs an error
		// and returns 0.
		int keyValue = 0;
		int knob = command[2];
		
		switch (knob){
		case 0x01:
			keyValue = 115;
			break;
		case 0x02:
			keyValue = 116;
			break;
		default:
			Log.e(TAG,"parserShuttleInside error");
			break;
		}
		return keyValue;

	}

	/**
	 * 解析外面档位
	 * @param command
	 * @return
	 */
	private int parserShuttleOutside(byte[] command){
		// 0x02..0x07 gives 117 and 0x20..0x70 gives 118. Everything else gives 119, including
		// 0x00, 0x01, 0x08..0x1F, 0x71..0x7F and 0x80..0xFF (negative after sign extension). This
		// parser never logs and never returns 0.
		int keyValue = 0;
		int knob = command[2];

		if (knob >= 0x02 && knob <= 0x07){
			
			keyValue = 117;
			
		}else if (knob >= 0x20 && knob <= 0x70){
			
			keyValue = 118;
			
		}else{
			
			keyValue = 119;
			
		}

		return keyValue;
	}

}
