package terminal;

import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.os.IBinder;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

/** Hands the ten payment-terminal stand-ins to the host: intents to answer, services to bind. */
public final class Terminals {
    private Terminals() {}

    public static void plugInto(BiConsumer<Predicate<Intent>, Function<Intent, ActivityResult>> answers,
                                BiConsumer<Intent, IBinder> binds) {
        answers.accept(KisAgentStandIn::accepts, KisAgentStandIn::answer);
        answers.accept(KovanVposStandIn::accepts, KovanVposStandIn::answer);
        answers.accept(KsnetCatStandIn::accepts, KsnetCatStandIn::answer);
        answers.accept(KftcOneCapStandIn::accepts, KftcOneCapStandIn::answer);
        answers.accept(KocesStandIn::accepts, KocesStandIn::answer);
        answers.accept(DaouStandIn::accepts, DaouStandIn::answer);
        answers.accept(NiceVcatStandIn::accepts, NiceVcatStandIn::answer);
        answers.accept(SpcO2CheckStandIn::accepts, SpcO2CheckStandIn::answer);
        binds.accept(new Intent(SmartroVcatStandIn.ACTION).setPackage(SmartroVcatStandIn.PACKAGE), new SmartroVcatStandIn());
        binds.accept(new Intent().setClassName(KftcOneCapStandIn.PACKAGE, KftcOneCapStandIn.SERVICE), KftcOneCapStandIn.service());
        binds.accept(new Intent(JtnetDaemonStandIn.ACTION).setPackage(JtnetDaemonStandIn.PACKAGE), JtnetDaemonStandIn.service());
    }
}
