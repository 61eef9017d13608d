/*
 * Builds, once at class load, a one-element property array holding an O6.l_2 reference for this
 * class.
 */
package app.session2;

import O6.Reflection;

public final class SettingsProperties {
  public static final V6.c_2[] properties;

  static {
    O6.l_2 reference;
    reference = new O6.l_2(SettingsProperties.class);
    Reflection.factory.getClass();
    properties = new V6.c_2[]{reference};
  }
}
