package vcat;

import android.os.IInterface;

/**
 * The SMARTRO V-CAT service's binder interface: transaction 1 sends a request JSON with a
 * SmartroVCatCallback binder, transaction 3 stops the running request.
 */
public interface SmartroVCatInterface extends IInterface {
    String DESCRIPTOR = "service.vcat.smartro.com.vcat.SmartroVCatInterface";
}
