package app.drawable

/* Library internals (Glide: DirectResourceLoader.DrawableFactory, merged with the app's device-info helpers): not compiled.
import C1.B_2
import C1.i
import C1.b_2
import C1.q_2
import C1.u_2
import C1.v_2
import G3.j1_2
*/
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import java.io.InputStream

class DeviceDrawableFetcher(val context: Context, val kind: Int) {
    /* Library internals (Glide: DirectResourceLoader.DrawableFactory's resource opener): no app path constructs it; kept for reading, not compiled.
    override fun c(data: Drawable) {
        data as Drawable
    }
    override fun d(model: Int, theme: Resources.Theme?, resources: Resources): Drawable? {
        return j1_2.O(context, context, model, theme)
    }

    override fun a(): Class<Drawable> {
        return Drawable::class.java
    }
    */
    fun describeMemory(): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo().also {
            manager.getMemoryInfo(it)
        }
        // Divides byte counts by 2^30, so 4294967296 total bytes prints as 4.0; the decimal
        // separator follows the default locale.
        return "RAM %.1fGB (%.1fGB 사용가능)".format(memInfo.totalMem / 1073741824.0, memInfo.availMem / 1073741824.0)
    }
    fun getAppVersion(): String {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return "AN v"+packageInfo.versionName
    }

    /* Library internals (Glide: DirectResourceLoader.DrawableFactory build, by kind): no app path constructs it; kept for reading, not compiled.
    // kind selects which loader this factory builds
    override fun h(b: B_2): u_2<Int, Any> {
        return when(kind) {
            1 -> b_2(context, this)
            2 -> {
                // Uses the boxed Integer class, because Int::class.java is the primitive int class
                // and would not match a registration keyed on Integer.
                val u = b.a(Int::class.javaObjectType, InputStream::class.java)
                b_2(context, u)
            }
            else -> q_2(context, 1)
        }
    }
    */
}
