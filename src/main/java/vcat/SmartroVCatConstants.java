package vcat;

/** Transaction codes of SmartroVCatInterface. */
public final class SmartroVCatConstants {
    public static final int CODE = 1;
}
