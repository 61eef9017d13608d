/*
 * Supplies the calling thread's ThreadLocalRandom as the Random, so each thread uses its own
 * generator without lock contention.
 */
package app.random;

import app.random.base.RandomBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
   @Override
   public final Random create() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
