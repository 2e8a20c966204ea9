/*
 * Holds a field-data byte buffer together with the message version it was read under; it counts as
 * empty when the buffer holds zero bytes.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.middleware.misc.SerializableBuffer;

public class FieldData {
	public int messageVersion;
	public SerializableBuffer buffer = new SerializableBuffer();
	
	public boolean isEmpty() {
		return 0 == buffer.getDataLength();
	}
	
	public void reset() {
		messageVersion = 0;
		buffer.reset();
	}
}
