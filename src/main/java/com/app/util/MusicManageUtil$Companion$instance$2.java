package com.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory used by the lazy singleton; each invoke makes a new MusicManageUtil, and the lazy holder
 * calls it only once.
 */
final class MusicManageUtil$Companion$instance$2 extends Lambda<MusicManageUtil> implements Function0<MusicManageUtil> {
   public static final MusicManageUtil$Companion$instance$2 INSTANCE = new MusicManageUtil$Companion$instance$2();

   public MusicManageUtil$Companion$instance$2() {
      super(0);
   }

   @Override
   public final MusicManageUtil invoke() {
      return new MusicManageUtil(null);
   }
}
