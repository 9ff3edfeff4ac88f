/*
 * Serializes one object per file with Java object streams, naming the file in the app's private
 * storage by the key. A write replaces any earlier file of the same key, and a read gives the
 * object back for the caller to cast.
 */
package com.dalriria.utils;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects in the app's private files, one file per key.
 */
public class InternalStorage {

	public static void writeObject(Context context, String key, Object object)
			throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(
				key, Context.MODE_PRIVATE));
		try {
			out.writeObject(object);
		} finally {
			// Closing in finally releases the file even when serialization throws, such as
			// NotSerializableException for an object that is not Serializable.
			out.close();
		}
	}

	/* a key with no file throws FileNotFoundException, an IOException */
	public static Object readObject(Context context, String key)
			throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(context.openFileInput(key));
		try {
			// The stored object's class must still be loadable, or this throws
			// ClassNotFoundException.
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
