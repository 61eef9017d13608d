package terminal;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.tellevex.unionlite.host.Host;

/** Hands the ten payment-terminal stand-ins (and the camera that scans a payment code) to the host: intents to answer, services to bind. */
public final class Terminals {
    private Terminals() {}

    public static void install() {
        Host.answer(KisAgentStandIn::accepts, KisAgentStandIn::answer);
        Host.answer(KovanVposStandIn::accepts, KovanVposStandIn::answer);
        Host.answer(KsnetCatStandIn::accepts, KsnetCatStandIn::answer);
        Host.answer(KftcOneCapStandIn::accepts, KftcOneCapStandIn::answer);
        Host.answer(KocesStandIn::accepts, KocesStandIn::answer);
        Host.answer(DaouStandIn::accepts, DaouStandIn::answer);
        Host.answer(NiceVcatStandIn::accepts, NiceVcatStandIn::answer);
        Host.answer(SpcO2CheckStandIn::accepts, SpcO2CheckStandIn::answer);
        Host.answer(PayCodeScanStandIn::accepts, PayCodeScanStandIn::answer);
        bind(new Intent(SmartroVcatStandIn.ACTION).setPackage(SmartroVcatStandIn.PACKAGE), new SmartroVcatStandIn());
        bind(new Intent().setClassName(KftcOneCapStandIn.PACKAGE, KftcOneCapStandIn.SERVICE), KftcOneCapStandIn.service());
        bind(new Intent(JtnetDaemonStandIn.ACTION).setPackage(JtnetDaemonStandIn.PACKAGE), JtnetDaemonStandIn.service());
    }

    private static void bind(Intent intent, IBinder binder) {
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        Host.bind(intent, new ComponentName(intent.getPackage() != null ? intent.getPackage() : intent.getComponent().getPackageName(), cls), binder);
    }
}
