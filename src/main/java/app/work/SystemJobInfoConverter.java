/*
 * Collects at construction a configuration object, an enabled flag and a ComponentName for
 * SystemJobService built from the application context, and keeps them as final fields. TAG is the
 * logger tag with WorkManager's prefix.
 */
package app.work;

import R0.m_2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
   public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
   public final m_2 configuration;
   public final ComponentName componentName;
   public final boolean enabled;

   public SystemJobInfoConverter(Context context, m_2 configuration, boolean enabled) {
      this.configuration = configuration;
      Context applicationContext = context.getApplicationContext();
      this.componentName = new ComponentName(applicationContext, SystemJobService.class);
      this.enabled = enabled;
   }
}
