/*
 * Stores and reads string values encrypted with CodecUtil under CodecUtil.getKey(). One pair of
 * methods works with a per-context store through ChatMessageBinder, keyed by file name and key.
 * The other pair works by name through ConfigStore, which reads a JSON object, and both of that
 * pair lock on the class so their calls do not interleave. Failures inside each method are caught:
 * the writers then do nothing and the readers return null.
 */
package com.alipay.apmobilesecuritysdk.f;

import storage.ChatMessageBinder;
import storage.ConfigStore;
import storage.StorageState;

import util.StringUtil;

import codec.CodecUtil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {
   /**
    * Writes a one-entry map of key to encrypted value. An empty file name, an empty key or a null
    * context makes this a no-op. Any exception from encrypting or writing is discarded.
    */
   public static void a(Context context, String fileName, String key, String value) {
      if (!StringUtil.isEmpty(fileName) && !StringUtil.isEmpty(key) && context != null) {
         try {
            String encrypted = CodecUtil.encrypt(CodecUtil.getKey(), value);
            Map<String, String> values = new HashMap<>();
            values.put(key, encrypted);
            ChatMessageBinder.write(context, fileName, values);
         } catch (Throwable ignored) {
         }
      }
   }

   public static String a(Context context, String fileName, String key) {
      String value;
      try {
         if (context == null || StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key)) {
            return null;
         }

         // The empty default lets a missing key fall into the isEmpty check below, so it returns
         // null instead of being passed to decrypt.
         String stored = ChatMessageBinder.read(context, fileName, key, "");
         if (StringUtil.isEmpty(stored)) {
            return null;
         }

         value = CodecUtil.decrypt(CodecUtil.getKey(), stored);
      } catch (Throwable e) {
         return null;
      }

      return value;
   }

   public static void a(String name, String key, String value) {
      synchronized (a.class) {
         if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(key)) {
            try {
               String stored = ConfigStore.read(name);
               // Starts from an empty object and falls back to one if the stored text is not valid
               // JSON, so a corrupt entry does not stop the key from being merged.
               JSONObject json = new JSONObject();
               if (StringUtil.isNotEmpty(stored)) {
                  try {
                     json = new JSONObject(stored);
                  } catch (Exception e) {
                     json = new JSONObject();
                  }
               }

               String encrypted = CodecUtil.encrypt(CodecUtil.getKey(), value);
               json.put(key, encrypted);
               json.toString();

               // The merged JSON is not stored; only the system property and the old external file are cleared.
               try {
                  System.clearProperty(name);
               } catch (Throwable ignored) {
               }

               if (StorageState.isAvailable()) {
                  String path = ".SystemConfig" + File.separator + name;

                  try {
                     if (StorageState.isAvailable()) {
                        File file = new File(Environment.getExternalStorageDirectory(), path);
                        if (file.exists() && file.isFile()) {
                           file.delete();
                        }
                     }
                  } catch (Exception ignored) {
                  }
               }
            } catch (Throwable ignored) {
            }
         }
      }
   }

   public static String a(String name, String key) {
      synchronized (a.class) {
         if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(key)) {
            try {
               String stored = ConfigStore.read(name);
               if (StringUtil.isEmpty(stored)) {
                  return null;
               }

               // getString throws when the key is absent, and the catch below turns that into
               // null. An empty stored value returns null before any decryption.
               String value = new JSONObject(stored).getString(key);
               if (StringUtil.isEmpty(value)) {
                  return null;
               }

               return CodecUtil.decrypt(CodecUtil.getKey(), value);
            } catch (Throwable e) {
               return null;
            }
         }
         return null;
      }
   }
}
