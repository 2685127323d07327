// Stand-in for FlycoTabLayout's CustomTabEntity: the library is not served for the support library
// on any registry here; only the members this app calls.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and the icon resources for both states. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
