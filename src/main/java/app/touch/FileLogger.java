/*
 * Prefixes a message with a fixed tag and forwards it to the file logger held by PosSync; if that
 * logger was never set, it throws an uninitialized-property exception instead of dropping the
 * message.
 */
package app.touch;

import kotlin.jvm.internal.Intrinsics;

import app.sync.PosSync;

import app.config.ApiConfig;

import app.log.DebugLog;

public final class FileLogger {
   public static final int minLevel = 0;

   public static final void log(String message) {
      DebugLog.trace();
      String line = " b - [카카오주소 유틸] - " + message;
      ApiConfig logger = PosSync.fileLogger;
      if (logger != null) {
         ApiConfig.log(line);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("fileLog");
         throw null;
      }
   }
}
